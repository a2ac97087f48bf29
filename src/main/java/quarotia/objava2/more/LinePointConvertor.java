/*
 * Snaps a point onto the segment between two stored end points, clamping it to the nearer end when
 * it falls beyond them.
 */
package quarotia.objava2.more;

import java.awt.Point;

public class LinePointConvertor implements PointConvertor{
	private int x1,x2,y1,y2;
	
	public Point convertPoint(Point p){
		Point ret=new Point(p.x,p.y);
		// The fraction s comes from x alone when the segment is not vertical: for (0,0)-(10,20),
		// p.x=5 gives s=0.5 and (5,10), while p.x=15 clamps s to 1 and gives (10,20).
		if (x1!=x2){
			//parametric update for p.x
			double s=(double) (ret.x-x1)/(double)(x2-x1);
			if (s>1)s=1;
			if (s<0)s=0;
			ret.x=(int) Math.round(x1+s*(x2-x1));
			ret.y=(int) Math.round(y1+s*(y2-y1));
		} else if (y1!=y2){
			//vertical line
			double s=(double) (ret.y-y1)/(double)(y2-y1);
			if (s>1)s=1;
			if (s<0)s=0;
			ret.x=(int) Math.round(x1+s*(x2-x1));
			ret.y=(int) Math.round(y1+s*(y2-y1));
		} else {
			ret.x=x1;
			ret.y=y1;
		}
		return ret;
	}
	
	public LinePointConvertor(Point p1,Point p2){
		x1=p1.x;
		y1=p1.y;
		x2=p2.x;
		y2=p2.y;
	}
	
	public final void setSecondPoint(int x,int y){
		x2=x;
		y2=y;
	}
	
	public final void setFirstPoint(int x,int y){
		x1=x;
		y1=y;
	}
}
