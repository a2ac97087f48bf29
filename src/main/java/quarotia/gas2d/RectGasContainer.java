package quarotia.gas2d;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * A rectangular vessel, in window pixels, holding ideal gases. Its walls may move (setRect) while
 * another thread steps the gases, so its state is guarded by its own lock.
 */
public class RectGasContainer
{
  private Rectangle m_rect;
  private Vector m_gases = new Vector();

  public RectGasContainer(Rectangle r)
  {
    m_rect = new Rectangle(r);
  }

  /**
   * Returns a copy, which the caller may change and hand back with setRect.
   */
  public synchronized Rectangle getRect()
  {
    return new Rectangle(m_rect);
  }

  public synchronized void setRect(Rectangle r)
  {
    m_rect = new Rectangle(r);
  }

  synchronized void addGas(IdealGas gas)
  {
    m_gases.addElement(gas);
  }

  /**
   * Advances each gas by one step.
   */
  public synchronized void doStepGas()
  {
    for (int i = 0; i < m_gases.size(); i++)
      ((IdealGas) m_gases.elementAt(i)).step(m_rect);
  }

  public synchronized void paintGas(Graphics g)
  {
    for (int i = 0; i < m_gases.size(); i++)
      ((IdealGas) m_gases.elementAt(i)).paint(g);
  }
}
