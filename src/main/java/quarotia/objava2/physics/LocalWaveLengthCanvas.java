package quarotia.objava2.physics;

import java.awt.Dimension;
import java.awt.Point;

  /**
   * Extension of the Canvas class used to display the main control.
   */
  class LocalWaveLengthCanvas extends WaveLengthCanvas
  {
    /**
     * Simply calls the super constructor.
     */
    LocalWaveLengthCanvas(WaveLengthControl parent, Point topLeft, Dimension size, int initLength, int stepDim)
    {
      super(parent, topLeft, size, initLength, stepDim);
    }

    /**
     * This routine calls the the notify routine in the parent.
     */
    public void notifyChange()
    {
      // The parent must be a WaveLengthControl, otherwise this cast throws ClassCastException.
      WaveLengthControl theParent = (WaveLengthControl) getParent();
      // The text field is refreshed before the parent is notified.
      theParent.m_textField.setText(String.valueOf(theParent.getCurrentValue()));
      theParent.notifyChange();
    }

    /**
     * This routine calls the notify routine in the parent.
     */
   public void notifyLast()
    {
      WaveLengthControl theParent = (WaveLengthControl) getParent();
      theParent.notifyLast();
    }

  }
