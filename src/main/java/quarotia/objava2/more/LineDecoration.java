package quarotia.objava2.more;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import quarotia.objava2.DecUtil;
import quarotia.objava2.SimObject;

/**
 * A simple line decoration that is specified through a pair of points. The line
 * has a width and a color.
 */
public class LineDecoration extends ColorDecorationBase{

	/**
	 * Stored relative to the reference point, which is why paint draws from 0,0.
	 */
	private Point endPoint;
	private int width;
	
	public LineDecoration(SimObject owner,Point p,Point q,Color color,int width){
		super(owner,p,color);
		endPoint=q;
		this.width=width;
	}
	
	public void paint(Graphics g){
		g.setColor(getColor());
		// Widths above 1 go through DecUtil. Width 1 or less uses a plain one-pixel line.
		if (width>1)
			DecUtil.drawLine(g,0,0,endPoint.x,endPoint.y,width);
		else g.drawLine(0,0,endPoint.x,endPoint.y);
	}
	
	public final Point getBeginPoint(){
		return getRefPoint();
	}
	
	public void setBeginPoint(Point newPoint){
		setRefPoint(newPoint.x,newPoint.y);
	}
	
	public Rectangle getRoughRect(){
		// The begin point is the reference point, 0,0 in the decoration's own coordinates.
		int px=0;
		int py=0;
		int minx=Math.min(endPoint.x,px);
		int maxx=Math.max(endPoint.x,px);
		int miny=Math.min(endPoint.y,py);
		int maxy=Math.max(endPoint.y,py);
		return new Rectangle(minx,miny,maxx-minx,maxy-miny);
	}
	
	public final Point getEndPoint(){
		// Converts to absolute coordinates: ref (10,5) plus stored (3,4) gives (13,9).
		return new Point(endPoint.x+getRefPoint().x,endPoint.y+getRefPoint().y);
	}
	
	public void setEndPoint(Point p){
		// The Point passed in is kept and translated in place, so the caller's object changes too.
		endPoint=p;
		endPoint.translate(-getRefPoint().x,-getRefPoint().y);
	}
	
}
