/*
 * Converts a wavelength in nanometres to an AWT color by linear interpolation through a fixed
 * table of anchor colors. It also paints a colour band across a rectangle, mapping each pixel
 * column or row to a wavelength from MIN_WL to MAX_WL. colorFromWave returns black outside the
 * table's first and last wavelengths, and the drawing methods call it once per line.
 */
package quarotia.objava2.physics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Spectrum {
  static final int MIN_WL = 380;
  static final int MAX_WL = 760;
  static final int MAIN_COLORS_NUM = 10;

  /**
   * Anchors must stay in ascending order with distinct wavelengths, because the search and the
   * per-segment divisor depend on it.
   */
  private static MainColorData[] mcData = {
    new MainColorData(0, 0, 0, 360), new MainColorData(255, 0, 255, 400),
    new MainColorData(0, 0, 255, 436), new MainColorData(0, 255, 255, 485),
    new MainColorData(0, 255, 0, 540), new MainColorData(255, 255, 0, 590),
    new MainColorData(255, 255, 0, 595), new MainColorData(255, 0, 0, 625),
    new MainColorData(255, 0, 0, 670), new MainColorData(0, 0, 0, 820)
  };
  private static int nMainColors = MAIN_COLORS_NUM;
  private static int minWL = MIN_WL;
  private static int maxWL = MAX_WL;
  protected Spectrum() { }
  public static Color colorFromWave(int wl) {
    int i;
    float fDWL;
    if(wl < mcData[0].m_wl || wl > mcData[nMainColors - 1].m_wl)
      return Color.black;
    // Stops at the first anchor at or above wl, and the range check above keeps i inside the
    // table. E.g. wl 500 lands between 485 (0,255,255) and 540 (0,255,0), giving blue round(15/55
    // * -255) + 255 = 185.
    for(i = 1; wl > mcData[i].m_wl; i++);
    // linear interpolation between the two neighbouring main colors
    fDWL = mcData[i].m_wl - mcData[i - 1].m_wl;
    return new Color(Math.round((wl - mcData[i - 1].m_wl) / fDWL *
      (mcData[i].m_red - mcData[i - 1].m_red)) + mcData[i - 1].m_red,
      Math.round((wl - mcData[i - 1].m_wl) / fDWL *
      (mcData[i].m_green - mcData[i - 1].m_green)) + mcData[i - 1].m_green,
      Math.round((wl - mcData[i - 1].m_wl) / fDWL *
      (mcData[i].m_blue - mcData[i - 1].m_blue)) + mcData[i - 1].m_blue);
  }
  public static void drawHorz(Graphics gp, Rectangle rcRect, boolean lBigFirst) {
    int i, wl;
    for(i = rcRect.x; i < rcRect.x + rcRect.width; i++) {
      // With lBigFirst true the first column gets MIN_WL and the last MAX_WL; otherwise the order
      // is reversed.
      wl = lBigFirst ?
        Math.round((float)(i - rcRect.x) * (maxWL - minWL) / (rcRect.width - 1) +
        minWL) :
        Math.round((float)(-i + (rcRect.x + rcRect.width - 1)) * (maxWL - minWL) /
        (rcRect.width - 1) + minWL);
      gp.setColor(colorFromWave(wl));
      gp.drawLine(i, rcRect.y, i, rcRect.y + rcRect.height);
    }
  }
  public static void drawVert(Graphics gp, Rectangle rcRect, boolean lBigFirst) {
    int i, wl;
    for(i = rcRect.y; i < rcRect.y + rcRect.height; i++) {
      wl = lBigFirst ?
        Math.round((float)(i - rcRect.y) * (maxWL - minWL) / (rcRect.height - 1) +
        minWL) :
        Math.round((float)(-i + (rcRect.y + rcRect.height - 1)) * (maxWL - minWL) /
        (rcRect.height - 1) + minWL);
      gp.setColor(colorFromWave(wl));
      gp.drawLine(rcRect.x, i, rcRect.x + rcRect.width, i);
    }
  }
};
