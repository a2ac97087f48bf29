package quarotia.objava2.more;

import quarotia.objava2.HostContainer;

/**
 * A property whose type is integer (int).
 */
public class IntProperty extends SimProperty{
	private int m_value;
	
	public void receiveEvent(Object v){
		// Stores without republishing, so an incoming event is not echoed back. The data must be
		// an Integer.
		m_value=((Integer) v).intValue();
	}
	
	public IntProperty(HostContainer owner,String name,int val){
		super(owner,name);
		m_value=val;
	}
	
	/**
	 * Sets the value of the property and notifies all the subscribers of the
	 * change.
	 */
	public final void setInt(int val){
		m_value=val;
		m_ep.publishEvent(m_name,new Integer(val),this);
	}
	
	/**  
	 * Returns the value of the property.
	 */
	public final int getInt(){
		return m_value;
	}
}
