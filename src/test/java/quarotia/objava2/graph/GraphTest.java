/*
 * Checks the graph classes through SimGraphContainer: curves, scales, grids and charts must paint
 * where a LinearGraphContext maps their coordinates. Elements are added to a container bound to a
 * SimWindow, then resort and paintAll draw them, and the tests count pixels of a given colour in
 * window rectangles. One test checks that adding and removing an element links it to its container
 * and unlinks it again.
 */
package quarotia.objava2.graph;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import quarotia.TestHost;
import quarotia.funcs.LinearFunc;
import quarotia.funcs.MultFunc;
import quarotia.graphLib.Chart;
import quarotia.graphLib.CurveDrawerBase;
import quarotia.graphLib.DoublePoint;
import quarotia.graphLib.DoubleRectangle;
import quarotia.graphLib.GraphLibData;
import quarotia.graphLib.Hatching;
import quarotia.graphLib.HatchingDrawer;
import quarotia.graphLib.LinHorChartDrawer;
import quarotia.graphLib.LinearGraphContext;
import quarotia.graphLib.LinearGrid;
import quarotia.graphLib.LinearGridDrawer;
import quarotia.graphLib.LinearScale;
import quarotia.graphLib.LinearScaleDrawer;
import quarotia.graphLib.ParamCurve;
import quarotia.objava2.HostPanel;
import quarotia.objava2.SimWindow;

class GraphTest {
	/**
	 * Looks in the 3 by 3 square centred on (x, y), so a point drawn one pixel off through
	 * rounding still counts.
	 */
	private static boolean near(SimWindow w, int x, int y, Color c) {
		return TestHost.count(w, new Rectangle(x - 1, y - 1, 3, 3), c) > 0;
	}

	@Test
	void curveScaleAndGridLieWhereTheContextMapsThem() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(260, 240));
		SimWindow w = new SimWindow(h, new Point(10, 10), new Dimension(220, 220));
		w.setBkgColor(Color.white);
		// From the assertions below, window pixel (20, 200) is the origin and each pixel is 0.02
		// units with y going up: column = 20 + x / 0.02 and row = 200 - y / 0.02, so (1, 1) lands
		// at column 70, row 150.
		LinearGraphContext ctx = new LinearGraphContext(20, 200);
		ctx.setScale(0.02, 0.02);
		SimGraphContainer c = new SimGraphContainer(ctx, w);
		LinearScale scale = new LinearScale(new LinearScaleDrawer(), new DoublePoint(0, 0),
				new DoublePoint(3.5, 0));
		LinearGrid grid = new LinearGrid(new LinearGridDrawer(), scale, 0, 3.5);
		// The assertions expect y = x squared, for the parameter running from 0 to 2.
		ParamCurve curve = new ParamCurve(new CurveDrawerBase(Color.red), new LinearFunc(),
				new MultFunc(new LinearFunc(), new LinearFunc()), 0, 2);
		c.addElement(new SimGraphElement(w, grid));
		c.addScale(new SimGraphElement(w, scale));
		c.addElement(new SimGraphElement(w, curve));
		assertSame(c, curve.getContainer());
		t.show(h);
		try {
			// resort is called before paintAll, in every test here.
			c.resort();
			w.paintAll();
			// The test point x = 1 gives column 70 and row 200 - round(1 / 0.02) = 150.
			for (double x = 0.25; x < 2; x += 0.25)
				assertTrue(near(w, 20 + (int) Math.round(x / 0.02), 200 - (int) Math.round(x * x / 0.02),
						Color.red), "curve at x=" + x);
			// Column 120 is x = 2 and row 200 is y = 0, where the scale is drawn in black.
			assertTrue(near(w, 120, 200, Color.black), "scale axis on the zero line");
			// Both colours are masked to their low 24 bits, so alpha does not matter; column 120
			// is x = 2, and row 60 is y = 2.8.
			assertEquals(Color.lightGray.getRGB() & 0xffffff,
					((java.awt.image.BufferedImage) w.getMemoryImage()).getRGB(120, 60) & 0xffffff,
					"grid line at x=2");
		} finally {
			t.close();
		}
	}

	@Test
	void gridSpansItsRangeOffTheAxisAndChartLabelIsCentred() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(460, 260));
		SimWindow w = new SimWindow(h, new Point(0, 0), new Dimension(300, 260));
		SimWindow bars = new SimWindow(h, new Point(300, 0), new Dimension(160, 70));
		w.setBkgColor(Color.white);
		bars.setBkgColor(Color.white);
		LinearGraphContext ctx = new LinearGraphContext(150, 120);
		ctx.setScale(0.1, 0.05);
		SimGraphContainer c = new SimGraphContainer(ctx, w);
		// Axes off the reference point (0, 0): grids from y = -5 to 5 (rows 220 to 20), x = -12
		// to 12 (columns 30 to 270).
		LinearScale hor = new LinearScale(new LinearScaleDrawer(), new DoublePoint(-12, -5),
				new DoublePoint(12, -5));
		LinearScale ver = new LinearScale(new LinearScaleDrawer(), new DoublePoint(-10, -5),
				new DoublePoint(-10, 5));
		c.addElement(new SimGraphElement(w, new LinearGrid(new LinearGridDrawer(), hor, -5, 5)));
		c.addElement(new SimGraphElement(w, new LinearGrid(new LinearGridDrawer(), ver, -12, 12)));
		c.addScale(new SimGraphElement(w, hor));
		c.addScale(new SimGraphElement(w, ver));
		// A y-up chart: its frame spans rows 20 to 50, with the label right of it.
		SimGraphContainer up = new SimGraphContainer(new LinearGraphContext(0, 60), bars);
		Chart chart = new Chart(new LinHorChartDrawer(Color.red, Color.blue, 4, "Q"),
				new DoubleRectangle(10, 10, 100, 30));
		chart.setMaxValue(1);
		up.addElement(new SimGraphElement(bars, chart));
		t.show(h);
		try {
			c.resort();
			up.resort();
			w.paintAll();
			bars.paintAll();
			// The box spans columns 29 to 271 and rows 19 to 221, the grid ranges with one pixel
			// to spare on each side.
			Rectangle all = new Rectangle(300, 260), box = new Rectangle(29, 19, 243, 203);
			int grey = TestHost.count(w, all, Color.lightGray);
			// Every light grey pixel in the whole window must fall inside the box.
			assertEquals(grey, TestHost.count(w, box, Color.lightGray), "grid lines outside their range");
			// Columns 171 to 269 and rows 121 to 219 lie right of and below the origin (150, 120),
			// away from both axes, and must still hold grid pixels.
			assertTrue(TestHost.count(w, new Rectangle(171, 121, 99, 99), Color.lightGray) > 0);

			// Scans each row of columns 113 to 159, right of the chart frame, for blue label
			// pixels, keeping the first and last such rows.
			int top = 70, bottom = 0;
			for (int y = 0; y < 70; y++)
				if (TestHost.count(bars, new Rectangle(113, y, 47, 1), Color.blue) > 0) {
					top = Math.min(top, y);
					bottom = y;
				}
			// The label's vertical middle must lie within 3 rows of 35, the middle of frame rows
			// 20 to 50.
			assertEquals(35, (top + bottom) / 2.0, 3, "label rows " + top + ".." + bottom);
		} finally {
			t.close();
		}
	}

	@Test
	void removedElementLeavesTheContainerAndDrawsNothing() {
		// Nothing is shown here; only the links between element, container and drawer are checked.
		HostPanel h = new HostPanel(new TestHost(), new Dimension(100, 100));
		SimWindow w = new SimWindow(h, new Point(), new Dimension(100, 100));
		SimGraphContainer c = new SimGraphContainer(new LinearGraphContext(0, 0), w);
		Hatching hatching = new Hatching(new HatchingDrawer());
		SimGraphElement e = new SimGraphElement(w, hatching);
		assertSame(GraphLibData.nullDrawer, hatching.getGEObject(), "no container yet");
		c.addElement(e);
		assertEquals(0, c.indexOfElement(e));
		// The element was added with addElement, so it is not found among the scales.
		assertEquals(-1, c.indexOfScale(e));
		assertSame(c, hatching.getContainer());
		c.removeElement(e);
		assertEquals(0, c.elementsNumber());
		// Removing the element clears its container and returns its drawer to nullDrawer, the
		// state it had before it was added.
		assertNull(hatching.getContainer());
		assertSame(GraphLibData.nullDrawer, hatching.getGEObject());
	}

	@Test
	void energyBarsFollowTheEnergies() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(200, 140));
		SimEnergyChart chart = new SimEnergyChart(h, new Point(0, 0), new Dimension(150, 120), "E_{p}",
				"E_{k}", 30);
		t.show(h);
		try {
			Rectangle all = new Rectangle(150, 120);
			chart.setMaxEnergy(10);
			// With the maximum at 10, the energies 2 and 8 must give blue over three times the red
			// area; swapping them swaps the counts within 60 pixels.
			chart.setEnergy(2, 8);
			int red = TestHost.count(chart, all, Color.red), blue = TestHost.count(chart, all, Color.blue);
			assertTrue(red > 0 && blue > 3 * red, red + " " + blue);
			chart.setEnergy(8, 2);
			assertEquals(blue, TestHost.count(chart, all, Color.red), 60);
			assertEquals(red, TestHost.count(chart, all, Color.blue), 60);
			assertEquals(10, chart.getMaxEnergy());
		} finally {
			t.close();
		}
	}
}
