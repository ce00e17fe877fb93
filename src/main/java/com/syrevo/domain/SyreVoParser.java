package com.syrevo.domain;

import com.syrevo.domain.net.SyreVoDictionaryServlet;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a text into words and finds, one at a time, the words that the
 * dictionary does not accept.
 * 
 */
public class SyreVoParser {
	private SyreVoDictionaryServlet dictionary;
	private StringBuffer text = new StringBuffer();
	private int position;
	private boolean pauseNotif;
	private boolean cancelled;

	public SyreVoParser(SyreVoDictionaryServlet dictionary) {
		this.dictionary = dictionary;
	}

	public SyreVoDictionaryServlet getDictionary() {
		return dictionary;
	}

	/**
	 * Whether the dictionary may learn words.
	 */
	public boolean getLearnWords() {
		return dictionary.getLearnWords();
	}

	public void setTextString(String text) {
		this.text = new StringBuffer(text);
		position = 0;
	}

	/**
	 * The text, as the replacements leave it.
	 */
	public StringBuffer getTextStringBuffer() {
		return text;
	}

	/**
	 * Goes back to the start of the text.
	 */
	public void reset() {
		position = 0;
	}

	/**
	 * Set while more components of the same check follow this text.
	 */
	public void setPauseNotif(boolean pauseNotif) {
		this.pauseNotif = pauseNotif;
	}

	/**
	 * Ends the current check: no more errors are found until stopped().
	 */
	public void cancel() {
		cancelled = true;
	}

	/**
	 * The check is over.
	 */
	public void stopped() {
		cancelled = false;
	}

	/**
	 * Finds the next misspelt word from the current position and moves past
	 * it.
	 * 
	 * @return the error, or null at the end of the text.
	 */
	public SyreVoErrorInfo getError() throws IOException {
		while (!cancelled && (position = nextWord(position)) < text.length()) {
			int start = position;
			position = wordEnd(start);
			String word = text.substring(start, position);
			String[] suggestions = dictionary.getSuggestions(word,
					() -> wordsFrom(start));
			if (suggestions != null) {
				return new SyreVoErrorInfo(word, start, suggestions);
			}
		}
		if (!pauseNotif) {
			stopped();
		}
		return null;
	}

	/**
	 * Puts the replacement in place of the word; checking goes on after it.
	 */
	public void replaceSingle(SyreVoErrorInfo error, String replacement) {
		int start = error.getPosition();
		text.replace(start, start + error.getWord().length(), replacement);
		position = start + replacement.length();
	}

	/**
	 * Replaces the word and every later whole-word occurrence of it.
	 */
	public void replaceAll(SyreVoErrorInfo error, String replacement) {
		replaceSingle(error, replacement);
		for (int start = nextWord(position); start < text.length(); start = nextWord(start)) {
			int end = wordEnd(start);
			if (text.substring(start, end).equals(error.getWord())) {
				text.replace(start, end, replacement);
				end = start + replacement.length();
			}
			start = end;
		}
	}

	/**
	 * Ignore All: the word is not reported again until the dictionary's
	 * resetAll().
	 */
	public void ignoreWord(String word) {
		dictionary.ignoreWord(word);
	}

	/**
	 * Has the dictionary learn the word, when its learnWords is on.
	 */
	public void learnWord(SyreVoErrorInfo error) {
		try {
			dictionary.learnWord(error.getWord());
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	/**
	 * The words of the text from the given index on.
	 */
	private List<String> wordsFrom(int start) {
		List<String> words = new ArrayList<String>();
		for (start = nextWord(start); start < text.length(); start = nextWord(start)) {
			int end = wordEnd(start);
			words.add(text.substring(start, end));
			start = end;
		}
		return words;
	}

	/**
	 * The index of the first letter from the given index on.
	 */
	private int nextWord(int index) {
		while (index < text.length() && !Character.isLetter(text.charAt(index))) {
			index++;
		}
		return index;
	}

	/**
	 * The end of the word that starts at the given index: a run of letters,
	 * with any apostrophe inside it.
	 */
	private int wordEnd(int start) {
		int end = start + 1;
		while (end < text.length()
				&& (Character.isLetter(text.charAt(end)) || text.charAt(end) == '\''
						&& end + 1 < text.length()
						&& Character.isLetter(text.charAt(end + 1)))) {
			end++;
		}
		return end;
	}
}
