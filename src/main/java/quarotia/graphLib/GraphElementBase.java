package quarotia.graphLib;

import java.awt.Point;
import java.util.Vector;

import quarotia.GraphEngine.GEInterface;
import quarotia.GraphEngine.GEObject;



/**
 * This is the class which implements the GraphElementInterface.
 * It is the common base of the graphic elements.
 */

public abstract class GraphElementBase implements GEInterface,GraphElementInterface
{

  

  private boolean redrawFlag;//when set, the drawer is updated on the next getGEObject call

  public final boolean getRedrawFlag()
  {
    return redrawFlag;
  }

  public void setRedrawFlag(boolean val)
  {
    redrawFlag = val;
  }

  private boolean visible;

  /**
   * Elements whose update() is called whenever this element updates.
   */
  private Vector depend = new Vector();



  private DoublePoint refPoint;//Reference point of the element in logical coordinates

  private DrawerBase drawer;

  //The drawer is a way to paint the element;

 

  private GraphContainerBase container =null;//private

  protected void setContainer(GraphContainerBase cont)

  {

    container = cont;

   

  }

 

  public final GraphContainerBase getContainer() {return container;}



  /**
   * The z-level lives only in the drawer, so replacing the drawer also replaces the level.
   */
  public final double getZLevel() {return drawer.getGlobalLevel();}

  public final void setZLevel(double zlevel)

  {

    drawer.setGlobalLevel(zlevel);

    setRedrawFlag(true);

  }

  /**
   * A new element is invisible, has no container, sits at the logical origin and has a redraw
   * pending.
   */
  public GraphElementBase(DrawerBase gDrawer)

  {

    container =null;

    redrawFlag =true;

    visible =false;

    refPoint =new DoublePoint(0,0);

    drawer =gDrawer;

   

  }

 

  /**
   * An element counts as created only once its container has both a context and a component.
   */
  public boolean isCreated()

  {

    GraphContainerBase cont = getContainer();

    if(cont==null||cont.getContext()==null||cont.getComponent()==null)

      return false;

    return true;

  }

 

  public void setVisible(boolean _vis)

  {

    // Skipping an unchanged value avoids scheduling a needless redraw.
    if (_vis == visible) return;

    visible =_vis;

    redrawFlag =true;

  }

 

 

  public DrawerBase getDrawer() {return drawer;}

 

  public void setDrawer(DrawerBase val) {drawer =val;}

 

  public boolean contains(Point p) {return contains(p.x, p.y);}

  public boolean contains(int x, int y)

  {

    // Makes the point relative to the drawer's global reference point before hit testing.
    Point px = new Point(x - getDrawer().getGlobalRefPoint().x, y -
getDrawer().getGlobalRefPoint().y);

    return getDrawer().contains(px);

  }

 

  public void addDependent(GraphElementBase dependent)

  {

    depend.addElement(dependent);

  }

  public Vector getDepend() {return depend;}

  public void update()

  {

    // Dependents must not form a cycle, since each update recurses into the dependents of its own
    // dependents.
    for(int i=0;i<depend.size();i++)

	{

      ((GraphElementBase)depend.elementAt(i)).update();

	}

  }

 

  public boolean isVisible() {return visible;}

 

  //Returns the drawer of the element, updated if needed

 
  public final GEObject getGEObject()
  {
    // The flag stays set while detached, so the first call after attaching rebuilds the drawer.
    if(!isCreated())
	{
      setRedrawFlag(true);

      return GraphLibData.nullDrawer;

	}

    try

	{

      // Exceptions from updateDrawer are only printed, and the drawer is returned as it is.
      if(getRedrawFlag())

	  	{

		  	updateDrawer();

		  }

	}

    catch(Exception e)

	{

      System.out.println("oopss "+e);

	}

    return drawer;

  }

  public DoubleRectangle getRoughRect() 

  {

    return null;

  }

 

  /*

   * This is the inner function, which is used only by getGEObject -

   * it updates the drawer because you may have changed position,

   * Container, GraphContext and others.

   */

  public void updateDrawer()

  {

    try

	{		

      

      drawer.reset();



      GraphContextBase con = getContext();

      // The reference point maps without any offset. The offset is then set to that point, so
      // the element's later lp2gp calls give pixels relative to it, as its drawer draws them.
      con.setOffset(new Point(0,0));

      Point glp = con.lp2gp(getRefPoint());

      drawer.setGlobalRefPoint(glp);
      con.setOffset(glp);

	}

    catch(Exception e)

	{

      System.out.println("oops "+e);

	}

  }

  public final GraphElementBase getGraphElement() {return this;}

  /**
   * Returns a copy, so changing the result does not move the element.
   */
  public DoublePoint getRefPoint() {return new DoublePoint(refPoint);}

  public void setRefPoint(DoublePoint val)

  {

    // Stores the given object itself. It marks the element for redraw before updating its
    // dependents.
    refPoint = val;
    setRedrawFlag(true);
    update();

  }

  /**
   * Throws NullPointerException while the element has no container.
   */
  public final GraphContextBase getContext() {return container.getContext();}

}
