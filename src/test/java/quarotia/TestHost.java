package quarotia;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import quarotia.objava2.HostContainer;
import quarotia.objava2.EventSubscriber;
import quarotia.objava2.HostPanel;
import quarotia.objava2.SimWindow;

/** Tests' container for a HostPanel: an applet in a Frame, as a browser would hold it. */
public class TestHost extends Applet implements HostContainer {
	public HostPanel host;
	public Frame frame;

	public HostPanel getHost() {
		return host;
	}

	public void showStatus(String s) {
	}

	/** Creates the host's panel and shows it, which creates and paints its regions. */
	public void show(HostPanel h) {
		host = h;
		setLayout(null);
		h.create();
		add(h.getComponent());
		frame = new Frame();
		frame.add(this);
		Dimension d = h.getSize();
		frame.setSize(d.width + 40, d.height + 60);
		frame.setVisible(true);
	}

	public void close() {
		frame.dispose();
	}

	/** The window's memory image as ARGB values, row by row. */
	public static int[] pixels(SimWindow w) {
		BufferedImage img = (BufferedImage) w.getMemoryImage();
		return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
	}

	/** Counts the pixels of the window's memory image in r that have the colour given. */
	public static int count(SimWindow w, Rectangle r, Color c) {
		BufferedImage img = (BufferedImage) w.getMemoryImage();
		Rectangle in = r.intersection(new Rectangle(img.getWidth(), img.getHeight()));
		int n = 0;
		for (int x = in.x; x < in.x + in.width; x++)
			for (int y = in.y; y < in.y + in.height; y++)
				if ((img.getRGB(x, y) & 0xffffff) == (c.getRGB() & 0xffffff))
					n++;
		return n;
	}

	/** Runs the action on the event thread, in turn with AWT's own events, and waits for it. */
	public static void onEventThread(Runnable action) {
		try {
			EventQueue.invokeAndWait(action);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Sends a left-button mouse event to the component, as AWT would deliver it. */
	public static void mouse(Component c, int id, int x, int y) {
		onEventThread(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	/** Collects what the host publishes under the event name. */
	public static Vector<Object> record(HostPanel h, String event) {
		Vector<Object> got = new Vector<>();
		h.getEventPublisher().addSubscriber(event, new EventSubscriber() {
			public void receiveEvent(Object o) {
				got.add(o);
			}
		});
		return got;
	}
}
