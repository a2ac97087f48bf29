/*
 * Keeps the selection of one radio-style group of checkboxes, tied to an AWT CheckboxGroup, in
 * step with an event channel. A box reports a user choice through notifyChange, which records it
 * and publishes it under the group's event name. Values arriving on that name through
 * receiveEvent, or set through setSelected, update the record and the AWT group without
 * publishing.
 */
package quarotia.objava2.more;

import java.awt.CheckboxGroup;
import java.awt.Point;

import quarotia.objava2.EventSubscriber;
import quarotia.objava2.SimObject;

public class SimCheckboxGroup extends EmptyRegion implements EventSubscriber {

    private String m_eventName = null;
    private CheckboxGroup m_checkboxGroup = null;
    private SimCheckbox m_selected = null;

    /**
     * The value must be a SimCheckbox; any other type fails the cast.
     */
    public void receiveEvent (Object value) {
        m_selected = (SimCheckbox) value;
        m_checkboxGroup.setSelectedCheckbox
            (((SimCheckbox)value).getCheckbox());
    }

    public void setSelected(SimCheckbox sc) {
        m_selected = sc;
        m_checkboxGroup.setSelectedCheckbox(sc.getCheckbox());
    }

    public SimCheckboxGroup (SimObject parent, Point position,
                             String eventName) {
        super(parent, position);
        m_eventName = eventName;
        m_checkboxGroup = new CheckboxGroup();
        if (m_eventName != null) {
            // Subscribes only when an event name is given, so a group built with null neither
            // listens nor has a usable channel.
            subscribe(m_eventName, this);
        }
    }

    public void notifyChange(SimCheckbox scb) {
        // Only a real change of selection is published; the first choice in a group created
        // with no box checked is one.
        if (!scb.equals(m_selected)) {
            m_selected = scb;
            publishEvent(m_eventName, m_selected, this);
        }
    }

    /**
     * Callers add their AWT checkboxes to this group so AWT keeps only one checked.
     */
    public final CheckboxGroup getCheckboxGroup() {
        return m_checkboxGroup;
    }
}
