/*
 * Offers a checkbox whose state lives in m_state and is copied into an AWT Checkbox once
 * createComponent builds it. Incoming Boolean events set the state; a user change reads the state
 * back and publishes it under the event name, or passes it to the group when one is set. Setters
 * that touch the Checkbox do so only after creation and otherwise leave the value for
 * createComponent.
 */
package quarotia.objava2.more;

import java.awt.Checkbox;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import quarotia.objava2.Controller;
import quarotia.objava2.EventSubscriber;
import quarotia.objava2.SimConfig;
import quarotia.objava2.SimWindow;

/**
 * Serves as a facility to deliver checkbox-like functionality.
 * Allows binding to event.
 * Allows binding to checkbox groups.
 * The renders conform to the windowing system.
 */
public class SimCheckbox extends SimWindow 
					implements ItemListener,EventSubscriber,Controller{
	private boolean m_state;
	private String m_label;
	
	protected Checkbox m_cb;

	private String m_eventName;
	private SimCheckboxGroup m_group=null;
	
	private Font m_customFont=null;
	
	public void receiveEvent(Object data){
		// The data must be a Boolean; setState does not call notifyChange, so a received value is
		// not published again from here.
		setState(((Boolean) data).booleanValue());
	}
	
	public void setState(boolean state){
		m_state=state;
		// Before creation only the field changes; createComponent copies it into the Checkbox.
		if (isCreated()){
			m_cb.setState(state);
		}
	}
	
	public final boolean getState(){
		return m_state;
	}
	
	public SimCheckbox(SimWindow owner,Point topLeftCorner,Dimension size,
						boolean state,String label,String eventName,SimCheckboxGroup group){
		super(owner,topLeftCorner,size);
		m_eventName=eventName;
		m_state=state;
		m_label=label;
		m_group=group;
		// Subscribing to its own event name lets other publishers of that name set this box.
		if (eventName!=null)
			subscribe(eventName,this);
	}
	
	public void itemStateChanged(ItemEvent e){
		m_state=m_cb.getState();
		notifyChange();
	}
	
	public void notifyChange(){
		if (m_group==null){
			//standard behaviour
			if (m_eventName!=null)
				publishEvent(m_eventName,new Boolean(m_state),
					  this);
		} else {
			//call group notify
			m_group.notifyChange(this);
		}
	}
	
	public void setFont(Font font){
		// Applied only when createComponent builds the Checkbox, where it replaces
		// SimConfig.CONTROL_FONT.
		m_customFont=font;
	}
	
	public final Checkbox getCheckbox(){
		return m_cb;
	}

	public void setCheckboxGroup(SimCheckboxGroup grp){
		m_group=grp;
		// Once created, grp must not be null here, since it is dereferenced.
		if (isCreated()) m_cb.setCheckboxGroup(m_group.getCheckboxGroup());
	}
	
	public final SimCheckboxGroup getCheckboxGroup(){
		return m_group;
	}

	public Panel createComponent(){
		Panel ret=super.createComponent();
		m_cb=new Checkbox(m_label);
		m_cb.setBackground(getBkgColor());
		// The Checkbox fills the panel from its origin.
		m_cb.setBounds(0,0,getSize().width,getSize().height);
		m_cb.setState(m_state);
		m_cb.addItemListener(this);
		m_cb.setEnabled(isEnabled());
		if (m_group!=null) {
			m_cb.setCheckboxGroup(m_group.getCheckboxGroup());
			// A box created checked registers itself as the group's selection.
			if (m_state) m_group.setSelected(this);
		}
		if (m_customFont!=null) m_cb.setFont(m_customFont);
		else m_cb.setFont(SimConfig.CONTROL_FONT);
		ret.add(m_cb);
		return ret;
	}
	
	public void setEnabled(boolean newValue){
		if (isCreated()) m_cb.setEnabled(newValue);
		super.setEnabled(newValue);
	}
	
	public void setLabel(String label){
		m_label=label;
		if (isCreated()) m_cb.setLabel(label);
	}
	
	public final String getLabel(){
		return m_label;
	}
	
	
} //eof cb
