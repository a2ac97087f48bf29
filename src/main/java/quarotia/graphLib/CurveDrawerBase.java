/*
 * Stores a curve as a list of stretches, each a list of copied points, and draws every stretch as
 * its own polyline in local pixels. addPoint extends the last stretch and creates the first
 * stretch when none exists; addBreakPoint opens a new stretch and then adds its point there. Every
 * method locks the drawer, so points can be added while another thread draws it or measures it.
 */
package quarotia.graphLib;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Draws a curve as polylines in local pixels. A break point starts a stretch that is not joined
 * to the one before.
 */
public class CurveDrawerBase extends DrawerBase
{
  private Color color;
  private Vector stretches = new Vector();

  public CurveDrawerBase(Color color)
  {
    this.color = color;
  }

  public synchronized void addPoint(Point p)
  {
    if (stretches.isEmpty())
      stretches.addElement(new Vector());
    ((Vector)stretches.lastElement()).addElement(new Point(p));
  }

  public synchronized void addBreakPoint(Point p)
  {
    stretches.addElement(new Vector());
    addPoint(p);
  }

  public synchronized void reset()
  {
    super.reset();
    stretches.removeAllElements();
  }

  public synchronized void drawLocal(Graphics g)
  {
    g.setColor(color);
    for (int i = 0; i < stretches.size(); i++)
    {
      Vector points = (Vector)stretches.elementAt(i);
      int n = points.size();
      int xs[] = new int[n], ys[] = new int[n];
      for (int j = 0; j < n; j++)
      {
        Point p = (Point)points.elementAt(j);
        xs[j] = p.x;
        ys[j] = p.y;
      }
      // A single-point stretch is drawn as a zero-length line, so a lone point still shows as a
      // dot.
      if (n == 1)
        g.drawLine(xs[0], ys[0], xs[0], ys[0]);
      else
        g.drawPolyline(xs, ys, n);
    }
  }

  /**
   * Takes the bounds of all points and grows them by one pixel on each side; e.g. points (2,3) and
   * (10,5) give x 1, y 2, width 10 and height 4.
   */
  public synchronized Rectangle getLocalRoughRect()
  {
    Rectangle r = null;
    for (int i = 0; i < stretches.size(); i++)
    {
      Vector points = (Vector)stretches.elementAt(i);
      for (int j = 0; j < points.size(); j++)
      {
        Point p = (Point)points.elementAt(j);
        if (r == null)
          r = new Rectangle(p);
        else
          r.add(p);
      }
    }
    // With no points, a 1 by 1 rectangle at the origin is returned.
    if (r == null)
      return new Rectangle(0,0,1,1);
    r.grow(1,1);
    return r;
  }
}
