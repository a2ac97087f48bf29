package quarotia.graphLib;

import java.awt.Point;

import quarotia.GraphEngine.GEObject;

/**
 * The common base of the drawers: what an element draws, placed at a global reference point and
 * ordered by a global level. Subclasses draw relative to that point.
 */
public abstract class DrawerBase implements GEObject
{
  private double globalLevel;
  private Point globalRefPoint = new Point(0,0);

  public double getGlobalLevel() {return globalLevel;}

  public void setGlobalLevel(double level) {globalLevel = level;}

  /**
   * Returns a copy, so callers may translate it.
   */
  public Point getGlobalRefPoint() {return new Point(globalRefPoint);}

  public void setGlobalRefPoint(Point p) {globalRefPoint = new Point(p);}

  /**
   * Clears what the element computed for the drawer before it computes it again. The level and
   * the reference point stay.
   */
  public void reset()
  {
  }

  /**
   * The point is relative to the global reference point.
   */
  public boolean contains(Point p)
  {
    return getLocalRoughRect().contains(p);
  }
}
