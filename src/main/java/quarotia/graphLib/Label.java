/*
 * A text element whose logical location is also its reference point; the text lives in its
 * LabelDrawer.
 */
package quarotia.graphLib;

public class Label extends GraphElementBase
{

  public final static int LEFT = 0;
  public final static int RIGHT = 1;
  public final static int CENTER = 2;

  public final static int TOP = 0;
  public final static int BOTTOM = 1;
  public final static int BASE = 2;
  public final static int VCENTER = 3;
  DoublePoint location;
  public void setLocation(DoublePoint location)
  {
    // Stores a copy, then setRefPoint marks a redraw and updates dependents.
    this.location = new DoublePoint(location.x,location.y);
    setRefPoint(this.location);
  }
  public DoublePoint getLocation()
  {
    return location;
  }
  
  public Label(LabelDrawer labelDrawer)
  {
    super(labelDrawer);
    setLocation(0,0);
  }
  /**
   * Throws ClassCastException if the drawer was replaced by one that is not a LabelDrawer.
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
