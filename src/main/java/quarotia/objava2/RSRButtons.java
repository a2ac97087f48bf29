/*
 * Builds run, stop and reset buttons and keeps their visibility and enabled state in step with the
 * run, stop, reset and end events on the parent's publisher. Run and stop share one position and
 * replace each other. The initial state matches reset mode, with stop hidden and reset disabled.
 * Each button publishes its own event when clicked, and the handlers here update the buttons.
 */
package quarotia.objava2;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ResourceBundle;

public class RSRButtons {

    private static final ResourceBundle res = ResourceBundle.getBundle("quarotia.objava2.SimResources");

    public SimButton run;
    public SimButton stp;
    public SimButton rst;

    public RSRButtons(SimWindow parent, Point runPoint, Point resetPoint) {
	run = new SimButton(parent, runPoint, new Dimension(64, 22), res.getString("labelRun"), RSRSwitch.evtRun);
	parent.addSimWindow(run);
	// Uses runPoint like run, so both occupy one slot and only one is visible at a time.
	stp = new SimButton(parent, runPoint, new Dimension(64, 22), res.getString("labelStop"), RSRSwitch.evtStop);
	parent.addSimWindow(stp);
	rst = new SimButton(parent, resetPoint, new Dimension(64, 22), res.getString("labelReset"), RSRSwitch.evtReset);
	parent.addSimWindow(rst);
	stp.setVisible(false);
	rst.setEnabled(false);
	EventPublisher publisher = parent.getEventPublisher();
	publisher.addSubscriber(RSRSwitch.evtRun, new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onRun();
		}
	    });
	publisher.addSubscriber(RSRSwitch.evtStop, new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onStop();
		}
	    });
	publisher.addSubscriber(RSRSwitch.evtReset, new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onReset();
		}
	    });
	publisher.addSubscriber(RSRSwitch.evtEnd, new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onEnd();
		}
	    });
    }

    /**
     * Re-enables run as well, since onEnd disables it.
     */
    void onStop() {
	run.setEnabled(true);
	run.setVisible(true);
	stp.setVisible(false);
    }

    void onRun() {
	run.setVisible(false);
	stp.setVisible(true);
	rst.setEnabled(true);
    }

    void onReset() {
	run.setVisible(true);
	run.setEnabled(true);
	stp.setVisible(false);
	rst.setEnabled(false);
    }

    /**
     * Run stays visible but disabled after the end, so of these buttons only reset leads back to a
     * runnable state.
     */
    void onEnd() {
	run.setVisible(true);
	stp.setVisible(false);
	run.setEnabled(false);
    }
}
