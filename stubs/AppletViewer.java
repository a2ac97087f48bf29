/*
 * Stand-in for the browser's applet plug-in, which Java 17 lacks: it shows one applet in a Frame.
 *
 *   AppletViewer <applet class> <width> <height> [name=value ...]
 *
 * The applet gets the name=value pairs as its parameters, a file: code base and document base at
 * the folder of its classes, and a status line in the Frame's title. Closing the window stops and
 * destroys the applet and exits.
 */

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AppletViewer implements AppletStub, AppletContext {
	private final Applet applet;
	private final Frame frame;
	private final Map<String, String> params = new HashMap<>();
	private final URL base;
	private boolean active;

	public static void main(String[] args) throws Exception {
		start(args);
	}

	/** Shows the applet named by args[0], initialised and started, and returns it. */
	public static Applet start(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		new AppletViewer(applet, args);
		return applet;
	}

	private AppletViewer(Applet applet, String[] args) {
		this.applet = applet;
		for (int i = 3; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		base = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
		applet.setStub(this);
		frame = new Frame(args[0]);
		frame.add(applet);
		applet.setPreferredSize(new Dimension(Integer.parseInt(args[1]), Integer.parseInt(args[2])));
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				active = false;
				AppletViewer.this.applet.stop();
				AppletViewer.this.applet.destroy();
				System.exit(0);
			}
		});
		frame.setVisible(true);
		applet.init();
		applet.validate();
		applet.start();
		active = true;
	}

	public boolean isActive() {
		return active;
	}

	public URL getDocumentBase() {
		return base;
	}

	public URL getCodeBase() {
		return base;
	}

	public String getParameter(String name) {
		return params.get(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		applet.setPreferredSize(new Dimension(width, height));
		frame.pack();
	}

	public void showStatus(String status) {
		frame.setTitle(status);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singletonList(applet));
	}

	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String target) {
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
