/*
 * Checks that a GraphicEngine draws a registered element, leaves the screen alone while nothing
 * changes, redraws after Invalidate and ends its thread on Stop. Screen sends getGraphics and
 * createImage to BufferedImages, so the drawing can be read back and counted as pure red pixels
 * without a real window. The test runs in a finally block so the engine is always stopped.
 */
package quarotia.GraphEngine;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import quarotia.graphLib.DoublePoint;
import quarotia.graphLib.GraphContainerBase;
import quarotia.graphLib.Hatching;
import quarotia.graphLib.HatchingDrawer;
import quarotia.graphLib.LinearGraphContext;

class GraphicEngineTest {
	/** A component whose screen is an image, so that what the engine draws can be read. */
	static class Screen extends Canvas {
		final BufferedImage shown = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);

		public Graphics getGraphics() {
			return shown.getGraphics();
		}

		public Image createImage(int w, int h) {
			return new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		}

		int red() {
			int n = 0;
			for (int x = 0; x < 100; x++)
				for (int y = 0; y < 60; y++)
					if ((shown.getRGB(x, y) & 0xffffff) == 0xff0000)
						n++;
			return n;
		}
	}

	/**
	 * Polls up to 100 times at 20 ms each, about two seconds, until red shows; it then waits 100
	 * ms more so a drawing in progress can finish before the count.
	 */
	private static int waitForRed(Screen s) throws InterruptedException {
		for (int i = 0; i < 100 && s.red() == 0; i++)
			Thread.sleep(20);
		Thread.sleep(100);
		return s.red();
	}

	@Test
	void registeredElementIsDrawnAndRedrawnAfterInvalidate() throws Exception {
		Screen screen = new Screen();
		GraphContainerBase container = new GraphContainerBase(new LinearGraphContext(10, 40)) {
			public Component getComponent() {
				return screen;
			}

			public boolean contains(DoublePoint p) {
				return true;
			}
		};
		Hatching hatching = new Hatching(new HatchingDrawer(Color.red));
		hatching.setParamValue(0, 40);
		// The hatching is added to the container before it is registered, so it has a container
		// and its redraw flag is set when the engine first looks.
		container.addElement(hatching);
		GraphicEngine engine = new GraphicEngine(1, 50, Color.white, screen, 100, 60);
		engine.RegisterGraphicObject(hatching);
		engine.Start();
		try {
			int first = waitForRed(screen);
			assertTrue(first > 20);
			assertFalse(hatching.getRedrawFlag());
			// Painting the screen black and waiting shows that the engine does not repaint an
			// element whose flag is clear; only Invalidate brings the red back.
			Graphics g = screen.shown.getGraphics();
			g.setColor(Color.black);
			g.fillRect(0, 0, 100, 60);
			Thread.sleep(100);
			assertEquals(0, screen.red(), "nothing changed, nothing drawn");
			engine.Invalidate();
			assertTrue(waitForRed(screen) >= first);
			// The pixel at (90,10) must hold the white background given to the engine.
			assertEquals(Color.white.getRGB(), screen.shown.getRGB(90, 10));
		} finally {
			engine.Stop();
		}
		engine.mythread.join(1000);
		assertFalse(engine.mythread.isAlive(), "Stop ends the drawing thread");
		// Stop on an engine that never started must return without throwing.
		new GraphicEngine(1, 50, Color.white, screen, 100, 60).Stop();
	}
}
