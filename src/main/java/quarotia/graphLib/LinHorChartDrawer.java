/*
 * Draws a horizontal bar cell: a frame cut by evenly spaced dash lines, a bar filling
 * curValue/maxValue of the width inset by space pixels top and bottom, and an optional MetaTeX
 * formula beside it. Width and height may be negative; getLocalRoughRect turns them into a
 * positive rectangle.
 */
package quarotia.graphLib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import quarotia.MetaTeX.MetaTeXFormula;

public class LinHorChartDrawer extends ChartDrawerBase
{
  Color dashColor;
  private int dashes;
  private int space;
  private MetaTeXFormula label = null;

  public LinHorChartDrawer(Color figColor, Color dashColor, int dashes, String lab)
  {
    super(figColor);
    this.dashColor = dashColor;
    space = GraphLibData.chartSpace;
    // Zero dashes becomes 1 so width/dashes is defined.
    if(dashes!=0)
      this.dashes = dashes;
    else
      this.dashes = 1;
    if(lab != null)
      {
        label = new MetaTeXFormula(lab);
        label.setFontSize(GraphLibData.metaTeXSize);
        label.setFontFamily(GraphLibData.metaTeXFont);
      }
  }

  public void drawLocal(Graphics g)
  {
    g.setColor(dashColor);
    // Width 100 and 4 dashes give lines at 0, 25, 50, 75 and 100.
    double l = (double)width/(double)dashes;
    for(int i=0;i<dashes+1;i++)
      g.drawLine(x+(int)Math.round(i*l),y,x+(int)Math.round(i*l),y+height);
    g.drawLine(x,y,x+width,y);
    g.drawLine(x,y+height,x+width,y+height);
    
    g.setColor(getColor());
    if(maxValue!=0)
    {
      int figX = 0;
      int figY = 0;
      if(width>=0)figX = x;
      else figX = x + (int)Math.round((double)width*curValue/maxValue);
      if(height>=0)figY = y;
      else figY = y+height;
      int figSizex;
      int figSizey;
      if(width>=0)figSizex = width;
      else figSizex = -width;
      if(height>=0)figSizey = height;
      else figSizey = -height;
      // Height 20 leaves a bar 14 pixels tall starting 3 below y.
      figY = figY + space;
      figSizey -= 2*space;
      g.setColor(Color.black);
      // The black fill and the colour fill 1 pixel inside it leave a black border.
      g.fillRect(figX,figY+1,(int)Math.round((double)figSizex*curValue/maxValue),figSizey-1);

      g.setColor(getColor());
      g.fillRect(figX+1,figY+2,(int)Math.round((double)figSizex*curValue/maxValue)-2,figSizey-3);
      g.setColor(dashColor);
      g.drawLine(figX,figY,figX,figY+figSizey);
    }
    else System.out.println("Warning!!! maxValue = 0.");
    if(label!=null)
      {
        Dimension size = label.calcSize(g);
        // Centred on the frame for either sign of the chart height.
        int labXOffset;
        int labYOffset = (height-size.height)/2;
        // Width zero or below puts the label left of the frame's left end, else space pixels right
        // of x+width.
        if(width>0)
          {
            labXOffset = width + space;
            label.setLocation(x+labXOffset,y+labYOffset);
          }
        else
          {
            labXOffset = width - size.width - space;
            label.setLocation(x+labXOffset,y+labYOffset);
          }
        label.paint(g);
      }
  }
  public Rectangle getLocalRoughRect() 
  {
    int _x,_y,_width,_height;
    if(width>=0) _x = x;
    else _x = x + width;
    if(height>=0) _y = y;
    else _y = y + height;
    if(width>=0) _width = width;
    else _width = -width;
    if(height>=0) _height = height;
    else _height = -height;
    return new Rectangle(_x,_y,_width,_height);    
  }
}
