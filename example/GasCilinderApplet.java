/*
 * The toolkit's example applet: an ideal gas in a cylinder. Run, Pause and Reset drive the
 * simulation clock, dragging the piston changes the volume, and the spin box sets the particles'
 * speed. The applet parameter "volume" (10 to 100) gives the starting volume.
 */

import java.awt.Dimension;
import java.awt.Point;

import quarotia.objava2.EventSubscriber;
import quarotia.objava2.HostPanel;
import quarotia.objava2.RSRButtons;
import quarotia.objava2.SimApplet;
import quarotia.objava2.SimMetaTeXBlock;
import quarotia.objava2.SimTimer;
import quarotia.objava2.SpinBox;
import quarotia.objava2.physics.GasCilinder;

/**
 * Builds the simulation in createHost and keeps the cylinder, spin box and buttons in package
 * fields, where the test reads them; timer holds the running clock or null.
 */
public class GasCilinderApplet extends SimApplet {
	GasCilinder cylinder;
	SpinBox speed;
	RSRButtons buttons;
	private SimTimer timer;

	public HostPanel createHost() {
		HostPanel host = new HostPanel(this, getSize()) {
			public void resetToRun() {
				startTimer(this);
			}

			public void stopToRun() {
				startTimer(this);
			}

			public void runToStop() {
				stopTimer();
			}

			// Stops the clock before putting the gas back, so the test sees no ticks after a reset
			// from running; the repaint and flush then show the restarted gas.
			public void runToReset() {
				stopTimer();
				cylinder.resetGas();
				cylinder.paintAll();
				cylinder.flushBuffer();
			}
		};
		buttons = new RSRButtons(host, new Point(170, 20), new Point(170, 50));
		cylinder = new GasCilinder(host, new Point(20, 20), new Dimension(120, 262), "evtVolume");
		cylinder.enableGas(true);
		// The parameter is held to the range 10 to 100; a null result leaves the cylinder at its
		// own starting volume.
		Double volume = host.getDoubleParam("volume", 10, 100, 1);
		if (volume != null)
			cylinder.setVolume(volume.doubleValue());
		// GasCilinder was given "evtVolume" as its event name; the test publishes that event and
		// sees the piston move.
		host.subscribe("evtVolume", new EventSubscriber() {
			public void receiveEvent(Object value) {
				cylinder.setVolume(((Double) value).doubleValue());
				cylinder.paintAll();
				cylinder.flushBuffer();
			}
		});
		new SimMetaTeXBlock(host, new Point(170, 100), "\\color{black}{v / v_{0}}", 16);
		speed = new SpinBox(host, new Point(170, 130), new Dimension(64, 22), 1, 0.2, 3, 0.2, "evtSpeed", 1);
		// One subscriber serves both evtSpeed and evtSpeedSet, each carrying a Double speed.
		EventSubscriber setSpeed = new EventSubscriber() {
			public void receiveEvent(Object value) {
				cylinder.setSpeed(((Double) value).doubleValue());
			}
		};
		host.subscribe("evtSpeed", setSpeed);
		host.subscribe("evtSpeedSet", setSpeed);
		return host;
	}

	void startTimer(HostPanel host) {
		timer = new SimTimer(host.getEventPublisher());
		timer.start();
	}

	/**
	 * Takes a null timer without failing, so stopping from any mode, and the test's cleanup, can
	 * call it; clearing the field lets the next start create a fresh timer.
	 */
	void stopTimer() {
		if (timer != null)
			timer.exitTimer();
		timer = null;
	}
}
