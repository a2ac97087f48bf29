/*
 * Draws a cylinder with a movable piston, an optional pressure arrow above the piston, a liquid
 * layer at the bottom and an animated ideal gas in the space between them. Every vertical position
 * comes from m_quotient, the number of pixels per volume unit, so volumes map linearly to y
 * coordinates measured down from TOP_FIELD. Setters only store state or resize the gas container,
 * and paint does all the drawing. The timer subscription steps the gas and repaints while the gas
 * is enabled. The four-argument constructor adds a draggable piston hot spot. Its pixel position
 * is turned back into a volume and republished under the caller's event name.
 */
package quarotia.objava2.physics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;

import quarotia.gas2d.IdealGas;
import quarotia.gas2d.RectGasContainer;
import quarotia.objava2.DecUtil;
import quarotia.objava2.EventSubscriber;
import quarotia.objava2.SimWindow;
import quarotia.objava2.more.HotSpot;
import quarotia.objava2.more.LinePointConvertor;

/**
 * A simple class representing a gas cilinder.
 *
 *
 */
public class GasCilinder extends SimWindow
{
  /**
   * Piston height in pixels; it is added to TOP_FIELD wherever the piston's lower face, and so the
   * top of the gas, is computed.
   */
  private final static int PISTON_THICKNESS = 17;
  /**
   * Height in pixels of the band above the piston's top face when the volume equals m_maxVolume.
   */
  private final static int TOP_FIELD = PISTON_THICKNESS + 28;
  /**
   * Internal event the hot spot publishes; the four-argument constructor's subscription turns it
   * into a volume event under m_eventName.
   */
  private final static String HOTSPOT_EVENT_NAME = "PISTON HOT SPOT";
  private IdealGas m_gas;
  RectGasContainer m_gasContainer;
  private HotSpot m_hotSpot;
  private LinePointConvertor m_pointConvertor;
  /**
   * When set, paint draws the pressure arrow above the piston.
   */
  private boolean m_pressureShown = false;

  /// This flag tells whether or not the piston hot spot exists.
  private boolean m_hotSpotExists = false;

  /// This flag determines whether or not the gas be enabled.
  boolean m_enableGas = false;

  /// The minimum allowed volume.
  private double m_minVolume = 0.0;

  /// The maximum allowed volume.
  private double m_maxVolume = 100.00;

  /// The current volume.
  private double m_currentVolume = 80.0;

  ///  This is the reference pressure.
  private double m_refPressure = 100.0;

  ///  This is the current pressure.
  private double m_currentPressure = 100.0;

  /// the standard particle speed.
  private double m_speed = 5.0;

  /// This is the volume of the liquid phase.
  private double m_secondPhaseVolume = 0.0;

  /// The quotient used a great deal internally.
  double m_quotient;

  /**
   * When set, paint draws small pin marks at both side edges, near the piston's mid-height.
   */
  private boolean m_showNailFlag = false;

  public void showNail(boolean flag)
  {
    m_showNailFlag = flag;
  }

  /// Font used for pressure indicator
  private Font m_pressureFont = new Font("Serif", Font.BOLD, 13);

  /// The event name for piston hot spot.
  String m_eventName;

  /**
   * Simple constructor.
   *
   */
  public GasCilinder(SimWindow parentWindow, Point topLeft, Dimension size)
  {
    super(parentWindow, topLeft, size);
    setBkgColor(Color.black);
    // Pixels per volume unit over the span below TOP_FIELD and the piston; for a height of 262
    // this is (262 - 17 - 45) / 100 = 2.0.
    m_quotient = (size.height - PISTON_THICKNESS - TOP_FIELD) / m_maxVolume;
    // The initial gas box runs from the piston's lower face to the bottom: with the example above
    // it starts at y = 262 - 160 = 102, which equals 45 + 2.0 * (100 - 80) + 17, and is 159 pixels
    // high.
    m_gasContainer = new RectGasContainer( new Rectangle(0, getSize().height - (int) Math.round(m_quotient * m_currentVolume), getSize().width - 1, (int) Math.round(m_quotient * m_currentVolume - 1)) );
    // The gas is bound to m_gasContainer, which setVolume and setSecondPhaseVolume later resize
    // before calling updateContainer.
    m_gas = new IdealGas( m_gasContainer, 100, Color.cyan, m_speed , 4 );
    // On each evtTimer event, and only while the gas is enabled, the gas advances one step and the
    // whole window is repainted and flushed.
    this.subscribe("evtTimer",new EventSubscriber()
           {
             public void receiveEvent(Object theObject)
                {
                  if (m_enableGas)
                    {
                      m_gasContainer.doStepGas();
                      paintAll();
                      flushBuffer();
                    }
                }
          });
 }

  /**
   * Constructor that also creates the piston hot spot.
   *
   */
  public GasCilinder(SimWindow parentWindow, Point topLeft, Dimension size, String eventName)
  {
    // Runs the basic constructor first, so m_quotient and the gas container exist before the hot
    // spot geometry is computed from them.
    this(parentWindow, topLeft, size);
    m_hotSpotExists = true;
    m_eventName = eventName;

    // The line's first point is where the piston's lower face sits at maximum volume (y = 62); its
    // second point is where that face sits at m_minVolume, which is y = 262 with the 2.0 example
    // and a minimum of 0.
    m_pointConvertor = new LinePointConvertor( new Point(size.width/2, TOP_FIELD + PISTON_THICKNESS), new Point(size.width/2, TOP_FIELD + PISTON_THICKNESS + (int) Math.round((m_quotient*(m_maxVolume - m_minVolume)))) );
    // The hot spot's reference point is the piston's lower face. Its rectangle reaches
    // PISTON_THICKNESS upward from that point and spans the full width, so it covers the piston
    // body.
    m_hotSpot = new HotSpot( this, new Point(size.width/2, TOP_FIELD + PISTON_THICKNESS + (int) Math.round((m_quotient*(m_maxVolume - m_currentVolume)))),
                            new Rectangle(-size.width / 2, -PISTON_THICKNESS, size.width + 1, PISTON_THICKNESS - 1),
                            HOTSPOT_EVENT_NAME );
    m_hotSpot.setPointConvertor(m_pointConvertor);

    this.subscribe(HOTSPOT_EVENT_NAME, new EventSubscriber()
           {
             public void receiveEvent(Object theObject)
                {
                  // Converts the dragged point's y back to a volume: height - y equals m_quotient
                  // times the volume, so y = 102 in the example gives (262 - 102) / 2.0 = 80.
                  double theValue = (getSize().height - ((Point) theObject).y) / m_quotient;
                  publishEvent(m_eventName, new Double(theValue));
                }

           });
  }

  /**
   * Stored only; the arrow reflects the new value on the next paint.
   */
  public void setPressure(double pressure)
  { m_currentPressure = pressure; }

  public void showPressure(boolean flag)
  { m_pressureShown = flag; }

  /**
   * This is the main paint routine.
   *
   */
  public void  paint(Graphics g)
  {
    // Later drawing covers earlier drawing, so the order is background, then gas, then piston,
    // arrow, liquid and pins.
    super.paint(g);
    if (m_enableGas)
      m_gasContainer.paintGas(g);

    g.setColor(SystemColor.control);
    // The piston's top face sits at TOP_FIELD plus the pixels for the volume missing from the
    // maximum.
    g.fillRect(0, TOP_FIELD + (int) Math.round(m_quotient*(m_maxVolume - m_currentVolume)), getSize().width , PISTON_THICKNESS);

    DecUtil.drawTwinRelief(g, 0, TOP_FIELD + (int) Math.round(m_quotient*(m_maxVolume - m_currentVolume)), getSize().width  , PISTON_THICKNESS, SystemColor.controlLtHighlight,
                    SystemColor.controlHighlight, SystemColor.controlShadow, SystemColor.controlDkShadow);

    if (m_pressureShown)
      {
        // Arrow scale: widthStep is 10 when the current pressure equals the reference pressure and
        // 20 at twice the reference, so the arrow grows linearly with pressure.
        int widthStep = (int) Math.round(10.0*m_currentPressure/m_refPressure);
        int center = (int) Math.round(TOP_FIELD + m_quotient*(m_maxVolume - m_currentVolume));
        // Seven vertices make the arrow. The shaft is 2 * widthStep wide and runs from center - 3
        // * widthStep to center - 2 * widthStep. The head is 4 * widthStep wide, and its tip
        // touches the piston's top face at center.
        int[] xpos = {
          getSize().width/2 - widthStep,
          getSize().width/2 + widthStep,
          getSize().width/2 + widthStep,
          getSize().width/2 + 2*widthStep,
          getSize().width/2,
          getSize().width/2 - 2*widthStep,
          getSize().width/2 - widthStep
        };
        int[] ypos = {
          center - 3*widthStep,
          center - 3*widthStep,
          center - 2*widthStep,
          center - 2*widthStep,
          center,
          center - 2*widthStep,
          center - 2*widthStep
        };
        g.setColor(Color.yellow);
        g.fillPolygon(xpos, ypos, 7);
        g.setColor(Color.green);
        g.drawPolygon(xpos, ypos, 7);
        g.setColor(Color.black);
        g.setFont(m_pressureFont);
        int fieldWidth = g.getFontMetrics().stringWidth("P");
        // The letter is centred horizontally, with its baseline one widthStep above the tip,
        // inside the head.
        g.drawString("P", (getSize().width - fieldWidth)/2, center - widthStep);
      }


    //draw liquid phase
    g.setColor(Color.cyan);
    // The liquid's top is at the level for m_secondPhaseVolume and its height is m_quotient *
    // m_secondPhaseVolume, so its bottom reaches TOP_FIELD + PISTON_THICKNESS + m_quotient *
    // m_maxVolume, the window's bottom edge.
    g.fillRect(0, TOP_FIELD + PISTON_THICKNESS + (int) Math.round(m_quotient*(m_maxVolume - m_secondPhaseVolume)), getSize().width , (int) Math.round(m_quotient*m_secondPhaseVolume));

    if (m_showNailFlag)
      {
        // Six pixels below the piston's top face (17 / 2 - 2 = 6), near its vertical middle.
        int lineHeight = TOP_FIELD + (int) Math.round(m_quotient*(m_maxVolume - m_currentVolume)) + PISTON_THICKNESS/2 - 2;
        g.setColor(Color.black);
        g.drawLine(0, lineHeight, 4, lineHeight);
        g.drawLine(0, lineHeight + 3, 4, lineHeight + 3);
        g.drawLine(5, lineHeight - 1, 5, lineHeight + 4);
        g.drawLine(6, lineHeight - 1, 6, lineHeight + 4);
        g.drawLine(7, lineHeight - 1, 7, lineHeight + 4);

        g.drawLine(getSize().width-5, lineHeight, getSize().width-1, lineHeight);
        g.drawLine(getSize().width-5, lineHeight + 3, getSize().width-1, lineHeight + 3);
        g.drawLine(getSize().width-6, lineHeight - 1, getSize().width-6, lineHeight + 4);
        g.drawLine(getSize().width-7, lineHeight - 1, getSize().width-7, lineHeight + 4);
        g.drawLine(getSize().width-8, lineHeight - 1, getSize().width-8, lineHeight + 4);

        g.setColor(SystemColor.controlShadow);
        g.drawLine(0, lineHeight+2, 4, lineHeight+2);
        g.drawLine(getSize().width-5, lineHeight+2, getSize().width-1, lineHeight+2);

        g.setColor(SystemColor.control);
        g.drawLine(getSize().width-5, lineHeight+1, getSize().width-1, lineHeight+1);
      }
  }

  /**
   * Set the value of the reference pressure for the pressure indicator.
   *
   */
  public void setRefPressure(double value)
  { m_refPressure = value; }


  /**
   * Enable or disable the gas.
   *
   */
  public void enableGas(boolean flag)
  { m_enableGas = flag; }

  /**
   * Simply set the minimum volume.
   *
   */
  public void setMinVolume(double volume)
  {
    // Only the lower end of the hot spot's drag line moves here; setVolume clamps against the new
    // minimum on its next call.
    m_minVolume = volume;
    if (m_hotSpotExists)
      m_pointConvertor.setSecondPoint(getSize().width/2, TOP_FIELD + PISTON_THICKNESS + (int) Math.round((m_quotient*(m_maxVolume - m_minVolume))));
  }

  /**
   * Simply set the current volume.
   *
   */
  public synchronized void setVolume(double volume)
  {
    m_currentVolume = volume;
    // Clamps into [m_minVolume, m_maxVolume]; the minimum check runs last, so it wins if the
    // bounds cross.
    if (m_currentVolume > m_maxVolume)
      m_currentVolume = m_maxVolume;
    if (m_currentVolume < m_minVolume)
      m_currentVolume = m_minVolume;
    if (m_hotSpotExists)
      m_hotSpot.setRefPoint(getSize().width/2, (int) Math.round(TOP_FIELD + PISTON_THICKNESS + m_quotient*(m_maxVolume - m_currentVolume)) );
    // The gas box spans from the piston's lower face down to the liquid surface, and its height
    // works out to m_quotient * (volume - secondPhaseVolume) - 1. For example, 2.0 * (80 - 20) - 1
    // = 119.
    Rectangle oldRect = m_gasContainer.getRect();
    oldRect.y = (int)Math.round(TOP_FIELD + PISTON_THICKNESS + m_quotient*(m_maxVolume - m_currentVolume));
    oldRect.height = getSize().height - (int) Math.round(TOP_FIELD + PISTON_THICKNESS + m_quotient*(m_maxVolume - m_currentVolume + m_secondPhaseVolume))-1;
    m_gasContainer.setRect(oldRect);
    // updateContainer is called after setRect, so the gas works with the resized box.
    m_gas.updateContainer();
  }

  /**
   * Enable or disable hot spot.
   *
   */
  public void enableHotSpot(boolean flag)
  {
    // Without a hot spot, as with the three-argument constructor, this does nothing.
    if (m_hotSpotExists)
      m_hotSpot.setVisible(flag);
  }

  /**
   * Reset the gas simulation.
   *
   */
  public void resetGas()
  { m_gas.reset(); }


/**
   * Set the maximal volume and update the internal quotient.
   *
   */
  public void setMaxVolume(double volume)
  {
    m_maxVolume = volume;
    // Only m_quotient changes here. The gas box keeps its pixel position until setVolume or
    // setSecondPhaseVolume recomputes it, and the hot spot until setVolume does.
    m_quotient = (getSize().height - PISTON_THICKNESS - TOP_FIELD) / m_maxVolume;
  }

  /**
   * Simply set the volume of the second phase.
   * Handles the problem of what happens when it exceeds
   * the max volume.
   *
   */
  public void setSecondPhaseVolume(double volume)
  {
    m_secondPhaseVolume = volume;
    // Capped at the maximum volume. The gas box keeps its top y, and only its height changes to
    // end at the new liquid surface.
    if (m_secondPhaseVolume >= m_maxVolume)
      m_secondPhaseVolume = m_maxVolume;

    Rectangle oldRect = m_gasContainer.getRect();
    oldRect.height = getSize().height - (int) Math.round(TOP_FIELD + PISTON_THICKNESS + m_quotient*(m_maxVolume - m_currentVolume + m_secondPhaseVolume))-1;
    m_gasContainer.setRect(oldRect);
    m_gas.updateContainer();
  }
  /**
   * Set the basic molecular speed.
   *
   */
  public void setSpeed(double speed)
  { m_gas.setSpeed(speed*m_speed); }
}
