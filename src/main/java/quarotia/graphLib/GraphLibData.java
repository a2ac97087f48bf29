package quarotia.graphLib;

import java.awt.Color;
import java.awt.Font;

/**
 * This class contains common constants of the graphic library.
 */
public final class GraphLibData
{

  /**
   * Common font for scale text
   */
  public static final Font scaleFont = new Font("Times", Font.PLAIN, 10);
  
  /**
   * Common length of dashes for scale.
   */
  public static int smallDashLen = 2;
  /**
   * These dash lengths are not final. Changing them alters the value read by every user in the
   * process.
   */
  public static int largeDashLen = 5;

  /**
   * Minimal number of pixels per dash in dashed lines.
   * Value by default: 10
   */
  public static final int minPixPerDash = 10;

  /**
   * Length of arrow for scale (space along the scale, which 
   * is not a part of scale)
   */
  public final static int arrowWidth = 10;

  /**
   * Height of arrow for scale
   */
  public final static int arrowHeight = 3;

  /**
   * Thickening of arrow for scale
   */
  public final static int thickArrowHeight = 5;
  public final static int thickArrowBaseHeight = 3;

  /**
   * Min step between two parameters, dealt with scales
   */
  public final static double minParamStep = 1e-10;
  

  /**
   * Scale's color
   */
  public static final Color scaleColor = Color.black;
  
  /**
   * Grid color
   */
  public static final Color gridColor  = Color.lightGray;

  /**
   * Background color
   */
  public static final Color  bgColor   = Color.white;

  
  /**
   * The single shared drawer that getGEObject returns for elements not yet attached to a container
   * with both a context and a component.
   */
  public final static NullDrawer  nullDrawer   = new NullDrawer();

  /**
   * Accurance for all similar user's dialogs
   */
  public static final int accurance = 1;

  /**
   * Size of marker in pixels
   */
  public static final int markerSize = 3;

  /**
   * Length of a segment of dash line of hor. ChartDrawer
   */
  public static final int dashLen = 5;
  
  /**
   * Space between the figures in LinHorChartDrawer
   */
  public static final int chartSpace = 3;
  
  /**
   * Size of MetaTeX label in ChartDrawer in points
   */
  public static final int metaTeXSize = 11;

  /**
   * MetaTeX label font type in horizontal ChartDrawer
   */
  public static final String metaTeXFont = "TimesNewRoman";
}
