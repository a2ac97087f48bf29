/*
 * Point-and-click region on a fixed rectangle: drag points are clamped into it by a
 * RectPointConvertor, and hit testing uses the rectangle's own contains. The short constructor
 * passes no set event name, so releasing publishes nothing.
 */
package quarotia.objava2.more;

import java.awt.Rectangle;

import quarotia.objava2.SimObject;

public class RectPointAndClick extends PointAndClick{
	private Rectangle m_rect;
	
	public RectPointAndClick(SimObject owner,Rectangle rect,String eventName,
			String setEventName){
		super(owner,eventName,setEventName);
		setPointConvertor(new RectPointConvertor(rect));
		m_rect=new Rectangle(rect.x,rect.y,rect.width,rect.height);
	}
	
	public RectPointAndClick(SimObject owner,Rectangle rect,String eventName){
		this(owner,rect,eventName,null);
	}
	
	public boolean contains(int x,int y){
		// Rectangle.contains leaves out the right and bottom edges, which the convertor keeps.
		return m_rect.contains(x,y);
	}
	
	public Rectangle getRoughRect(){
		return getRect();
	}
	
	public final Rectangle getRect(){
		return new Rectangle(m_rect.x,m_rect.y,m_rect.width,m_rect.height);
	}

}
