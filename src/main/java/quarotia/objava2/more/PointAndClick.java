/*
 * Tracks a press, drag and release gesture. mouseDown captures the mouse and publishes the
 * converted point under the event name, each drag publishes again, and mouseUp publishes the last
 * point under the set event name and releases the capture. A PointConvertor must be set before any
 * press or contains call, since both use it. A point counts as inside when the convertor leaves it
 * unchanged.
 */
package quarotia.objava2.more;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import quarotia.objava2.Region;
import quarotia.objava2.SequenceController;
import quarotia.objava2.SimObject;

public class PointAndClick extends Region implements SequenceController{
	private boolean m_isDragging=false;
	private String m_eventName;
	private String m_setEventName;
	private Point m_lastPoint;
	private PointConvertor m_pointConvertor;
	
	public PointAndClick(SimObject owner,String eventName,String setEventName){
		super(owner,new Point(0,0));
		m_eventName=eventName;
		m_setEventName=setEventName;
		m_pointConvertor=null;
	}

	public PointAndClick(SimObject owner,String eventName){
		// The set event name defaults to the event name plus "Set"; a null event name publishes
		// nothing.
		this(owner,eventName,eventName==null?null:eventName+"Set");
	}
	
	public void paint(Graphics g){}
	
	public void mouseUp(MouseEvent e){
		if (m_isDragging){
			notifyLast();
			releaseCapture();
			m_isDragging=false;
		}
	}
	
	public final void setPointConvertor(PointConvertor pconv){
		m_pointConvertor=pconv;
	}
	
	public boolean contains(int x,int y){
		Point p=new Point(x,y);
		// A clamping convertor returns points inside or on its edge unchanged, so only those
		// points hit.
		if (m_pointConvertor.convertPoint(p).equals(p))
			return true;
		else return false;
	}
	
	/**
	 * This has the meaning: the drag ended up here
	 */
	public void notifyLast(){
		if (m_setEventName!=null)
			publishEvent(m_setEventName,m_lastPoint);
	}
	
	/**
	 * This has the meaning: the drag began here or passed through here
	 */
	public void notifyChange(){
		if (m_eventName!=null)
			publishEvent(m_eventName,m_lastPoint);
	}
	
	/**
	 * An empty rough rectangle, since nothing is painted.
	 */
	public Rectangle getRoughRect(){return new Rectangle();}
	public void mouseDown(MouseEvent e){
		setCapture();
		m_isDragging=true;
		m_lastPoint=m_pointConvertor.convertPoint(
				e.getPoint());
		notifyChange();
	}
	public void mouseDrag(MouseEvent e){
		m_lastPoint=m_pointConvertor.convertPoint(e.getPoint());
		notifyChange();
	}
	
	protected Cursor getCursor(){
		return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	}
}
