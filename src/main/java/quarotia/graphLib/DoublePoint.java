/*
 * A mutable pair of logical coordinates; the copy constructor and translate(DoublePoint) both
 * reuse the forms that take two doubles.
 */
package quarotia.graphLib;

/**
 * A point in logical coordinates.
 */
public class DoublePoint
{
  public double x, y;

  public DoublePoint()
  {
  }

  public DoublePoint(double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  public DoublePoint(DoublePoint p)
  {
    this(p.x, p.y);
  }

  public void translate(double dx, double dy)
  {
    x += dx;
    y += dy;
  }

  public void translate(DoublePoint p)
  {
    translate(p.x, p.y);
  }
}
