/*
 * Abstract region whose hit test and rough bounds come from a private rectangle. The constructor
 * and setRect copy their argument and getRect returns a fresh copy, so a caller never shares a
 * Rectangle with the stored one.
 */
package quarotia.objava2.more;

import java.awt.Point;
import java.awt.Rectangle;

import quarotia.objava2.Region;
import quarotia.objava2.SimObject;

/**
 * A region defined by a rectangle
 */
public abstract class RectRegion extends Region{
	
	private Rectangle m_rect;
	public void setRect(Rectangle inRect){
		// must deep copy
		m_rect=new Rectangle(inRect.x,inRect.y,
								inRect.width,
								inRect.height);
	}
	public RectRegion(SimObject owner,Point refPoint,Rectangle rect){
		super(owner,refPoint);
		// must deep copy
		m_rect=new Rectangle(rect.x,
							rect.y,
							rect.width,
							rect.height);
	}
			
	public boolean contains(int x,int y){
		return m_rect.contains(x,y);
	}
	
	public Rectangle getRoughRect(){
		return getRect();
	}
	
	public final Rectangle getRect(){
		return new Rectangle(m_rect.x,m_rect.y,
							 m_rect.width,
							 m_rect.height);
	}
}
