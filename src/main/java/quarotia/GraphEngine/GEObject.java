package quarotia.GraphEngine;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Something the engine can draw. It is placed by a global reference point, ordered by its level,
 * and clipped by a local rectangle measured from that point.
 */
public interface GEObject {
    /**
	* Returns rough global level of the GEObject object.
	* Values increace to the screen in the out z direction.
	*/
  public double getGlobalLevel();
	
	/**
	* Returns a reference point for the GEObject in some global currdinates.
	* A Point.x and Point.y values are supposed to be positive
	*/
  public Point getGlobalRefPoint();
	
	/**
	* Draws the GEObject related to the current reference point.
	* I.e. all drawing calls should use zero reference point.
	*/
  public void drawLocal(Graphics g);
	
	/**
	* Returns GEObject rectangle, relative to the current refference point.
	* Rectangle may be larger than actual one, but never smaller
	* (to avoid extra drawings).
	*/
  public Rectangle getLocalRoughRect();
}
