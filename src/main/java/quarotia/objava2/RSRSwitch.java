package quarotia.objava2;

/**
 * Run/stop/reset/end state machine. Events that are not allowed in the current mode are ignored,
 * and the mode stays the same.
 */
public class RSRSwitch {

    public static final String evtRun = "evtRun";
    public static final String evtStop = "evtStop";
    public static final String evtReset = "evtReset";
    public static final String evtEnd = "evtEnd";
    private RSRTransitions m_trans;
    private EventPublisher m_ep;
    private int m_mode;

    public final int getMode() {
	return m_mode;
    }

    /**
     * Stop is only accepted while running.
     */
    void onStop() {
	switch(m_mode) {
	case 1:
	    m_trans.runToStop();
	    m_trans.onModeChange(2);
	    m_mode = 2;
	    return;
	case 2:
	case 3:
	default:
	    return;
	}
    }

    void onRun() {
	switch(m_mode) {
	case 2:
	    m_trans.stopToRun();
	    break;
	case 3:
	    m_trans.resetToRun();
	    break;
	case 4:
	    m_trans.endToRun();
	    break;
	case 1:
        default:
	    return;
	}
	// Hooks run before m_mode changes, so getMode still returns the old mode inside them.
	m_trans.onModeChange(1);
	m_mode = 1;
    }

    void onReset() {
	switch(m_mode) {
	case 1:
	    m_trans.runToReset();
	    break;
	case 2:
	    m_trans.stopToReset();
	    break;

	case 4:
	    m_trans.endToReset();
	    break;
	case 3:
        default:
	    return;
	}
	m_trans.onModeChange(3);
	m_mode = 3;
    }

    /**
     * End is only accepted while running.
     */
    void onEnd() {
	switch(m_mode) {
	case 1:
	    m_trans.runToEnd();
	    m_trans.onModeChange(4);
	    m_mode = 4;
	    return;
	default:
	    return;
	}
    }

    public RSRSwitch(RSRTransitions rsrtransitions, EventPublisher eventpublisher) {
	
	// Starts in reset mode, so Run is the only event that changes the state first.
	m_mode = 3;
	m_trans = rsrtransitions;
	m_ep = eventpublisher;
	m_ep.addSubscriber("evtRun", new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onRun();
		}
	    });
	m_ep.addSubscriber("evtStop", new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onStop();
		}
	    });
	m_ep.addSubscriber("evtReset", new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onReset();
		}
	    });
	m_ep.addSubscriber("evtEnd", new EventSubscriber() {

		public void receiveEvent(Object obj) {
		    onEnd();
		}
	    });
    }
}
