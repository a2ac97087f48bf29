package quarotia.graphLib;

/**
 * A rectangle in logical coordinates. Width and height may be negative: the rectangle then
 * extends from (x,y) the other way.
 */
public class DoubleRectangle
{
  public double x, y, width, height;

  public DoubleRectangle(double x, double y, double width, double height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
