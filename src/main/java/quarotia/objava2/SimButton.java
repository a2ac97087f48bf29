/*
 * A window holding one AWT button that publishes a fixed event name, with null info, when clicked.
 * The label and enabled state may be set before the component exists. createComponent applies the
 * stored values when it builds the button.
 */
package quarotia.objava2;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SimButton extends SimWindow implements ActionListener, Controller {

    private String m_label;
    private String m_eventName;
    protected Button m_bt;

    public void notifyChange() {
        publishEvent(m_eventName, null);
    }

    public void actionPerformed(ActionEvent e) {
        notifyChange();
    }

    public SimButton(SimWindow parent, Point ref, Dimension size, String label, String eventName) {
        super(parent, ref, size);
        m_label = label;
        m_eventName = eventName;
    }

    public Panel createComponent() {
        Panel panel = super.createComponent();
        m_bt = new Button(m_label);
        m_bt.setBounds(0, 0, getSize().width, getSize().height);
        m_bt.setFont(SimConfig.CONTROL_FONT);
        panel.add(m_bt);
        m_bt.addActionListener(this);
        m_bt.setEnabled(isEnabled());
        return panel;
    }

    public void setEnabled(boolean enabled) {
        // Before creation m_bt is null; the state kept by super.setEnabled is picked up later by
        // createComponent through isEnabled.
        if(isCreated())
            m_bt.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setLabel(String label) {
        m_label = label;
        if(isCreated())
            m_bt.setLabel(m_label);
    }
}
