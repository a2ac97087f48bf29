/*
 * Draws a signed bar chart with three bars, for heat (red), work and internal energy (blue). With
 * vertFlag set, the bars are columns that grow up and down from a central zero line; otherwise
 * they are rows that grow left and right. The constructor fixes the layout and places the labels
 * and the +, - and 0 markers, while paint draws only the grid and zero line. prepareBackground
 * saves the window through m_saver, and updatePicture restores that image before drawing the bars,
 * so the background should be saved after the grid is painted. Each bar's length is its current
 * value divided by its maximum, times half the plot height or width.
 */
package quarotia.objava2.physics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;

import quarotia.objava2.SimMetaTeXBlock;
import quarotia.objava2.SimWindow;
import quarotia.objava2.more.RectBkgSaver;

  /**
   * Chart used to display heat, work,
   * and internal energy. It can
   * be assigned positive or negative values.
   *
   */
public class QWUChart extends SimWindow
{
  /// The color of the tic-grids.
  private final static Color gridColor = SystemColor.controlShadow;

  /// The color for the center lines.
  private final static Color zeroColor = SystemColor.controlDkShadow;

  /// The color for the bars.
  private final static Color barBorderColor = SystemColor.controlDkShadow;

  /// The color for heat
  private final static Color heatColor = Color.red;

  /// The color for work
  private final static Color workColor = SystemColor.control;

  /// The color for energy
  private final static Color energyColor = Color.blue;

  /// Horizontal and vertical fields.
  private int m_horField, m_vertField;
  /**
   * pzmField is the strip for the +, - and 0 markers (on the left in the column layout, along the
   * top in the row layout), and QWUField is the strip for the three labels (top or right); both
   * are set in the constructor.
   */
  private int pzmField, QWUField;

  /// The internal width.
  private int m_width;

  /// The internal height.
  private int m_height;

  /// These are the maximal positive and negative values for the indicators.
  private double m_maxHeat,m_maxWork, m_maxEnergy;

  /// These are the current values for the indicators.
  private double m_currentHeat, m_currentWork, m_currentEnergy;

  /**
   * These are the labels of the various components.
   *
   */

  private SimMetaTeXBlock m_heatLabel, m_workLabel, m_energyLabel;

  /// The number of dashes for math-grid.
  private int m_dashes;
  /**
   * Covers the whole window, from (0, 0) to (width - 1, height - 1).
   */
  private RectBkgSaver m_saver;
  /**
   * True for the column layout and false for the row layout; it is chosen once in the constructor.
   */
  private boolean m_vertFlag = true;

  /**
   * Simply sets the workmax value.
   */
  public void setMaxWork(double maxWork)
  {
    // Takes effect at the next updatePicture, which divides the current work by this value.
    m_maxWork = maxWork;
  }


  /**
   * Simply sets the heatmax value.
   */
  public void setMaxHeat(double maxHeat)
  {
    m_maxHeat = maxHeat;
  }

  /**
   * The string is rendered by the label's SimMetaTeXBlock, like the sign markers built in the
   * constructor.
   */
  public void setWorkLabel(String label)
  { m_workLabel.setString(label); }

  public void setEnergyLabel(String label)
  { m_energyLabel.setString(label); }

  /**
   * Constructor; vertFlag selects a vertical or horizontal chart.
   */

  public QWUChart(SimWindow parentWindow, Point topLeft, Dimension size, int horField, int vertField, int dashes, boolean vertFlag)
  {
    // Every maximum starts at 1.0 and every value at 0, so the bars have zero length until the
    // setters and updatePicture run.
    super(parentWindow, topLeft, size);
    setBkgColor(Color.white);
    m_saver = new RectBkgSaver(this, new Point(0,0), new Rectangle(0, 0, size.width-1, size.height-1));
    m_maxHeat = 1.0;
    m_maxWork = 1.0;
    m_maxEnergy = 1.00;
    m_currentHeat = 0.0;
    m_currentWork = 0.0;
    m_currentEnergy = 0.00;
    m_horField = horField;
    m_vertField = vertField;
    m_vertFlag = vertFlag;
    m_dashes = dashes;
    if (m_vertFlag)
      {
        pzmField = 13;
        QWUField = 15;
        // Column plot area: a 200 x 150 window with both fields set to 5 gives m_width = 200 - 10
        // - 13 = 177 and m_height = 150 - 10 - 15 = 125.
        m_width = size.width - 2*m_horField - pzmField;
        m_height = size.height - 2*m_vertField - QWUField;
        // Each label starts near the left end of its third of the plot width, one pixel below the
        // top.
        m_heatLabel = new SimMetaTeXBlock(this, new Point(pzmField+2, 1), "", 13,
                                          "Serif", Font.PLAIN);
        m_workLabel = new SimMetaTeXBlock(this, new Point(pzmField + m_width/3+3, 1),
                                          "", 13, "Serif", Font.PLAIN);
        m_energyLabel = new SimMetaTeXBlock(this, new Point(pzmField + 2*m_width/3+2, 1),
                                          "", 13, "Serif", Font.PLAIN);
        // The sign markers sit in the left strip: + at the top of the plot, - near the bottom, and
        // 0 level with the zero line.
        new SimMetaTeXBlock(this,new Point(0, QWUField - 2),"\\color{black}{\\bold{ + }}",17,"Serif",Font.PLAIN);
        new SimMetaTeXBlock(this,new Point(2,size.height-18),"\\color{black}{\\bold{ - }}",17,"Serif",Font.PLAIN);
        new SimMetaTeXBlock(this,new Point(3,QWUField + m_vertField + m_height/2 - 9),"\\color{black}{\\plain{ 0 }}",17,"Serif",Font.PLAIN);
      }
    else
      {
        pzmField = 13;
        QWUField = 23;
        // Row plot area: the label strip takes the right side and the marker strip runs across the
        // top.
        m_width = size.width - 2*m_horField - QWUField;
        m_height = size.height - 2*m_vertField - pzmField;

        m_heatLabel = new SimMetaTeXBlock(this, new Point(getSize().width - QWUField, pzmField + 2), "", 13,
                                          "Serif", Font.PLAIN);
        m_workLabel = new SimMetaTeXBlock(this, new Point(getSize().width - QWUField, pzmField + m_height/3+2),
                                          "", 13, "Serif", Font.PLAIN);
        m_energyLabel = new SimMetaTeXBlock(this, new Point(getSize().width - QWUField, pzmField + 2*m_height/3+2),
                                          "", 13, "Serif", Font.PLAIN);
        // The + marker is at the right end, - at the left and 0 near the middle, matching bars
        // that grow rightwards for positive values.
        new SimMetaTeXBlock(this,new Point(getSize().width - QWUField - 15, -2),"\\color{black}{\\bold{ + }}",17,"Serif",Font.PLAIN);
        new SimMetaTeXBlock(this,new Point(3,-3),"\\color{black}{\\bold{ - }}",17,"Serif",Font.PLAIN);
        new SimMetaTeXBlock(this,new Point(m_width/2-1,-1),"\\color{black}{\\plain{ 0 }}",17,"Serif",Font.PLAIN);
      }

  }

  /**
   * This is the main paint routine.
   *
   */
  public void  paint(Graphics g)
  {
    super.paint(g);
    double interval,delta;
    int center;
    if (m_vertFlag)
      {
        // Four vertical grid lines at multiples of interval bound the three columns. Delta is the
        // spacing of the m_dashes lines on each side of center: with m_height 125 and 5 dashes it
        // is 12.5, so the outermost dash is 62.5 pixels from center, at the plot edge.
        interval = m_width/3.0;
        // In the example, center = round(62.5 + 15 + 5) = 83, since Math.round rounds halves up.
        center = (int) Math.round(m_height/2.0 + QWUField + m_vertField);
        delta = m_height/(2.0*m_dashes);
        g.setColor(gridColor);
        for (int i = 0; i < 4; i++)
          g.drawLine(pzmField + m_horField + (int) Math.round(i*interval)-1, getSize().height - m_vertField-1, pzmField + m_horField + (int) Math.round(i*interval)-1, QWUField + m_vertField-1);

        for (int i = 1; i <=m_dashes; i++)
          {
            g.drawLine(pzmField + m_horField-1, center + (int) Math.round(i*delta)-1, getSize().width - m_horField-1, center+ (int) Math.round(i*delta)-1);
            g.drawLine(pzmField + m_horField-1, center- (int) Math.round(i*delta)-1, getSize().width - m_horField-1, center - (int) Math.round(i*delta)-1);
          }

        g.setColor(zeroColor);
        g.drawLine( m_horField+pzmField, center-1, getSize().width - m_horField-1, center-1);
      }
    else
      {
        // Rows use the same grid turned a quarter turn: horizontal lines separate the bars, and
        // vertical dashes flank a vertical zero line.
        interval = m_height/3.0;
        center = (int) Math.round(m_width/2.0 + m_horField);
        delta = m_width/(2.0*m_dashes);

        g.setColor(gridColor);
        for (int i = 0; i < 4; i++)
          g.drawLine(m_horField-1, (int) Math.round(pzmField+ m_vertField + i*interval-1.0), getSize().width - m_horField-QWUField-1, (int) Math.round(pzmField+m_vertField+i*interval-1.0));

        for (int i = 1; i <=m_dashes; i++)
          {
            g.drawLine((int) Math.round(center + i*delta-1.0), pzmField+m_vertField-1, (int) Math.round(center+i*delta-1.0), getSize().height - m_vertField-1);
            g.drawLine((int) Math.round(center - i*delta-1.0), pzmField+m_vertField-1, (int) Math.round(center-i*delta-1.0), getSize().height - m_vertField-1);
          }

        g.setColor(zeroColor);
        g.drawLine(center-1, pzmField+m_vertField-1, center-1, getSize().height - m_vertField-1);
      }
  }

  /**
   * This sets the current energy value.
   */
  public void setCurrentEnergy(double val)
  {
    m_currentEnergy = val;
  }

  /**
   * This sets the current heat value.
   */
  public void setCurrentHeat(double val)
  {
    m_currentHeat = val;
  }

  public void prepareBackground()
  {
    // Captures the window content that updatePicture restores before each bar drawing.
    m_saver.save();
  }

  /**
   * This sets the current work value.
   */
  public void setCurrentWork(double val)
  {
    m_currentWork = val;
  }

  public void setHeatLabel(String label)
  {
    m_heatLabel.setString(label);
  }

  public void updatePicture()
  {
    // Bars are drawn only here, on getGraphics(), after the saved background is restored and wipes
    // out the previous bars; paint never draws them.
    double interval;
    int center;
    m_saver.restore();
    Graphics g = getGraphics();
    int[] heatXpos, heatYpos,  workXpos, workYpos, energyXpos, energyYpos;
    int nPoints = 4;
    if (m_vertFlag)
      {
        // Each column bar is its third of the width less 6 pixels, starting 2 pixels right of its
        // grid line; in the example interval is 59, so the heat bar spans x = 20 to 73.
        interval = m_width/3.0;
        center = (int)Math.round(m_height/2.0 + QWUField + m_vertField);
        heatXpos = new int[nPoints];
        heatXpos[0] = pzmField+m_horField+2;
        heatXpos[1] = pzmField + (int) Math.round(interval-6)+m_horField+2;
        heatXpos[2] = pzmField + (int) Math.round(interval-6)+m_horField+2;
        heatXpos[3] = pzmField+m_horField+2;
        heatYpos = new int[nPoints];

        // A value equal to its maximum reaches m_height / 2 above the zero line, and a negative
        // value puts this edge below center - 1, so the bar hangs downward. In the example, heat
        // 0.5 with a maximum of 1.0 gives 82 - 31.25, rounded to 51.
        heatYpos[0] = (int)Math.round((center-1-m_currentHeat/m_maxHeat*m_height/2.0));
        heatYpos[1] = (int) Math.round((center-1-m_currentHeat/m_maxHeat*m_height/2.0));
        heatYpos[2] = center-1;
        heatYpos[3] = center-1;

        workXpos = new int[nPoints];
        workXpos[0] = pzmField+m_horField+2+(int) Math.round(interval);
        workXpos[1] = (int) Math.round(2*interval-6)+pzmField+m_horField+2;
        workXpos[2] = (int) Math.round(2*interval-6)+pzmField+m_horField+2;
        workXpos[3] = pzmField+m_horField+2+(int)Math.round(interval);

        workYpos = new int[nPoints];
        workYpos[0] = (int)Math.round((center-1-m_currentWork/m_maxWork*m_height/2.0));
        workYpos[1] = (int)Math.round((center-1-m_currentWork/m_maxWork*m_height/2.0));
        workYpos[2] = center-1;
        workYpos[3] = center-1;

        energyXpos = new int[nPoints];
        energyXpos[0] = pzmField+m_horField+2+(int)Math.round(2*interval);
        energyXpos[1] = (int)Math.round(3*interval-6)+pzmField+m_horField+2;
        energyXpos[2] = (int)Math.round(3*interval-6)+pzmField+m_horField+2;
        energyXpos[3] = pzmField+m_horField+2+(int)Math.round(2*interval);

        energyYpos = new int[nPoints];
        energyYpos[0] = (int)Math.round((center-1-m_currentEnergy/m_maxEnergy*m_height/2.0));
        energyYpos[1] = (int)Math.round((center-1-m_currentEnergy/m_maxEnergy*m_height/2.0));
        energyYpos[2] = center-1;
        energyYpos[3] = center-1;


        // All three fills come before any outline, so every border stays visible on top of the
        // neighbouring fill.
        g.setColor(heatColor);
        g.fillPolygon(heatXpos, heatYpos, nPoints);
        g.setColor(workColor);
        g.fillPolygon(workXpos, workYpos, nPoints);
        g.setColor(energyColor);
        g.fillPolygon(energyXpos, energyYpos, nPoints);
        g.setColor(barBorderColor);
        g.drawPolygon(heatXpos, heatYpos, nPoints);
        g.drawPolygon(workXpos, workYpos, nPoints);
        g.drawPolygon(energyXpos, energyYpos, nPoints);
      }
    else
      {
        interval = m_height/3.0;
        // Row bars start at the vertical zero line and extend by value / max * m_width / 2, to the
        // right for positive values and to the left for negative ones.
        center = (int) Math.round(m_width/2.0 + m_horField);
        heatXpos = new int[nPoints];
        heatXpos[0] = center-1;
        heatXpos[1] = (int) Math.round(center - 1 + m_currentHeat/m_maxHeat*m_width/2.0);
        heatXpos[2] = (int) Math.round(center - 1 + m_currentHeat/m_maxHeat*m_width/2.0);
        heatXpos[3] = center-1;
        heatYpos = new int[nPoints];

        // Each row bar starts 2 pixels below its grid line and is interval - 6 pixels tall.
        heatYpos[0] = pzmField + 2+m_vertField;
        heatYpos[1] = pzmField + 2+m_vertField;
        heatYpos[2] = pzmField + 1 + (int) Math.round(interval - 5)+m_vertField;
        heatYpos[3] = pzmField + 1 + (int) Math.round(interval - 5)+m_vertField;

        workXpos = new int[nPoints];
        workXpos[0] = center-1;
        workXpos[1] = (int) Math.round(center - 1 + m_currentWork/m_maxWork*m_width/2.0);
        workXpos[2] = (int) Math.round(center - 1 + m_currentWork/m_maxWork*m_width/2.0);
        workXpos[3] = center-1;

        workYpos = new int[nPoints];
        workYpos[0] = pzmField + 2 + (int) Math.round(interval) +m_vertField;
        workYpos[1] = pzmField + 2 + (int) Math.round(interval) + m_vertField;
        workYpos[2] = pzmField + (int) Math.round(2*interval) - 5 + 1+m_vertField;
        workYpos[3] = pzmField + (int) Math.round(2*interval) - 5 + 1+m_vertField;

        energyXpos = new int[nPoints];
        energyXpos[0] = center-1;
        energyXpos[1] = (int) Math.round(center - 1 + m_currentEnergy/m_maxEnergy*m_width/2.0);
        energyXpos[2] = (int) Math.round(center - 1 + m_currentEnergy/m_maxEnergy*m_width/2.0);
        energyXpos[3] = center-1;

        energyYpos = new int[nPoints];
        energyYpos[0] = pzmField + 2 + (int) Math.round(2*interval) + m_vertField;
        energyYpos[1] = pzmField + 2 + (int) Math.round(2*interval) + m_vertField;
        energyYpos[2] = pzmField  + (int) Math.round(3*interval) - 5 + 1+m_vertField;
        energyYpos[3] = pzmField  + (int) Math.round(3*interval) - 5 + 1+m_vertField;

        g.setColor(heatColor);
        g.fillPolygon(heatXpos, heatYpos, nPoints);
        g.setColor(workColor);
        g.fillPolygon(workXpos, workYpos, nPoints);
        g.setColor(energyColor);
        g.fillPolygon(energyXpos, energyYpos, nPoints);
        g.setColor(barBorderColor);
        g.drawPolygon(heatXpos, heatYpos, nPoints);
        g.drawPolygon(workXpos, workYpos, nPoints);
        g.drawPolygon(energyXpos, energyYpos, nPoints);
      }



  }

  /**
   * Simply sets the energymax value.
   */
  public void setMaxEnergy(double maxEnergy)
  {
    // Like the other maxima, this is read only in updatePicture.
    m_maxEnergy = maxEnergy;
  }


}
