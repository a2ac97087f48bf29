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
     * Only exact lowercase "true" or "false" count; anything else, or no parameter, gives null.
     * The container must be an Applet.
     */
    public Boolean getBooleanParam(String s) {
	String str = ((Applet)getHostContainer()).getParameter(s);
	if(str != null)
	    if(str.equals("false"))
		return Boolean.FALSE;
	    else if(str.equals("true"))
		return Boolean.TRUE;
	return null;
    }

    public HostPanel(HostContainer hostcontainer, Dimension dimension) {
	super(null, new Point(), dimension);
	m_container = hostcontainer;
	m_eventPublisher = new EventPublisher();
	// The switch starts in reset mode and calls back into this panel's transition hooks.
	m_host = this;
	m_switch = new RSRSwitch(this, m_eventPublisher);
    }

    public void runToStop() {
    }

    public final HostContainer getHostContainer() {
	return m_container;
    }

    public void onModeChange(int i) {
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

    /**
     * Stop-to-reset and end-to-reset both reuse runToReset, so overriding it covers every reset.
     */
    public void stopToReset() {
	runToReset();
    }

    public void runToEnd() {
    }

    public void endToRun() {
    }

    /**
     * Returns the largest tick of step d2 (grid at 0) not above the value, clamped to [d, d1].
     * With step 0.5, "1.2" gives 1.0 and "1.5" gives 1.5.
     */
    public Double getDoubleParam(String s, double d, double d1, double d2) {
	String s1 = ((Applet)getHostContainer()).getParameter(s);
	try {
	    if(s1 != null) {
		DoubleSnapper doublesnapper = new DoubleSnapper(d, d1, d2);
		Double double1 = new Double(s1);
		if(!double1.isNaN()) {
		    double d3 = doublesnapper.snapToRightTick(double1
						.doubleValue() - d2) .doubleValue();
		    return new Double(d3);
		}
	    }
	} catch(NumberFormatException numberformatexception) {
	}
	// Missing, unparsable and NaN values all give null.
	return null;
    }
}
