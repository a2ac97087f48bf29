/*
 * Starts the example applet through AppletViewer at 360 by 320 and drives it by publishing events
 * straight to the host's publisher, without clicking. The tests read the cylinder's memory image
 * to find the piston and to see whether the gas moved. close stops the clock and disposes the
 * window after each test, so no timer outlives its test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import quarotia.TestHost;
import quarotia.objava2.EventPublisher;
import quarotia.objava2.HostPanel;
import quarotia.objava2.RSRTransitions;

class GasCilinderAppletTest {
	private GasCilinderApplet applet;

	/**
	 * The arguments are the class name, the width, the height, and then each parameter as
	 * name=value.
	 */
	private GasCilinderApplet start(String... params) throws Exception {
		String[] args = new String[3 + params.length];
		args[0] = "GasCilinderApplet";
		args[1] = "360";
		args[2] = "320";
		System.arraycopy(params, 0, args, 3, params.length);
		applet = (GasCilinderApplet) AppletViewer.start(args);
		return applet;
	}

	@AfterEach
	void close() {
		applet.stopTimer();
		((Window) applet.getParent()).dispose();
	}

	/**
	 * Is true where the pixel at x 60 on row y is not black; the tests expect row 130 at volume 60
	 * and row 170 at volume 40.
	 */
	private boolean pistonAt(int y) {
		BufferedImage img = (BufferedImage) applet.cylinder.getMemoryImage();
		return (img.getRGB(60, y) & 0xffffff) != 0;
	}

	@Test
	void appletShowsItsHostWithControlsAndReadsItsParameter() throws Exception {
		start("volume=60");
		HostPanel host = applet.getHost();
		assertTrue(host.getComponent().isShowing());
		assertEquals(applet.getSize(), host.getComponent().getSize());
		assertTrue(host.getComponent().getComponentCount() >= 5, "buttons, cylinder and spin box");
		assertTrue(applet.buttons.run.getComponent().isShowing());
		assertTrue(applet.speed.getComponent().isShowing());
		assertTrue(pistonAt(130), "the piston stands at volume 60");
		assertFalse(pistonAt(100));
	}

	@Test
	void runPauseAndResetDriveTheClock() throws Exception {
		start();
		HostPanel host = applet.getHost();
		EventPublisher ep = host.getEventPublisher();
		AtomicInteger ticks = new AtomicInteger();
		// Counts the evtTimer events, which arrive only while a clock is running.
		ep.addSubscriber("evtTimer", o -> ticks.incrementAndGet());
		int[] still = TestHost.pixels(applet.cylinder);

		ep.publishEvent("evtRun", null);
		Thread.sleep(300);
		assertTrue(ticks.get() > 2);
		assertEquals(RSRTransitions.MODE_RUN, host.m_switch.getMode());
		assertFalse(java.util.Arrays.equals(still, TestHost.pixels(applet.cylinder)), "the gas moves");

		// After the stop, both the tick count and the image must stay frozen for 200 ms.
		ep.publishEvent("evtStop", null);
		int stopped = ticks.get();
		int[] held = TestHost.pixels(applet.cylinder);
		Thread.sleep(200);
		assertEquals(stopped, ticks.get());
		assertArrayEquals(held, TestHost.pixels(applet.cylinder));
		assertTrue(applet.buttons.run.isVisible());

		ep.publishEvent("evtReset", null);
		assertEquals(RSRTransitions.MODE_RESET, host.m_switch.getMode());
		assertFalse(applet.buttons.rst.isEnabled());
		assertFalse(java.util.Arrays.equals(held, TestHost.pixels(applet.cylinder)), "the gas is put back");

		// Running again and then resetting checks the path from running to reset: the count read
		// right after evtReset must not grow.
		ep.publishEvent("evtRun", null);
		Thread.sleep(200);
		ep.publishEvent("evtReset", null);
		int reset = ticks.get();
		Thread.sleep(200);
		assertTrue(reset > stopped);
		assertEquals(reset, ticks.get(), "reset from running ends the clock");
	}

	@Test
	void speedBoxAndPistonDriveTheGas() throws Exception {
		start();
		EventPublisher ep = applet.getHost().getEventPublisher();
		ep.publishEvent("evtVolume", Double.valueOf(40));
		assertTrue(pistonAt(170), "piston moved to volume 40");
		// At speed 0, one evtTimer published by hand must leave the image as it was; evtSpeedSet
		// with 2 must then move the gas, so both events reach the speed subscriber.
		ep.publishEvent("evtSpeed", Double.valueOf(0));
		int[] before = TestHost.pixels(applet.cylinder);
		ep.publishEvent("evtTimer", null);
		assertArrayEquals(before, TestHost.pixels(applet.cylinder), "speed 0 holds the gas");
		ep.publishEvent("evtSpeedSet", Double.valueOf(2));
		ep.publishEvent("evtTimer", null);
		assertFalse(java.util.Arrays.equals(before, TestHost.pixels(applet.cylinder)));
	}
}
