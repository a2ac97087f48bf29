package quarotia.graphLib;

import java.awt.Color;
import java.awt.Point;
import java.util.Vector;

/**
 * A drawer of dashes along a scale, in local pixels, with the scale's parameter range.
 */
public abstract class ScaleDrawerBase extends DrawerBase
{
  public double minParam, maxParam;
  private Vector dashes = new Vector();
  private Color color;

  public ScaleDrawerBase(Color color)
  {
    this.color = color;
  }

  public Color getColor() {return color;}

  public void setColor(Color color) {this.color = color;}

  public void addDash(Point p)
  {
    dashes.addElement(new Point(p));
  }

  public Point getDash(int index)
  {
    return (Point)dashes.elementAt(index);
  }

  public int dashesNumber()
  {
    return dashes.size();
  }

  /**
   * The scale adds its dashes again on every update.
   */
  public void reset()
  {
    super.reset();
    dashes.removeAllElements();
  }
}
