package unnamed;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A small canvas that paints itself in one colour, beside the text fields of quarotia.gui.test.
 */
public class TestColor extends Canvas {
	private final Color color = Color.orange;

	public Dimension getPreferredSize() {
		return new Dimension(40, 20);
	}

	public void paint(Graphics g) {
		g.setColor(color);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
