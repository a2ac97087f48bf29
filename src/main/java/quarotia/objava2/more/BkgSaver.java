package quarotia.objava2.more;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import quarotia.objava2.Region;
import quarotia.objava2.SimWindow;

/**
 * Služi za privremenu zamjenu foregrounda s backgroundom. Najčešće u formi: posao; snimi background; završi posao; restore.
 * Očito, metoda save() vadi sliku iz bacgrounda, restore() je stavlja na ekran. <br>
 * <em>Napomena: prije save() mora se podesiti velicina i položaj pravokutnika metodom setRect.</em>
 * 
 */
public class BkgSaver {
	private Region m_region;
	private Image m_bkg, m_buf;
	private int m_x, m_y, m_w, m_h;
	private Point m_ptLast;

	/**
	 * Ovisi o Region objektu koga će restaurirati.
	 * 
	 * @param savedRegion region cija se pozadina sprema
	 */
	public BkgSaver(Region savedRegion) {
		m_region = savedRegion;
	}

	/**
	 * Restaurira backgroud na osnovu prethodno snimljenog stanja.
	 */
	public void restore() {
		// Draws at the region position recorded by save, not the current one, so the region may
		// move in between. save must run before restore.
		Graphics g = m_region.getSimWindow().getGraphics();
		g.drawImage(m_buf,
				m_ptLast.x + m_x, m_ptLast.y + m_y, m_ptLast.x + m_x + m_w,
				m_ptLast.y + m_y + m_h, 0, 0, m_w, m_h, null);
		g.dispose();
	}

	/**
	 * Otkopira background u buffer.
	 */
	public void save() {
		m_ptLast = m_region.getAbsRefPoint();
		// Copies from the window's memory image, not from the screen.
		Graphics g = m_buf.getGraphics();
		g.drawImage(m_bkg, 0, 0, m_w, m_h, m_ptLast.x + m_x,
				m_ptLast.y + m_y, m_ptLast.x + m_x + m_w, m_ptLast.y + m_y
						+ m_h, null);
		g.dispose();
	}

	/**
	 * Podešava pravokutnik rada BkgSavera. <em>Napomena: rect je relativan u odnosu na apsolutni refPoint regiona.</em>
	 * 
	 * @param rect rect
	 */
	public void setRect(Rectangle rect) {
		m_x = rect.x;
		m_y = rect.y;
		m_w = rect.width;
		m_h = rect.height;

		SimWindow win = m_region.getSimWindow();
		// Allocates a new buffer each time. setRect must precede save, or m_buf is null.
		m_buf = win.getComponent().createImage(rect.width, rect.height);
		m_bkg = win.getMemoryImage();
	}
}
