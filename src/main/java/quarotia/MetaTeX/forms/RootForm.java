/*
 * Draws a radical sign (third child) left of the radicand (first child), with an overbar along the
 * top and the index (second child) at the left, shrunk by a level decrease of 5.
 */
package quarotia.MetaTeX.forms;

import java.awt.Font;
import java.awt.Graphics;

import quarotia.MetaTeX.MetaFont;
import quarotia.MetaTeX.MetaGraphics;

/**
 * RootForm = draws a root sign over a form, with an index form
 *            placed left above it.
 */

public class RootForm extends MultiForm
{

  int rwidth;
  int shift;
  MetaFont font;

  public RootForm(Form form0, Form form1, Integer code)
  {
    super(form0, form1, new SymbolForm(code));

    form1.decLevel(5);
  }

  public void formPaint(MetaGraphics g)
  {
    Graphics gr = g.getGraphics();
    Font of = gr.getFont();
    gr.setFont(font.font);
    gr.drawLine(rwidth, 0, width, 0);
    gr.setFont(of);
  }

  public void setSize(MetaGraphics g)
  {
    super.setSize(g);

    // Re-sizes the sign with a font picked by the radicand's height, after super.setSize sized it
    // at its old size.
    font = g.getFontByAscent(form3.fontFamily, form3.fontStyle, form1.height);
    form3.setFontSize(font.size);
    form3.setSize(g);
    rwidth = form3.getWidth();
    // Half the gap between the sign's ascent and the radicand's extent, which centres the
    // radicand.
    shift = (font.ascent - form1.ascent - form1.descent) / 2;

    width = form1.width + rwidth;
    ascent = form1.ascent + shift;
    descent = form1.descent + shift;
    leading = font.leading;
    height = ascent + descent +leading;

    x1 = rwidth;
    y1 = ascent - form1.ascent;
    x2 = 0;
    y2 = font.ascent / 2 - form2.height + shift;
    x3 = 0;
    y3 = 0;
  }

}
