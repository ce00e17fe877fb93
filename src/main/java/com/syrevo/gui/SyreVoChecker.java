/*
 * A Swing dialog that runs one or more text components through a spelling parser in turn, showing
 * each error with its suggestions and writing corrections back into the text. addComponent queues
 * each component behind a common wrapper. check() builds the window and starts the loop.
 * loadNextComponent hands a component's text to the parser, findNextError asks the parser for the
 * next error, and showError highlights it. Each button handler acts on currentError through the
 * parser, copies the parser's buffer back into the current component, and then calls checkNext.
 * setParser and at least one addComponent call must come before check().
 */
package com.syrevo.gui;

import com.syrevo.domain.SyreVoErrorInfo;
import com.syrevo.domain.SyreVoParser;

import java.awt.CardLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.text.JTextComponent;

/**
 * The main dialog for checking spelling.
 * 
 */
public class SyreVoChecker extends JDialog {
	private JPanel buttonPanel;
	private JLabel completeLabel;
	private JPanel completePanel;
	private JPanel cardPanel;
	private JPanel correctionPanel;
	private JButton finishButton;
	private JButton ignoreButton;
	private JButton ignoreAllButton;
	private JButton learnButton;
	private JTextField originalWordField;
	private JLabel notFoundLabel;
	private JButton okButton;
	private JProgressBar progressBar;
	private JButton replaceButton;
	private JButton replaceAllButton;
	private JLabel replaceWithLabel;
	private JTextField replacementField;
	private JList suggestionList;
	private JLabel suggestionsLabel;
	private JScrollPane suggestionScrollPane;
	/**
	 * The error on display; set by findNextError and null once the current component has no errors
	 * left.
	 */
	private SyreVoErrorInfo currentError;

	private SyreVoParser parser;
	/**
	 * Created on the first addComponent call; every entry is a SyreVoSwingTextComponentWrapper,
	 * which loadNextComponent relies on when it casts.
	 */
	private Vector components;
	/**
	 * The component whose text the parser currently holds; handlers write the parser's buffer back
	 * into it.
	 */
	private SyreVoTextComponent currentComponent;
	/**
	 * Created in check() and shared by checkNext and loadNextComponent, so components are visited
	 * once each, in the order they were added.
	 */
	private Iterator componentIterator;
	/**
	 * True by default: the "complete" card is shown after the last error; false closes the dialog
	 * at that point instead.
	 */
	private boolean showComplete = true;

	/**
	 * Constructs the dialog with no parent frame (note you will have to attach
	 * a TextComponent manually if you use this constructor)
	 */
	public SyreVoChecker() {
		super();
	}

	/**
	 * Constructs the dialog with a parent dialog (note you will have to attach
	 * a TextComponent manually if you use this constructor)
	 */
	public SyreVoChecker(JDialog parent) {
		super(parent);
	}

	/**
	 * Constructs the dialog with a parent frame (note you will have to attach a
	 * TextComponent manually if you use this constructor)
	 */
	public SyreVoChecker(Frame frame) {
		super(frame);
	}

	/**
	 * Constructs the dialog with a swing TextComponent.
	 */
	public SyreVoChecker(JTextComponent component) {
		addComponent(component);
	}

	/**
	 * Constructs the dialog with a parent frame and a swing TextComponent.
	 */
	public SyreVoChecker(Frame frame, JTextComponent component) {
		super(frame);
		addComponent(component);
	}

	/**
	 * Constructs the dialog with a SyreVoTextComponent.
	 */
	public SyreVoChecker(SyreVoTextComponent component) {
		addComponent(component);
	}

	/**
	 * Constructs the dialog with a parent frame and a SyreVoTextComponent.
	 */
	public SyreVoChecker(Frame frame, SyreVoTextComponent component) {
		super(frame);
		addComponent(component);
	}

	/**
	 * Adds a swing TextComponent to be spell-checked.
	 */
	public void addComponent(JTextComponent component) {
		// Created lazily so the constructors that take no component leave it null until the first
		// add; check() needs it non-null.
		if (components == null) {
			components = new Vector();
		}
		components.addElement(new SyreVoSwingTextComponentWrapper(component));
	}

	/**
	 * Adds an awt TextComponent to be spell-checked.
	 */
	public void addComponent(TextComponent component) {
		if (components == null) {
			components = new Vector();
		}
		components.addElement(new SyreVoSwingTextComponentWrapper(component));
	}

	/**
	 * Adds a SyreVoTextComponent to be spell-checked.
	 */
	public void addComponent(SyreVoTextComponent component) {
		if (components == null) {
			components = new Vector();
		}
		components.addElement(new SyreVoSwingTextComponentWrapper(component));
	}

	/**
	 * Cancels the current spell-check.
	 */
	public final void cancel() {
		// Needs setParser to have been called first.
		parser.cancel();
	}

	/**
	 * Sets the parser to be used for the spell-check.
	 * 
	 * @param parser
	 *            the parser to be used in the spell check.
	 */
	public void setParser(SyreVoParser parser) {
		this.parser = parser;
	}

	/**
	 * Gets the parser used for the spell-check.
	 * 
	 * @return The parser used in this spell-check.
	 */
	public SyreVoParser getParser() {
		return parser;
	}

	/**
	 * Centers the dialog on the frame that owns it.
	 */
	protected void centerDialog() {
		// The owner is found by walking parents from this dialog up to the nearest Frame;
		// Util.centerDialog then moves the dialog back on screen, 10 pixels in from any edge it
		// would cross.
		Frame frame = Util.getFrame(this);
		Util.centerDialog(this, frame);
	}

	/**
	 * Starts the Spell-check procedure
	 */
	public void check() {
		// Builds the whole window on every call: a CardLayout panel with a "correction" card and a
		// "complete" card. On the correction card, labels, fields and the list sit in column 0,
		// rows 0 to 5, and the buttons sit in a separate panel in column 1.
		getContentPane().setLayout(new GridBagLayout());
		setTitle(ResourceBundle.getBundle("com.syrevo/gui/i18n", getLocale())
				.getString("dialogtitle"));

		setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		addWindowListener(new WindowAdapter() {
			public final void windowClosing(WindowEvent evt) {
				closeDialog();
			}
		});

		progressBar = new JProgressBar();
		cardPanel = new JPanel();
		correctionPanel = new JPanel();
		buttonPanel = new JPanel();
		replaceButton = new JButton();
		ignoreButton = new JButton();
		replaceAllButton = new JButton();
		ignoreAllButton = new JButton();
		learnButton = new JButton();
		finishButton = new JButton();
		suggestionScrollPane = new JScrollPane();
		suggestionList = new JList();
		suggestionsLabel = new JLabel();
		replacementField = new JTextField();
		originalWordField = new JTextField();
		replaceWithLabel = new JLabel();
		notFoundLabel = new JLabel();
		completePanel = new JPanel();
		completeLabel = new JLabel();
		okButton = new JButton();

		progressBar.setPreferredSize(new java.awt.Dimension(255, 20));
		cardPanel.setLayout(new CardLayout());

		correctionPanel.setLayout(new GridBagLayout());
		correctionPanel.setName("correction");
		buttonPanel.setLayout(new GridBagLayout());

		replaceButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		replaceButton.setText(ResourceBundle.getBundle("com.syrevo/gui/i18n",
				getLocale()).getString("replace"));
		replaceButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent evt) {
				replaceCurrent();
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		buttonPanel.add(replaceButton, gridBagConstraints);

		ignoreButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		ignoreButton.setText(ResourceBundle.getBundle("com.syrevo/gui/i18n",
				getLocale()).getString("ignore"));
		ignoreButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent evt) {
				checkNext();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		buttonPanel.add(ignoreButton, gridBagConstraints);

		replaceAllButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		replaceAllButton.setText(ResourceBundle.getBundle("com.syrevo/gui/i18n",
				getLocale()).getString("replaceall"));
		replaceAllButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent evt) {
				// The parser rewrites its own buffer, so the whole buffer replaces the component's
				// text before moving on; the component's text therefore always mirrors the
				// parser's.
				parser.replaceAll(currentError, replacementField.getText());
				currentComponent.setText(parser.getTextStringBuffer()
						.toString());
				checkNext();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		buttonPanel.add(replaceAllButton, gridBagConstraints);

		ignoreAllButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		ignoreAllButton.setText(ResourceBundle.getBundle("com.syrevo/gui/i18n",
				getLocale()).getString("ignoreall"));
		ignoreAllButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent evt) {
				// Only the word is passed, so the parser can skip its later occurrences; the
				// current one is skipped by moving straight on.
				parser.ignoreWord(currentError.getWord());
				checkNext();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		buttonPanel.add(ignoreAllButton, gridBagConstraints);

		learnButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		learnButton.setText(ResourceBundle.getBundle("com.syrevo/gui/i18n",
				getLocale()).getString("learn"));
		learnButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent evt) {
				parser.learnWord(currentError);
				checkNext();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		buttonPanel.add(learnButton, gridBagConstraints);

		finishButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		finishButton.setText(ResourceBundle.getBundle("com.syrevo/gui/i18n",
				getLocale()).getString("finish"));
		finishButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent evt) {
				closeDialog();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		buttonPanel.add(finishButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		correctionPanel.add(buttonPanel, gridBagConstraints);

		suggestionScrollPane.setMinimumSize(new java.awt.Dimension(180, 80));
		suggestionScrollPane.setPreferredSize(new java.awt.Dimension(180, 80));

		suggestionList.setFont(new java.awt.Font("DialogInput", java.awt.Font.PLAIN, 12));
		suggestionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		suggestionList.setMinimumSize(new java.awt.Dimension(160, 60));
		suggestionList.setPreferredSize(null);
		suggestionList.setVisibleRowCount(4);
		// The replacement text comes from the list's selected index, not from the index under the
		// pointer; that index only serves to ignore releases below the last entry. A double-click
		// both fills the field and replaces straight away.
		suggestionList.addMouseListener(new MouseAdapter() {
			public final void mouseReleased(MouseEvent evt) {
				java.awt.Point point = evt.getPoint();
				int index = suggestionList.locationToIndex(point);
				if (index != -1) {
					replacementField.setText((String) suggestionList.getModel()
							.getElementAt(suggestionList.getSelectedIndex()));
					if (evt.getClickCount() == 2) {
						replaceCurrent();
					}
				}
			}
		});
		// Repeats the release logic while dragging, so the replacement field follows the selection
		// as it moves through the list.
		suggestionList.addMouseMotionListener(new MouseMotionAdapter() {
			public final void mouseDragged(MouseEvent evt) {
				java.awt.Point point = evt.getPoint();
				int index = suggestionList.locationToIndex(point);
				if (index != -1) {
					replacementField.setText((String) suggestionList.getModel()
							.getElementAt(suggestionList.getSelectedIndex()));
					if (evt.getClickCount() == 2) {
						replaceCurrent();
					}
				}
			}
		});

		suggestionScrollPane.setViewportView(suggestionList);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		correctionPanel.add(suggestionScrollPane, gridBagConstraints);

		suggestionsLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		suggestionsLabel.setText(ResourceBundle.getBundle(
				"com.syrevo/gui/i18n", getLocale()).getString("suggestions"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		correctionPanel.add(suggestionsLabel, gridBagConstraints);

		replacementField.setFont(new java.awt.Font("DialogInput", java.awt.Font.PLAIN, 12));
		// Enter in this field goes to a listener that is given this dialog.
		replacementField.addActionListener(new CheckerActionListener(this));
		replacementField.setPreferredSize(new java.awt.Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		correctionPanel.add(replacementField, gridBagConstraints);

		originalWordField.setEditable(false);
		originalWordField.setFont(new java.awt.Font("DialogInput", java.awt.Font.PLAIN, 12));
		originalWordField.setPreferredSize(new java.awt.Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		correctionPanel.add(originalWordField, gridBagConstraints);

		replaceWithLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		replaceWithLabel.setText(ResourceBundle.getBundle(
				"com.syrevo/gui/i18n", getLocale()).getString("replacewith"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		correctionPanel.add(replaceWithLabel, gridBagConstraints);

		notFoundLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		notFoundLabel.setText(ResourceBundle.getBundle("com.syrevo/gui/i18n",
				getLocale()).getString("notfound"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		correctionPanel.add(notFoundLabel, gridBagConstraints);

		cardPanel.add(correctionPanel, "correction");

		completePanel.setLayout(new GridBagLayout());
		completePanel.setName("complete");
		completeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
		completeLabel.setText(ResourceBundle.getBundle("com.syrevo/gui/i18n",
				getLocale()).getString("spellcheckcomplete"));
		completePanel.add(completeLabel, new GridBagConstraints());

		okButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		okButton.setText(ResourceBundle.getBundle("com.syrevo/gui/i18n",
				getLocale()).getString("ok"));
		okButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent evt) {
				closeDialog();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		completePanel.add(okButton, gridBagConstraints);

		cardPanel.add(completePanel, "complete");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentPane().add(cardPanel, gridBagConstraints);

		pack();

		// Learn is enabled only when the parser allows learning; showError may change this later.
		learnButton.setEnabled(parser.getLearnWords());
		centerDialog();
		((CardLayout) cardPanel.getLayout()).show(cardPanel, "correction");
		show();
		// Iteration starts only after the dialog is shown.
		componentIterator = components.iterator();
		if (componentIterator.hasNext()) {
			loadNextComponent();
			checkNext();
		} else {
			
			// With no components there is nothing to check; the completion step is queued on the
			// event thread rather than called here.
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					spellCheckComplete();
				}
			});
		}
	}

	/**
	 * Checks the next word
	 */
	private void checkNext() {
		// If the current component has no more errors, it loads each remaining component in turn
		// until one yields an error. Example: with components A, B and C, A exhausted, B clean and
		// C holding an error, the loop loads B, finds nothing, loads C and shows C's error. When
		// none remain, spellCheckComplete ends the run.
		try {
			findNextError();
			if (currentError != null) {
				showError();
			} else {
				while (true) {
					if (componentIterator.hasNext()) {
						loadNextComponent();
						findNextError();
						if (currentError != null) {
							showError();
							return;
						}
					} else {
						spellCheckComplete();
						return;
					}
				}
			}
		} catch (Exception ex) {
			// Any exception from the parser or components closes the dialog first and then reports
			// ex.toString() in a message box.
			closeDialog();
			JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(
					"com.syrevo/gui/i18n", getLocale()).getString(
					"errorencountered")
					+ ex.toString(), ResourceBundle.getBundle(
					"com.syrevo/gui/i18n", getLocale()).getString(
					"errorencountered"), JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace();
		}
	}

	/**
	 * Loads the next text component
	 */
	private void loadNextComponent() {
		SyreVoSwingTextComponentWrapper component = (SyreVoSwingTextComponentWrapper) componentIterator
				.next();
		
		// Tells the parser whether another component follows this one.
		parser.setPauseNotif(componentIterator.hasNext());
		parser.setTextString(component.getText());
		currentComponent = component;
		// The reset comes after the new text is set and before the first getError call on it.
		parser.reset();
	}

	/**
	 * Does any book-keeping on spell check complete
	 */
	protected void spellCheckComplete() {
		// The dictionary is reset here and again in closeDialog, so it is reset even when the
		// complete card is shown.
		parser.getDictionary().resetAll();
		if (isShowComplete()) {
			((CardLayout) cardPanel.getLayout()).show(cardPanel, "complete");
		} else {
			closeDialog();
		}
	}

	/**
	 * Clears the selection and fetches the next error from the parser.
	 */
	private void findNextError() throws IOException {
		// Clears the old highlight before asking for the next error, so no stale selection remains
		// when no error is found.
		currentComponent.deselect();
		currentError = parser.getError();
	}

	/**
	 * Highlights the next error and displays suggestions
	 */
	private void showError() {
		// Selects from the error's position to position plus word length; for example, "teh" at
		// position 10 selects 10 to 13.
		currentComponent.select(currentError.getPosition(), currentError
				.getPosition()
				+ currentError.getWord().length());
		originalWordField.setText(currentError.getWord());
		String suggestions[] = currentError.getSuggestions();
		// Underscores in suggestions become spaces, for example "a_lot" becomes "a lot"; entries
		// of the returned array are rewritten in place.
		for (int i = 0; i < suggestions.length; i++) {
			if (suggestions[i] != null
					&& suggestions[i].indexOf('_') != -1) {
				suggestions[i] = suggestions[i].replace('_', ' ');
			}
		}

		// A first suggestion starting with '*' disables the replacement field and the ignore,
		// ignore-all and learn buttons, leaving only replace, replace-all and finish.
		if (suggestions.length > 0 && suggestions[0] != null
				&& suggestions[0].charAt(0) == '*') {
			replacementField.setEnabled(false);
			ignoreButton.setEnabled(false);
			ignoreAllButton.setEnabled(false);
			learnButton.setEnabled(false);
		} else if (!replacementField.isEnabled()) {
			replacementField.setEnabled(true);
			ignoreButton.setEnabled(true);
			ignoreAllButton.setEnabled(true);
			learnButton.setEnabled(true);
		}

		// With suggestions, the first one is selected and copied into the field; without any, the
		// field starts with the original word and the list is emptied.
		if (suggestions != null && suggestions.length > 0) {
			suggestionList.setListData(suggestions);
			suggestionList.setSelectedIndex(0);
			replacementField.setText(suggestions[0]);
		} else {
			replacementField.setText(currentError.getWord());
			suggestionList.setListData(new Object[0]);
		}
	}

	/**
	 * Replaces the currently highlighted word on demand.
	 */
	private void replaceCurrent() {
		// Uses whatever is in the field, whether edited by hand or filled from the list, then
		// copies the whole buffer back and moves on.
		parser.replaceSingle(currentError, replacementField.getText());
		currentComponent.setText(parser.getTextStringBuffer().toString());
		checkNext();
	}

	/**
	 * Enter in the replace-with field: replaces as the Replace button does.
	 */
	static void onAction(SyreVoChecker checker, ActionEvent evt) {
		checker.replaceCurrent();
	}

	/**
	 * Stops the parser and closes the dialog.
	 */
	protected void closeDialog() {
		// Called from Finish, OK, window closing, the error path, and from spellCheckComplete when
		// showComplete is false. The parser is stopped and reset and the dictionary reset before
		// the window is disposed.
		parser.stopped();
		parser.reset();
		parser.getDictionary().resetAll();
		setVisible(false);
		dispose();
	}

	/**
	 * returns the show completed message flag.
	 */
	public boolean isShowComplete() {
		return showComplete;
	}

	/**
	 * Sets the show complete message flag.
	 */
	public void setShowComplete(boolean showComplete) {
		// Takes effect at the next completion; it can be set before or during a check.
		this.showComplete = showComplete;
	}
}
