package quarotia.graphLib;

import java.awt.Color;

/**
 * A drawer of one bar in a frame given in local pixels. Width and height are signed: a negative
 * one makes the bar grow the other way.
 */
public abstract class ChartDrawerBase extends DrawerBase
{
  public int x, y, width, height;
  public double curValue, maxValue;
  private Color color;

  public ChartDrawerBase(Color color)
  {
    this.color = color;
  }

  public Color getColor() {return color;}
}
