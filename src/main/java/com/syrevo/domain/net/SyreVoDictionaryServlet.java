package com.syrevo.domain.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.function.Supplier;

/**
 * The client of the SyreVo dictionary servlet: it asks the server at a URL
 * for its languages, for the misspelt words of a language and their
 * suggestions, and has it learn words.
 * 
 */
public class SyreVoDictionaryServlet {
	private String url;
	private int batchSize = 1;
	private boolean learnWords;
	private String language;
	private Vector<String> languages = new Vector<String>();
	/** The server's answers: a word's suggestions, or null when it is correct. */
	private Map<String, String[]> answers = new HashMap<String, String[]>();
	private Set<String> ignoredWords = new HashSet<String>();

	public void setURL(String url) {
		this.url = url;
	}

	/**
	 * Sets how many words at most go to the server in one request.
	 */
	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
	}

	public void setLearnWords(boolean learnWords) {
		this.learnWords = learnWords;
	}

	public boolean getLearnWords() {
		return learnWords;
	}

	/**
	 * Asks the server for its languages.
	 */
	public void open() throws IOException {
		Vector<String> names = new Vector<String>();
		BufferedReader in = request("cmd=languages", null);
		for (String line; (line = in.readLine()) != null;) {
			names.addElement(line);
		}
		in.close();
		languages = names;
	}

	public Vector<String> getLanguages() {
		return languages;
	}

	/**
	 * Sets the language the words are checked in.
	 */
	public void setLanguage(String language) {
		if (!language.equals(this.language)) {
			answers.clear();
		}
		this.language = language;
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * Returns the suggestions for a misspelt word, best first, or null when
	 * the word is correct or ignored. A word with no answer yet goes to the
	 * server with the following words that have none, batchSize at most.
	 * 
	 * @param wordsAhead
	 *            the words ahead in the text, the word first; asked for only
	 *            when a request is made.
	 */
	public String[] getSuggestions(String word,
			Supplier<List<String>> wordsAhead) throws IOException {
		if (ignoredWords.contains(word)) {
			return null;
		}
		if (!answers.containsKey(word)) {
			Set<String> batch = new LinkedHashSet<String>();
			batch.add(word);
			List<String> words = wordsAhead.get();
			for (int i = 0; i < words.size() && batch.size() < batchSize; i++) {
				if (!answers.containsKey(words.get(i))) {
					batch.add(words.get(i));
				}
			}
			BufferedReader in = request("cmd=check&language="
					+ encode(language), String.join("\n", batch));
			Map<String, String[]> misspelt = new HashMap<String, String[]>();
			for (String line; (line = in.readLine()) != null;) {
				String[] fields = line.split("\t");
				misspelt.put(fields[0], Arrays.copyOfRange(fields, 1,
						fields.length));
			}
			in.close();
			for (String each : batch) {
				answers.put(each, misspelt.get(each));
			}
		}
		return answers.get(word);
	}

	/**
	 * Ignore All: the word is not reported again until resetAll().
	 */
	public void ignoreWord(String word) {
		ignoredWords.add(word);
	}

	/**
	 * Has the server add the word to the current language, when learnWords
	 * is on.
	 */
	public void learnWord(String word) throws IOException {
		if (learnWords) {
			request("cmd=learn&language=" + encode(language) + "&word="
					+ encode(word), "").close();
			answers.put(word, null);
		}
	}

	/**
	 * Forgets the ignored words and the server's answers.
	 */
	public void resetAll() {
		ignoredWords.clear();
		answers.clear();
	}

	/**
	 * Sends a request to the server, with a body of words for a POST.
	 */
	private BufferedReader request(String query, String body)
			throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?"
				+ query).openConnection();
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type",
					"text/plain; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes(StandardCharsets.UTF_8));
			out.close();
		}
		return new BufferedReader(new InputStreamReader(connection
				.getInputStream(), StandardCharsets.UTF_8));
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}
}
