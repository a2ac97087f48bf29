/*
 * Checks the objava2 input controls and the timer against the events they publish. Each test
 * builds a HostPanel on a TestHost and records the objects published under event names. It then
 * drives the controls with synthetic mouse and action events and compares the recorded values and
 * the controls' state. The last test checks that a SimTimer stopped from inside a subscriber ends
 * its thread without another tick.
 */
package quarotia.objava2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.time.Duration;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import quarotia.TestHost;

class ControlsTest {
	/**
	 * Sets the text and then dispatches an ActionEvent on the event thread, the same path as
	 * pressing Enter in the field.
	 */
	private static void enter(java.awt.TextField tf, String text) {
		TestHost.onEventThread(() -> {
			tf.setText(text);
			tf.dispatchEvent(new ActionEvent(tf, ActionEvent.ACTION_PERFORMED, text));
		});
	}

	@Test
	void quickClicksOnAnArrowStepOnceEach() throws Exception {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(100, 40));
		SpinBox spin = new SpinBox(h, new Point(10, 10), new Dimension(64, 22), 0, 0, 10, 1, "evtSpin", 0);
		Vector<Object> steps = TestHost.record(h, "evtSpin");
		t.show(h);
		try {
			// Child 1 of the spin box panel is taken as the up arrow.
			Panel up = (Panel) spin.getComponent().getComponent(1);
			// Each press and release is 100 ms apart, and the 400 ms wait afterwards gives any
			// auto-repeat time to fire, so exactly 3 steps means a quick click never repeats.
			for (int i = 0; i < 3; i++) {
				TestHost.mouse(up, MouseEvent.MOUSE_PRESSED, 5, 3);
				Thread.sleep(100);
				TestHost.mouse(up, MouseEvent.MOUSE_RELEASED, 5, 3);
				Thread.sleep(100);
			}
			Thread.sleep(400);
			assertEquals(3, steps.size(), steps.toString());
			assertEquals(3, spin.getValue(), 1e-9);
		} finally {
			t.close();
		}
	}

	@Test
	void spinBoxAndTextFieldPublishWhatIsEntered() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(200, 80));
		// Value 1.0 within bounds 0 to 1.2, step 0.2: the first up click goes 1.0 to 1.2 and
		// reaches the top, and the second is held there, so steps gets one entry while sets gets
		// two.
		SpinBox spin = new SpinBox(h, new Point(10, 10), new Dimension(64, 22), 1.0, 0, 1.2, 0.2, "evtSpin", 1);
		SimTextField text = new SimTextField(h, new Point(10, 40), new Dimension(100, 22), "abc", "evtText");
		Vector<Object> steps = TestHost.record(h, "evtSpin"), sets = TestHost.record(h, "evtSpinSet");
		Vector<Object> texts = TestHost.record(h, "evtTextSet");
		t.show(h);
		try {
			Panel up = (Panel) spin.getComponent().getComponent(1);
			for (int i = 0; i < 2; i++) {
				TestHost.mouse(up, MouseEvent.MOUSE_PRESSED, 5, 3);
				TestHost.mouse(up, MouseEvent.MOUSE_RELEASED, 5, 3);
			}
			assertEquals(1, steps.size(), "the second press is held at the top");
			assertEquals(1.2, (Double) steps.get(0), 1e-9);
			assertEquals(2, sets.size());
			assertEquals(1.2, spin.getValue(), 1e-9);

			enter(spin.m_textField.m_tf, "0.6");
			assertEquals(0.6, (Double) sets.lastElement(), 1e-9);
			// Typing 7 gives 1.2, the upper bound, while 0.6 above is kept as typed.
			enter(spin.m_textField.m_tf, "7");
			assertEquals(1.2, (Double) sets.lastElement(), 1e-9, "a typed value is brought within bounds");
			// A string that is not a number publishes nothing new, and the field goes back to
			// showing the kept value 1.2.
			enter(spin.m_textField.m_tf, "x");
			assertEquals("1.2", spin.m_textField.getText());

			enter(text.m_tf, "hello");
			assertEquals("hello", texts.lastElement());
		} finally {
			t.close();
		}
	}

	@Test
	void pausingFromASubscriberWhileTheTimerWaitsForThePublisherEndsTheClock() {
		EventPublisher ep = new EventPublisher();
		SimTimer timer = new SimTimer(ep);
		Vector<Object> ticks = new Vector<>();
		ep.addSubscriber(SimTimer.evtTimer, ticks::add);
		// The subscriber waits until the timer thread is BLOCKED, which means it is waiting to
		// enter a monitor while publishEvent is still running, and only then calls exitTimer.
		ep.addSubscriber("evtStop", o -> {
			while (timer.getState() != Thread.State.BLOCKED)
				Thread.onSpinWait();
			timer.exitTimer();
		});
		timer.start();
		// assertTimeoutPreemptively runs the block in another thread and abandons it after 5
		// seconds, so a deadlock fails the test instead of hanging it.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
			ep.publishEvent("evtStop", null);
			// The tick count is taken once publishEvent returns, and it must be unchanged after
			// join, so no tick may follow exitTimer.
			int stopped = ticks.size();
			timer.join();
			assertEquals(stopped, ticks.size());
		});
	}
}
