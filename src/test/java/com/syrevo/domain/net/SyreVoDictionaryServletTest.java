package com.syrevo.domain.net;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syrevo.TestSupport;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

public class SyreVoDictionaryServletTest {

	@Test
	public void looksUpWordsInTheServersLanguages() throws IOException {
		SyreVoDictionaryServlet dictionary = TestSupport.dictionary();
		assertEquals(asList("English (US)", "English (GB)", "Français (FR)", "Español (ES)",
				"Deutsch (DE)", "Italiano (IT)"), dictionary.getLanguages());
		// TestSupport.dictionary() sets the batch size to 200, so the first call sends quck and
		// brown together and the second call is answered from the cache.
		List<String> words = asList("quck", "brown");
		assertTrue(asList(dictionary.getSuggestions("quck", () -> words)).contains("quick"));
		assertNull(dictionary.getSuggestions("brown", () -> words));
		dictionary.setLanguage("Deutsch (DE)");
		assertTrue(asList(dictionary.getSuggestions("Glckwunsch", () -> asList("Glckwunsch")))
				.contains("Glückwunsch"));
	}

	@Test
	public void answersOfABatchAreKeptUntilTheLanguageChanges() throws IOException {
		SyreVoDictionaryServlet dictionary = TestSupport.dictionary();
		// With a batch of 2 and the words quck, brown, fx, the first request carries only quck and
		// brown, so fx stays unasked.
		dictionary.setBatchSize(2);
		List<String> words = asList("quck", "brown", "fx");
		dictionary.getSuggestions("quck", () -> words);
		// Nothing listens on a freshly freed port, so any request from here on fails with
		// IOException.
		dictionary.setURL("http://127.0.0.1:" + TestSupport.freePort() + "/spell");
		assertNull(dictionary.getSuggestions("brown", () -> words.subList(1, 3)));
		assertAsksTheServer(dictionary, "fx");
		// A different language clears the cached answers, so quck has to be asked again.
		dictionary.setLanguage("English (GB)");
		assertAsksTheServer(dictionary, "quck");
	}

	private static void assertAsksTheServer(SyreVoDictionaryServlet dictionary, String word) {
		try {
			dictionary.getSuggestions(word, () -> asList(word));
			fail(word + " was not asked");
		} catch (IOException expected) {
		}
	}
}
