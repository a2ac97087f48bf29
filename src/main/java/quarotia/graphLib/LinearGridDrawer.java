/*
 * Draws the lines of a grid laid over a linear scale. Each dash point copied in from the scale
 * becomes one line, from the dash plus minOffset to the dash plus maxOffset;
 * LinearGrid.updateDrawer sets both offsets, which must be present before drawing or measuring.
 * reset clears them along with the inherited state.
 */
package quarotia.graphLib;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Grid for linear graphics.
 *
 */
public class LinearGridDrawer extends ScaleDrawerBase{
	/* offsets added to each dash point to get the
	end points of the grid lines.
	*/
	public Point minOffset = null;
	public Point maxOffset = null;
	public void reset() {
		super.reset();
		minOffset = null;
		maxOffset = null;
	 	}
	public LinearGridDrawer() {
		super(GraphLibData.gridColor);
	}
	public LinearGridDrawer(Color color) {
		super(color);
	}
	public void drawLocal(Graphics g) {
		int dNum = dashesNumber();
		if(dNum == 0) return;
		if((getDash(0)).x != (getDash(dNum - 1)).x &&
			(getDash(0)).y != (getDash(dNum - 1)).y) {
			System.out.println("Warning!!! You are attempting to draw");
			System.out.println("oblique linear scale.");
			System.out.println("The library may not work properly");
		}
		g.setColor(getColor());
		for(int i = 0;i < dNum;i++) {
			Point ptg1 = getDash(i);
			Point ptg2 = new Point(ptg1.x,ptg1.y);
			// Fresh copies are translated, so the Point objects returned by getDash are left where
			// they were.
			ptg1 = new Point(ptg1.x,ptg1.y);
			ptg1.translate(minOffset.x,minOffset.y);
			ptg2.translate(maxOffset.x,maxOffset.y);
			g.drawLine(ptg1.x,ptg1.y,ptg2.x,ptg2.y);
		}
	}

	public Rectangle getLocalRoughRect() {
		int dNum = dashesNumber();
		// With no dashes a 1x1 box at the origin is reported.
		if(dNum == 0) return  new Rectangle(0,0,1,1);
		Point ptg1 = new Point(getDash(0).x,getDash(0).y);
		Point ptg2 = new Point(getDash(dNum - 1).x,getDash(dNum - 1).y);
		ptg1.translate(minOffset.x,minOffset.y);
		ptg2.translate(maxOffset.x,maxOffset.y);
		// The box runs from the first dash's near end to the last dash's far end; negative sizes
		// are flipped below and grow adds a pixel on each side.
		Rectangle rect = new Rectangle(ptg1.x,ptg1.y,ptg2.x - ptg1.x,ptg2.y - ptg1.y);
		if(rect.width < 0) {
			rect.x += rect.width;
			rect.width *= -1;
		}
		if(rect.height < 0) {
			rect.y += rect.height;
			rect.height *= -1;
		};
		rect.grow(1,1);
		return rect;
	}


}
