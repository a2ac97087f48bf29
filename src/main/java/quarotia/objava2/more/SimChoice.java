/*
 * Wraps an AWT Choice drop-down in the panel of a SimWindow and publishes the selected item text
 * whenever the user picks an entry. The Choice is built and sized in the constructor but only
 * placed, wired to its listener and given its enabled state in createComponent. Enabling before
 * that is only recorded by the superclass and applied at creation.
 */
package quarotia.objava2.more;

import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import quarotia.objava2.Controller;
import quarotia.objava2.SimConfig;
import quarotia.objava2.SimWindow;

public class SimChoice extends SimWindow implements
                                             ItemListener,
                                             Controller {

    protected Choice m_ch;
    private String m_eventName;

    public SimChoice (SimWindow parent, Point position, Dimension size,
                      String eventName) {
        super(parent, position, size);
        m_ch = new Choice();
        // The drop-down fills the whole window area, starting at its top-left corner.
        m_ch.setBounds(0, 0, size.width, size.height);
        m_ch.setFont(SimConfig.CONTROL_FONT);
        m_eventName = eventName;
    }

    public void itemStateChanged(ItemEvent e) {
        // Only selections publish; deselection events are ignored.
        if ((e.getStateChange() & ItemEvent.SELECTED) != 0) {
            notifyChange();
        }
    }

    public String getSelectedItem() {
        return m_ch.getSelectedItem();
    }

    public void insert(String str, int i) {
        m_ch.insert(str, i);
    }

    public void select(int i) {
        m_ch.select(i);
    }

    public void select(String s) {
        m_ch.select(s);
    }

    public void notifyChange() {
        // With no event name the control stays silent.
        if (m_eventName != null) {
            publishEvent(m_eventName, getSelectedItem());
        }
    }

    public Panel createComponent() {
        Panel p = super.createComponent();
        p.add(m_ch);
        m_ch.addItemListener(this);
        m_ch.setEnabled(isEnabled());
        return p;
    }

    public void setEnabled(boolean b) {
        // Before the panel exists the Choice is not touched; createComponent later copies
        // isEnabled() onto it.
        if (isCreated()) {
            m_ch.setEnabled(b);
        }
        super.setEnabled(b);
    }

    public void remove(String s) {
        m_ch.remove(s);
    }

}
