package quarotia;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import quarotia.objava2.HostContainer;
import quarotia.objava2.HostPanel;
import quarotia.objava2.SimWindow;

/** Tests' container for a HostPanel: an applet in a Frame, as a browser would hold it. */
public class TestHost extends Applet implements HostContainer {
	public HostPanel host;
	public Frame frame;
	public String status;
	public final Map<String, String> params = new HashMap<>();

	public HostPanel getHost() {
		return host;
	}

	public void showStatus(String s) {
		status = s;
	}

	public String getParameter(String name) {
		return params.get(name);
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
}
