/*
 * Horizontal slider that maps the integer range min..max onto a pixel track as wide as the
 * component minus THUMB_WIDTH, and keeps the value and the thumb's x position in step. Mouse
 * presses and drags place the thumb centred on the cursor through updateThumbPos(double),
 * moveThumb steps it by a fixed number of pixels, and updateThumbPos(int) sets it by value. Each
 * of these repaints only when something actually changed. notifyChange runs on each mouse move
 * that shifts the thumb and notifyLast on release; both are empty hooks for subclasses.
 */
package quarotia.objava2.physics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import quarotia.objava2.DecUtil;
import quarotia.objava2.SequenceController;
import quarotia.objava2.SimWindow;

class SliderCanvas extends SimWindow implements SequenceController {
  static final int THUMB_WIDTH = 8;
  private int m_min;
  private int m_max;
  private double m_step;
  private double m_currentPos;
  private int m_currentValue;
  public void mousePressed(MouseEvent e) {
    if(updateThumbPos((e.getX() - THUMB_WIDTH / 2.0)))
      notifyChange();
  }
  public void mouseDragged(MouseEvent e) {
    mousePressed(e);
  }
  SliderCanvas(SimWindow parent, Point loc, Dimension size, int min, int max,
    int initValue, int stepDim) {
    super(parent, loc, new Dimension(size.width, size.height));
    m_min = min;
    m_max = max;
    m_currentPos = coordFromValue(initValue);
    m_currentValue = valueFromCoord(m_currentPos);
    // Pixels per stepDim value units; e.g. width 388 over 380..760 gives a 380-pixel track, so
    // stepDim 5 yields a step of 5 pixels.
    m_step = ((double)((getWidth() - THUMB_WIDTH) * stepDim)) / (m_max - m_min);
  }
  public void notifyLast() { }
  public void notifyChange() { }
  public void mouseReleased(MouseEvent e) {
    notifyLast();
  }
  public double coordFromValue(int value) {
    // The multiply and divide are integer, so the pixel is truncated before widening to double:
    // value 500, range 380..760, width 200 gives 120*192/380 = 60.
    return (value - m_min) * (getWidth() - THUMB_WIDTH) / (m_max - m_min);
  }
  public int valueFromCoord(double pos) {
    return Math.round((float)(pos * (m_max - m_min) / (getWidth() - THUMB_WIDTH)) + m_min);
  }
  public int getWidth() {
    return getSize().width;
  }
  public int getHeight() {
    return getSize().height;
  }
  public boolean updateThumbPos(int value) {
    if(value < m_min)
      value = m_min;
    if(value > m_max)
      value = m_max;
    // Returning false on no change lets callers skip their notification.
    if(value == m_currentValue)
      return false;
    m_currentValue = value;
    m_currentPos = coordFromValue(m_currentValue);
    paintAll();
    flushBuffer();
    return true;
  }
  public boolean updateThumbPos(double pos) {
    if(pos < 0)
      pos = 0;
    if(pos > getWidth() - THUMB_WIDTH)
      pos = getWidth() - THUMB_WIDTH;
    if(pos == m_currentPos)
      return false;
    m_currentPos = pos;
    m_currentValue = valueFromCoord(m_currentPos);
    paintAll();
    flushBuffer();
    return true;
  }
  public boolean moveThumb(boolean right) {
    // Equality is reliable at the ends because both updateThumbPos overloads store exactly 0 or
    // the track end when they clamp.
    if((right && m_currentPos == getWidth() - THUMB_WIDTH) ||
       (!right && m_currentPos == 0))
      return false;
    updateThumbPos(m_currentPos + (right ? m_step : -m_step));
    return true;
  }
  public int getCurrentValue() {
    return m_currentValue;
  }
  public int getCurrentPos() {
    return Math.round((float)(m_currentPos));
  }
  public void paint(Graphics gp) {
    DecUtil.drawTwinRelief(gp, THUMB_WIDTH / 2, getHeight() - 2, getWidth() -
      THUMB_WIDTH, 4, SystemColor.controlDkShadow, SystemColor.controlShadow,
      SystemColor.controlLtHighlight, SystemColor.controlHighlight);
    gp.setColor(getBkgColor());
    gp.fillRect(Math.round((float)m_currentPos), 0, THUMB_WIDTH, getHeight());
    DecUtil.drawTwinRelief(gp, Math.round((float)m_currentPos), 0, THUMB_WIDTH,
      getHeight(), SystemColor.controlHighlight, SystemColor.controlLtHighlight,
      SystemColor.controlShadow, SystemColor.controlDkShadow);
  }
}
