/*
 * Maps a point to a constrained point, for example one clamped onto a line or into a rectangle.
 */
package quarotia.objava2.more;

import java.awt.Point;

public interface PointConvertor{
	public Point convertPoint(Point p);
}
