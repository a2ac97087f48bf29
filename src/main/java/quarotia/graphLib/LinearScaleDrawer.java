/*
 * Draws a straight axis scale: a line from beginPoint to endPoint, small and large dashes at
 * positions supplied by getDash, a numeric label at each large dash and a filled arrowhead past
 * endPoint. drawLocal walks the dashes in one sequence: first initSmallDashes small ones, then
 * repeated blocks of one labelled large dash followed by dashesPerBlock-1 small ones, with the
 * label value growing by paramStep per block. getLocalRoughRect estimates the same area for
 * layout, using textHeight and textWidth, which callers set. Both methods treat the line as
 * horizontal only when the y coordinates are equal and as vertical otherwise, and both need
 * beginPoint and endPoint set first.
 */
package quarotia.graphLib;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class LinearScaleDrawer extends ScaleDrawerBase {

  /**
   * Returns the geometry and label fields to their initial values; inversion, arrow shifts, font,
   * adjustment and the style flags keep their settings.
   */
  public void reset() {
    super.reset();

    beginPoint = null;
    endPoint = null;
    paramStep = 0.0;
    norm = 0.0;
    dashesPerBlock = 0;
    initSmallDashes = 0;
    textHeight = 0;
    textWidth = 0;
  }

  public Point beginPoint = null, endPoint = null;

  /**
   * paramStep is the value added between consecutive labelled dashes; norm sets label rounding,
   * with each value becoming round(v*norm)/norm, and a norm of at most 1 prints labels as
   * integers.
   */
  public double paramStep = 0.0, norm = 0.0;
  /**
   * dashesPerBlock counts the dashes in one block including its labelled one; initSmallDashes is
   * the number of unlabelled dashes before the first label, and a negative value counts back from
   * the block size.
   */
  public int dashesPerBlock = 0, initSmallDashes = 0;

  /**
   * Extra distance, along the line's direction, from endPoint to the start of the arrowhead.
   */
  public int arrowShiftX = 0, arrowShiftY = 0;

  /**
   * Space reserved for labels by getLocalRoughRect; nothing in this class computes these values.
   */
  public int textHeight, textWidth;

  /**
   * Either 1 or -1, flipped by invertText; it picks the side for one-sided dashes and for labels,
   * which is downward or leftward at 1.
   */
  protected int inversion = 1;

  protected boolean showZero = true;

  protected Font font = null;

  /**
   * Pixel shift added to each label, along x on a horizontal scale and along y on a vertical one.
   */
  protected int adjustment = 0;

  public LinearScaleDrawer() {this(GraphLibData.scaleColor,0);}
  public LinearScaleDrawer(Color color) {this(color,0);}

  public LinearScaleDrawer(Color color,int fontSize) {
    super(color);
    arrowShiftX = 10;
    arrowShiftY = 10;
    // A fontSize of 0 leaves font null, so labels use whatever font the Graphics already has.
    if (fontSize!=0) font = new Font("Times",Font.PLAIN,fontSize);
  }

  public void setOneSideStyle(boolean _oneSideStyle) {
    oneSideStyle = _oneSideStyle;
  }

  public void setAdjustment(int _adjustment) {
    adjustment = _adjustment;
  }

  public void setFont(Font _font) {font = _font;}

  public final Font getFont() {return font;}

  public void drawLocal(Graphics G) {

    if (beginPoint.x != endPoint.x && beginPoint.y != endPoint.y) {
      System.out.println("Warning!!! You are attempting to draw");
      System.out.println("oblique linear scale.");
      System.out.println("The library may not work properly");
    }

    // The caller's font and color are saved here and restored at the end of drawLocal.
    Font prevFont = null;
    if (font != null) {
      prevFont = G.getFont();
      G.setFont(font);
    }

//-----------------setting color----------------------------------------//
    Color prevColor = G.getColor();
    G.setColor(getColor());

//-----------------auxiliary stuff--------------------------------------//
    FontMetrics FM = G.getFontMetrics();

    boolean horizontal = (beginPoint.y != endPoint.y ? false : true);

    // A negative count becomes the leading dashes of a partial block, and the first label moves
    // one step on: with dashesPerBlock 5 and initSmallDashes -2 there are 3 small dashes and the
    // first label reads minParam+paramStep. Both fields are written back, so a later call sees the
    // positive count and the shifted minParam.
    if (initSmallDashes < 0) {
      initSmallDashes = dashesPerBlock+initSmallDashes;
      minParam += paramStep;
    }

    double currentValue = minParam;

//-----------------drawing a line---------------------------------------//
    G.drawLine(beginPoint.x,beginPoint.y, endPoint.x,endPoint.y);

    int j;

//------------------drawing dashes--------------------------------------//
    if (showDashes) {

      // n indexes getDash across every phase, so leading, labelled and in-block dashes share one
      // sequence.
      int n=0;//counter

      if (!labelsOnly) {
        for (j = 0;
             j < dashesNumber() && j < initSmallDashes; j++, n++) {
          int dashX = getDash(j).x;
          int dashY = getDash(j).y;

          if (horizontal) {
            if (!oneSideStyle) {
              G.drawLine(dashX,dashY-GraphLibData.smallDashLen,
                         dashX,dashY+GraphLibData.smallDashLen);
            } else {
              G.drawLine(dashX,dashY, dashX,dashY+inversion*GraphLibData.smallDashLen);
            }
          } else {
            if (!oneSideStyle) {
              G.drawLine(dashX-GraphLibData.smallDashLen,dashY,
                         dashX+GraphLibData.smallDashLen,dashY);
            } else {
              G.drawLine(dashX,dashY, dashX-inversion*GraphLibData.smallDashLen,dashY);
            }
          }
        }
      }

//------------------drawing labels--------------------------------//
      boolean intFlag = (norm <= 1) ? true : false;

      while (true) {

        if (n+1 > dashesNumber()) break;

        int dashX = getDash(n).x;
        int dashY = getDash(n).y;

        // Rounding each value removes drift from repeated addition; with norm 10,
        // 0.30000000000000004 becomes 0.3.
        currentValue = Math.round(currentValue*norm)/norm;

        String labelStr = (intFlag ?
                           String.valueOf(Math.round(currentValue)) :
                           String.valueOf(currentValue));

	Point labelPos;

        if (horizontal) {

          // The label is centred on the dash in x; at inversion 1 its baseline is font height plus
          // largeDashLen below the dash, and at -1 it is at largeDashLen minus the font height.
          labelPos = new Point(-FM.stringWidth(labelStr)/2,
                               inversion*FM.getHeight()+GraphLibData.largeDashLen);

          if (!labelsOnly) {
            if (!oneSideStyle) {
              G.drawLine(dashX,dashY-GraphLibData.largeDashLen,
                         dashX,dashY+GraphLibData.largeDashLen);
            } else {
              G.drawLine(dashX,dashY, dashX,dashY+inversion*GraphLibData.largeDashLen);
            }
            // When dashes are drawn, the zero label moves left by another half width so it ends at
            // the dash instead of being centred on it.
            if (currentValue == 0.0) labelPos.translate(
                  -FM.stringWidth(labelStr)/2, 0);
          }

          // With showZero false, a label whose rounded value is 0.0 is skipped but its dash is
          // still drawn.
          if (showZero || currentValue != 0.0)
            G.drawString(labelStr,
                         dashX+labelPos.x+adjustment,dashY+labelPos.y);

        } else {

          // This works out to x = dashX - (w + 2*largeDashLen) at inversion 1, so the text ends
          // two dash lengths left of the axis, and to dashX + 2*largeDashLen at -1, so it starts
          // to the right; w is the string width.
          labelPos = new Point(-inversion*(FM.stringWidth(labelStr)/2+2*GraphLibData.largeDashLen),0);
          labelPos.translate(-FM.stringWidth(labelStr)/2, 0);

          if (!labelsOnly) {
            if (!oneSideStyle) {
              G.drawLine(dashX-GraphLibData.largeDashLen,dashY,
                         dashX+GraphLibData.largeDashLen,dashY);
            } else {
              G.drawLine(dashX,dashY, dashX-inversion*GraphLibData.largeDashLen,dashY);
            }
          }

          if (showZero || currentValue != 0.0)
            G.drawString(labelStr,
                         dashX+labelPos.x,dashY+labelPos.y+adjustment);
        }

        // One step per labelled dash; the loop that follows draws the block's remaining
        // dashesPerBlock-1 unlabelled dashes and stops early when getDash runs out.
        currentValue += paramStep;
        n++;

//----------------------------------------------------------//
        for (j = 1;
             j < dashesPerBlock && n+1 <= dashesNumber();
             j++, n++) {

          int smallDashX = getDash(n).x;
          int smallDashY = getDash(n).y;

          if (!labelsOnly) {
            if (horizontal) {
              if (!oneSideStyle) {
                G.drawLine(smallDashX,smallDashY-GraphLibData.smallDashLen,
                           smallDashX,smallDashY+GraphLibData.smallDashLen);
              } else {
                G.drawLine(smallDashX,smallDashY, smallDashX,smallDashY+inversion*GraphLibData.smallDashLen);
              }
            } else {
              if (!oneSideStyle) {
                G.drawLine(smallDashX-GraphLibData.smallDashLen,smallDashY,
                           smallDashX+GraphLibData.smallDashLen,smallDashY);
              } else {
                G.drawLine(smallDashX,smallDashY, smallDashX-inversion*GraphLibData.smallDashLen,smallDashY);
              }
            }
          }
        }

        if (n+1 > dashesNumber()) break;
      }

    }

    // The unit direction (cosa, sina) of the line carries the shaft arrowShiftX/Y past endPoint,
    // where a triangle 10 pixels long and 6 wide points onward. For a line going right sina is 0,
    // so the shaft ends at x = endPoint.x+arrowShiftX and the triangle is (x, y-3), (x+10, y), (x,
    // y+3).
    double distH = endPoint.x - beginPoint.x;
    double distV = endPoint.y - beginPoint.y;

    double dist = Math.sqrt(distH*distH + distV*distV);

    double cosa = distH/dist;
    double sina = distV/dist;

    int arrowBeginX = (int)Math.round(endPoint.x + arrowShiftX*cosa);
    int arrowBeginY = (int)Math.round(endPoint.y + arrowShiftY*sina);

    int xpoints[] = new int[3];

    xpoints[0] = (int)Math.round(arrowBeginX - 3*sina);
    xpoints[1] = (int)Math.round(arrowBeginX + 10*cosa);
    xpoints[2] = (int)Math.round(arrowBeginX + 3*sina);

    int ypoints[] = new int[3];

    ypoints[0] = (int)Math.round(arrowBeginY - 3*cosa);
    ypoints[1] = (int)Math.round(arrowBeginY + 10*sina);
    ypoints[2] = (int)Math.round(arrowBeginY + 3*cosa);

    G.drawLine(endPoint.x,endPoint.y,arrowBeginX,arrowBeginY);
    G.fillPolygon(xpoints,ypoints,3);

    if (font != null) G.setFont(prevFont);

    G.setColor(prevColor);

  }

  public void showZero(boolean _showZero) {
    showZero = _showZero;
  }

  public void setLabelsOnlyStyle(boolean _labelsOnly) {
    labelsOnly = _labelsOnly;
  }

  public final void showDashes(boolean _showDashes) {
    showDashes = _showDashes;
  }

  protected boolean showDashes = true;

  protected boolean labelsOnly = false;

  protected boolean oneSideStyle = false;

  /**
   * Starts from a band 2*largeDashLen thick around the line and flips a negative width or height.
   * It then adds arrowShift+10 at the end the arrow points to, room for text on the label side,
   * and 1 pixel all round. For begin x 200 and end x 0 the band gets x 0 and width 200, then x -20
   * and width 220 with arrowShiftX 10.
   */
  public Rectangle getLocalRoughRect() {

    boolean horizontal = (beginPoint.y != endPoint.y ? false : true);

    Rectangle localRR;

    if (horizontal) {
      localRR = new Rectangle(beginPoint.x,
                              beginPoint.y-GraphLibData.largeDashLen,
                              endPoint.x-beginPoint.x,
                              2*GraphLibData.largeDashLen);
    } else {
      localRR = new Rectangle(beginPoint.x-GraphLibData.largeDashLen,
                              beginPoint.y,
                              2*GraphLibData.largeDashLen,
                              endPoint.y-beginPoint.y);
    }

    if (localRR.width < 0) {
      localRR.x += localRR.width;
      localRR.width *= -1;
    }
    if (localRR.height < 0) {
      localRR.y += localRR.height;
      localRR.height *= -1;
    }

    if (horizontal) {
      localRR.width += (arrowShiftX+10);
      if (beginPoint.x > endPoint.x) {
        localRR.x -= (arrowShiftX+10);
      }
      localRR.height += textHeight;
      // Labels go below a horizontal scale unless inversion is negative, and to the left of a
      // vertical one when it is positive, matching drawLocal.
      if (inversion < 0) {
        localRR.y -= textHeight;
      }
    } else {
      localRR.height += (arrowShiftY+10);
      if (beginPoint.y > endPoint.y) {
        localRR.y -= (arrowShiftY+10);
      }
      localRR.width += textWidth;
      if (inversion > 0) {
        localRR.x -= textWidth;
      }
    }

    localRR.grow(1,1);

    return localRR;
  }

  public void invertText() {
    inversion *= -1;
  }

}
