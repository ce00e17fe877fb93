/*
 * Stand-in for the SyreVo dictionary servlet, the product's server, which this
 * project does not have. A small HTTP server on 127.0.0.1 that speaks the
 * protocol of com.syrevo.domain.net.SyreVoDictionaryServlet (see README.md)
 * and hands the checking to Debian's hunspell and its dictionaries.
 * Run: java stubs/SyreVoServlet.java PORT /PATH
 */
package stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SyreVoServlet {
	private static final String[][] LANGUAGES = { { "English (US)", "en_US" },
			{ "English (GB)", "en_GB" }, { "Français (FR)", "fr_FR" },
			{ "Español (ES)", "es_ES" }, { "Deutsch (DE)", "de_DE" },
			{ "Italiano (IT)", "it_IT" } };

	/** A hunspell process in ispell pipe mode. */
	private record Speller(PrintWriter words, BufferedReader results) {
	}

	private final Map<String, String> codes = new LinkedHashMap<>();
	private final Map<String, Speller> spellers = new HashMap<>();
	private final Map<String, Set<String>> learnt = new HashMap<>();

	public static void main(String[] args) throws IOException {
		SyreVoServlet servlet = new SyreVoServlet();
		for (String[] language : LANGUAGES) {
			if (new File("/usr/share/hunspell/" + language[1] + ".dic").exists()) {
				servlet.codes.put(language[0], language[1]);
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
				Integer.parseInt(args[0])), 0);
		server.createContext(args[1], servlet::handle);
		server.start();
		System.out.println("SyreVoServlet stand-in at http://127.0.0.1:" + args[0] + args[1]);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
			String[] field = pair.split("=", 2);
			query.put(field[0], field.length > 1 ? URLDecoder.decode(field[1], UTF_8) : "");
		}
		String command = query.get("cmd");
		String code = codes.get(query.get("language"));
		StringBuilder answer = new StringBuilder();
		int status = 200;
		if ("languages".equals(command)) {
			codes.keySet().forEach(name -> answer.append(name).append('\n'));
		} else if ("check".equals(command) && code != null) {
			BufferedReader words = new BufferedReader(new InputStreamReader(
					exchange.getRequestBody(), UTF_8));
			for (String word; (word = words.readLine()) != null;) {
				String suggestions = learnt(code).contains(word) ? null : check(code, word);
				if (suggestions != null) {
					answer.append(word).append(suggestions).append('\n');
				}
			}
		} else if ("learn".equals(command) && code != null) {
			learnt(code).add(query.get("word"));
		} else {
			status = 404;
		}
		byte[] bytes = answer.toString().getBytes(UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private Set<String> learnt(String code) {
		return learnt.computeIfAbsent(code, key -> new HashSet<>());
	}

	/**
	 * Asks hunspell about one word.
	 * 
	 * @return the suggestions, each after a tab, for a misspelt word; null
	 *         for a correct one.
	 */
	private String check(String code, String word) throws IOException {
		Speller speller = spellers.get(code);
		if (speller == null) {
			Process hunspell = new ProcessBuilder("hunspell", "-a", "-i", "UTF-8", "-d", code).start();
			speller = new Speller(new PrintWriter(hunspell.getOutputStream(), true, UTF_8),
					new BufferedReader(new InputStreamReader(hunspell.getInputStream(), UTF_8)));
			speller.results().readLine();
			spellers.put(code, speller);
		}
		speller.words().println("^" + word);
		String suggestions = null;
		for (String line; !(line = speller.results().readLine()).isEmpty();) {
			if (suggestions == null && line.startsWith("&")) {
				suggestions = "\t" + line.substring(line.indexOf(": ") + 2).replace(", ", "\t");
			} else if (suggestions == null && line.startsWith("#")) {
				suggestions = "";
			}
		}
		return suggestions;
	}
}
