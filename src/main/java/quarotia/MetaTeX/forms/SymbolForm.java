/*
 * Builds and draws a single math symbol from a numeric code. The constructor looks the code up in
 * MetaEncoding. A hit marks the form supported, and the glyph is simply drawn as text. A miss
 * selects a branch on code minus 8000, which may fetch helper glyphs or fall back to the code's
 * own character. setSize must run before formPaint and clone, because it creates font and derives
 * spacing, width and the vertical metrics that the drawing branches read. The constructor, setSize
 * and formPaint switch on the same code values, so a new symbol needs a matching branch in each.
 */
package quarotia.MetaTeX.forms;

import java.awt.Font;
import java.awt.Graphics;

import quarotia.MetaTeX.MetaEncoding;
import quarotia.MetaTeX.MetaFont;
import quarotia.MetaTeX.MetaGraphics;
import quarotia.MetaTeX.MetaSymbol;

public class SymbolForm extends Form
{
    /**
     * Text drawn for supported codes and for most fallback branches; it is replaced by the helper
     * glyph's text whenever the constructor ends with a non-null meta.
     */
    String symbol;
    /**
     * Only set for codes 8068 and 8073, from the '=' lookup; symbol2 holds the '~' lookup made
     * right after it.
     */
    String symbol1;
    String symbol2;
    /**
     * formPaint and setSize switch on code minus 8000; the constructor rewrites unmatched codes to
     * 7999 so they reach the -1 branch.
     */
    int code;
    /**
     * Horizontal margin in pixels, left of the drawing and again at the right end of width; set in
     * setSize.
     */
    int spacing;
    int mwidth;
    int mheight;
    /**
     * Ascent and descent from the AWT FontMetrics, as opposed to the MetaFont values; several
     * fallback branches use rascent as their baseline.
     */
    int rascent;
    int rdescent;

    /**
     * True when MetaEncoding had a glyph for the code itself; painting and sizing then bypass the
     * switch entirely.
     */
    boolean supported;
    /**
     * Lookup result; for unsupported codes it may later hold a helper glyph whose text and family
     * are used instead.
     */
    MetaSymbol meta;

    MetaFont font;

    /**
     * Swaps in the symbol's font and puts the caller's font back on both the supported return and
     * after the switch, so the shared Graphics keeps its font. Needs setSize first, since font is
     * only assigned there.
     */
    public void formPaint( MetaGraphics m_g )
    {
        Graphics g = m_g.getGraphics();
        Font f = g.getFont();
        g.setFont( font.font );

        if ( supported )
        {
            // y = font.ascent puts the baseline at the MetaFont ascent below the top of the form,
            // after the left margin.
            g.drawString( symbol, spacing, font.ascent );
	    g.setFont( f );
	    return;
        }



	// Coordinates are relative to the form's origin; spacing is the left margin and width-spacing
	// the right edge of the drawing.
	switch ( code - 8000 )
	{
            // Code 8000 is sized to zero in setSize, so nothing is drawn.
            case 0:
		break;
            // Reached by codes the constructor rewrote to 7999: the code's own character is drawn
            // as text.
            case -1:
	        g.drawString( symbol, spacing, font.ascent );
		break;
            // With mwidth 20, h is 5: a vertical stroke at spacing+5 from just above the baseline
            // up to half the ascent, and a bar from spacing to spacing+10 across its top; setSize
            // reserves mwidth*0.5 = 10 for this.
            case 28:
	        {
		int h = (int)( mwidth * 0.25 );
		g.drawLine( spacing+h, font.ascent-1, spacing+h, font.ascent/2);
		g.drawLine( spacing  , font.ascent/2, spacing+2*h, font.ascent/2);
		}
		break;
            // Same shape with h = 0.3*mwidth: the stroke reaches y = 2 and the bar spans 2h,
            // matching the 0.6*mwidth that setSize adds.
            case 52:
	        {
		int h = (int)( mwidth * 0.3 );
		g.drawLine( spacing+h, font.ascent-1, spacing+h, 2);
		g.drawLine( spacing  , 2            , spacing+2*h, 2);
		}
		break;
            // Single line one pixel above the form's ascent, ending h short of the right margin.
            case 64:
	        {
		int h = (int)( mwidth * 0.4 );
		g.drawLine( spacing, ascent-1, width-spacing-h, ascent-1 );
		}
		break;
            // Two horizontal bars h apart above the baseline, plus a vertical stroke at the centre
            // joining the baseline to the upper bar.
            case 68:
		{
		int h = (int)( mwidth * 0.4 );
		g.drawLine( spacing, font.ascent-2*h, width-spacing, font.ascent-2*h );
		g.drawLine( spacing, font.ascent-h  , width-spacing, font.ascent-h   );
		g.drawLine( width/2, font.ascent    , width/2      , font.ascent-2*h );
		}
		break;

            // Draws the helper '=' glyph and a diagonal across it between heights height-h and h.
            case 69:
		{
		int h = (int)( mheight * 0.4 );
		g.drawString( symbol, spacing, font.ascent );
		g.drawLine( spacing, height-h, width-spacing, h );
		}
		break;
            // The helper '<' or '>' glyph with a horizontal line at rascent, the AWT baseline.
            case 70:
            case 71:
		g.drawString( symbol, spacing, font.ascent );
		g.drawLine( spacing, rascent, width-spacing, rascent );
		break;
            // Draws the helper glyph twice, 0.3*mheight above and below the normal baseline; with
            // mheight 20 the baselines are at ascent-6 and ascent+6.
            case 72: {
                int h = (int) (mheight * 0.3);
                g.drawString( symbol, spacing, font.ascent-h);
                g.drawString( symbol, spacing, font.ascent+h);
                break;
            }
            // symbol1 goes 0.3*mheight below the baseline and symbol2 0.5*mheight above it, so the
            // second sits over the first.
            case 73: {
                int h1 = (int) (mheight * 0.5);
                int h2 = (int) (mheight * 0.3);

                g.drawString( symbol1, spacing, font.ascent+h2);
                g.drawString( symbol2, spacing, font.ascent-h1);

                break;
            }
            // Three lines spanning the margins, at the form's ascent and 0.4*mheight above and
            // below it.
            case 75:
		{
		int h = (int)( mheight * 0.4 );
		g.drawLine( spacing, ascent      , width-spacing, ascent      );
		g.drawLine( spacing, ascent+h, width-spacing, ascent+h );
		g.drawLine( spacing, ascent-h, width-spacing, ascent-h );
		}
		break;
            // A horizontal line just above rascent and a vertical stroke at the centre rising from
            // it to y = 0.3*mheight.
            case 76:
        	g.drawLine( spacing, rascent-1, width-spacing, rascent-1 );
        	g.drawLine( width/2, rascent-1, width/2, (int)(mheight * 0.3 ) );
        	break;
            // Two vertical strokes, one at each margin, from 0.3*mheight down to just above
            // rascent.
            case 77:
		{
                int h = (int)( mheight * 0.3 );
	        g.drawLine( spacing      , h, spacing      , rascent-1 );
	        g.drawLine( width-spacing, h, width-spacing, rascent-1 );
		break;
		}

            // Puts the baseline at the vertical middle of the MetaFont height instead of at
            // font.ascent.
            case 78:
	        g.drawString( symbol,spacing, (font.ascent+font.descent)/2 );
	        break;
            // Three copies of the glyph side by side, each advanced by its measured width; setSize
            // adds 3*stringWidth to match.
            case 80:
                int stringWidth = font.metrics.stringWidth(symbol);
                g.drawString( symbol, spacing, font.ascent );
                g.drawString( symbol, spacing + stringWidth, font.ascent );
                g.drawString( symbol, spacing + (2 * stringWidth), font.ascent );
                break;
            case 79:
                // falls back to drawn dots when no symbol is available
                if ( meta != null )
                {
                    stringWidth = font.metrics.stringWidth(symbol);
                    g.drawString( symbol, spacing, font.ascent );
                    g.drawString( symbol, spacing + stringWidth, font.ascent );
                    g.drawString( symbol, spacing + (2 * stringWidth), font.ascent );
                }
                else
                {
                    // radius = 0.1*mwidth; the three dots are 3*radius wide at offsets 0, 5r and
                    // 10r, so they span 13r, and each is centred vertically in the ascent.
                    int radius = (int)( font.mwidth * 0.1 );
                    g.fillOval( spacing,                 ( font.ascent - ( 3 * radius ) ) / 2, 3 * radius, 3 * radius );
                    g.fillOval( spacing + (5 * radius) , ( font.ascent - ( 3 * radius ) ) / 2, 3 * radius, 3 * radius );
                    g.fillOval( spacing + (10* radius) , ( font.ascent - ( 3 * radius ) ) / 2, 3 * radius, 3 * radius );

                }
                break;
            // Two outlined circles of diameter w = 0.4*mwidth, touching side by side and centred
            // on height/2, together 0.8*mwidth wide.
            case 83:
        	{
		int w = (int)( mwidth * 0.4 );
		g.drawOval( spacing  , height/2 - w/2, w, w );
		g.drawOval( spacing+w, height/2 - w/2, w, w );
		break;
        	}
            // Three strokes with h = 0.1*mwidth: from the top right down to spacing+4h at the
            // baseline, up to spacing+2h at half the ascent, then left to spacing.
            case 90:
		{
		int h = (int)( mwidth * 0.1 );
		g.drawLine( width-spacing, 0         , spacing+4*h, font.ascent   );
		g.drawLine( spacing+4*h  , font.ascent, spacing+2*h, font.ascent/2);
		g.drawLine( spacing  , font.ascent/2, spacing+2*h, font.ascent/2);
		}
		break;

        // Circle in a square of side 0.8*ascent resting on the baseline; setSize adds that side to
        // the width.
        case 121:
            {
             int radius = (int) ( font.ascent * 0.8 );
             g.drawOval(spacing, font.ascent - radius, radius, radius);
             break;
            }
        case 122:
            {
                int radius = (int) ( font.ascent * 0.8 );
                g.drawRect( spacing, font.ascent - radius, radius, radius );
                break;
            }
        // Filled circle grown by one pixel on every side, so it also covers the outline stroke
        // drawn by 8121.
        case 123:
            {
               int radius = (int) ( font.ascent * 0.8 );
               g.fillOval( spacing - 1, font.ascent - radius - 1, radius + 2, radius + 2 );
               break;
            }
        // Plots y = q*t^2 + p*t + yoffset point by point over a span b = 0.95*ascent. With p =
        // -4a/b and q = 4a/b^2, y equals yoffset at t = 0 and t = b, and yoffset - a at t = b/2.
        // For 8124 with ascent 20: b = 19, n = 9, and the arc rises from the baseline y = 20 to y
        // = 0. 8125 uses a = -ascent and yoffset 0, so it hangs from the top down to the ascent.
        case 124:
        case 125:
        {

         int b = (int) ( font.ascent * 0.95 );
         int a, n;
         double xdots = 0.1;
         double t;
         double yoffset;

         if ( ( code - 8000 ) == 124 )
         {
            a = font.ascent;
            n = b / 2;
            yoffset = font.ascent;
         }
         else
         {
            a = -font.ascent;
            n = b / 2;
            yoffset = 0.0;
         }
         
         double p = - (( 4 * a ) / (double)b);
         double q = ( (double)a/(double)b/(double)b ) * 4.0;

         t = 0;
         // t steps by 0.1 up to n+1 so the two mirrored halves meet in the middle; each step sets
         // one pixel at spacing+t and another at spacing+2n-t.
         while ( t <= n + 1 )
         {
            g.fillRect( spacing + (int)t, (int)(q*t*t+p*t+yoffset), 1, 1 );
            g.fillRect( spacing + 2*n - (int)t, (int)(q*t*t+p*t+yoffset), 1, 1 );
            t += xdots;
         }
         break;
        }
      }
      g.setFont( f );
    }

    /**
     * Boxes the code and delegates to the Integer constructor.
     */
    public SymbolForm( int code )
    {
	this( new Integer( code ) );
    }

    /**
     * Resolves the code in MetaEncoding; for unsupported codes it picks a fallback branch,
     * possibly fetches a helper glyph, and sets the inherited font family and style fields.
     */
    public SymbolForm( Integer code_instance )
    {
	code = code_instance.intValue();
	meta = MetaEncoding.getSymbol( code_instance );

        if ( meta != null )
        {
	    symbol = new String( meta.symbol );
            // A null family selects the normal font; otherwise the glyph's own family is used.
            if ( meta.family == null ) normalFont = true;
	    else				fontFamily = meta.family;
	    fontStyle = meta.style;
            supported = true;
            return;
        }
        supported = false;
        normalFont = true;
        fontStyle = Font.PLAIN;

	// Switches on the original code; the default branch rewrites it to 7999, so formPaint and
	// setSize handle it as case -1.
	switch ( code - 8000 )
	{
            case 0:
		symbol = new String( "" );
		break;
            default:
		// Example: code 65 matches no case, so symbol becomes "A" in the plain normal font and
		// code becomes 7999.
		symbol = new String( "" + (char)code );
		normalFont = true;
		fontStyle = Font.PLAIN;
		code = 7999;
		break;
            // Purely drawn symbols: no glyph is fetched, and symbol stays unset.
            case 28:
            case 52:
            case 64:
            case 77:
            case 76:
            case 90:
            case 83:
                break;
            case 69:
                meta = MetaEncoding.getSymbol( (int)'=' );
		break;
            case 70:
                meta = MetaEncoding.getSymbol( (int)'<' );
        	break;	
            case 71:
                meta = MetaEncoding.getSymbol( (int)'>' );
        	break;	
            case 72:
	        meta = MetaEncoding.getSymbol( 8074 );
        	break;	
            case 73: // equal sign with tilde above
		meta = MetaEncoding.getSymbol( (int)'=' );
		// symbol1 is copied before meta is reused for the '~' lookup, which then also supplies
		// symbol and the family after the switch.
		symbol1 = new String( meta.symbol );
		meta = MetaEncoding.getSymbol( (int)'~' );
		symbol2 = new String( meta.symbol );
        	break;	
            case 78:
                meta = MetaEncoding.getSymbol( (int)'.' );
        	break;	
            case 68:
		meta = MetaEncoding.getSymbol( (int)'=' );
		symbol1 = new String( meta.symbol );
		meta = MetaEncoding.getSymbol( (int)'~' );
		symbol2 = new String( meta.symbol );
        	break;	
            case 75:
		meta = MetaEncoding.getSymbol( (int)'=' );
        	break;
            case 79: // three dots on the centre line
                meta = MetaEncoding.getSymbol( 183 ); // MIDDLE DOT
                break;
            case 80: // three dots
                meta = MetaEncoding.getSymbol( (int)'.' );
                break;
            case 121: // large open circle
            case 122: // large square
            case 123: // large filled circle
            case 124:
            case 125:
                    meta = MetaEncoding.getSymbol( (int)'N' ); //("N" is used for size of these symbols)
                break;
	}

	// Applies any helper glyph; unlike the supported path, the style is forced to plain.
	if ( meta != null)
	{
		symbol = new String( meta.symbol );
		if ( meta.family == null ) normalFont = true;
		else				   fontFamily = meta.family;
		fontStyle = Font.PLAIN;
	}
    }

    /**
     * Runs super.setSize first, then fetches the MetaFont. It derives spacing as the per-code
     * factor from MetaEncoding.symbolSpacing times mwidth, e.g. a factor of 0.1 with mwidth 20
     * gives 2 px on each side.
     */
    public void setSize( MetaGraphics size )
    {
	super.setSize( size );

	font = getFont( size );
	mwidth = font.mwidth;
	mheight= font.mheight;
	rascent = font.metrics.getAscent();
	rdescent = font.metrics.getDescent();
	spacing = (int)( font.mwidth * MetaEncoding.symbolSpacing( code ) );

	// Starts from the two margins; each branch below adds the width of the drawing itself.
	width = spacing * 2;
	height= font.height;
	// Splits the font height evenly, so ascent equals descent.
	ascent = descent = (font.ascent+font.descent)/2;
	leading = font.leading;

        if ( supported )
        {
	   width += font.metrics.stringWidth( symbol );
	   return;
	}
        switch ( code - 8000 )
        {
            // The empty code takes no space at all.
            case 0:
                leading = 0;
                height = width = ascent = descent = 0;
                break;
            case -1:
                width += font.metrics.stringWidth( symbol );
                break;
            case 28:
                width += (int)( mwidth * 0.5 );
                break;
            case 52:
                width += (int)( mwidth * 0.6 );
                break;
            case 64:
                width += (int)( mwidth * 0.8 ) + 1;
                break;
            case 68:
                // Dividing then multiplying by 2 rounds down to even: mwidth 19 gives 15, then 14,
                // so width/2 lands on the exact centre stroke.
                width += (int)( mwidth * 0.8 ) / 2 * 2;
                break;
            case 69:
            case 70:
            case 71:
	    case 72:
            case 75:
        	width += font.metrics.stringWidth( symbol );
        	break;
            case 73:
		width += font.metrics.stringWidth( symbol1 );
        	break;
            case 77:
        	width += (int)( mwidth * 0.2);
		break;
            case 76:
        	width += (int)( mwidth * 0.8  );
        	break;
            case 78:
        	width += font.metrics.stringWidth( symbol );
        	break;
            case 80:
                int stringWidth = font.metrics.stringWidth(symbol);
                width += (3 * stringWidth);
                break;
            case 79:
                if ( meta != null )
                {
                    stringWidth = font.metrics.stringWidth(symbol);
                    width += (3 * stringWidth);
                }
                else
                {
                    // Matches the 13*radius span of the three dots drawn in formPaint.
                    width += (int)(font.mwidth * 1.2999999999999998);
                }
                break;
            case 83:
                width += (int)( mwidth * 0.8 ) + 1;
                break;
            case 90:
                width += (int)( mwidth * 0.5);
                break;
            case 121: case 122: case 123:
                int radius = (int) ( font.ascent * 0.8 );
                width += radius;
                break;
            // Width of the parabola's span b; with ascent 20 that is 19 px.
            case 124: case 125:
                int b = (int) ( font.ascent * 0.95 );
                width += b;
                break;
        }
    }

    /**
     * Deep-copies meta and font so the copy can be resized on its own; font is only set by
     * setSize, so that must have run first.
     */
    public Object clone() throws CloneNotSupportedException
    {
	SymbolForm q = (SymbolForm)super.clone();
        if ( meta != null )
    	    q.meta = (MetaSymbol)meta.clone();
	else
	    q.meta = null;
	q.font = (MetaFont)font.clone();
	return q;
    }

    public int getCode()
    {
		return code;
    }
};
