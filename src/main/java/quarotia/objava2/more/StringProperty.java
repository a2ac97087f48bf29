/*
 * A named string value: setString stores and publishes it, and values published by others under
 * the same name arrive through receiveEvent.
 */
package quarotia.objava2.more;

import quarotia.objava2.HostContainer;

public class StringProperty extends SimProperty {

    private String m_value;

    public void receiveEvent (Object value) {
        // The published value must be a String, otherwise the cast fails.
        m_value = (String) value;
    }

    public StringProperty (HostContainer host, String name, String value) {
        super(host, name);
        m_value = value;
    }

    public final void setString(String s) {
        m_value = s;
        // Publishes with itself as source after storing, so the local value is already set.
        m_ep.publishEvent(m_name, s, this);
    }

    public final String getString() {
        return m_value;
    }

}
