/*
 * Minimal text contract the checker needs: read and replace text, select or clear a range, find
 * the owning frame.
 */
package com.syrevo.gui;

import java.awt.Frame;
import java.awt.TextComponent;

public interface SyreVoTextComponent {
	String getText();

	void setText(String newText);

	void select(int start, int end);

	Frame getFrame();

	TextComponent getTextComponent();

	void deselect();
}
