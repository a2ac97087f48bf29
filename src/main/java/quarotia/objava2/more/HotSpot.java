/*
 * Marks a rectangular region, painted as a blue outline, whose drag-and-drop handling goes to a
 * DragAndDrop helper built with the given event name. The short constructor uses a 17 by 17
 * rectangle running from -8 to +8 around the reference point.
 */
package quarotia.objava2.more;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import quarotia.objava2.SimObject;

/**
 * A HotSpot is a region of the screen that allows drag and drop functionality.
 */
public class HotSpot extends RectRegion{
	private DragAndDrop m_dnd;
	
	public HotSpot(SimObject owner,Point point,
					Rectangle rect,String dndEventName){
		super(owner,point,rect);
		m_dnd=new DragAndDrop(this,dndEventName);
	}
	
	public HotSpot(SimObject owner,Point point,
					String dndEventName){
		this(owner,point,
				new Rectangle(-8,-8,17,17),dndEventName);
	}
	
	public void paint(Graphics g){
		g.setColor(Color.blue);
		g.drawRect(getRect().x,getRect().y,getRect().width,
							getRect().height);
	}
	
	public void setPointConvertor(PointConvertor pconv){
		m_dnd.setPointConvertor(pconv);
	}
	
}
