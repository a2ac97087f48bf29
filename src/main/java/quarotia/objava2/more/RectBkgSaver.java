/*
 * Rectangular region whose painting only saves the background under its rectangle into a BkgSaver,
 * which restore puts back. The saver gets its rectangle in onCreate and follows each setRect.
 */
package quarotia.objava2.more;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import quarotia.objava2.SimObject;

/**
 * A simple RectRegion that saves its bkg when painted and can restore it.
 */
public class RectBkgSaver extends RectRegion{
	private BkgSaver m_saver;
		
	public void onCreate(){
		super.onCreate();
		m_saver.setRect(getRect());
	}
	
	public RectBkgSaver(SimObject owner,Point refPoint,Rectangle rect){
		super(owner,refPoint,rect);
		m_saver=new BkgSaver(this);
	}
	
	public void paint(Graphics g){
		save();
	}

	public final void restore(){
		m_saver.restore();
	}
	
	public final void save(){
		m_saver.save();
	}
	public void setRect(Rectangle rct){
		super.setRect(rct);
		m_saver.setRect(rct);
	}
	
}
