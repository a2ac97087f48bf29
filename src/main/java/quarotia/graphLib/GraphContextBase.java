package quarotia.graphLib;

import java.awt.Point;

/**
 * The class, which defines an abstract general structure of a context.
 * The context is an interface, which defines a set of transformations
 * between two coordinate systems, such as:
 * local logical coordinate, which looks native for the user,
 * and global physical coordinates, which are used by graphic system.
 */

public abstract class GraphContextBase
{

  /**
   * Shared origin constant. A java.awt.Point is mutable, so callers must not change this instance
   * or every user sees the new value.
   */
  public static final Point zeroPt = new Point(0,0);

  /**
   * This function converts local logical coordinates into global coordinates
   */

  public Point lp2gp(DoublePoint lp)
  {
    // Each physical coordinate is computed from both logical coordinates, so subclasses may couple
    // the axes, e.g. for a rotated mapping.
    return new Point(lp2gpX(lp.x, lp.y),lp2gpY(lp.x, lp.y));
  }

  /**
   *Set new zero point
   */

  public void setZeroPoint(Point p)
  {
    // Stores a copy, so later changes to the caller's Point do not move the origin.
    zeroPoint = new Point(p);
  }

  /**
   * Returns the zero point position
   */

  public Point getZeroPoint()
  {
    // Returns the stored instance, not a copy, and it is null until a zero point has been set.
    return zeroPoint;
  }

  /**
   * Returns y- coordinate of a point defined by logical coordinates.
   */
  public abstract int lp2gpY(double x, double y);

  /**
   * Returns y logical coordinate of a point defined by physical coordinates.
   */
  public abstract double gp2lpY(int x, int y);

  
  
  public DoublePoint gp2lp(Point gpp)
  {
    return new DoublePoint(gp2lpX(gpp.x, gpp.y),gp2lpY(gpp.x, gpp.y));
  }

  protected Point zeroPoint;  

  /**
   * This function sets a new scale in current context.
   * @param scalex scaling along x-axis.
   * @param scaley scaling along y-axis.
   */
  public abstract void setScale(double scalex, double scaley);

  protected final int getOffsetY()
  {
    return offset.y;
  }

  /**
   * Logical length of one physical pixel along the y-axis at the given point.
   */
  public double lpINgpY(DoublePoint refPoint)
  {
    // Steps one pixel up and one pixel down from the reference point's physical position, maps
    // both back to logical coordinates and divides their logical distance by the 2-pixel span.
    // Example: if each pixel along y is 0.5 logical units, the two points lie 1.0 apart and the
    // result is 1.0 / 2 = 0.5.
    int delta=1;

    int ld2gpDeltaPosY= lp2gpY(refPoint.x,refPoint.y)+delta;
    int ld2gpDeltaMinY= lp2gpY(refPoint.x,refPoint.y)-delta;

    int ld2gpX = lp2gpX(refPoint.x,refPoint.y);

    double gp2lpDeltaPosYX = gp2lpX(ld2gpX,ld2gpDeltaPosY);
    double gp2lpDeltaPosYY = gp2lpY(ld2gpX,ld2gpDeltaPosY);
    double gp2lpDeltaMinYX = gp2lpX(ld2gpX,ld2gpDeltaMinY);
    double gp2lpDeltaMinYY = gp2lpY(ld2gpX,ld2gpDeltaMinY);

    double differenceX2 = gp2lpDeltaPosYX - gp2lpDeltaMinYX;
    double differenceY2 = gp2lpDeltaPosYY - gp2lpDeltaMinYY;

    double d = Math.sqrt(Math.pow(ld2gpX-ld2gpX,2)+Math.pow(ld2gpDeltaPosY-ld2gpDeltaMinY,2));
    double differenceXY =Math.sqrt(Math.pow(differenceX2,2)+Math.pow(differenceY2,2));
    return   differenceXY/d;
  }


  /**
   * Returns x- coordinate of a point defined by logical coordinates.
   */
  public abstract int lp2gpX(double x, double y);

  /**
   * This function converts global coordinates into local logical coordinates
   */
  public abstract double gp2lpX(int x, int y);

  protected final int getOffsetX()
  {
    return offset.x;
  }

  /**
   * Starts at (0,0), so getOffsetX and getOffsetY return zero until an offset is set.
   */
  private Point offset = new Point(0,0);

  public final void setOffset(Point val)
  {
    // Keeps the caller's Point itself, while getOffset hands out a copy.
    offset = val;
  }

  public final Point getOffset()
  {
    return new Point(offset.x,offset.y);
  }

  /**
   * This function scales current context - it multiplies current scale factors by new once.
   * @param kx factor for x-axis.
   * @param ky factor for y-axis.
   */

  public abstract void scale(double kx, double ky);

  /**
   * Logical length of one physical pixel along the x-axis at the given point.
   */
  public double lpINgpX(DoublePoint refPoint)
  {
    // Same method as lpINgpY, stepping one pixel left and right at a fixed physical y. The span a
    // is always 2 pixels, so 3 logical units between the two points gives 1.5.
    int delta=1;

    int ld2gpDeltaX = lp2gpX(refPoint.x,refPoint.y)+delta;
    int ld2gpDeltaMinX= lp2gpX(refPoint.x,refPoint.y)-delta;

    int ld2gpY = lp2gpY(refPoint.x,refPoint.y);

    double gp2lpDeltaPosXX = gp2lpX(ld2gpDeltaX,ld2gpY);
    double gp2lpDeltaPosXY = gp2lpY(ld2gpDeltaX,ld2gpY);
    double gp2lpDeltaMinXX = gp2lpX(ld2gpDeltaMinX,ld2gpY);
    double gp2lpDeltaMinXY = gp2lpY(ld2gpDeltaMinX,ld2gpY);

    double differenceX = gp2lpDeltaPosXX - gp2lpDeltaMinXX;
    double differenceY = gp2lpDeltaPosXY - gp2lpDeltaMinXY;

    int a = ld2gpDeltaX-ld2gpDeltaMinX;
    int b = ld2gpY-ld2gpY;

    double d2 = Math.sqrt(Math.pow(a,2)+Math.pow(b,2));
    double differenceXY =Math.sqrt(Math.pow(differenceX,2)+Math.pow(differenceY,2));
    return   differenceXY/d2;
  }

}
