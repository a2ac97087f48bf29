/*
 * Draws a twin relief frame over a stored rectangle in four system control colours, from dark
 * shadow to light highlight, with the decoration's reference point at (0,0). The one-argument
 * constructor frames the owner's whole area, taken from its size at construction.
 */
package quarotia.objava2.more;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;

import quarotia.objava2.DecUtil;
import quarotia.objava2.SimWindow;

public class ReliefDecoration extends Decoration{
	private int x,y,width,height;
	
	public ReliefDecoration(SimWindow owner,Rectangle r){
		// locate at left top corner of the client
		super(owner,new Point());
		x=r.x;
		y=r.y;
		width=r.width;
		height=r.height;
	}
	
	public ReliefDecoration(SimWindow owner){
		this(owner,new Rectangle(0,0,owner.getSize().width,
								 owner.getSize().height));
	}

	public void paint(Graphics g){
		DecUtil.drawTwinRelief(g,x,y,width,height,SystemColor.controlDkShadow,
			  				SystemColor.controlShadow,
			  				SystemColor.controlHighlight,
			  				SystemColor.controlLtHighlight);
	}
	
	public Rectangle getRoughRect(){
		return new Rectangle(x,y,width,height);
	}
	

}
