/*
 * A drawer placed at level 0.0 and origin (0,0) that paints nothing and reports a 1 by 1 rectangle
 * at the origin.
 */
package quarotia.graphLib;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Drawer that does not paint anything.
 */

public final class NullDrawer extends DrawerBase {

  public NullDrawer() {
    setGlobalLevel(0.0);
    setGlobalRefPoint(new Point(0,0));
  }

  public void drawLocal(Graphics G) {
  }

  public Rectangle getLocalRoughRect() {return new Rectangle(0,0,1,1);}
}
