package quarotia.objava2.more;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import quarotia.objava2.SimObject;

public class PolylineDecoration extends ColorDecorationBase {
	protected Polygon m_poly;
	
	public PolylineDecoration(SimObject owner,Point refPoint,
								int[] xpoints,int[] ypoints,int npoints,
								Color inColor){
		super(owner,refPoint,inColor);
		//setup coordinates relative to the ref point
		if (npoints>0){
			m_poly=new Polygon(xpoints,ypoints,npoints);
		} else {
			m_poly=new Polygon();
		}
	}
			
	public void paint(Graphics g){
		g.setColor(getColor());
		// The line is left open from the last point to the first. A single point is drawn as a
		// two-pixel vertical line so it stays visible.
		if (getPointsNum()>=2)
			g.drawPolyline(m_poly.xpoints,m_poly.ypoints,m_poly.npoints);
		else if (getPointsNum()==1){
			int x=m_poly.xpoints[0];
			int y=m_poly.ypoints[0];
			//one dot
			g.drawLine(x,y,x,y+1);
		}
		return;
	}
	
	public Point pointAt(int n) throws IndexOutOfBoundsException{
		// n should lie in 0..getPointsNum()-1.
		return new Point(m_poly.xpoints[n],m_poly.ypoints[n]);
	}
	
	public void add(int x,int y){
		m_poly.addPoint(x,y);
	}
	
	public int getPointsNum(){
		return m_poly.npoints;
	}
	
	public Rectangle getRoughRect(){
		return m_poly.getBounds();
	}
	
	public void flush(){
		// Drops all points; the next paint draws nothing.
		m_poly=new Polygon();
	}
}
