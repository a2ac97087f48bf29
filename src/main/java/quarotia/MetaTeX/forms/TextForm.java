/*
 * Draws a string in its form font, with the baseline at the font's real ascent. setSize measures
 * the width and reports ascent and descent each as half their sum.
 */
package quarotia.MetaTeX.forms;

import java.awt.Font;
import java.awt.Graphics;

import quarotia.MetaTeX.MetaFont;
import quarotia.MetaTeX.MetaGraphics;

public class TextForm extends Form implements Cloneable
{
	String text;
	/**
	 * Measured font metrics, kept apart from the inherited ascent and descent that setSize evens
	 * out.
	 */
	int realascent;
	int realdescent;

	public void formPaint( MetaGraphics m_g )
	{
		Graphics g = m_g.getGraphics();
		Font f = g.getFont();

		Font f1 = getFont( m_g ).font;
		g.setFont( f1 );
		g.drawString( text, 0, realascent	);
		g.setFont( f );

     }

     public TextForm( String text )
     {
		this.text = new String( text );

		normalFont = true;
		fontStyle = Font.PLAIN;
     }

     public void setSize( MetaGraphics size )
     {
	super.setSize( size );

		MetaFont f = getFont( size );

		normalFont = true;

		width = f.metrics.stringWidth( text );

		realascent = f.ascent;
		realdescent= f.descent;
		ascent = descent = (realascent +realdescent)/2;

		leading = f.leading;

	// Includes leading, so height can exceed ascent plus descent.
	height = ascent + descent + leading ;

     }
};
