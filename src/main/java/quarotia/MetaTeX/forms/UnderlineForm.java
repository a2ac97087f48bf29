package quarotia.MetaTeX.forms;

import java.awt.Graphics;

import quarotia.MetaTeX.MetaGraphics;

public class UnderlineForm extends MultiForm
{

	boolean m_hi;
	boolean m_long;
	int 	m_delta;
	int m_delta2;
	int x_delta;

     public UnderlineForm( Form comp )
     {
		// By default the line is drawn inside the content's height and adds no extra space.
		this( comp, true );
     }

     public UnderlineForm( Form comp, boolean hi )
     {
		this( comp, hi, false );
	 }

     public UnderlineForm( Form comp, boolean hi, boolean m_long )
     {
		super( comp );
		m_hi = hi;
		this.m_long = m_long;
     }

     public void formPaint( MetaGraphics m_g )
     {
		Graphics g = m_g.getGraphics();
		// With m_long false, the line stops one pixel short of the right edge.
		g.drawLine( 0, height-m_delta2+1, width-x_delta, height-m_delta2+1 );
     }


     public void setSize( MetaGraphics size )
     {
		super.setSize( size );

		x1 = 0; y1 = 0;
		width = form1.width;
		// If hi is false, 4 px are added below the content and the line is drawn at height - 2,
		// inside them. If hi is true, the line is drawn at height - 1.
		m_delta = m_hi ? 0 : 4;
		m_delta2= m_hi ? 2 : 3;
		x_delta = m_long ? 0 : 1;

		height = form1.height +m_delta;
		ascent = form1.ascent;
		descent = form1.descent + m_delta;
		leading = form1.leading;
     }
};
