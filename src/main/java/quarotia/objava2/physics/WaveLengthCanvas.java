/*
 * Slider whose track is a drawn spectrum, with two pointer images marking the current wavelength
 * instead of the base class's groove and thumb. Its height is always WAVEBAND_HEIGHT whatever
 * height the caller passes, and its range is fixed to Spectrum's MIN_WL..MAX_WL. The pointer
 * images are loaded in onCreate, and paint relies on them.
 */
package quarotia.objava2.physics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;

import quarotia.objava2.DecUtil;
import quarotia.objava2.SimWindow;

class WaveLengthCanvas extends SliderCanvas {
  private Image m_pointerImageUpper;
  private Image m_pointerImageLower;
  static final int WAVEBAND_HEIGHT = 22;
  public void onCreate() {
    // The images load before super.onCreate and the explicit repaint, since paint dereferences
    // both.
    m_pointerImageUpper = getImage("images/upperPointer.gif", this);
    m_pointerImageLower = getImage("images/lowerPointer.gif", this);
    super.onCreate();
    paintAll();
    flushBuffer();
  }
  WaveLengthCanvas(SimWindow parent, Point loc, Dimension size, int initLength,
    int stepDim) {
    super(parent, loc, new Dimension(size.width, WAVEBAND_HEIGHT),
      Spectrum.MIN_WL, Spectrum.MAX_WL, initLength, stepDim);
  }
  public void paint(Graphics gp) {
    // draw the spectrum with black border
    gp.setColor(Color.black);
    gp.fillRect(0, 0, m_pointerImageLower.getWidth(this) / 2, WAVEBAND_HEIGHT);
    gp.setColor(Color.black);
    gp.fillRect(getWidth() - m_pointerImageLower.getWidth(this) / 2 - 1, 0,
      m_pointerImageLower.getWidth(this) / 2 + 1, WAVEBAND_HEIGHT);
    // The spectrum is inset by half a pointer width on each side, and black fills those margins.
    Spectrum.drawHorz(gp,
      new Rectangle(m_pointerImageLower.getWidth(this) / 2, 0, getSize().width -
      m_pointerImageLower.getWidth(this), getSize().height), true);
    DecUtil.drawTwinRelief(gp, 0, 0, getWidth(), getHeight(),
      SystemColor.controlHighlight, SystemColor.controlLtHighlight,
      SystemColor.controlShadow, SystemColor.controlDkShadow);
    gp.drawImage(m_pointerImageLower, getCurrentPos(), getHeight() -
      m_pointerImageLower.getHeight(this), this);
    gp.drawImage(m_pointerImageUpper, getCurrentPos(), 0, this);
  }
}
