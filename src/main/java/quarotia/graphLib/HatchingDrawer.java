/*
 * Paints diagonal strokes across rect in its colour, red by default, then restores the caller's
 * colour.
 */
package quarotia.graphLib;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class HatchingDrawer extends DrawerBase
{
  Color color;
  Rectangle rect;
  
  public HatchingDrawer()
  {
    this(Color.red);
  }
  
  public HatchingDrawer(Color color) 
  {
    this.color = color;
  }
  
  public void drawLocal(Graphics g)
  {
    Color tmpColor = g.getColor();
    g.setColor(color);
    // Width 12 and height 5 give 12/5+1 = 3 strokes, one every 5 pixels; a zero height throws
    // ArithmeticException.
    for(int i=0;i<rect.width/rect.height+1;i++)
    {
      g.drawLine(rect.x+(i+1)*rect.height,rect.y,rect.x+ i*rect.height,rect.y+rect.height);
    }
    g.setColor(tmpColor);
  }
  
  public Rectangle getLocalRoughRect()
  {
    return new Rectangle(rect);
  }
}
