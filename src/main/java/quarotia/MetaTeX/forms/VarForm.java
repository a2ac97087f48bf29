/*
 * Wraps one form, copies its size and outlines those bounds. setVar swaps the form without
 * resizing, so setSize must run again after it.
 */
package quarotia.MetaTeX.forms;

import java.awt.Graphics;

import quarotia.MetaTeX.MetaGraphics;

public class VarForm extends MultiForm {

    public VarForm(Form var)
    {
        super(var);
    }

    void formPaint( MetaGraphics m_g )
     {
        Graphics g = m_g.getGraphics();
		g.drawRect(  0, 0, width, height);
     }

     public void setVar( Form comp )
     {
		form1 = comp;
     }

     public void setSize( MetaGraphics size )
     {
		super.setSize( size );

		width = form1.width;
		height = form1.height;
		ascent = form1.ascent;
		descent = form1.descent;
		leading = form1.leading;
		y1 = 0; x1 = 0;
     }
}
