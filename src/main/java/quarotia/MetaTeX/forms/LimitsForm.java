package quarotia.MetaTeX.forms;

import quarotia.MetaTeX.MetaGraphics;

/**
 * LimitsForm = used to draw top and bottom limits around some symbols (typically big
 *              sums or products).
 *              The first form is the symbol, the second is drawn below it
 *              and the third above it.
 */

public class LimitsForm extends MultiForm implements Cloneable
{
  public LimitsForm(Form form0, Form form1, Form form2)
  {
    super(form0, form1, form2);
    form0.incLevel(5);
    form1.decLevel(5);
    form2.decLevel(5);
  }

  public void setSize(MetaGraphics g)
  {
    super.setSize(g);
    g.getGraphics();

    width = Math.max(form1.width, Math.max(form2.width, form3.width));
    // Limits stack top to bottom as form3 (upper), form1 (symbol) and form2 (lower). Each limit
    // adds its height minus its leading to its side of the symbol's baseline.
    ascent = form1.ascent + form3.height - form3.leading;
    descent = form1.descent + form2.height - form2.leading;
    leading = form1.leading;
    height = ascent + descent +leading;

    // Each part is centred horizontally in the widest of the three.
    x1 = (width - form1.width) / 2;
    y1 = form3.height - form3.leading;
    x2 = (width - form2.width) / 2;
    y2 = y1 + form1.height - form1.leading;
    x3 = (width - form3.width) / 2;
    y3 = 0;
  }

}
