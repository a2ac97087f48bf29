/*
 * Draws a linear scale plus a text label past its end point: arrow shifts are sized from the label
 * before the parent draws, then the label is placed along the scale's direction, on the side set
 * by labelInversion and shifted by alignment.
 */
package quarotia.graphLib;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

public class LabeledLinearScaleDrawer extends LinearScaleDrawer
{

  private String label;
  private int labelInversion;
  protected Font fontLabel;
  protected double alignment;

  public LabeledLinearScaleDrawer(String label)
  {
    this.label = label;
    labelInversion = -1;
    alignment = 0;//center;
  }

  public LabeledLinearScaleDrawer(Color color, String label)
  {
    super(color);
    this.label = label;
    labelInversion = -1;
  }

  public LabeledLinearScaleDrawer(String label, Color color, int thickness)
  {
    super(color, thickness);
    this.label = label;
    labelInversion = -1;
  }

  public void drawLocal(Graphics g)
  {
    FontMetrics fm = g.getFontMetrics();
    boolean horizontal = (beginPoint.y != endPoint.y) ? false : true;
    if (horizontal)
    {
      arrowShiftX = 1 + fm.stringWidth(label)/2 ;
      arrowShiftY = 10;
    }
    else
    {
      arrowShiftX = 10;
      arrowShiftY = 1+fm.getMaxAscent();
    }
    super.drawLocal(g);
    // nx, ny form the unit vector from begin to end.
    double Len = Math.sqrt((endPoint.x-beginPoint.x)*(endPoint.x-beginPoint.x)+
						   (endPoint.y-beginPoint.y)*(endPoint.y-beginPoint.y));
    double nx = (endPoint.x-beginPoint.x)/Len; // normal vector by x
    double ny = (endPoint.y-beginPoint.y)/Len; // normal vector by y
    // Scale (0,0)-(100,0), 40-pixel label: posX = 100+21 = 121, then 126 after the half-arrow
    // shift.
    int posX = (int)Math.round(endPoint.x + arrowShiftX*nx);
    int posY = (int)Math.round(endPoint.y + arrowShiftY*ny);
    Point offset = new Point(posX,posY);
    if (horizontal)
      offset.translate((int)Math.round(GraphLibData.arrowWidth*nx/2),0);

    Point point;

    if (horizontal)
    {
      // -1 puts the baseline descent+3 pixels above the line, +1 puts it ascent+3 below.
      if (labelInversion == 1)
      {
        // alignment 0 centres the text on the offset, 1 starts it there, -1 ends it there.
        point = new Point((int)Math.round((alignment-1)*
                            fm.stringWidth(label)/2),
                          labelInversion*(fm.getMaxAscent()+3));
      }
      else
      {
        point = new Point((int)Math.round((alignment-1)*
                            fm.stringWidth(label)/2),
                          labelInversion*(fm.getMaxDescent()+3));
      }
    }
    else
    {
      // 40-pixel label, inversion -1, alignment 0: x = 26-20 = 6, starting 6 pixels right of the
      // line.
      point = new Point(-labelInversion*(fm.stringWidth(label)/2+6),0);
        point.translate((int)Math.round((alignment-1)*
                            fm.stringWidth(label)/2),0);
    }

    Font oldFont = null;
    if(font!=null)
      {
	oldFont = g.getFont();
	// Placement above used metrics of the Graphics font, not this bold 12-point one.
	fontLabel = new Font(font.getFamily(),Font.BOLD,12);
	g.setFont(fontLabel);
      }

    Color oldColor = g.getColor();
    g.setColor(getColor());
    g.drawString(label,offset.x+point.x,offset.y+point.y);
    if(font!=null)g.setFont(oldFont);
    g.setColor(oldColor);
  }

  public void setAlignment(double alignment)
  {
    this.alignment = alignment;
  }

  public void invertLabel()
  {
    // Flips the label to the other side of the scale.
    labelInversion *= -1;
  }


  public final String getLabel()
  {
    return new String(label);
  }

  public final void setLabel(String val)
  {
    label = val;
  }

}
