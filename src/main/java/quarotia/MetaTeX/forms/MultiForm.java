/*
 * Base for forms built from up to three child forms, any of which may be null. A subclass setSize
 * calls this one first to size the children, then sets each child's x/y offset from this form's
 * origin, which setLocation, paint and formAt read. Font settings, level changes and cloning are
 * passed to each non-null child, and each child's parent is the form holding it.
 */
package quarotia.MetaTeX.forms;

import quarotia.MetaTeX.MetaGraphics;

/**
 * The base class for Form that have more than one child Form.
 */
public abstract class MultiForm extends Form implements Cloneable
{
  /**
   * Constructor argument c0 and accessor index 0 map to form1, and so on, one higher each.
   */
  Form form1, form2, form3;
  /**
   * Offsets of each child from this form's top-left corner, set by the subclass setSize.
   */
  int x1, x2, x3, y1, y2, y3;

  MultiForm()
  {
    this(null, null, null);
  }

  MultiForm(Form c0)
  {
    this(c0, null, null);
  }

  MultiForm(Form c0, Form c1)
  {
    this(c0, c1, null);
  }

  MultiForm(Form c0, Form c1, Form c2)
  {
    form1 = c0;
    form2 = c1;
    form3 = c2;
    if ( c0 != null ) c0.parent = this;
    if ( c1 != null ) c1.parent = this;
    if ( c2 != null ) c2.parent = this;
  }

  public void setSize(MetaGraphics g)
  {
    // Children are sized here so a subclass can read their widths and ascents right after calling
    // super.
    super.setSize(g);

    if ( form1 != null ) form1.setSize(g);
    if ( form2 != null ) form2.setSize(g);
    if ( form3 != null ) form3.setSize(g);
  }

  public Form getForm0()
  {
    return form1;
  }

  public Form getForm1()
  {
    return form2;
  }

  public Form getForm2()
  {
    return form3;
  }

  public void setForm0(Form f0)
  {
    form1 = f0;
    if ( form1 != null ) form1.parent = this;
    // A newly set child's level is raised by this form's fontLevel.
    if ( form1 != null ) form1.incLevel(fontLevel);
  }

  public void setForm1(Form f1)
  {
    form2 = f1;
    if ( form2 != null ) form2.parent = this;
    if ( form2 != null ) form2.incLevel(fontLevel);
  }

  public void setForm2(Form f2)
  {
   form3 = f2;
   if ( form3 != null ) form3.parent = this;
   if ( form3 != null ) form3.incLevel(fontLevel);
  }

  public void setLocation(int x, int y)
  {
    super.setLocation(x, y);
    // Each child's location is this form's location plus its offset.
    if ( form1 != null ) form1.setLocation(x + x1, y + y1);
    if ( form2 != null ) form2.setLocation(x + x2, y + y2);
    if ( form3 != null ) form3.setLocation(x + x3, y + y3);
  }

  public void setFontSize(int size)
  {
    super.setFontSize(size);
    if ( form1 != null ) form1.setFontSize(size);
    if ( form2 != null ) form2.setFontSize(size);
    if ( form3 != null ) form3.setFontSize(size);
  }

  public void setFontStyle(int style)
  {
    super.setFontStyle(style);
    if ( form1 != null ) form1.setFontStyle(style);
    if ( form2 != null ) form2.setFontStyle(style);
    if ( form3 != null ) form3.setFontStyle(style);
  }

  public void setFontFamily(String name)
  {
    super.setFontFamily(name);
    if ( form1 != null ) form1.setFontFamily(name);
    if ( form2 != null ) form2.setFontFamily(name);
    if ( form3 != null ) form3.setFontFamily(name);
  }

  public void setNormalFont(boolean normal)
  {
    super.setNormalFont(normal);
    if ( form1 != null ) form1.setNormalFont(normal);
    if ( form2 != null ) form2.setNormalFont(normal);
    if ( form3 != null ) form3.setNormalFont(normal);
  }

  public void paint(MetaGraphics g)
  {
    super.paint(g);
    if ( form1 != null ) form1.paint(g, x1, y1);
    if ( form2 != null ) form2.paint(g, x2, y2);
    if ( form3 != null ) form3.paint(g, x3, y3);
  }

  public Form formAt(int x, int y)
  {
    // Outside this form gives null; inside, the point is moved into each child's frame in the
    // order form1, form2, form3 and the first hit is returned, so form1 wins where children
    // overlap, and this form is returned when no child is hit.
    if ( super.pointIn(x, y) == false ) return null;

    Form te = null;
    if ( form1 != null )
    {
      te = form1.formAt(x - x1, y - y1);
      if ( te != null ) return te ;
    }

    if ( form2 != null )
    {
      te = form2.formAt(x - x2, y - y2);
      if ( te != null ) return te ;
    }

    if ( form3 != null )
    {
      te = form3.formAt(x - x3, y - y3);
      if ( te != null ) return te ;
    }

    return this;
  }

  public boolean incLevel(double inc)
  {
    // Children change level only when this form's own change succeeds, and the result reports
    // that.
    if ( super.incLevel(inc) )
    {
      if ( form1 != null ) form1.incLevel(inc);
      if ( form2 != null ) form2.incLevel(inc);
      if ( form3 != null ) form3.incLevel(inc);
      return true;
    }
    return false;
  }

  public boolean decLevel (double dec)
  {
    if ( super.decLevel(dec) )
    {
      if ( form1 != null ) form1.decLevel(dec);
      if ( form2 != null ) form2.decLevel(dec);
      if ( form3 != null ) form3.decLevel(dec);
      return true;
    }
    return false;
  }

  public boolean setLevel(double level)
  {
    if ( super.setLevel(level) )
    {
      if ( form1 != null ) form1.setLevel(level);
      if ( form2 != null ) form2.setLevel(level);
      if ( form3 != null ) form3.setLevel(level);
      return true;
    }
    return false;
  }

  public Object clone() throws CloneNotSupportedException
  {
    // Children are cloned as well and re-parented to the clone, so the copy shares no child forms
    // with the original.
    MultiForm clone = (MultiForm) super.clone();

    if ( form1 != null )
    {
      clone.form1 = (Form) form1.clone();
      clone.form1.parent = clone;
    }
    if ( form2 != null )
    {
      clone.form2 = (Form) form2.clone();
      clone.form2.parent = clone;
    }
    if ( form3 != null )
    {
      clone.form3 = (Form) form3.clone();
      clone.form3.parent = clone;
    }
    return clone;
  }

}
