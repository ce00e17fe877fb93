/*
 * Stand-in for the browser's Java plug-in or the appletviewer, which JDK 17
 * lacks: it hosts the demo applet in a window and plays the host's part
 * (code base, the "url" parameter, the status line).
 * Run: java -cp target/classes stubs/AppletViewer.java CODEBASE URL
 * for example http://127.0.0.1:8080/ spell
 */
package stubs;

import demo.SyreVoAppletTestServlet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletViewer {
	public static void main(String[] args) throws MalformedURLException {
		show(new SyreVoAppletTestServlet(), args[0], args[1]);
	}

	/**
	 * Puts the applet in a frame, calls init(), shows it whole and calls
	 * start().
	 */
	public static JFrame show(Applet applet, String codeBase, String url)
			throws MalformedURLException {
		JFrame frame = new JFrame();
		URL base = new URL(codeBase);
		InvocationHandler host = (proxy, method, arguments) -> switch (method.getName()) {
			case "getCodeBase", "getDocumentBase" -> base;
			case "getParameter" -> "url".equals(arguments[0]) ? url : null;
			case "getAppletContext" -> proxy;
			case "isActive" -> true;
			case "showStatus" -> {
				frame.setTitle((String) arguments[0]);
				yield null;
			}
			default -> null;
		};
		applet.setStub((AppletStub) Proxy.newProxyInstance(AppletViewer.class.getClassLoader(),
				new Class<?>[] { AppletStub.class, AppletContext.class }, host));
		frame.add(applet);
		applet.init();
		applet.setPreferredSize(applet.getSize());
		frame.pack();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		applet.start();
		return frame;
	}
}
