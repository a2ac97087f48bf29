/*
 * Checks that a GasCilinder's cyan gas particles move with each published evtTimer and never
 * appear outside the gas container's rectangle, including after setVolume moves the piston.
 */
package quarotia.objava2.physics;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import quarotia.TestHost;
import quarotia.objava2.HostPanel;

class GasCilinderTest {
	/** Checks every gas pixel lies in the gas rectangle, and returns how many there are. */
	private static int gasInside(GasCilinder gc) {
		Rectangle r = gc.m_gasContainer.getRect();
		// Pixels are read row by row, so index i is column i % w and row i / w; only the low 24
		// bits are compared with cyan.
		int[] px = TestHost.pixels(gc);
		int w = gc.getSize().width, n = 0;
		for (int i = 0; i < px.length; i++)
			if ((px[i] & 0xffffff) == (Color.cyan.getRGB() & 0xffffff)) {
				assertTrue(r.contains(i % w, i / w), "gas at " + (i % w) + "," + (i / w) + " outside " + r);
				n++;
			}
		return n;
	}

	private static void tick(HostPanel h, int n) {
		// Publishing evtTimer directly advances the simulation one step per call, with no real
		// timer running.
		for (int i = 0; i < n; i++)
			h.getEventPublisher().publishEvent("evtTimer", null);
	}

	@Test
	void gasMovesAndStaysBelowThePiston() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(140, 280));
		GasCilinder gc = new GasCilinder(h, new Point(10, 10), new Dimension(120, 262), "evtVolume");
		gc.enableGas(true);
		t.show(h);
		try {
			tick(h, 1);
			int[] before = TestHost.pixels(gc);
			assertTrue(gasInside(gc) > 100);
			tick(h, 5);
			assertFalse(java.util.Arrays.equals(before, TestHost.pixels(gc)), "the particles moved");
			assertTrue(gasInside(gc) > 100);

			int oldTop = gc.m_gasContainer.getRect().y;
			gc.setVolume(30);
			// A volume of 30 moves the gas top down 100 pixels from where it started.
			assertEquals(oldTop + 100, gc.m_gasContainer.getRect().y);
			// The window is repainted first, so the check sees the gas after the piston has moved.
			gc.paintAll();
			gasInside(gc);
			tick(h, 20);
			assertTrue(gasInside(gc) > 100);
			gc.setVolume(1000);
			// A volume of 1000 puts the gas top at row 62, the same as the largest volume allowed.
			assertEquals(45 + 17, gc.m_gasContainer.getRect().y, "clamped to the maximum volume");
		} finally {
			t.close();
		}
	}
}
