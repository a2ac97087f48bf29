/*
 * Holds a boolean linked to an event. Received events overwrite the value without publishing it
 * again, while setBoolean stores the value and also publishes it through m_ep under m_name.
 */
package quarotia.objava2.more;

import quarotia.objava2.HostContainer;

public class BooleanProperty extends SimProperty {
    private boolean m_value;

    public void receiveEvent(Object event) {
        m_value = ((Boolean)event).booleanValue();
    }

    public BooleanProperty(HostContainer host, String eventName, boolean initialValue) {
        super(host, eventName);
        m_value = initialValue;
    }

    public final void setBoolean(boolean newValue) {
        m_value = newValue;

        m_ep.publishEvent(m_name, new Boolean(m_value), this);
    }

    public final boolean getBoolean() {
        return m_value;
    }

}
