/*
 * Clamps each coordinate into a rectangle, edges included: with bounds (10,10,20,20) the point
 * (50,5) becomes (30,10). setRectangle replaces the bounds for later calls.
 */
package quarotia.objava2.more;

import java.awt.Point;
import java.awt.Rectangle;

public class RectPointConvertor implements PointConvertor{
	private int m_x,m_y,m_width,m_height;
	
	public Point convertPoint(Point p){
		Point ret=new Point(p.x,p.y);
		if (ret.x<m_x)
			ret.x=m_x;
		else if (ret.x>m_x+m_width)
			ret.x=m_x+m_width;
		if (ret.y<m_y)
			ret.y=m_y;
		else if (ret.y>m_y+m_height)
			ret.y=m_y+m_height;
		return ret;
	}
	
	public RectPointConvertor(Rectangle rect){
		m_x=rect.x;
		m_y=rect.y;
		m_width=rect.width;
		m_height=rect.height;
	}
	
	public void setRectangle(Rectangle rect){
		m_x=rect.x;
		m_y=rect.y;
		m_width=rect.width;
		m_height=rect.height;
	}
	
}
