package quarotia.gas2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Random;

/**
 * Particles of one ideal gas in a RectGasContainer. Each moves in a straight line at the gas's
 * speed (pixels per step) and bounces elastically off the container's walls. Each particle keeps
 * its direction as a unit vector, so any speed, zero too, keeps the directions.
 */
public class IdealGas
{
  private RectGasContainer m_container;
  private Color m_color;
  private int m_size;
  private double m_speed;
  private double[] m_x, m_y, m_dx, m_dy;
  private Random m_random = new Random();

  public IdealGas(RectGasContainer container, int n, Color color, double speed, int size)
  {
    m_container = container;
    m_color = color;
    m_speed = speed;
    m_size = size;
    m_x = new double[n];
    m_y = new double[n];
    m_dx = new double[n];
    m_dy = new double[n];
    reset();
    container.addGas(this);
  }

  /**
   * Puts the particles at random places inside the container, with random directions at the
   * current speed.
   */
  public void reset()
  {
    synchronized (m_container)
    {
      Rectangle r = m_container.getRect();
      for (int i = 0; i < m_x.length; i++)
      {
        m_x[i] = r.x + m_random.nextDouble() * Math.max(0, r.width - m_size);
        m_y[i] = r.y + m_random.nextDouble() * Math.max(0, r.height - m_size);
        double angle = 2 * Math.PI * m_random.nextDouble();
        m_dx[i] = Math.cos(angle);
        m_dy[i] = Math.sin(angle);
      }
    }
  }

  /**
   * Sets the speed of every particle, keeping its direction.
   */
  public void setSpeed(double speed)
  {
    synchronized (m_container)
    {
      m_speed = speed;
    }
  }

  /**
   * Called after the container's rectangle changed: particles now outside it are reflected
   * back inside, heading inwards.
   */
  public void updateContainer()
  {
    synchronized (m_container)
    {
      step(m_container.getRect(), 0);
    }
  }

  void step(Rectangle r)
  {
    step(r, 1);
  }

  /**
   * Moves each particle by k steps and reflects it off the walls it crossed.
   */
  private void step(Rectangle r, int k)
  {
    for (int i = 0; i < m_x.length; i++)
    {
      m_x[i] += k * m_speed * m_dx[i];
      m_y[i] += k * m_speed * m_dy[i];
      double[] xd = bounce(m_x[i], m_dx[i], r.x, r.x + r.width - m_size);
      double[] yd = bounce(m_y[i], m_dy[i], r.y, r.y + r.height - m_size);
      m_x[i] = xd[0];
      m_dx[i] = xd[1];
      m_y[i] = yd[0];
      m_dy[i] = yd[1];
    }
  }

  /**
   * Reflects a coordinate that left [lo, hi] back inside and turns its direction inwards.
   */
  private static double[] bounce(double p, double v, double lo, double hi)
  {
    if (hi < lo)
      hi = lo;
    if (p < lo)
    {
      p = Math.min(2 * lo - p, hi);
      v = Math.abs(v);
    }
    else if (p > hi)
    {
      p = Math.max(2 * hi - p, lo);
      v = -Math.abs(v);
    }
    return new double[] {p, v};
  }

  void paint(Graphics g)
  {
    g.setColor(m_color);
    for (int i = 0; i < m_x.length; i++)
      g.fillOval((int) m_x[i], (int) m_y[i], m_size, m_size);
  }
}
