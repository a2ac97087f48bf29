/*
 * Draws one vertical bar of a chart inside the box x, y, width, height. First come evenly spaced
 * horizontal guide lines and the two side borders in the dash colour, then a black-outlined bar
 * filled to curValue/maxValue of the box, then an optional formula label beside the box's far end.
 * A negative width or height is flipped before filling, and getLocalRoughRect reports the same
 * flipped box.
 */
package quarotia.graphLib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import quarotia.MetaTeX.MetaTeXFormula;

/**
 * Drawer for LinVertChart
 *
 */
public class LinVertChartDrawer extends ChartDrawerBase{
        Color
        dashColor;

        private int
        dashes,
        space;
	
	private MetaTeXFormula label = null;
	
	public LinVertChartDrawer(Color Col, Color dashCol,int dashNumber, String labelText) {
		super(Col);
		dashColor=dashCol;
		space = GraphLibData.chartSpace;
		// Zero dashes becomes one, so height/dashes in drawLocal never divides by zero.
		dashes = dashNumber==0?1:dashNumber;
		if(labelText!=null) {
			label=new MetaTeXFormula(labelText);
			label.setFontSize(GraphLibData.metaTeXSize);
			label.setFontFamily(GraphLibData.metaTeXFont);
		}
	}
	
	public void drawLocal(Graphics g) {
		g.setColor(dashColor);
		double delY = ((double)height)/dashes;
		// dashes+1 lines cover both box edges; height 100 and 4 dashes put them at y, y+25, y+50,
		// y+75 and y+100.
		for(int i=0;i<dashes+1;i++) {
			g.drawLine(x,y+(int)Math.round(i*delY),x+width,y+(int)Math.round(i*delY));
		}

		g.drawLine(x,y,x,y + height);
		g.drawLine(x+width,y,x+width,y + height);
		
		
		//paint chart
		g.setColor(getColor());
		
		if(maxValue!=0) {
		int xdr = width >=0 ? x : x + width;
		int ydr = height>=0 ? y : y + (int)Math.round(height * curValue/maxValue);
		int wdr = width >=0 ? width : -width;
		int hdr = height>=0 ? height: -height;
		g.setColor(Color.black);
		// The black rectangle is one pixel larger on each side than the coloured one drawn next,
		// leaving a one-pixel outline; for hdr 100, curValue 30 and maxValue 60 they are 49 and 48
		// pixels high.
		g.fillRect(xdr + space + 1, ydr + 1,wdr - space*2 - 1,
		  (int)Math.round(hdr*curValue/maxValue - 1));
                g.setColor(getColor());
		g.fillRect(xdr + space + 2, ydr + 2,wdr - space*2 - 3,
		  (int)Math.round(hdr*curValue/maxValue - 2));
		
		g.setColor(dashColor);
		g.drawLine(x,y,x + width, y);
		}else{
			System.out.println("Warning!!! maxValue = 0.");
		}
		// draw label
		if(label!=null) {
		Dimension labelSize = label.calcSize(g);
		int labelSpace = space>0 ? space: -space;
		// The label then goes above a box with negative height: height -100, label height 12 and
		// space 5 place it at y-117.
		if(height<0) labelSize.height *= -1;
		int labelXShift = width >0? (width - labelSize.width)/2 : (-width - labelSize.width)/2;
		if(height > 0)
		  label.setLocation(x + labelXShift, y + height + labelSpace);
		else
		  label.setLocation(x + labelXShift, y + height + labelSize.height - labelSpace);
		label.paint(g);
		}
	}

	public Rectangle getLocalRoughRect() {
		int
		x = (width >= 0 ? this.x : this.x + width),
		y = (height>= 0 ? this.y : this.y + height);
		int
		w = (width >= 0 ? width : -width),
		h = (height >= 0 ? height : -height);
		return new Rectangle(x,y,w,h);
	}

}
