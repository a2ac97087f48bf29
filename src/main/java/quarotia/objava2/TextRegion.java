/*
 * Abstract text element placed around its reference point according to alignment flags; subclasses
 * supply the size and the drawing. paint shifts the Graphics by the aligned offset from
 * getRoughRect, lets drawContent draw in local coordinates starting at 0,0, then shifts it back.
 */
package quarotia.objava2;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public abstract  class TextRegion extends Region{
	protected String m_string;
	protected int m_alignFlags;

	public TextRegion(SimObject parent, Point relPos, String string, int alignFlags){
	   super(parent,relPos);
	   m_alignFlags = alignFlags;
	   m_string = string;
	}

	abstract public int getHeight();

	abstract public int getWidth();

	public abstract void drawContent(Graphics g);
	public void paint(Graphics g){
		Rectangle rect = getRoughRect();
		g.translate(rect.x,rect.y);
		drawContent(g);
		g.translate(-rect.x,-rect.y);
	}

	public void setString(String string){
		m_string = string;
	}

	/**
	 * No point ever counts as inside, so text regions never claim hits.
	 */
	public boolean contains(int x, int y){
	   return false;
	}


	/**
	 * The rectangle is an offset relative to the reference point, not an absolute position; flags
	 * 0 give origin 0,0.
	 */
	public Rectangle getRoughRect(){
			int dx = 0;
			int dy = 0;
			int width = getWidth();
			int height = getHeight();
			// TA_RIGHT / TA_CENTER shift horizontally, TA_BOTTOM / TA_MIDDLE shift vertically
			if (m_alignFlags != 0){
			   // TA_RIGHT wins over TA_CENTER and TA_BOTTOM over TA_MIDDLE. For example, width 40
			   // with TA_CENTER gives dx -20, centring the text.
			   if ((m_alignFlags & DecUtil.TA_RIGHT) != 0)dx-=width;
			   else if ((m_alignFlags & DecUtil.TA_CENTER) != 0)dx-=width/2;
			   if ((m_alignFlags & DecUtil.TA_BOTTOM) != 0)dy-=height;
			   else if ((m_alignFlags & DecUtil.TA_MIDDLE) != 0)dy-=height/2;
			}
			// Example: width 40 and height 10 with TA_RIGHT|TA_BOTTOM give
			// Rectangle(-40,-10,40,10).
			return new Rectangle(dx,dy,width,height);
	}

	/**
	 * Neither this method nor setString triggers a repaint.
	 */
	public void setAlignFlags(int flags){
	   m_alignFlags = flags;
	}

}
