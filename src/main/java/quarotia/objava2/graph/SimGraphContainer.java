/*
 * Ties graphLib's GraphContainerBase to a SimWindow, whose elements and scales are Region-based
 * SimGraphElement wrappers. Removing an element or scale destroys its region as well as dropping
 * it from the container. The show methods toggle Region visibility, and resort and updateAll copy
 * each wrapper's reference point from its GEObject; resort also sends scales to the back. Entries
 * of the wrong type print a warning and are skipped.
 */
package quarotia.objava2.graph;

import java.awt.Component;

import quarotia.graphLib.DoublePoint;
import quarotia.graphLib.GraphContainerBase;
import quarotia.graphLib.GraphContextBase;
import quarotia.graphLib.GraphElementInterface;
import quarotia.objava2.Region;
import quarotia.objava2.SimWindow;

public class SimGraphContainer extends GraphContainerBase {
  private SimWindow window;

  /**
   * Returns after a warning if the element is absent or is not a Region.
   */
  public void showElement(GraphElementInterface graphElementInterface,
						  boolean flag) {
	 if (indexOfElement(graphElementInterface) == -1) {
		System.out.println("Warning!!! The element is not in the element array");
		return;
	 }
	 if (!(graphElementInterface instanceof Region)) {
		System.out.println("Warning!!! The element in the container is not Region");
		return;

	 }
	 Region region = (Region) graphElementInterface;
	 region.setVisible(flag);
  }

  public SimGraphContainer(GraphContextBase context, SimWindow window) {
	 super(context);
	 this.window = window;

  }

  /**
   * The container entry is removed first, then the region is destroyed.
   */
  public void removeElement(SimGraphElement e) {
	 super.removeElement(e);

	 e.destroy();
  }

  public void showScale(GraphElementInterface graphElementInterface,
						boolean flag) {
	 if (indexOfScale(graphElementInterface) == -1) {
		System.out.println("Warning!!! The scale is not in the scale array");
		return;
	 }
	 if (!(graphElementInterface instanceof Region)) {
		System.out.println("Warning!!! The scale in the container is not Region");
		return;

	 }
	 Region region = (Region) graphElementInterface;
	 region.setVisible(flag);
  }

  /**
   * Both lists are walked from the last index to the first. Each scale gets toBack before its
   * point update, so scale 0 is handled last.
   */
  public void resort() {
	 GraphElementInterface graphElementInterface;
	 int eCount = elementsNumber();
	 for (int i = eCount; i > 0; i--) {

		graphElementInterface = realElementAt(i - 1);
		if (! (graphElementInterface instanceof SimGraphElement)) {
		   System.out.println("Warning!!! The element in the container is not SimGraphElement");
		   continue;

		}
		SimGraphElement graphElement = (SimGraphElement) graphElementInterface;

		graphElement.updateRefPoint();
	 }
	 eCount = scalesNumber();
	 for (int i = eCount; i > 0; i--) {

		graphElementInterface = realScaleAt(i - 1);
		if (! (graphElementInterface instanceof SimGraphElement)) {
		   System.out.println("Warning!!! The scale in the container is not SimGraphElement");
		   continue;

		}
		SimGraphElement graphElement = (SimGraphElement) graphElementInterface;
		window.toBack(graphElement);
		graphElement.updateRefPoint();

	 }

  }

  /**
   * Same resync as resort, but the drawing order is left unchanged.
   */
  public void updateAll() {
	 GraphElementInterface graphElementInterface;
	 int eCount = elementsNumber();
	 for (int i = eCount; i > 0; i--) {

		graphElementInterface = realElementAt(i - 1);
		if (! (graphElementInterface instanceof SimGraphElement)) {
		   System.out.println("Warning!!! The element in the container is not SimGraphElement");
		   continue;

		}
		SimGraphElement graphElement = (SimGraphElement) graphElementInterface;

		graphElement.updateRefPoint();
	 }
	 eCount = scalesNumber();
	 for (int i = eCount; i > 0; i--) {

		graphElementInterface = realScaleAt(i - 1);
		if (! (graphElementInterface instanceof SimGraphElement)) {
		   System.out.println("Warning!!! The scale in the container is not SimGraphElement");
		   continue;

		}
		SimGraphElement graphElement = (SimGraphElement) graphElementInterface;
		graphElement.updateRefPoint();

	 }

  }

  /**
   * Converts the logical point to global pixels with the context and its offset, then asks the
   * window.
   */
  public synchronized boolean contains(DoublePoint p) {
	 GraphContextBase context = getContext();
	 int x = context.lp2gpX(p.x, p.y) + context.getOffset().x;
	 int y = context.lp2gpY(p.x, p.y) + context.getOffset().y;
	 return window.contains(x, y);
  }

  public Component getComponent() {
	 return window.getComponent();
  }

  /**
   * A non-Region entry is left in the container; otherwise the region is destroyed before removal,
   * as in removeElementAt.
   */
  public void removeScaleAt(int index) {
	 GraphElementInterface graphElementInterface = realScaleAt(index);
	 if(!(graphElementInterface instanceof Region)){
		System.out.println("Warning!!! The element in the container is not Region");
		return;
	 }
	 Region region = (Region) graphElementInterface;
	 region.destroy();

	 super.removeScaleAt(index);
  }

  public void removeElementAt(int index) {
	 GraphElementInterface graphElementInterface = realElementAt(index);
	 if(!(graphElementInterface instanceof Region)){
		System.out.println("Warning!!! The element in the container is not Region");
		return;
	 }
	 Region region = (Region) graphElementInterface;
	 region.destroy();

	 super.removeElementAt(index);
  }

}
