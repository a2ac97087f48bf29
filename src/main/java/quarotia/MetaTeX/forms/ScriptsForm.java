/*
 * Places a subscript (second child) and a superscript (third) right of a base (first), each
 * lowered 5 levels; the setters for them lower a replacement again.
 */
package quarotia.MetaTeX.forms;

import quarotia.MetaTeX.MetaGraphics;

/**
 * ScriptsForm = made from three forms: a base form with a subscript
 *               (second form) and a superscript (third form) to its right.
 */

public class ScriptsForm extends MultiForm implements Cloneable
{

  public void setForm2(Form f2)
  {
      super.setForm2(f2);
      form3.decLevel(5);
  }

  public ScriptsForm(Form form0, Form form1, Form form2)
  {
    super(form0, form1, form2);
    // These are the parameters, the subscript and superscript, not the fields.
    form1.decLevel(5);
    form2.decLevel(5);
  }

  public void setSize(MetaGraphics g)
  {
    super.setSize(g);
    g.getGraphics();

    int w0 = form1.width;
    int w1 = form2.width;
    int w2 = form3.width;
    int h0 = form1.height;
    int h1 = form2.height;
    int l0 = form1.leading;

    width = w0 + Math.max(w1, w2);
    ascent = form1.ascent + form3.ascent/2;
    descent = form1.descent + form2.descent/2;
    leading = form1.leading;
    height = ascent + descent +leading;

    x1 = 0;
    // The superscript sits at the top and the base moves down by half its ascent.
    y1 = form3.ascent/2;
    x2 = w0;
    // The subscript's bottom ends half its descent below the base's bottom minus leading.
    y2 = y1 + h0 - l0 - h1 + form2.descent/2;
    x3 = w0;
    y3 = 0;
  }

  public void setForm1(Form f1)
  {
      super.setForm1(f1);
      form2.decLevel(5);
  }

}
