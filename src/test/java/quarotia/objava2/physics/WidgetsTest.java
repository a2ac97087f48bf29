/*
 * Checks three physics widgets: QWUChart bar areas against the heat and energy values,
 * WaveLengthControl's arrow buttons, limit and published events, and the colours
 * Spectrum.colorFromWave gives.
 */
package quarotia.objava2.physics;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import quarotia.TestHost;
import quarotia.objava2.HostPanel;

class WidgetsTest {
	@Test
	void qwuBarsFollowTheValues() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(220, 170));
		QWUChart chart = new QWUChart(h, new Point(0, 0), new Dimension(200, 150), 5, 5, 5, true);
		t.show(h);
		try {
			Rectangle all = new Rectangle(200, 150);
			// The background is prepared once, and updatePicture redraws the bars after each
			// change of values.
			chart.prepareBackground();
			chart.setCurrentHeat(0.25);
			chart.setCurrentEnergy(-0.5);
			chart.updatePicture();
			int heat = TestHost.count(chart, all, Color.red), energy = TestHost.count(chart, all, Color.blue);
			assertTrue(heat > 100, "" + heat);
			// An energy of -0.5 is twice the size of a heat of 0.25, so blue must be about twice
			// the red area, within a fifth of the heat count.
			assertEquals(2 * heat, energy, heat / 5);
			// The top 80 rows stay free of blue, so a negative energy bar grows downward.
			assertEquals(0, TestHost.count(chart, new Rectangle(0, 0, 200, 80), Color.blue), "negative energy goes down");
			chart.setCurrentHeat(0.75);
			chart.setCurrentEnergy(0);
			chart.updatePicture();
			// Heat 0.75 triples the red area, within a quarter of the first count, and energy 0
			// leaves under a fifth of the earlier blue.
			assertEquals(3 * heat, TestHost.count(chart, all, Color.red), heat / 4);
			assertTrue(TestHost.count(chart, all, Color.blue) < energy / 5);
		} finally {
			t.close();
		}
	}

	@Test
	void wavelengthButtonsStepAndPublish() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(320, 40));
		WaveLengthControl wl = new WaveLengthControl(h, new Point(5, 5), 300, 500, 10, "evtWave");
		Vector<Object> steps = TestHost.record(h, "evtWave"), sets = TestHost.record(h, "evtWaveSet");
		t.show(h);
		try {
			Panel right = (Panel) wl.getComponent().getComponent(2);
			// The right button sits SLIDER_BTNS_WIDTH from the end of the 300 pixel wide control;
			// one click moves the value up from 500, and both events report the new value.
			assertEquals(300 - WaveLengthControl.SLIDER_BTNS_WIDTH, right.getX());
			TestHost.mouse(right, MouseEvent.MOUSE_PRESSED, 5, 5);
			TestHost.mouse(right, MouseEvent.MOUSE_RELEASED, 5, 5);
			int value = wl.getCurrentValue();
			assertTrue(value > 500, "" + value);
			assertEquals(Integer.valueOf(value), steps.lastElement());
			assertEquals(Integer.valueOf(value), sets.lastElement());
			Panel left = (Panel) wl.getComponent().getComponent(1);
			TestHost.mouse(left, MouseEvent.MOUSE_PRESSED, 5, 5);
			TestHost.mouse(left, MouseEvent.MOUSE_RELEASED, 5, 5);
			assertTrue(wl.getCurrentValue() < value);
			h.getEventPublisher().publishEvent("evtWaveSet", Integer.valueOf(900));
			// Setting 900 through evtWaveSet keeps 760, the highest value the control accepts, and
			// the text field shows that kept value.
			assertEquals(760, wl.getCurrentValue());
			assertEquals("760", wl.m_textField.getText(), "the field shows the value kept");
			wl.setEnabled(false);
			// Disabling the control must also disable the AWT field inside its text field.
			assertFalse(wl.m_textField.getComponent().getComponent(0).isEnabled(), "no typing into a disabled control");
		} finally {
			t.close();
		}
	}

	@Test
	void colourOfAWavelength() {
		// 700 must come out pure red and 450 full blue with no red, while 900 gives black.
		Color red = Spectrum.colorFromWave(700), blue = Spectrum.colorFromWave(450);
		assertTrue(red.getRed() > 150 && red.getGreen() == 0 && red.getBlue() == 0, red.toString());
		assertTrue(blue.getBlue() == 255 && blue.getRed() == 0 && blue.getGreen() < 128, blue.toString());
		assertEquals(Color.black, Spectrum.colorFromWave(900));
	}
}
