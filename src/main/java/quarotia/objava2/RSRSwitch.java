/*
 * Tracks the simulation mode (run, stop, reset or end) by listening to the four event names on a
 * publisher and calling the matching RSRTransitions method on each allowed change. It starts in
 * reset. Run is entered from stop, reset or end; stop and end only from run; reset from any of the
 * other three modes. Events not allowed from the current mode are ignored.
 */
package quarotia.objava2;

public class RSRSwitch {

    public static final String evtRun = "evtRun";
    public static final String evtStop = "evtStop";
    public static final String evtReset = "evtReset";
    public static final String evtEnd = "evtEnd";
    private RSRTransitions m_trans;
    private EventPublisher m_ep;
    /**
     * One of the RSRTransitions.MODE_* values.
     */
    private int m_mode;

    public final int getMode() {
	return m_mode;
    }

    void onStop() {
	switch(m_mode) {
	case RSRTransitions.MODE_RUN:
	    // Every transition keeps this order: the transition hook, then onModeChange with the new
	    // mode, then m_mode, so getMode still reports the old mode inside both callbacks.
	    m_trans.runToStop();
	    m_trans.onModeChange(RSRTransitions.MODE_STOP);
	    m_mode = RSRTransitions.MODE_STOP;
	    return;
	case RSRTransitions.MODE_STOP:
	case RSRTransitions.MODE_RESET:
	default:
	    return;
	}
    }

    void onRun() {
	switch(m_mode) {
	case RSRTransitions.MODE_STOP:
	    m_trans.stopToRun();
	    break;
	case RSRTransitions.MODE_RESET:
	    m_trans.resetToRun();
	    break;
	case RSRTransitions.MODE_END:
	    m_trans.endToRun();
	    break;
	case RSRTransitions.MODE_RUN:
        default:
	    return;
	}
	// Reached only after a real transition; the run case returned earlier without firing any hook.
	m_trans.onModeChange(RSRTransitions.MODE_RUN);
	m_mode = RSRTransitions.MODE_RUN;
    }

    void onReset() {
	switch(m_mode) {
	case RSRTransitions.MODE_RUN:
	    m_trans.runToReset();
	    break;
	case RSRTransitions.MODE_STOP:
	    m_trans.stopToReset();
	    break;

	case RSRTransitions.MODE_END:
	    m_trans.endToReset();
	    break;
	case RSRTransitions.MODE_RESET:
        default:
	    return;
	}
	m_trans.onModeChange(RSRTransitions.MODE_RESET);
	m_mode = RSRTransitions.MODE_RESET;
    }

    void onEnd() {
	switch(m_mode) {
	case RSRTransitions.MODE_RUN:
	    m_trans.runToEnd();
	    m_trans.onModeChange(RSRTransitions.MODE_END);
	    m_mode = RSRTransitions.MODE_END;
	    return;
	default:
	    return;
	}
    }

    public RSRSwitch(RSRTransitions transitions, EventPublisher publisher) {
	
	m_mode = RSRTransitions.MODE_RESET;
	m_trans = transitions;
	// Used only to register the four subscribers below.
	m_ep = publisher;
	m_ep.addSubscriber(evtRun, new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onRun();
		}
	    });
	m_ep.addSubscriber(evtStop, new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onStop();
		}
	    });
	m_ep.addSubscriber(evtReset, new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onReset();
		}
	    });
	m_ep.addSubscriber(evtEnd, new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onEnd();
		}
	    });
    }
}
