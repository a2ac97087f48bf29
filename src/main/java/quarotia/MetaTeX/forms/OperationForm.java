package quarotia.MetaTeX.forms;

import java.awt.Graphics;
import java.awt.Point;

import quarotia.MetaTeX.MetaGraphics;

/**
 * OperationForm = column of lines aligned on the decimal point, with an
 *                 operator form left of the second to last line and a
 *                 rule above the last line.
 */

public class OperationForm extends ColumnForm
{

  int space;
  int shift1;
  int shift2;
  Form form;

  public OperationForm(Form form0)
  {
    super("right");
    form = form0;
  }

  public void formPaint(MetaGraphics g)
  {
    super.formPaint(g);
    Graphics gr = g.getGraphics();

    form.paint(g, 0, shift1);
    gr.drawLine(0, shift2, width, shift2);
  }

  public void setSize(MetaGraphics g)
  {
    super.setSize(g);
    form.setSize(g);

    // Room for the operator form at the left of every line.
    space = form.width;
    width += space;
    if ( size() < 2 )
        System.out.println("OperationForm: less then 2 lines in operation");
    // The operator is painted at the top of the second to last line and the rule at the top of the
    // last; with one line, both go at its top.
    shift1 = ((Point) coords.elementAt(Math.max(size() - 2, 0))).y;
    shift2 = ((Point) coords.elementAt(size() - 1)).y;

    // Align all lines on the decimal point (or on their end if they have none)
    int max = -1;
    // Each line must be a non-empty LineForm of FixedForm items. lens[i] is the x of its first
    // '.', or its right end. Lines shift so these meet at space+max: lens of 30 and 18 give x =
    // space and space+12.
    int lens[] = new int[forms.size()];
    for ( int i = 0; i < forms.size(); i++)
    {
        lens[i] = -1;
        LineForm lf = (LineForm) forms.elementAt(i);
        for(int m = 0; m < lf.size(); m++)
          if ( ((FixedForm) lf.formAt(m)).code == '.' )
          {
            lens[i] = lf.coordAt(m).x;
            break;
          }
        if ( lens[i] == -1 )
        {
          lens[i] = lf.coordAt(lf.size()-1).x;
          lens[i] += lf.formAt(lf.size()-1).width;
        }

        max = Math.max(max, lens[i]);
    }

    for ( int i = 0; i < size(); i++)
    {
      Point p = coordAt(i);
      p.x = space+max-lens[i];
    }

    // Width is recomputed from the shifted lines.
    width = 0;
    for ( int i = 0; i < forms.size(); i++ )
    {
      Form f = (Form) forms.elementAt(i);
      width = Math.max(width, coordAt(i).x + f.width);
    }

  }

}
