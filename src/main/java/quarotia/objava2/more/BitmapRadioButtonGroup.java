/*
 * Keeps one selected radio button. Selecting a button switches the previous one off if it is still
 * pressed and switches the new one on. A button published under the group's event becomes the
 * selection.
 */
package quarotia.objava2.more;

import java.awt.Point;

import quarotia.objava2.EventSubscriber;
import quarotia.objava2.SimObject;

public class BitmapRadioButtonGroup extends EmptyRegion
    implements EventSubscriber {
    private String m_eventName = null;
    private BitmapRadioButton m_selected = null;

    public void receiveEvent(Object event) {
        //event mora biti BitmapRadioButton objekt sa notifyChange eventom
        setSelected((BitmapRadioButton) event);
    }

    public void setSelected(BitmapRadioButton newSelected) {
        if (m_selected != null && m_selected.isPressed())
             m_selected.setState(false);

        m_selected = newSelected;
        if (!m_selected.getState())
            m_selected.setState(true);
    }

    public BitmapRadioButtonGroup(SimObject parent, Point refPoint, String eventName) {
        super(parent, refPoint);
        m_eventName = eventName;
        if (m_eventName != null) {
            subscribe(m_eventName, this);
        }
    }

    /**
     * Publishes the sender under the group event only when it is not the current selection;
     * receiveEvent then passes it on to setSelected.
     */
    public void notifyChange(BitmapRadioButton sender) {
        if (!m_selected.equals(sender)) {
            publishEvent(m_eventName, sender);
        }
    }
}
