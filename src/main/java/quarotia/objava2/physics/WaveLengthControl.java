/*
 * Composite wavelength control that lays out, left to right, a text field, a left button, the
 * spectrum slider canvas and a right button, and keeps them all showing the same value. The
 * buttons step the canvas and the text field sets it directly. Both paths publish the value under
 * the choice event name while it changes, and under that name plus "Set" once it is final. The
 * control also subscribes to the "Set" name, so values published by others move the slider and
 * text without publishing again.
 */
package quarotia.objava2.physics;

import java.awt.Dimension;
import java.awt.Point;

import quarotia.objava2.ActionButton;
import quarotia.objava2.EventSubscriber;
import quarotia.objava2.SequenceController;
import quarotia.objava2.SimTextField;
import quarotia.objava2.SimWindow;

public class WaveLengthControl extends SimWindow
  implements EventSubscriber, SequenceController {
  static final int SLIDER_WIDTH = 8;
  static final int SLIDER_HEIGHT = 12;
  static final int SLIDER_BTNS_WIDTH = 16;
  static final int WAVEBAND_TEXT_WIDTH = 40;

  private LocalWaveLengthCanvas m_wlCanvas;
  private ActionButton m_leftBtn;
  private ActionButton m_rightBtn;
  SimTextField m_textField;
  private String m_eventChoiceName;
  private String m_eventSetName;
  /**
   * data must be an Integer or the cast throws.
   */
  public void receiveEvent(Object data) {
    setCurrentValue(((Integer)data).intValue());
  }
  public WaveLengthControl(SimWindow parent, Point loc, int width, int initValue,
    int stepDim, String eventChoiceName) {
    super(parent, loc, new Dimension(width, WaveLengthCanvas.WAVEBAND_HEIGHT));
    m_eventChoiceName = eventChoiceName;
    m_eventSetName = m_eventChoiceName + "Set";
    // The canvas takes the width left after two buttons and the text field; e.g. width 300 gives
    // 300 - 32 - 40 = 228 pixels starting at x 56.
    m_wlCanvas = new LocalWaveLengthCanvas(this, new Point(SLIDER_BTNS_WIDTH +
      WAVEBAND_TEXT_WIDTH, 0), new Dimension(width - SLIDER_BTNS_WIDTH * 2 -
      WAVEBAND_TEXT_WIDTH, 0), initValue, stepDim);
    addSimWindow(m_wlCanvas);
    m_leftBtn = new ActionButton(this, new Point(WAVEBAND_TEXT_WIDTH, 0),
      new Dimension(SLIDER_BTNS_WIDTH, WaveLengthCanvas.WAVEBAND_HEIGHT),
      "images/left.gif", null) {
      public void notifyChange() {
        rfLeftBtnChange(this);
      }
      public void notifyLast() {
        rfLeftBtnLast(this);
      }
    };
    addSimWindow(m_leftBtn);
    m_rightBtn = new ActionButton(this, new Point(width - SLIDER_BTNS_WIDTH, 0),
      new Dimension(SLIDER_BTNS_WIDTH, WaveLengthCanvas.WAVEBAND_HEIGHT),
      "images/right.gif", null) {
      public void notifyChange() {
        rfRightBtnChange(this);
      }
      public void notifyLast() {
        rfRightBtnLast(this);
      }
    };
    addSimWindow(m_rightBtn);
    m_textField = new SimTextField(this, new Point(0, 0), new Dimension(
      WAVEBAND_TEXT_WIDTH - 2, WaveLengthCanvas.WAVEBAND_HEIGHT),
      String.valueOf(initValue), null) {
      public void notifyLast() {
        rfTextField(getText());
      }
    };
    addSimWindow(m_textField);
    subscribe(m_eventSetName, this);
  }
  void rfRightBtnChange(ActionButton button) {
    // Acts only while the button is held; when the thumb is already at the right end, nothing is
    // updated or published.
    if(button.isPressed()) {
      if(!m_wlCanvas.moveThumb(true))
        return;
      m_textField.setText(String.valueOf(getCurrentValue()));
      notifyChange();
    }
  }
  void rfLeftBtnChange(ActionButton button) {
    if(button.isPressed()) {
      if(!m_wlCanvas.moveThumb(false))
        return;
      m_textField.setText(String.valueOf(getCurrentValue()));
      notifyChange();
    }
  }
  void rfRightBtnLast(ActionButton button) {
    notifyLast();
  }
  void rfLeftBtnLast(ActionButton button) {
    notifyLast();
  }
  public void notifyLast() {
    publishEvent(m_eventSetName, new Integer(getCurrentValue()), this);
  }
  public void notifyChange() {
    publishEvent(m_eventChoiceName, new Integer(getCurrentValue()), this);
  }
  void rfTextField(String text) {
    Integer value = new Integer(getCurrentValue());
    // Unparsable text restores the field to the current value and publishes nothing.
    try {
      value = new Integer(text);
    } catch(NumberFormatException e) {
      m_textField.setText(value.toString());
      return;
    }
    // updateThumbPos clamps, so typing 900 leaves 760 and the field is rewritten to it; both
    // events fire even when the value did not change.
    m_wlCanvas.updateThumbPos(value.intValue());
    m_textField.setText(""+getCurrentValue());
    notifyChange();
    notifyLast();
  }
  /**
   * Unlike the text and button paths, this publishes nothing.
   */
  public void setCurrentValue(int value) {
    m_wlCanvas.updateThumbPos(value);
    m_textField.setText(String.valueOf(getCurrentValue()));
  }
  public final int getCurrentValue() {
    return m_wlCanvas.getCurrentValue();
  }
  public void setEnabled(boolean enable) {
    super.setEnabled(enable);
    m_leftBtn.setEnabled(enable);
    m_rightBtn.setEnabled(enable);
    m_textField.setEnabled(enable);
  }
}
