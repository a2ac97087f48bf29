/*
 * A Region that wraps a graphLib element so that it can live in the SimObject tree. It keeps the
 * Region reference point and the element's logical reference point in step in both directions,
 * converting through the element's context with its offset reset to zero. Painting, hit tests and
 * bounds all go to the element's GEObject or drawer.
 */
package quarotia.objava2.graph;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import quarotia.GraphEngine.GEObject;
import quarotia.graphLib.DoublePoint;
import quarotia.graphLib.GraphContextBase;
import quarotia.graphLib.GraphElementBase;
import quarotia.graphLib.GraphElementInterface;
import quarotia.graphLib.GraphLibData;
import quarotia.objava2.Region;
import quarotia.objava2.SimObject;

public class SimGraphElement extends Region implements GraphElementInterface {
  private GraphElementBase element;

  public SimGraphElement(SimObject parent, GraphElementBase graphElement) {
	 super(parent, new Point(0, 0));
	 element = graphElement;
  }

  /**
   * Sets only the Region side through super, so no conversion back to the element happens.
   */
  public void updateRefPoint() {
	 Point p = element.getGEObject().getGlobalRefPoint();
	 super.setRefPoint(p.x, p.y);
  }

  public void paint(Graphics g) {
	 GEObject geObject = element.getGEObject();
	 // Nothing is drawn for nullDrawer, and the redraw flag then stays set.
	 if (geObject == GraphLibData.nullDrawer)return;
	 geObject.drawLocal(g);
	 element.setRedrawFlag(false);
  }

  public boolean contains(int x, int y) {
	 return element.getDrawer().contains(new Point(x, y));
  }

  public Rectangle getRoughRect() {
	 return element.getGEObject().getLocalRoughRect();
  }

  public final GraphElementBase getGraphElement() {
	 return element;
  }

  /**
   * The offset is zeroed before gp2lp so that the conversion ignores any earlier offset.
   */
  public void setRefPoint(int x, int y) {
	 super.setRefPoint(x,y);
	 GraphContextBase context = element.getContext();
	 context.setOffset(new Point(0, 0));
	 element.setRefPoint(context.gp2lp(new Point(x, y)));
  }

  /**
   * The reverse direction: store the logical point, then derive the pixel point for the Region.
   */
  public void setRefPoint(DoublePoint p) {
	 GraphContextBase context = element.getContext();
	 context.setOffset(new Point(0, 0));
	 element.setRefPoint(p);

	 Point gp = context.lp2gp(p );
	 super.setRefPoint(gp.x, gp.y);
  }

}
