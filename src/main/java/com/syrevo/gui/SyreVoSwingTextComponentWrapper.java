/*
 * Adapts an AWT TextComponent, a Swing JTextComponent or another SyreVoTextComponent to the
 * interface the checker uses. Each constructor sets exactly one of the three references and nulls
 * the others. Each method tries AWT, then Swing, then the wrapped component, in that order.
 */
package com.syrevo.gui;

import java.awt.Frame;
import java.awt.TextComponent;

import javax.swing.text.JTextComponent;

public class SyreVoSwingTextComponentWrapper implements SyreVoTextComponent {
	private JTextComponent swingComponent;
	private TextComponent awtComponent;
	private SyreVoTextComponent wrappedComponent;

	public SyreVoSwingTextComponentWrapper(JTextComponent c) {
		swingComponent = c;
		awtComponent = null;
		wrappedComponent = null;
	}

	public SyreVoSwingTextComponentWrapper(TextComponent c) {
		awtComponent = c;
		swingComponent = null;
		wrappedComponent = null;
	}

	public SyreVoSwingTextComponentWrapper(SyreVoTextComponent c) {
		wrappedComponent = c;
		awtComponent = null;
		swingComponent = null;
	}

	/**
	 * Returns only the AWT component; for a Swing or wrapped target this is null.
	 */
	public TextComponent getTextComponent() {
		return awtComponent;
	}

	public String getText() {
		if (awtComponent != null) {
			return awtComponent.getText();
		} else if (swingComponent != null) {
			return swingComponent.getText();
		} else if (wrappedComponent != null) {
			return wrappedComponent.getText();
		} else {
			// Reached only when the constructor was given null.
			return null;
		}
	}

	public void setText(String newText) {
		if (awtComponent != null) {
			awtComponent.setText(newText);
		} else if (swingComponent != null) {
			swingComponent.setText(newText);
		} else if (wrappedComponent != null) {
			wrappedComponent.setText(newText);
		}
	}

	public void deselect() {
		if (awtComponent != null) {
			// select(0, 0) collapses the selection to the start of the text.
			awtComponent.select(0, 0);
		} else if (swingComponent != null) {
			swingComponent.select(0, 0);
			// On Swing, the caret's selection highlight is also hidden; select turns it back on.
			swingComponent.getCaret().setSelectionVisible(false);
		} else if (wrappedComponent != null) {
			wrappedComponent.deselect();
		}

	}

	public void select(int start, int end) {
		if (awtComponent != null) {
			awtComponent.select(start, end);
		} else if (swingComponent != null) {
			swingComponent.select(start, end);
			// Makes the highlight visible even when the component does not have focus.
			swingComponent.getCaret().setSelectionVisible(true);
		} else if (wrappedComponent != null) {
			wrappedComponent.select(start, end);
		}
	}

	public Frame getFrame() {
		if (awtComponent != null) {
			return Util.getFrame(awtComponent);
		} else if (swingComponent != null) {
			return Util.getFrame(swingComponent);
		} else {
			if (wrappedComponent != null) {
				return wrappedComponent.getFrame();
			} else {
				// With nothing wrapped, a new, unshown Frame is returned rather than null.
				return new Frame();
			}
		}

	}
}
