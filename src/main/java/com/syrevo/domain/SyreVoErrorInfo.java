package com.syrevo.domain;

/**
 * One misspelt word found by the parser.
 * 
 */
public class SyreVoErrorInfo {
	private String word;
	private int position;
	private String[] suggestions;

	public SyreVoErrorInfo(String word, int position, String[] suggestions) {
		this.word = word;
		this.position = position;
		this.suggestions = suggestions;
	}

	/**
	 * The misspelt word.
	 */
	public String getWord() {
		return word;
	}

	/**
	 * The index of the word in the parser's text.
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * The dictionary's suggestions, best first; possibly empty.
	 */
	public String[] getSuggestions() {
		return suggestions;
	}
}
