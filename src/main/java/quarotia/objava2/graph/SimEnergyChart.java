/*
 * Shows potential and kinetic energy as two charts held in one graph container whose context is
 * flipped vertically. The constructor lays out both charts either stacked or side by side.
 * setEnergy and setMaxEnergy push the values into both charts, mark them for redraw and repaint at
 * once if the window has been created.
 */
package quarotia.objava2.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

import quarotia.graphLib.Chart;
import quarotia.graphLib.DoubleRectangle;
import quarotia.graphLib.LinHorChartDrawer;
import quarotia.graphLib.LinVertChartDrawer;
import quarotia.graphLib.LinearGraphContext;
import quarotia.objava2.HostPanel;
import quarotia.objava2.SimWindow;
import quarotia.objava2.more.ReliefDecoration;

public class SimEnergyChart  extends SimWindow {
   private Chart potChart;
   private Chart kinChart;
   private SimGraphContainer container;

   /**
    * The maximum is read from the potential chart only; setMaxEnergy keeps both charts equal.
    */
   public double getMaxEnergy() {
		return potChart.getMaxValue();
   }

  /**
   * Defaults are 10 divisions, horizontal layout, red, blue and gray.
   */
  public SimEnergyChart(HostPanel host, Point refPoint, Dimension size,
						String potName, String kinName, int scaleWidth) {
	this(host,refPoint,size,potName,kinName,scaleWidth,10,true,Color.red,Color.blue,Color.gray);

  }

  public SimEnergyChart(HostPanel host, Point refPoint,Dimension size,String potName, String kinName, int scaleWidth, int divNum, boolean horizontal){
	 this(host,refPoint,size,potName,kinName,scaleWidth,divNum,horizontal,Color.red,Color.blue, Color.gray);
  }


  public SimEnergyChart(HostPanel host, Point refPoint, Dimension size,
						String potName, String kinName, int scaleWidth, int divNum, boolean horizontal,Color potChartColor, Color kinChartColor, Color gridColor) {
	super(host, refPoint, size);
	new ReliefDecoration(this);
	container  = new SimGraphContainer(new LinearGraphContext(0,0),this);
	// Flipping the y axis is why the vertical layout below uses negative heights that start from
	// the bottom.
	container.getContext().scale(1,-1);
	if(horizontal){
	   // Horizontal layout: a 200x100 window with scaleWidth 30 gives two charts 160 wide and 45
	   // high, at y 5 and y 50.
	   potChart = new Chart(new LinHorChartDrawer(potChartColor, gridColor, divNum, potName),new DoubleRectangle(5,5,size.width-10-scaleWidth,(size.height-10)/2.0));
	   kinChart = new Chart(new LinHorChartDrawer(kinChartColor, gridColor, divNum, kinName),new DoubleRectangle(5,size.height/2.0,size.width-10-scaleWidth,(size.height-10)/2.0));
	}else{
	   // Vertical layout: each chart is (width-10)/2 wide and starts 5 pixels above the bottom;
	   // height 100 with scaleWidth 30 gives a height of -60.
	   potChart = new Chart(new LinVertChartDrawer(potChartColor, gridColor, divNum, potName),new DoubleRectangle(5,size.height-5,(size.width-10)/2.0,-size.height+10+scaleWidth));
	   kinChart = new Chart(new LinVertChartDrawer(kinChartColor, gridColor, divNum, kinName),new DoubleRectangle(size.width/2.0,size.height-5,(size.width-10)/2.0,-size.height+10+scaleWidth));
	}
	SimGraphElement simPotChart = new SimGraphElement(this,potChart);
	SimGraphElement simKinChart = new SimGraphElement(this, kinChart);
	container.addElement(simPotChart);
	container.addElement(simKinChart);
  }


  public void setEnergy(double potEnergy, double  kinEnergy){
		 potChart.setCurValue(potEnergy);
		 kinChart.setCurValue(kinEnergy);
		 potChart.setRedrawFlag(true);
		 kinChart.setRedrawFlag(true);
		 // Before creation the values are only stored and are drawn on the first paint.
		 if(isCreated()){
		   paintAll();
		   flushBuffer();
		 }
  }

  public void setMaxEnergy(double maxEnergy){
	 potChart.setMaxValue(maxEnergy);
	 kinChart.setMaxValue(maxEnergy);
	 potChart.setRedrawFlag(true);
	 kinChart.setRedrawFlag(true);
	 if(isCreated()){
	   paintAll();
	   flushBuffer();
	 }
  }

}
