/*
 * Holds a label drawer's state other than the text, which subclasses store: alignment codes, a
 * text offset, a font with its metrics, and colours.
 */
package quarotia.graphLib;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;

public abstract class LabelDrawer extends DrawerBase
{

  public final static int LEFT = 0;
  public final static int RIGHT = 1;
  public final static int CENTER = 2;

  public final static int TOP = 0;
  public final static int BOTTOM = 1;
  /**
   * BASE is 3 here, while GraphLabel and Label use 2 for BASE and 3 for VCENTER.
   */
  public final static int BASE = 3;

  int hAlignment;    // LEFT by default
  int vAlignment;    // BASE by default

  Point offset;    // offset of the reference point of the text

  Font font;
  FontMetrics fm;

  Color fgcolor;
  Color bgcolor;

  public LabelDrawer()
  {
    this(LEFT, BASE);
  }

  public LabelDrawer(int hAlignment, int vAlignment)
  {
    this.hAlignment = hAlignment;
    this.vAlignment = vAlignment;
    font = new Font("TimesRoman", Font.PLAIN, 12);
    // Metrics come from the default toolkit, not a Graphics, so they exist before painting;
    // setFont refreshes them to keep fm matched to font.
    fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
    offset = new Point(0, 0);
    fgcolor = Color.black;
    bgcolor = Color.white;
  }

  public void setHAlignment(int hAlignment)
  {
    this.hAlignment = hAlignment;
  }

  public void setVAlignment(int vAlignment)
  {
    this.vAlignment = vAlignment;
  }

  public void setFont(Font font)
  {
    this.font = font;
    fm = Toolkit.getDefaultToolkit().getFontMetrics(this.font);
  }
  public void setTextColor(Color color)
  {
    fgcolor = color;
  }
  public void setBackColor(Color color)
  {
    bgcolor = color;
  }
  public Color getTextColor() { return fgcolor;}
  public Color getBackColor() { return bgcolor; }

  /**
   * Keeps the caller's Point itself and getOffset returns it as well, so changes on either side
   * move the text; the int overload builds a new Point.
   */
  public void setOffset(Point offset)
  {
    this.offset = offset;
  }

  public void setOffset(int x, int y)
  {
    offset = new Point(x, y);
  }

  public Point getOffset()
  {
    return offset;
  }

  public abstract void setText(String str);
  public abstract String getText();
}
