/*
 * Wraps an AWT Font of a given family, style and point size and keeps its metrics in public
 * fields, read once from the default Toolkit when the object is built.
 */
package quarotia.MetaTeX;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

public class MetaFont implements Cloneable {
  public Font font;
  public FontMetrics metrics;
  public int height;
  public int ascent;
  public int descent;
  public int leading;
  public int mwidth;
  public int mheight;
  public String family;
  public int style;
  public int size;
  public MetaMetrics meta_metrics;

  public MetaFont(String family, int style, int size) {
    this.size = size;
    this.style = style;
    this.family = new String(family);
    font = new Font(this.family, this.style, this.size);
    metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
    height = metrics.getHeight();
    ascent = metrics.getAscent();
    descent = metrics.getDescent();
    leading = metrics.getLeading();
    mwidth = metrics.stringWidth("M");
    mheight = metrics.stringWidth("x");
    meta_metrics = new MetaMetrics(family, style);
  }

  /**
   * Object.clone() is shallow, so a copy shares font, metrics and meta_metrics with the original.
   */
  public Object clone() throws CloneNotSupportedException {
     return super.clone();
  }

}
