package quarotia.graphLib;

import java.awt.Color;

/**
 * Manages color & bkg color of drawer. Inherits all methods of DrawerBase.
 */

public abstract class MarkerDrawerBase extends DrawerBase {

/**
 * Constructs the drawer & applies color to it.
 *
 * @param color Color of the drawer.
 */

  public MarkerDrawerBase(Color color) {
    // The background defaults to GraphLibData.bgColor.
    this(color, GraphLibData.bgColor);
  }

  /**
   * Both colors are stored exactly as given, without any null check.
   */
  public MarkerDrawerBase(Color color, Color bkg) {
    _color = color;
    _bkg = bkg;
  }

  private Color _color, _bkg;

  public final Color getColor() {return _color;}
  public final Color getBkgColor() {return _bkg;}

  public final void setColor(Color color) {_color = color;}
  public final void setBkgColor(Color bkg) {_bkg = bkg;}
}
