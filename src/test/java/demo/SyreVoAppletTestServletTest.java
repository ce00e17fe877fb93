package demo;

import static com.syrevo.TestSupport.edt;
import static com.syrevo.TestSupport.find;
import static com.syrevo.TestSupport.suggestions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syrevo.TestSupport;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

import stubs.AppletViewer;

public class SyreVoAppletTestServletTest {

	@After
	public void tearDown() {
		TestSupport.closeWindows();
	}

	@Test
	public void startsWithTheServersLanguagesAndChecksInTheChosenOne() throws Exception {
		String url = TestSupport.serverUrl();
		// The server URL is split into a code base ending in a slash and the relative "spell"
		// value that the stub passes as the url parameter.
		AppletViewer.show(new SyreVoAppletTestServlet(), url.substring(0, url.lastIndexOf('/') + 1), "spell");
		JComboBox<?> languages = find(JComboBox.class, null);
		assertEquals(6, languages.getItemCount());
		assertEquals("English (US)", languages.getSelectedItem());
		assertNotNull(find(JTextArea.class, "The quck brown fx jmps over the lzy dog."));
		edt(() -> {
			languages.setSelectedItem("Deutsch (DE)");
			find(JButton.class, "Spell Check").doClick();
			return null;
		});
		assertEquals("Glckwunsch", find(JTextArea.class, "Herzlichen Glckwunsch!").getSelectedText());
		assertTrue(suggestions().contains("Glückwunsch "));
	}

	@Test
	public void exitsWhenTheServerDoesNotAnswer() throws Exception {
		// A separate JVM runs the viewer in source-file mode with target/classes on the class
		// path, so an exit ends only that process. It points at a free port where nothing listens,
		// and the test expects status 255 and the message in the merged output.
		Process viewer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				"target/classes", "stubs/AppletViewer.java",
				"http://127.0.0.1:" + TestSupport.freePort() + "/", "spell").redirectErrorStream(true).start();
		String output = new String(viewer.getInputStream().readAllBytes());
		assertEquals(255, viewer.waitFor());
		assertTrue(output, output.contains("Unable to communicate with SyreVoServlet."));
	}
}
