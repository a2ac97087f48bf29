/*
 * Adds a 4-pixel strip under the wrapped form and draws a zigzag through it, with setSize building
 * one polyline point per pixel column.
 */
package quarotia.MetaTeX.forms;

import quarotia.MetaTeX.MetaGraphics;

public class WavelineForm extends MultiForm
{
	int x_wave[];
	int y_wave[];
	
	public WavelineForm(Form form)
	{
	    super(form);
	}
	
	public void formPaint( MetaGraphics m_g )
	{

            m_g.getGraphics().drawPolyline( x_wave, y_wave, width );

	}	
	

	public void setSize( MetaGraphics size )
	{
	
	super.setSize( size );

		x1 = 0;
		y1 = 0;
		width = form1.width;
		height = form1.height + 4;
		ascent = form1.ascent;
		descent= form1.descent+ 4;	
		leading= form1.leading;
		x_wave = new int[width];
		y_wave = new int[width];
		for( int i=0; i<width; i++)
		{
		    x_wave[i] = i;
		    // y repeats every four columns as height-4, -2, -3, e.g. height 24 gives 20, 21, 22,
		    // 21.
		    y_wave[i] = i%2 == 0 ? (i%4 == 0 ? height - 4 : height - 2):height - 3;
		}
	}
}
