/*
 * Draws a long division: the divisor left of a curved bracket, the dividend under a bar, the
 * quotient above it and, when the inputs parse, each subtraction step in rows below. The
 * constructor turns the decimal strings into a digit string, an integer divisor and a shifted
 * decimal position, then divide() builds the quotient and step rows. setSize sets the font, column
 * width and bracket geometry that formPaint and draw read, so it has to run before painting.
 * Inputs that fail to parse are shown as plain text with no steps.
 */
package quarotia.MetaTeX.forms;

import java.awt.Font;
import java.awt.Graphics;
import java.util.Vector;

import quarotia.MetaTeX.MetaFont;
import quarotia.MetaTeX.MetaGraphics;

/**
 * LongDivForm = used to draw long division algorithm with steps.
 */

public class LongDivForm extends Form
{
  /**
   * Half-angle of the bracket arc, 45 degrees in radians.
   */
  static double ALPHA = 45/180.0*Math.PI;

  String divident;
  String result;
  String divid;
  String divis;
  String rest;
  boolean drawSteps;
  Vector parts;
  Vector subs;
  int divisor;
  int steps;
  /**
   * Decimal position inside divident after the divisor is made whole: the dividend's integer
   * digits plus the divisor's fraction digits.
   */
  int point;
  /**
   * Dividend's integer digit count as written, used to place the drawn decimal point.
   */
  int rpoint;
  MetaFont font;
  int wd;
  int ws;
  int wm;
  int hr;
  int rad;
  int warc;

  String space(int x)
  {
    String sp = new String();
    for ( int i = 0; i < x; i++ )
      sp += ' ';
    return sp;
  }

  void draw(Graphics g, String dvd, int step, boolean rev, boolean up)
  {
    int lnwd = 0;
    // Top of row step, counted down from the dividend row at hr. Each character gets a column wm
    // wide starting at wd+ws, so the digits of every row line up with the dividend.
    int hoh = hr + font.height*step;
    int pos = 0;
    for ( int j = 0; j < dvd.length(); j++ )
    {
      int w;
      char ch = dvd.charAt(j);
      int nwd = pos + wm;
      if ( ch != ' ' )
      {
        if ( rev )
        {
            // A subtraction row gets one minus sign left of its first digit and an underline below
            // each of its digits.
            if (lnwd == 0)
            {
              lnwd = 1;
              int wn = font.metrics.stringWidth("-");
              g.drawString("-", wd+ws+pos-wn, hoh+font.ascent);
            }
        }
        w = wd+ws+pos+(wm-font.metrics.stringWidth(ch+""))/2;
        g.drawString(ch+"", w, hoh+font.ascent);
        if ( rev )
          g.drawLine(wd+ws+pos, hoh+font.height, wd+ws+nwd, hoh+font.height);
      }
      pos = nwd;
    }
  }

  int parseFloat(String i, String f) throws NumberFormatException
  {
    return point;
  }

  public void formPaint(MetaGraphics mg)
  {
    Graphics g = mg.getGraphics();
    Font of = g.getFont();
    g.setFont(font.font);

    g.drawString(divis, 0, hr+font.ascent);
    if ( !result.equals("") )
      g.drawString(result, wd + ws, font.ascent);

    int deg = (int) (ALPHA/Math.PI*180.0);
    g.drawArc(wd - rad - warc, hr + font.ascent/2 - rad, 2*rad, 2*rad, -deg, 2*deg);
    g.drawLine(wd, hr, width, hr);
    if ( drawSteps )
    {
      // The point goes at the right edge of column rpoint, after the dividend's integer digits.
      g.drawString(".", wd+ws+(wm*rpoint)-font.metrics.charWidth('.')+1, hr+font.ascent);

      draw(g, divident, 0, false, true);

      // Step i shows its partial dividend in row 2i (for i 0 that is the dividend row itself) and
      // its subtrahend in row 2i+1; the last remainder goes in row 2*steps.
      for ( int i=0; i < steps; i++)
      {
        String part = (String) parts.elementAt(i);
        String sub = (String) subs.elementAt(i);
        int pln = i*2;
        int dln = pln+1;
        if ( i != 0 )
          draw(g, part, pln, false, false);
        draw(g, sub, dln, true, false);
      }

      draw(g, rest, steps*2, false, false);
    }
    else
      g.drawString(divident, wd + ws, hr+font.ascent);
    g.setFont(of);
  }

  /** @param divd Dividend.
   *  @param divs Divisor.
   *  @param pls  Number of division steps.
   */
   public LongDivForm(String divd, String divs, String pls) throws Exception
  {
    try
    {
      divident = new String();
      boolean pt = false;
      for ( int i = 0; i < divd.length(); i++ )
      {
        char s = divd.charAt(i);
        if ( s == '.' && pt == false )
        {
            pt = true;
            point = i;
        }
        else if ( s < '0' || s > '9' )
          throw new NumberFormatException();
        else
            divident += s;
      }
      if ( pt == false )
      {
        point = divident.length();
      }

      divisor = 0;
      rpoint = point;
      pt = false;
      for ( int i = 0; i < divs.length(); i++ )
      {
        char s = divs.charAt(i);
        if ( s == '.' && pt == false )
        {
            pt = true;
            // Net effect on point is one added per divisor digit and the digits before the dot
            // taken away, so "2.5" adds 1 and an integer divisor adds nothing. "12.5" by "0.5"
            // gives divident "125", divisor 5, point 3.
            point -= i;
        }
        else if ( s < '0' || s > '9' )
          throw new NumberFormatException();
        else
        {
            divisor = (divisor)*10 + (s-'0');
            point++;
        }
      }
      if ( pt == false )
        point -= divs.length();

      steps = Integer.parseInt(pls);

      // A non-numeric count is caught below, but a count of zero or less leaves the constructor as
      // this exception.
      if ( steps <= 0 )
        throw new Exception("Number of steps in longdiv must be greater then zero.");
      divis = divs.toString();

      divide();

      drawSteps = true;
    }
    catch( NumberFormatException e)
    {
      // Shows the raw strings, with pls standing as the quotient text, and no steps.
      divident = new String(divd);
      divis = new String(divs);
      result = new String(pls);
      steps = 0;
      drawSteps = false;
    }

    normalFont = true;
  }

  int atoi(String s)
  {
    try
    {
      int c = 0;
      // Skips the padding spaces that divide() puts in front of remainders.
      while ( s.charAt(c) < '0' || s.charAt(c) > '9')
        c++;
      return new Integer(s.substring(c,s.length())).intValue();
    }
    catch ( NumberFormatException e)
    {
      System.out.println("bad integer");
      return 0;
    }
  }

  public void setSize(MetaGraphics mg)
  {
    super.setSize(mg);

    font = getFont(mg);
    leading = font.leading;

    if ( result.equals("") )
      hr = 0;
    else
      hr = font.height;
    // The form's ascent ends halfway through the dividend row, which lies below the quotient row
    // of height hr.
    ascent = hr + (font.ascent + font.descent)/2;
    descent = font.height - (font.ascent + font.descent) / 2;

    // Two more rows for each step: the partial dividend and the subtrahend.
    descent += font.height*steps*2;
    height = ascent + descent + leading;

    wd = font.metrics.stringWidth(divis);
    wm = font.metrics.stringWidth("0") + font.mwidth/10;

    // With its centre warc left of wd and radius rad, the arc from -45 to 45 degrees ends at (wd,
    // hr) and (wd, hr+font.ascent), so it meets the bar. It bulges rad-warc right of wd, which ws
    // clears with a 0.2 m gap.
    rad = (int) (font.ascent/2.0 / Math.sin(ALPHA));
    warc = (int) (font.ascent/2.0 / Math.tan(ALPHA));
    ws = rad - warc + (int) (0.2*font.mwidth);
    if ( drawSteps )
      width = (int) (0.3*font.mwidth) + wd + ws + Math.max(wm*divid.length(), font.metrics.stringWidth(result));
    else
      width = (int) (0.3*font.mwidth) + wd + ws + Math.max(font.metrics.stringWidth(divident), font.metrics.stringWidth(result));
  }

  void divide()
  {
    parts = new Vector(steps);
    subs = new Vector(steps);
    result = new String();
    divid = new String(divident);
    // Number of leading columns of divid the current pass reads; it grows by one each pass,
    // bringing down the next digit, or an appended 0 once divid runs out.
    int len = 1;
    int dr = 0;

    // For 7 by 2 with 2 steps: len 1 gives n 7, m 3, remainder 1; len 2 appends 0, so n is 10, m
    // 5, remainder 0; point 1 puts the dot before the 5, giving "3.5".
    while ( dr < steps )
    {
      boolean zero = ( len > divid.length() );
      if ( zero )
        divid += "0";
      int  n = atoi(divid.substring(0, len));
      // Counts down to the largest m with m*divisor <= n, ending at 0 when no multiple fits.
      int m = 9;
      while ( n < m*divisor && --m > 0 );
      // record a step only when something is subtracted
      if ( m != 0 || (n == 0 && zero) )
      {
        // The remainder replaces the first len columns of divid, padded with spaces on the left,
        // so the later digits keep their columns.
        parts.addElement(divid.substring(0, len));
        String subb = space(len - itoa(divisor*m).length()) +  itoa(divisor*m);
        rest = itoa(n-m*divisor);
        divid = space(len - rest.length()) + rest + divid.substring(len,divid.length());
        rest = space(len - rest.length()) + rest;
        subs.addElement(subb);
        dr++;
      }

      // Digits from here on are fractional; "0." is written first if no quotient digit has been
      // kept yet.
      if ( len == point + 1 )
      {
        if ( result.equals("") )
          result += "0";
        result += ".";
      }

      len++;
      // skip leading zeros of the result
      if ( result.equals("") && m == 0 )
        continue;
      result += m;
    }

  }

  String itoa(int v)
  {
    return Integer.toString(v);
  }

}
