package com.syrevo.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;

/**
 * Contains a few utility methods used throughout the GUI classes
 * 
 */
public class Util {
	/**
	 * Works backwards from the given component to find the owner frame
	 */
	public static final Frame getFrame(Component c) {
		// Returns c itself if it is a Frame, otherwise its nearest Frame ancestor, or null if
		// there is none. c must not be null.
		Component parent;

		if (c instanceof Frame) {
			parent = c;
		} else {
			parent = c.getParent();
			while ((parent != null) && !(parent instanceof Frame)) {
				parent = parent.getParent();
			}
		}

		return (Frame) parent;
	}

	/**
	 * Centers a dialog on a frame
	 */
	public static void centerDialog(Dialog d, Frame f) {
		// f must be non-null. The dialog keeps its size; only its position changes.
		Dimension ds = f.getToolkit().getScreenSize();
		int dw = d.getBounds().width;
		int dh = d.getBounds().height;

		// Frame at x 100 with width 800 and a dialog of width 300: x = 100 + 400 - 150 = 350.
		int x = f.getLocation().x + f.getBounds().width / 2 - dw / 2;
		int y = f.getLocation().y + f.getBounds().height / 2 - dh / 2;

		// A dialog off the top or left edge moves to 10 pixels in. One past the right or bottom
		// edge is pulled back to leave 10 pixels.
		if (x < 0)
			x = 10;
		if (y < 0)
			y = 10;
		if (x + dw > ds.width)
			x = ds.width - dw - 10;
		if (y + dh > ds.height)
			y = ds.height - dh - 10;

		d.setBounds(x, y, dw, dh);
	}
}
