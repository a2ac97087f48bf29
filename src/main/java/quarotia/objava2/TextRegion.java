package quarotia.objava2;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Text region positioned around its reference point according to m_alignFlags.
 */
public abstract  class TextRegion extends Region{
	protected String m_string;
	protected int m_alignFlags;

	public TextRegion(SimObject host, Point relPos, String string, int alignFlags){
	   super(host,relPos);
	   m_alignFlags = alignFlags;
	   m_string = string;
	}

	abstract public int getHeight();

	abstract public int getWidth();

	public abstract void drawContent(Graphics g);
	public void paint(Graphics g){
		Rectangle rect = getRoughRect();
		// Shifts the origin so drawContent draws at local 0,0. The shift is undone afterwards.
		g.translate(rect.x,rect.y);
		drawContent(g);
		g.translate(-rect.x,-rect.y);
	}

	public void setString(String string){
		m_string = string;
	}

	/**
	 * Text regions never take hits.
	 */
	public boolean contains(int x, int y){
	   return false;
	}


	public Rectangle getRoughRect(){
			int dx = 0;
			int dy = 0;
			int width = getWidth();
			int height = getHeight();
			// bits 0x2 / 0x4 shift horizontally, bits 0x10 / 0x20 shift vertically
			if (m_alignFlags != 0){
			   // 2 wins over 4 and 0x10 over 0x20. For example, width 40 with flag 4 gives dx -20,
			   // centring the text.
			   if ((m_alignFlags & 2) != 0)dx-=width;
			   else if ((m_alignFlags & 4) != 0)dx-=width/2;
			   if ((m_alignFlags & 0x10) != 0)dy-=height;
			   else if ((m_alignFlags & 0x20) != 0)dy-=height/2;
			}
			Rectangle r = new Rectangle(dx,dy,width,height);
			return r;
	}

	public void setAlignFlags(int flags){
	   m_alignFlags = flags;
	}

}
