package quarotia.graphLib;

/**
 * This is an abstract base scale. You have to deal only with
 * this pattern, ignoring the strict structure of a scale
 */
public abstract class GraphScaleBase extends GraphElementBase
{

  private double minParam;

  /**
   * @return Staring parameter for a scale
   */
  public final double getMinParam()
  {
    return minParam;
  }

  public void setMinParam(double val)
  {
    // An unchanged value returns early, so no redraw is scheduled.
    if(minParam==val) return;
    minParam = val;

    setRedrawFlag(true);
  }

  private double maxParam;

  /**
   * Copies the range into the drawer on every redraw, after the base class has placed it. The
   * drawer must be a ScaleDrawerBase.
   */
  public void updateDrawer()
  {
    super.updateDrawer();
    ScaleDrawerBase drawer = (ScaleDrawerBase)getDrawer();
    drawer.minParam = minParam;
    drawer.maxParam = maxParam;
  }

  /**
   * @return End parameter for a scale
   */
  public final double getMaxParam()
  {
    return maxParam;
  }

  public void setMaxParam(double val)
  {
    if(maxParam==val) return;
    maxParam = val;
    setRedrawFlag(true);
  }

  public GraphScaleBase(ScaleDrawerBase scaleDrawer)
  {
    super(scaleDrawer);
    // The default range is empty, 0 to 0, until setMinParam and setMaxParam are called.
    minParam = 0;
    maxParam = 0;
  }

  public GraphScaleBase(ScaleDrawerBase scaleDrawer, double minParam, double maxParam)
  {
    super(scaleDrawer);
    this.minParam = minParam;
    this.maxParam = maxParam;
  }



}
