/*
 * Turns the logical x range begin..end into a pixel strip for its HatchingDrawer on each drawer
 * refresh.
 */
package quarotia.graphLib;

import java.awt.Rectangle;

public class Hatching extends GraphElementBase
{
  double begin = -1.;
  double end = 1.;
  int hatchingHeight = 5;
  
  public Hatching(HatchingDrawer hDrawer)
  {
    super(hDrawer);
  }
  
  public void setParamValue(double begin, double end)
  {
    this.begin = begin;
    this.end = end;
  }
  
  public void updateDrawer()
  {
    super.updateDrawer();
    GraphContextBase context = getContext();
    HatchingDrawer hDrawer = (HatchingDrawer)getDrawer();
    // After the base refresh the offset is the reference point, so the strip is relative to it,
    // spanning hatchingHeight pixels above it.
    int leftX = context.lp2gpX(begin,0);
    int width = context.lp2gpX(end,0)-context.lp2gpX(begin,0);
    hDrawer.rect = new Rectangle(leftX,-hatchingHeight,width,hatchingHeight);
  }
  
}
