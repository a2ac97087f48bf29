package quarotia.graphLib;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

/**
* abstract class for straight line drawer
*/
public abstract class LineDrawer extends DrawerBase{
	//ends
	Point
	p1,
	p2;

	/**
	 * The cos and sin values only change when the two ends differ.
	 */
	double
	len  = 0.0,
	cos, //cos = (p2.x-p1.x)/len
	sin; //sin = (p2.y-p1.y)/len

	Color
	color;

	public LineDrawer(Color col) {
		p1 = new Point(0,0);
		p2 = new Point(0,0);
		color = col;
	}

	public LineDrawer() {
		this(Color.black);
	}

	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * Normalised so width and height are never negative, whatever order p1 and p2 have.
	 */
	public Rectangle getLocalRoughRect() {
		Rectangle res = new Rectangle(p1.x,p1.y,p2.x - p1.x,p2.y - p1.y);
		if(res.width<0) {
			res.width = -res.width;
			res.x -= res.width;
		}
		if(res.height<0) {
			res.height = -res.height;
			res.y -= res.height;
		}
		res.grow(1,1); // one extra pixel on each side
		return res;
	}
	//points must contain coordinates of points in global
	//coord. system, not local drawer coord. system
	public void setPoints(Point p1,Point p2) {
		// Copies are stored, so later changes to the caller's points do not move the line.
		this.p1 = new Point(p1);
		this.p2 = new Point(p2);
		double
		dx = p2.x - p1.x,
		dy = p2.y - p1.y;

		len = Math.sqrt(dx*dx + dy*dy);
		// For a zero-length line, cos and sin keep their previous values, or 0.0 on a new drawer.
		if(len !=0) {
		cos = dx/len;
		sin = dy/len;
		}
	}

}
