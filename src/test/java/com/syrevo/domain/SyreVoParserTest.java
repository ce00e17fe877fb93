/*
 * Checks how the parser cuts a text into words and reports, in order and with each word's start
 * index, only the words the dictionary rejects.
 */
package com.syrevo.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syrevo.TestSupport;
import com.syrevo.domain.net.SyreVoDictionaryServlet;

import java.io.IOException;

import org.junit.Test;

public class SyreVoParserTest {

	@Test
	public void wordsAreRunsOfLettersKeepingInnerApostrophes() throws IOException {
		SyreVoDictionaryServlet dictionary = TestSupport.dictionary();
		dictionary.setLanguage("Français (FR)");
		SyreVoParser parser = new SyreVoParser(dictionary);
		// Digits and the outer quotes are skipped, so 42metre gives metre at index 28 and 'qu'une'
		// gives qu'une with its inner apostrophe kept, which the test expects the French
		// dictionary to accept.
		parser.setTextString("Entre l'arbre et l'eçorc, 42metre 'qu'une'");
		SyreVoErrorInfo error = parser.getError();
		assertEquals("l'eçorc", error.getWord());
		assertEquals(17, error.getPosition());
		error = parser.getError();
		assertEquals("metre", error.getWord());
		assertEquals(28, error.getPosition());
		assertNull(parser.getError());
	}
}
