/*
 * Crosses out the first child with a line through its centre and places the second child beside,
 * above, below or over it. The constructor reads an angle in degrees and an alignment string;
 * setSize turns these into the box and the child offsets, and formPaint draws the line clipped to
 * the first child's box.
 */
package quarotia.MetaTeX.forms;

import java.awt.Graphics;

import quarotia.MetaTeX.MetaGraphics;

/**
 * RedForm = used to draw reduction lines across forms.
 *           The first form is crossed out, the second is placed
 *           beside it according to the alignment string.
 */
public class RedForm extends MultiForm
{
  final static int N=0, S=1, E=2, W=3, NE=4, NW=5, SE=6, SW=7;

  private int halign;
  private int valign;
  private double angle;

  public RedForm(String ang, String align, Form f0, Form f1)
  {
    super(f0, f1);

    align = align.toLowerCase();

    try
    {
      // Degrees to radians; text that is not a number gives 45 degrees.
      angle = (Double.valueOf(ang).doubleValue())*Math.PI/180;
    }
    catch(NumberFormatException e){ angle = 45*Math.PI/180; }

    // 'n' is tested before 's' and 'e' before 'w', so "ne" puts the second form above and to the
    // right; an axis with neither letter is centred.
    if      (align.indexOf('n') != -1) valign =  1;
    else if (align.indexOf('s') != -1) valign = -1;
    else valign = 0;

    if      (align.indexOf('e') != -1) halign =  1;
    else if (align.indexOf('w') != -1) halign = -1;
    else halign = 0;
  }

  public void paint(MetaGraphics g)
  {
    if ( form1 != null ) form1.paint(g, x1, y1);
    if ( form2 != null ) form2.paint(g, x2, y2);
    super.paint(g);
  }

  public void formPaint(MetaGraphics mg)
  {
    // Uses a copy so the clip is not left on the shared Graphics.
    Graphics g = mg.getGraphics().create();
    g.setClip(x1, y1, form1.width, form1.height);
    double D = Math.sqrt(form1.width*form1.width+form1.height*form1.height);
    double r = D / 2;
    int ox = x1+form1.width/2;
    int oy = y1+form1.height/2;
    // Half the diagonal, with y flipped because screen y grows downward: 45 degrees on a 40x30 box
    // gives 17 each way, a line from lower left to upper right, trimmed by the clip.
    int x = (int)(r*Math.cos(angle));
    int y = (int)(r*Math.sin(angle));
    g.drawLine(ox-x, oy+y, ox+x, oy-y);
    g.dispose();
  }

  public void setSize(MetaGraphics mg)
  {
    super.setSize(mg);

    width = form1.width;
    height = form1.height;
    ascent = form1.ascent;
    descent = form1.descent;
    leading = form1.leading;
    x1 = y1 = x2 = y2 = 0;

    if(halign < 0)
    {
      width += form2.width;
      x1 = form2.width;
    }
    else
      if (halign > 0)
      {
        width += form2.width;
        x2 = form1.width;
      }
      else
      {
        width = Math.max(form1.width, form2.width);
        x1 = (width - form1.width) / 2;
        x2 = (width - form2.width) / 2;
      }

    if (valign < 0)
    {
      height += form2.height;
      descent += form2.height;
      y2 = form1.height;
    }
    else
      if(valign > 0)
      {
        height += form2.height;
        ascent += form2.height;
        y1 = form2.height;
      }
      else
      {
        // The taller child sets the height; form1's ascent grows by its own shift so the baseline
        // stays with form1.
        height = Math.max(form1.height, form2.height);
        y1 = (height - form1.height) / 2;
        y2 = (height - form2.height) / 2;
        ascent += y1;
        descent = height - ascent - leading;
      }
  }
}
