/*
 * Holds a double linked to an event, optionally snapped to ticks built from the range
 * constructor's min, max and step. Received events only store the value, while setDouble also
 * publishes it.
 */
package quarotia.objava2.more;

import quarotia.objava2.DoubleSnapper;
import quarotia.objava2.HostContainer;

public class DoubleProperty extends SimProperty {
    private double m_value;
    /**
     * Stays null unless the range constructor is used. In that case, both received and set values
     * go through snapToRightTick after being shifted down by m_step.
     */
    private DoubleSnapper m_snapper = null;
    private double m_step;

    public void receiveEvent(Object event) {
        double newValue = ((Double)event).doubleValue();

        if (m_snapper != null)
             newValue = m_snapper.snapToRightTick(newValue-m_step).doubleValue();
        m_value = newValue;
    }

    public DoubleProperty(HostContainer host, String eventName, double initialValue) {
        super(host, eventName);
        m_value = initialValue;
    }

    public DoubleProperty(HostContainer host, String eventName, double initialValue,
        double minRange, double maxRange, double minStep) {
        this(host, eventName, initialValue);

        m_step = minStep;
        m_snapper = new DoubleSnapper(minRange, maxRange, m_step);
    }

    public final void setDouble(double newValue) {
        // A NaN input is dropped: the old value stays and nothing is published.
        if (Double.isNaN(newValue))
            return;
        if (m_snapper != null)
             newValue = m_snapper.snapToRightTick(newValue-m_step).doubleValue();

        m_value = newValue;

        m_ep.publishEvent(m_name, new Double(m_value), this);
    }

    public final double getDouble() {
        return m_value;
    }

}
