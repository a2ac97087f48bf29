package quarotia.graphLib;

/**
 * This class creates a label, which is a graphic element,
 * wich displays a text. The text, fonts, position can be
 * adjusted.
 */
public class GraphLabel extends GraphElementBase
{

  public final static int LEFT   = 0;
  public final static int RIGHT  = 1;
  public final static int CENTER = 2;

  public final static int TOP     = 0;
  public final static int BOTTOM  = 1;
  public final static int BASE    = 2;
  public final static int VCENTER = 3;

  /**
   * Label location
   */
  DoublePoint location;

  public void setLocation(DoublePoint location)
  {
    // setRefPoint keeps this same copy, so location and the reference point are one object until
    // either is replaced.
    this.location = new DoublePoint(location.x,location.y);
    setRefPoint(this.location);
  }

  public DoublePoint getLocation()
  {
    return location;
  }

  /**
   * The drawer must still be a LabelDrawer, or the cast throws ClassCastException.
   */
  public String getText(){return ((LabelDrawer)getDrawer()).getText();}

  
  /**
   * Create a label with a LabelDrawer
   */
  public GraphLabel(LabelDrawer labelDrawer)
  {
    super(labelDrawer);
    // Starts at the logical origin, which also marks the label for redraw.
    setLocation(0,0);
  }

  /**
   * Set text
   */
  public void setText(String newText)
  {
    ((LabelDrawer)getDrawer()).setText(newText);
  }

  public void setLocation(double argX, double argY)
  {
    setLocation(new DoublePoint(argX,argY));
  }



}
