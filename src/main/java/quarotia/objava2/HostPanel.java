/*
 * Root window of a simulation that ties together a host container, a shared event publisher and a
 * run/stop/reset switch. The switch subscribes to the publisher at construction and calls back
 * into the transition methods here, which are empty hooks for subclasses. The parameter helpers
 * read applet parameters, so the container must be an Applet.
 */
package quarotia.objava2;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Point;

public class HostPanel extends SimWindow implements RSRTransitions
{
    private HostContainer m_container;
    private EventPublisher m_eventPublisher;
    public RSRSwitch m_switch;

    public void endToReset() {
	runToReset();
    }

    /**
     * Returns null when the parameter is missing or is anything other than exactly "true" or
     * "false", so "True" gives null.
     */
    public Boolean getBooleanParam(String name) {
	String str = ((Applet)getHostContainer()).getParameter(name);
	if(str != null)
	    if(str.equals("false"))
		return Boolean.FALSE;
	    else if(str.equals("true"))
		return Boolean.TRUE;
	return null;
    }

    public HostPanel(HostContainer container, Dimension size) {
	super(null, new Point(), size);
	m_container = container;
	m_eventPublisher = new EventPublisher();
	m_host = this;
	// The switch subscribes here, so it is notified before listeners registered later on this
	// publisher.
	m_switch = new RSRSwitch(this, m_eventPublisher);
    }

    public void runToStop() {
    }

    public final HostContainer getHostContainer() {
	return m_container;
    }

    public void onModeChange(int mode) {
    }

    public void runToReset() {
    }

    public void stopToRun() {
    }

    public void resetToRun() {
    }

    public EventPublisher getEventPublisher() {
	return m_eventPublisher;
    }

    public void stopToReset() {
	// A single reset hook: overriding runToReset also covers resets from the stop and end modes.
	runToReset();
    }

    public void runToEnd() {
    }

    public void endToRun() {
    }

    /**
     * Returns the largest tick of step step (grid at 0) not above the value, clamped to [min, max].
     * With step 0.5, "1.2" gives 1.0 and "1.5" gives 1.5.
     */
    public Double getDoubleParam(String name, double min, double max, double step) {
	String text = ((Applet)getHostContainer()).getParameter(name);
	try {
	    if(text != null) {
		DoubleSnapper snapper = new DoubleSnapper(min, max, step);
		Double value = new Double(text);
		if(!value.isNaN()) {
		    // Trace for "1.2" with step 0.5: 1.2 - 0.5 = 0.7, and the smallest tick strictly above
		    // 0.7 is 1.0. An infinite value makes BigDecimal throw NumberFormatException, so it
		    // also returns null.
		    return snapper.snapToRightTick(value.doubleValue() - step).doubleValue();
		}
	    }
	} catch(NumberFormatException e) {
	}
	return null;
    }
}
