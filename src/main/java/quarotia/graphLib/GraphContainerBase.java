/*
 * Keeps two ordered lists, the drawn elements and the scales, along with the context that maps
 * logical coordinates to pixels. Adding to either list goes through attach, which sets the
 * element's container to this one and flags it for redraw. Removing an element clears its
 * container link. Subclasses supply the component that is shown and the test for the area.
 */
package quarotia.graphLib;

import java.awt.Component;
import java.util.Vector;

/**
 * Holds a graph's elements and scales with the context that maps their logical coordinates to
 * pixels. Adding an element gives it this container.
 */
public abstract class GraphContainerBase
{
  private GraphContextBase context;
  private Vector elements = new Vector();
  private Vector scales = new Vector();

  public GraphContainerBase(GraphContextBase context)
  {
    this.context = context;
  }

  public GraphContextBase getContext() {return context;}

  public abstract Component getComponent();

  /**
   * Whether the logical point lies inside the container's area.
   */
  public abstract boolean contains(DoublePoint p);

  public void addElement(GraphElementInterface e)
  {
    attach(elements, e);
  }

  public void addScale(GraphElementInterface e)
  {
    attach(scales, e);
  }

  /**
   * Adding the same element twice stores it twice; each add links the element again and flags it
   * again.
   */
  private void attach(Vector v, GraphElementInterface e)
  {
    v.addElement(e);
    e.getGraphElement().setContainer(this);
    e.getGraphElement().setRedrawFlag(true);
  }

  public int indexOfElement(GraphElementInterface e) {return elements.indexOf(e);}

  public int indexOfScale(GraphElementInterface e) {return scales.indexOf(e);}

  public int elementsNumber() {return elements.size();}

  public int scalesNumber() {return scales.size();}

  public GraphElementInterface realElementAt(int index)
  {
    return (GraphElementInterface)elements.elementAt(index);
  }

  public GraphElementInterface realScaleAt(int index)
  {
    return (GraphElementInterface)scales.elementAt(index);
  }

  /**
   * Only the first occurrence is removed, and the link is cleared only if e was found; the redraw
   * flag is left unchanged.
   */
  public void removeElement(GraphElementInterface e)
  {
    if (elements.removeElement(e))
      e.getGraphElement().setContainer(null);
  }

  /**
   * realElementAt throws for an index out of range before anything changes.
   */
  public void removeElementAt(int index)
  {
    realElementAt(index).getGraphElement().setContainer(null);
    elements.removeElementAt(index);
  }

  public void removeScaleAt(int index)
  {
    realScaleAt(index).getGraphElement().setContainer(null);
    scales.removeElementAt(index);
  }
}
