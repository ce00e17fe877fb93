package com.syrevo;

import com.syrevo.domain.net.SyreVoDictionaryServlet;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import stubs.SyreVoServlet;

/**
 * Starts the server stand-in once for all the tests, and finds and works the
 * Swing components they show.
 */
public final class TestSupport {
	private static String serverUrl;

	private TestSupport() {
	}

	/**
	 * The socket is closed on return, so nothing listens on the port until someone binds it. The
	 * tests also use this to build a URL that refuses connections.
	 */
	public static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** The URL of the server stand-in, started on a free loopback port. */
	public static synchronized String serverUrl() throws IOException {
		// The method is synchronized, so the server starts at most once per run and every test
		// shares it, along with any words it has learnt.
		if (serverUrl == null) {
			int port = freePort();
			// HttpServer binds the port in create, so the URL is usable as soon as main returns.
			SyreVoServlet.main(new String[] { String.valueOf(port), "/spell" });
			serverUrl = "http://127.0.0.1:" + port + "/spell";
		}
		return serverUrl;
	}

	/** A dictionary opened on the server stand-in, checking English (US). */
	public static SyreVoDictionaryServlet dictionary() throws IOException {
		SyreVoDictionaryServlet dictionary = new SyreVoDictionaryServlet();
		dictionary.setURL(serverUrl());
		dictionary.setBatchSize(200);
		dictionary.open();
		dictionary.setLanguage("English (US)");
		return dictionary;
	}

	/** The checker's text for a key of its bundle. */
	public static String text(String key) {
		// A key missing from the bundle throws MissingResourceException rather than giving null.
		return ResourceBundle.getBundle("com.syrevo/gui/i18n").getString(key);
	}

	/** Runs the task on the event thread and waits for its result. */
	public static <T> T edt(Callable<T> task) {
		// The FutureTask carries the task's value or exception back to this thread. Any failure,
		// interruption included, becomes an AssertionError, so callers need no throws clause.
		FutureTask<T> future = new FutureTask<T>(task);
		try {
			SwingUtilities.invokeAndWait(future);
			return future.get();
		} catch (Exception ex) {
			throw new AssertionError(ex);
		}
	}

	/** Clicks the showing button with the bundle text of the key. */
	public static void click(String key) {
		edt(() -> {
			// If no such button shows within the wait, find gives null and the click fails the
			// test.
			find(AbstractButton.class, text(key)).doClick();
			return null;
		});
	}

	/** The suggestions the checker shows. */
	public static String suggestions() {
		return edt(() -> {
			JList<?> list = find(JList.class, null);
			StringBuilder shown = new StringBuilder();
			for (int i = 0; i < list.getModel().getSize(); i++) {
				// Each suggestion is followed by a space, so contains("quick ") matches a whole
				// entry and not a prefix of "quickly".
				shown.append(list.getModel().getElementAt(i)).append(' ');
			}
			return shown.toString();
		});
	}

	/**
	 * The first showing component of the type in any window, with the text
	 * when one is given; waits a while for it to show.
	 */
	public static <T> T find(Class<T> type, String text) throws InterruptedException {
		// The search makes 50 tries, 100 ms apart, which is about 5 seconds before giving null.
		for (int tries = 0; tries < 50; tries++) {
			for (Window window : Window.getWindows()) {
				T found = find(window, type, text);
				if (found != null) {
					return found;
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	private static <T> T find(Component component, Class<T> type, String text) {
		// The search is depth first: a matching container is returned before its children. Hidden
		// or disposed components never match.
		if (type.isInstance(component) && component.isShowing()
				&& (text == null || text.equals(textOf(component)))) {
			return type.cast(component);
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String textOf(Component component) {
		if (component instanceof AbstractButton) {
			return ((AbstractButton) component).getText();
		} else if (component instanceof JLabel) {
			return ((JLabel) component).getText();
		} else if (component instanceof JTextComponent) {
			return ((JTextComponent) component).getText();
		}
		// Other component types have no text here, so they only match when text is null.
		return null;
	}

	/** Closes every window the test left open. */
	public static void closeWindows() {
		edt(() -> {
			for (Window window : Window.getWindows()) {
				// Disposed windows stop showing, so later searches skip them.
				window.dispose();
			}
			return null;
		});
	}
}
