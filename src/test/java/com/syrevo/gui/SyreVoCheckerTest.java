/*
 * Each test fills the two shared areas and starts the checker on the event thread, then drives the
 * dialog through TestSupport by clicking buttons found by their bundle text. The error on show is
 * read from the selection of the area that holds it. The parser and dictionary are made fresh for
 * every test, and tearDown disposes every window left open so the next test finds only its own
 * components.
 */
package com.syrevo.gui;

import static com.syrevo.TestSupport.click;
import static com.syrevo.TestSupport.edt;
import static com.syrevo.TestSupport.find;
import static com.syrevo.TestSupport.suggestions;
import static com.syrevo.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrevo.TestSupport;
import com.syrevo.domain.SyreVoParser;
import com.syrevo.domain.net.SyreVoDictionaryServlet;

import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The actions of the checker dialog, over two text areas as in the demo, with a
 * dictionary on the server stand-in.
 */
public class SyreVoCheckerTest {
	private SyreVoDictionaryServlet dictionary;
	private SyreVoParser parser;
	private final JTextArea first = new JTextArea();
	private final JTextArea second = new JTextArea();

	@Before
	public void setUp() throws Exception {
		dictionary = TestSupport.dictionary();
		parser = new SyreVoParser(dictionary);
	}

	@After
	public void tearDown() {
		TestSupport.closeWindows();
	}

	private SyreVoChecker check(String firstText, String secondText) {
		return check(new SyreVoChecker(), firstText, secondText);
	}

	private SyreVoChecker check(SyreVoChecker checker, String firstText, String secondText) {
		// Swing components should be touched only on the event thread, so the texts, parser,
		// components and check() all run in one event-thread task.
		return edt(() -> {
			first.setText(firstText);
			second.setText(secondText);
			checker.setParser(parser);
			checker.addComponent(first);
			checker.addComponent(second);
			checker.check();
			return checker;
		});
	}

	private static boolean complete() throws InterruptedException {
		// find waits up to 50 tries of 100 ms, so this is false only when the label has not shown
		// after about five seconds.
		return find(JLabel.class, text("spellcheckcomplete")) != null;
	}

	/** Clicks a suggestion and returns it. */
	private static String clickSuggestion(int index, int clicks) {
		return edt(() -> {
			JList<?> list = find(JList.class, null);
			Point cell = list.indexToLocation(index);
			// Each click is a press and release pair carrying its click count, so with clicks 2
			// the second pair has count 2 and the list sees a double-click; the point lies 2
			// pixels inside the top-left corner of the cell.
			for (int count = 1; count <= clicks; count++) {
				for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
					list.dispatchEvent(new MouseEvent(list, id, System.currentTimeMillis(),
							InputEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, count, false,
							MouseEvent.BUTTON1));
				}
			}
			return list.getModel().getElementAt(index).toString();
		});
	}

	@Test
	public void showsEachErrorInItsAreaWithSuggestionsUntilComplete() throws Exception {
		SyreVoChecker checker = check("The quck brown fx quck.", "thier");
		assertEquals("quck", first.getSelectedText());
		assertTrue(suggestions().contains("quick "));
		// The test expects Learn to be disabled while learnWords stays false, as
		// TestSupport.dictionary() leaves it.
		assertFalse(find(JButton.class, text("learn")).isEnabled());
		click("ignore");
		assertEquals("fx", first.getSelectedText());
		click("ignore");
		// The second quck starts at index 18 in "The quck brown fx quck.", so plain Ignore skips
		// only the one occurrence on show.
		assertEquals(18, first.getSelectionStart());
		click("ignore");
		assertEquals("thier", second.getSelectedText());
		click("ignore");
		assertTrue(complete());
		click("ok");
		assertFalse(checker.isDisplayable());
	}

	@Test
	public void replacesByButtonEnterAndDoubleClickAndClickFillsTheField() throws Exception {
		check("quck fx jmps lzy", "");
		// The final text shows that Replace with nothing picked puts in the top suggestion, quick.
		click("replace");
		assertEquals("fx", first.getSelectedText());
		// A single click only fills the field with the suggestion; fx stays selected until Enter
		// is posted on the field.
		String picked = clickSuggestion(1, 1);
		JTextField field = find(JTextField.class, picked);
		assertTrue(field.isEditable());
		edt(() -> {
			field.postActionEvent();
			return null;
		});
		assertEquals("jmps", first.getSelectedText());
		// A double-click on suggestion 0 replaces jmps with jumps and moves on to lzy.
		clickSuggestion(0, 2);
		assertEquals("lzy", first.getSelectedText());
		assertEquals("quick " + picked + " jumps lzy", first.getText());
	}

	@Test
	public void replaceAllReplacesThisAndLaterWholeWords() throws Exception {
		check("quck, quck quckly quck", "");
		click("ignore");
		// Replace All starts at the second quck, so the ignored first one is kept, and quckly is
		// kept because it is not a whole-word match; checking goes on after the replacement, which
		// makes quckly the next error.
		click("replaceall");
		assertEquals("quck, quick quckly quick", first.getText());
		assertEquals("quckly", first.getSelectedText());
	}

	@Test
	public void ignoreAllHoldsInEveryAreaUntilTheNextCheck() throws Exception {
		// Ignore All covers the later quck in the first area and the one in the second, so only fx
		// is left before the check is complete.
		check("quck fx quck", "quck");
		click("ignoreall");
		assertEquals("fx", first.getSelectedText());
		click("ignore");
		assertTrue(complete());
		click("ok");
		// The test expects a new check to forget the ignored words, so quck is reported again.
		check("quck fx quck", "quck");
		assertEquals("quck", first.getSelectedText());
	}

	@Test
	public void learntWordIsNotReportedAgain() throws Exception {
		// With learnWords on, Learn has the server add Zorblaxify, and the later check expects no
		// error for it.
		dictionary.setLearnWords(true);
		check("Zorblaxify quck", "");
		click("learn");
		assertEquals("quck", first.getSelectedText());
		click("finish");
		check("Zorblaxify", "");
		assertTrue(complete());
	}

	@Test
	public void finishOrTheEndWithoutCompleteClosesTheDialog() throws Exception {
		SyreVoChecker checker = check("quck fx", "thier");
		click("finish");
		assertFalse(checker.isDisplayable());
		checker = new SyreVoChecker();
		// With the complete message turned off, reaching the end of the text is expected to close
		// the dialog at once.
		checker.setShowComplete(false);
		check(checker, "quck", "");
		click("ignore");
		assertFalse(checker.isDisplayable());
	}

	@Test
	public void checksSwingAwtAndCustomComponentsInOneRunUntilCancelled() throws Exception {
		JTextArea swing = new JTextArea("quck");
		TextArea awt = new TextArea("fx");
		JTextField custom = new JTextField("thier");
		SyreVoChecker checker = new SyreVoChecker(swing);
		checker.addComponent(awt);
		checker.addComponent(new SyreVoSwingTextComponentWrapper(custom));
		checker.addComponent(new JTextArea("lzy"));
		checker.setParser(parser);
		edt(() -> {
			checker.check();
			return null;
		});
		assertEquals("quck", swing.getSelectedText());
		click("ignore");
		assertEquals("fx", awt.getSelectedText());
		click("ignore");
		assertEquals("thier", custom.getSelectedText());
		// After cancel() the last area, lzy, is never reported, and the next Ignore leads straight
		// to the complete message.
		checker.cancel();
		click("ignore");
		assertTrue(complete());
	}

	@Test
	public void serverFailureClosesTheDialogWithItsMessage() throws Exception {
		SyreVoChecker checker = check("quck", "thier");
		// The cached answers hold only words of the first area, because the words ahead come from
		// the parser's current text, so moving on to thier needs a request, and that request now
		// fails.
		dictionary.setURL("http://127.0.0.1:" + TestSupport.freePort() + "/spell");
		// The click is queued with invokeLater, so the test thread is not held while the click
		// runs and can go on to find the message pane.
		SwingUtilities.invokeLater(find(JButton.class, text("ignore"))::doClick);
		JOptionPane message = find(JOptionPane.class, null);
		assertTrue(message.getMessage().toString().startsWith(text("errorencountered")));
		assertFalse(checker.isDisplayable());
		edt(() -> {
			SwingUtilities.getWindowAncestor(message).dispose();
			return null;
		});
	}
}
