/*
 * Lays out any number of child forms left to right with their baselines lined up. setSize sizes
 * the children, sums their widths, takes the largest ascent, descent and leading, and stores one
 * top-left offset per child in coords, in child order.
 */
package quarotia.MetaTeX.forms;

import java.awt.Point;
import java.util.Vector;

import quarotia.MetaTeX.MetaGraphics;

/**
 * LineForm = made from many forms put on a line.
 */

public class LineForm extends ContainerForm implements Cloneable
{
  public LineForm()
  {
    super();
  }

  public LineForm(Form form0)
  {
    super(form0);
  }

  public LineForm(Form form0, Form form1)
  {
    super(form0, form1);
  }

  public void setSize(MetaGraphics g)
  {
    super.setSize(g);
    resizeAll(g);
    g.getGraphics();

    real_height = 0;
    real_width = 0;
    width = 0;
    leading = 0;
    descent = 0;
    ascent = 0;

    for (int i = 0; i < size(); i++)
    {
      Form tmp = formAt(i);

      width += tmp.width;
      ascent = Math.max(ascent, tmp.ascent);
      descent = Math.max(descent, tmp.descent);
      leading = Math.max(leading, tmp.leading);
      real_width = Math.max(real_width, tmp.real_width);
      real_height = Math.max(real_height, tmp.real_height);
    }
    height = ascent + descent + leading;

    coords = new Vector();
    int x = 0;
    for (int i = 0; i < size(); i++)
    {
      Form tmp = formAt(i);
      // Moving a child down by the row ascent minus its own ascent puts every baseline at the same
      // y; with ascents 10 and 6, the second child sits at y 4.
      coords.addElement(new Point(x, ascent - tmp.ascent));
      x += tmp.width;
    }
  }

  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

}
