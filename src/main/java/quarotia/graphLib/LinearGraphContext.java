package quarotia.graphLib;

import java.awt.Point;

/**
* Context of Linear graph
*/
public final class LinearGraphContext extends GraphContextBase {
	private double lxINgx, // number of logical units in one global units
	lyINgy;

	/**
    * @param  originPointX,originPointY - global coordinate of zero point of logical
    * coordinate system.
	*/
	public LinearGraphContext(int originPointX, int originPointY) {
		//global x,y coordinates of zero point of logical coordinate system
		zeroPoint = new Point(originPointX, originPointY);
		lxINgx = lyINgy = 1.0;
	}

	public double gp2lpY(int gpX, int gpY) {
		int
		  gpYLcl = gpY + getOffsetY(); // local coordinate of point
		// The sign flips because global y grows downward and logical y grows upward; zeroPoint.y
		// 200, offset 0, gpY 150 and scale 1 give 50.
		return - lyINgy * (gpYLcl - zeroPoint.y);
	}

	public synchronized int lp2gpY(double lpX, double lpY) {
		// Inverse of gp2lpY, rounded to the nearest pixel.
		return -(int)Math.round(lpY / lyINgy) + zeroPoint.y - getOffsetY();
	}

	public void setScale(double x, double y) {
		lxINgx = x;
		lyINgy = y;
	}

	/**
	 * Length conversions ignore the zero point, the offsets and the y sign flip.
	 */
	public double gl2llY(double glY) {
			return lyINgy * (glY);
	}

	public double ll2glY(double llY) {
		return llY / lyINgy;
	}

	public double gp2lpX(int gpX, int gpY) {
		int
		  gpXLcl = gpX + getOffsetX(); // local coordinate of point
		  return lxINgx * (gpXLcl - zeroPoint.x);
	}
	public synchronized int lp2gpX(double lpX, double lpY) {
		return (int)Math.round(lpX / lxINgx) + zeroPoint.x - getOffsetX();
	}

	public double gl2llX(double glX) {
			return lxINgx * (glX);
	}

	public double ll2glX(double llX) {
		return llX / lxINgx;
	}

	public void scale(double x, double y) {
		if(x == 0.0 || y == 0.0)
		  System.out.println("Error:can't scale in 0 times");
		else {
			// Dividing units per pixel zooms in: scale(2, 2) halves both factors. Zero is refused
			// because it would make the factors infinite.
			lxINgx /= x;
			lyINgy /= y;
		}
	}
}
