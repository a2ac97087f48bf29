/*
 * Text drawn in its own font and colour, sized with font metrics from the host container's
 * toolkit. paint swaps the colour and font into the Graphics, lets TextRegion.paint apply the
 * alignment offset and call drawContent, then puts back the previous colour and font.
 */
package quarotia.objava2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.SystemColor;

public class TextDecoration extends TextRegion{
	private Font m_font;
	private Color m_color;

	public TextDecoration(SimObject parent, Point relPos, String string, int alignFlags, Font font, Color color){
	   super(parent,relPos,string,alignFlags);
	   m_font = font;
	   m_color = color;
	}

	public TextDecoration(SimObject parent, Point relPos, String string, int alignFlags, Color color){
		this(parent,relPos,string,alignFlags,SimConfig.OUTPUT_FONT,color);
	}


	/**
	 * With no alignment flags the text extends right and down from the reference point;
	 * OUTPUT_FONT and the system control text colour are used.
	 */
	public TextDecoration(SimObject parent, Point relPos, String string){
		this(parent,relPos,string,0,SystemColor.controlText);
	}
	public void setColor(Color color){
	   m_color = color;
	}

	public void paint(Graphics g){
	   Color colorBefore = g.getColor();
	   Font fontBefore = g.getFont();
	   g.setColor(m_color);
	   g.setFont(m_font);
	   super.paint(g);
	   g.setColor(colorBefore);
	   g.setFont(fontBefore);
	}

	public void setFont(Font font){
		m_font = font;
	}

	/**
	 * Both size methods cast the host container to Component, so they need a created host.
	 */
	public int getHeight(){
		return ( (Component) getHost().getHostContainer()).getToolkit().getFontMetrics(m_font).getHeight();
	}

	public int getWidth(){
		return ( (Component) getHost().getHostContainer()).getToolkit().getFontMetrics(m_font).stringWidth(m_string);
	}


	/**
	 * The baseline is placed at height minus descent so that descenders end at the bottom edge;
	 * for example, height 15 and descent 3 put the baseline at y 12.
	 */
	public void drawContent(Graphics g){
	   FontMetrics fm = ((Component) getHost().getHostContainer()).getToolkit().getFontMetrics(m_font);
	   g.drawString(m_string,0,this.getHeight() - fm.getDescent());
	}

}
