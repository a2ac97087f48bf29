/*
 * Extends the linear scale with a MetaTeX formula drawn as the axis name beyond the arrowhead.
 * drawLocal lets the base class draw the scale, repeats its arrowhead arithmetic to find where the
 * arrow starts, and moves half the arrowhead length further along the axis. It then offsets the
 * formula by its measured size, on the side set by labelInversion and by the alignment factor. hsh
 * shifts the label only on a vertical scale and vsh only on a horizontal one.
 */
package quarotia.graphLib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import quarotia.MetaTeX.MetaTeXFormula;

public class MetaTeXLinearScaleDrawer extends LinearScaleDrawer {

  public MetaTeXLinearScaleDrawer(String label) {
    this(GraphLibData.scaleColor, label);
  }
  public MetaTeXLinearScaleDrawer(Color color, String label) {
    this(color, label, 11);
  }

  /**
   * Starts with labelInversion -1 and alignment 0, so the formula is centred on the point along
   * the axis and placed on the side that sign selects.
   */
  public MetaTeXLinearScaleDrawer(Color color, String label, int fSize) {
    super(color);
    this.formula = new MetaTeXFormula(label);
    this.formula.setFontSize(fSize);
    this.formula.setFontFamily("TimesNewRoman");
    this.labelInversion = -1;
    this.alignment = 0;
  }

  public void setHor(int hsh) {this.hsh = hsh;}

  public void drawLocal(Graphics G) {
    Dimension labelSize = this.formula.calcSize(G);

    boolean horizontal = (beginPoint.y != endPoint.y ? false : true);

    // Both orientations reset the arrow shifts to 10, overriding any value put into the public
    // fields before drawing.
    if (horizontal) {
      arrowShiftX = 10; arrowShiftY = 10;

    } else {
      arrowShiftX = 10; arrowShiftY = 10;

    }

    super.drawLocal(G);

//----------------------------------------------
    double distH = endPoint.x - beginPoint.x;
    double distV = endPoint.y - beginPoint.y;

    double dist = Math.sqrt(distH*distH + distV*distV);

    double cosa = distH/dist;
    double sina = distV/dist;

    int arrowBeginX = (int)Math.round(endPoint.x + arrowShiftX*cosa);
    int arrowBeginY = (int)Math.round(endPoint.y + arrowShiftY*sina);

    Point labelPoint = new Point(arrowBeginX, arrowBeginY);
    if (horizontal) {
      labelPoint.translate((int)Math.round(10*cosa/2),0);
    } else {
      labelPoint.translate(0,(int)Math.round(10*sina/2));
    }

    Point tmpPoint;
    if (horizontal) {
      // With labelInversion -1 this reduces to y = vsh + 3 from the point, and with 1 to vsh -
      // height - 3. An alignment of 0 centres the formula in x, 1 moves it half a width right and
      // -1 half a width left.
      tmpPoint = new Point(0,vsh - labelInversion*(labelSize.height/2+3));
      tmpPoint.translate(-labelSize.width/2+
                         (int)(alignment*labelSize.width/2),
                         -labelSize.height/2);
    } else {
      // The same scheme turned on its side: x = hsh + 6 at labelInversion -1 or hsh - width - 6 at
      // 1, and alignment shifts y by half the height per unit.
      tmpPoint = new Point(hsh - labelInversion*(labelSize.width/2+6),0);
      tmpPoint.translate(-labelSize.width/2,
                         -labelSize.height/2+
                         (int)(alignment*labelSize.height/2));
    }

    labelPoint.translate(tmpPoint.x,tmpPoint.y);

    this.formula.setLocation(labelPoint.x, labelPoint.y);
    this.formula.paint(G);
  }

  public void setAlignment(int newAlign) {
    setAlignment((double)newAlign);
  }

  public void setAlignment(double newAlign) {
    alignment = newAlign;
  }

  public void invertLabel() {labelInversion *= -1;}

  public final String getLabel() {return new String(formula.getText());}

  /**
   * Unlike the three-argument constructor, this always sets font size 11.
   */
  public final void setLabel(String _label) {
    formula = new MetaTeXFormula(_label);
    this.formula.setFontSize(11);
    this.formula.setFontFamily("TimesNewRoman");
  }

  protected MetaTeXFormula formula = null;

  protected int labelInversion;

  protected double alignment;

  protected int hsh = 0;
  protected int vsh = 0;
  public void setVert(int vsh) {this.vsh = vsh;}

}
