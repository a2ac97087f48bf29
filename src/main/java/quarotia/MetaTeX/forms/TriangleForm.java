/*
 * Puts a triangle outline in front of a text, sized from the text's font. setSize derives the
 * triangle and gap and copies the text's vertical metrics; formPaint draws the base on the text's
 * baseline with the apex centred above.
 */
package quarotia.MetaTeX.forms;

import java.awt.Graphics;

import quarotia.MetaTeX.MetaFont;
import quarotia.MetaTeX.MetaGraphics;

public class TriangleForm extends AngleForm
{

     public TriangleForm( String text )
     {
		super( text );
     }

     public void formPaint( MetaGraphics m_g )
     {
		Graphics g = m_g.getGraphics();

		g.drawLine(  0		, text.realascent-1, 	  swidth		, text.realascent-1 	);
		g.drawLine(  0		, text.realascent-1, 	  shift			, text.realascent-sheight );
		g.drawLine( swidth	, text.realascent-1, 	  shift			, text.realascent-sheight );

     }

     public void setSize( MetaGraphics size )
     {
		super.setSize( size );
		MetaFont f = text.getFont( size );
		sheight = (int)(f.ascent * 0.8);
		// 0.866 is about sqrt(3)/2, giving an equilateral side: ascent 20 yields height 16, side
		// 18, apex shift 9.
		swidth = 	(int)(sheight/0.866);
		shift = swidth/2;
		space = (int)(f.mwidth * 0.1);
		width = text.width + swidth + space;
		height = text.height;
		ascent = text.ascent;
		descent = text.descent;
		leading = text.leading;
		x1 = swidth + space; y1 = 0;
     }

};
