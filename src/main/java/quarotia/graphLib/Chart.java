package quarotia.graphLib;

import java.awt.Point;

/**
 * A bar chart: a bar showing the current value against the maximum in a logical rectangle.
 */
public class Chart extends GraphElementBase
{
  private DoubleRectangle rect;
  private double curValue, maxValue;

  public Chart(ChartDrawerBase drawer, DoubleRectangle rect)
  {
    super(drawer);
    this.rect = rect;
  }

  public double getMaxValue() {return maxValue;}

  public void setCurValue(double value)
  {
    curValue = value;
    setRedrawFlag(true);
  }

  public void setMaxValue(double value)
  {
    maxValue = value;
    setRedrawFlag(true);
  }

  public void updateDrawer()
  {
    super.updateDrawer();
    // super.updateDrawer leaves the context's offset at the drawer's global reference point, so
    // lp2gp gives the corners relative to it. The signs of width and height are kept.
    GraphContextBase con = getContext();
    Point p1 = con.lp2gp(new DoublePoint(rect.x, rect.y));
    Point p2 = con.lp2gp(new DoublePoint(rect.x + rect.width, rect.y + rect.height));
    ChartDrawerBase drawer = (ChartDrawerBase)getDrawer();
    drawer.x = p1.x;
    drawer.y = p1.y;
    drawer.width = p2.x - p1.x;
    drawer.height = p2.y - p1.y;
    drawer.curValue = curValue;
    drawer.maxValue = maxValue;
  }
}
