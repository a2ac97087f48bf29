/*
 * Wraps an AWT TextField as a child window, keeping its text in a field and publishing it as
 * events. Each edit publishes the change event, while Enter or loss of focus publishes the set
 * event. A flag stops a focus loss from repeating the set event after Enter or an earlier loss,
 * until a new edit clears it. setText and setEnabled reach the TextField only once the window is
 * created, since it exists only from createComponent on.
 */
package quarotia.objava2;

import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class SimTextField extends SimWindow
                          implements ActionListener, FocusListener,
                                     TextListener, Controller {

    // our visual control
    protected TextField m_tf;
    // content of the window
    private String m_text;
    
    /**
     * Names of the per-edit event and the final set event; a null name means that event is never
     * published.
     */
    private String m_eventName, m_setEventName;
    /**
     * True once the set event has gone out for the current text; each new edit clears it.
     */
    private boolean m_setEventSent;
    
    public SimTextField(SimWindow parent, Point ref, Dimension dim,
                        String text,
                        String eventName, String setEventName)
    {
        super(parent, ref, dim);
        
        m_eventName = eventName;
        m_setEventName = setEventName;
        m_setEventSent = false;
        m_text = text;
    }
    
    public SimTextField(SimWindow parent, Point ref, Dimension dim, String text,
    String eventName) {
        // Derives the set event by appending "Set", so eventName "speed" also publishes
        // "speedSet"; a null name leaves both null.
        this(parent, ref, dim, text, eventName, eventName==null ? null : eventName + "Set");
    }
    
    // if the user has accidentally lost focus
    public void focusLost(FocusEvent fe)
    {
        m_text = m_tf.getText();
        // Skips the set event if Enter or an earlier focus loss already sent it for this text.
        if(!m_setEventSent) notifyLast();
    }
    
    public void notifyChange() {
        m_setEventSent = false;
        if(m_eventName != null) publishEvent(m_eventName, m_text);
    }
    
    public void actionPerformed(ActionEvent ae) {
        m_text = m_tf.getText();
        notifyLast();
    }
    
    public void notifyLast() {
        m_setEventSent = true;
        if(m_setEventName != null) publishEvent(m_setEventName, m_text);
    }
    
    public Panel createComponent() {
        Panel comp= super.createComponent();
        
        m_tf = new TextField(m_text);
        // Fills the window's whole area; the panel has no layout manager, so these bounds hold.
        m_tf.setBounds(0,0,getSize().width,getSize().height);
        m_tf.setFont(SimConfig.CONTROL_FONT); // setting the font

        comp.add(m_tf);
        m_tf.addActionListener(this);
        m_tf.addFocusListener(this);
        m_tf.addTextListener(this);
        
        // Carries over an enabled state set before creation, when setEnabled could not reach the
        // field.
        m_tf.setEnabled(isEnabled());
        
        return comp;
    }
    
    public void focusGained(FocusEvent fe){}
    
    public void textValueChanged(TextEvent te) {
        m_text = m_tf.getText();
        notifyChange();
    }
        
    public void setEnabled(boolean a_val) {
        // Before creation m_tf is not yet built, so only the stored state changes and
        // createComponent applies it later.
        if(isCreated()) m_tf.setEnabled(a_val);
        super.setEnabled(a_val);
    }
    
    public void setText(String a_text) {
        m_text = a_text;
        if (isCreated()) m_tf.setText(a_text);
    }
    
    public final String getText() {
        return m_text;
    }

}
