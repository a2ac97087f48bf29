/*
 * Works out the dash positions of a straight horizontal or vertical axis between two logical
 * points and hands them, with step, rounding and label size, to a LinearScaleDrawer. updateDrawer
 * does the work. It maps the end points to pixels and picks the step between large dashes. The
 * step comes from label width and axis length in auto mode, from a requested large-dash count
 * through setStep, or from setManualMode. It then walks the axis in small-dash steps, collecting
 * each point inside the axis box. setMinParam and setMaxParam keep the end points in step with the
 * inherited parameters.
 */
package quarotia.graphLib;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Linear scale of linear graph
 *
 */
public class LinearScale extends GraphScaleBase {
	/**
	 * The caller's points are kept, not copied, and setMinParam/setMaxParam write into them.
	 */
	private DoublePoint
	  minDpt,
	  maxDpt;
	
	private boolean
	  horAxis;
	
	/**
	 * step is the parameter distance between large dashes; values are rounded to multiples of
	 * 1/norm; each step holds dashPerBlock small-dash intervals.
	 */
	private double 
	  step,
	  norm;
	private boolean
	  auto;
	
	private int 
	  dashPerBlock,
	  numberOfLargeDashes;
	  //p1 and p2 must be logical points with the same x or y
	public void setRange(DoublePoint p1, DoublePoint p2) {
		minDpt = p1;
		maxDpt = p2;
		horAxis = (minDpt.y == maxDpt.y);
		if(minDpt.x != maxDpt.x && minDpt.y != maxDpt.y) {
			System.out.println("Warning!!! You are attempting to create");
			System.out.println("oblique linear scale.");
			System.out.println("The library may not work properly");
		}
		if(horAxis){
			setMinParam(minDpt.x);
			setMaxParam(maxDpt.x);
		}else {
			setMinParam(minDpt.y);
			setMaxParam(maxDpt.y);
		}
	}

	//p1 and p2 must be logical points with the same x or y
	//numberOfLargeDashes == 0 means auto scale.
	public LinearScale(LinearScaleDrawer scalDrawer, DoublePoint p1, DoublePoint p2,int numberOfLargeDashes) {
		    super(scalDrawer);
			minDpt = p1;
			maxDpt = p2;
			horAxis = minDpt.y == maxDpt.y;
			if(minDpt.x != maxDpt.x && minDpt.y != maxDpt.y) {
				System.out.println("Warning!!! You are attempting to create");
				System.out.println("oblique linear scale.");
				System.out.println("The library may not work properly");
			}
			if(horAxis){
				setMinParam(minDpt.x);
				setMaxParam(maxDpt.x);
			}else {
			    setMinParam(minDpt.y);
				setMaxParam(maxDpt.y);
			}
			step = 1.0;
			norm = 1.0;
			auto = true;
			dashPerBlock = 2;
			this.numberOfLargeDashes = numberOfLargeDashes;
	}

	public LinearScale(LinearScaleDrawer scalDrawer, DoublePoint p1, DoublePoint p2) {
		this(scalDrawer, p1, p2, 0); //numberOfLargeDashes == 0 means auto scale.
	}
	// for manual mode 
	// blocks will consist of
	// dashPerBlock small dashes
	public void setManualMode(double step,double norm, int dashPerBlock) {
		auto = false;
		this.step = step;
		this.norm = norm;
		this.dashPerBlock = dashPerBlock;
		setRedrawFlag(true);
	}
	// sets scale to automatic mode
	public void setAutoMode() {
		auto = true;
		setRedrawFlag(true);
	}

	//returns LOGICAL coordinates of the Min scale point
	public DoublePoint getMinPoint() {
		return new DoublePoint(minDpt); //minDpt is private
	}

	/**
	 * Tries steps of 1, 0.5 and 0.2 times falling powers of ten, starting at the power at or above
	 * the range. It keeps the step whose dash count is nearest the request and stops once a count
	 * reaches twice the request. For range 37 and 5 dashes it keeps 10 (4 dashes).
	 */
	void setStep(double minValue, double maxValue, int approximateNumberOfDashes) {
		double
		  range = maxValue - minValue,
		  rangeOrdinalValue = Math.pow(10.0,Math.ceil(Math.log(range)/Math.log(10.0))),
		  denorm = 1.0;
		int delta = 2 * approximateNumberOfDashes,
			dashNumber;
		double bestStep = 1.0,
			   ratio = 1.0;
		 do {
			dashNumber = (int)Math.round(range/denorm/rangeOrdinalValue);
			if(delta > Math.abs(dashNumber - approximateNumberOfDashes)) {
				delta = Math.abs(dashNumber - approximateNumberOfDashes);
				bestStep = denorm*rangeOrdinalValue;
				ratio = rangeOrdinalValue;
			}
			if(denorm == 1.0) denorm = 0.5;
				else
				if(denorm == 0.5)
				  denorm = 0.2;
				  else
				  {denorm = 1.0; rangeOrdinalValue /= 10.0;}
		}while(dashNumber<2*approximateNumberOfDashes);
		// This makes 1/norm the largest power of ten not above bestStep: steps 10, 20 and 50 all
		// round values to tens.
		if(bestStep/ratio == 1.0) ratio *= 10.0;
		setManualMode(bestStep,1.0/ratio*10.0,2);
	}
	public void setMinParam(double param) {
		super.setMinParam(param);
		// The end point's axis coordinate follows, since updateDrawer reads minDpt and maxDpt.
		if(horAxis) minDpt.x = param; else minDpt.y = param;
	}
	public synchronized void updateDrawer() {
		try{
			super.updateDrawer();
			LinearScaleDrawer
			  drawer = (LinearScaleDrawer)getDrawer();
			double
			  minParam = horAxis?minDpt.x:minDpt.y,
			  maxParam = horAxis?maxDpt.x:maxDpt.y;
			if(minParam > maxParam) {
			    double d = minParam;
				 minParam = maxParam;
				 maxParam = d;
			}
			// A requested count recomputes the step on every update and switches to manual mode,
			// so the auto branch below is skipped.
			if(numberOfLargeDashes !=0) 
			  setStep(minParam,maxParam,numberOfLargeDashes);
			int N = 0;
			// Component.getGraphics gives null when the component cannot be displayed; the label
			// box then falls back to a fixed small size. The Graphics is only needed for font
			// metrics and is disposed at once.
			Graphics g = getContainer().getComponent().getGraphics();
			FontMetrics fontMetrics = g == null? null:g.getFontMetrics();
			if(g != null) g.dispose();
			double oldDashPerBlock = this.dashPerBlock;
			Point
			  pE0 = horAxis?getContext().lp2gp(new DoublePoint(minParam,minDpt.y)):getContext().lp2gp(new DoublePoint(minDpt.x,minParam)),
			  pE1 = horAxis?getContext().lp2gp(new DoublePoint(maxParam,maxDpt.y)):getContext().lp2gp(new DoublePoint(maxDpt.x,maxParam));
			//construct rectangle ABCD:pE0AD
			Point
			  pE2 = new Point(pE1.x,pE1.y);//pE2-->C
			pE2.translate(- pE0.x,- pE0.y);
			Rectangle
			  rAB = new Rectangle(pE0.x,pE0.y,pE2.x,pE2.y);//pE0 - left upper corner
			if(rAB.width < 0) {
				rAB.x += rAB.width;
			    rAB.width *= -1;
			}
			if(rAB.height < 0) {
				rAB.y += rAB.height;
		        rAB.height *= -1;
			}
			// A vertical axis box has zero width and a horizontal one zero height; without these
			// pixels Rectangle.contains would reject every dash point.
			rAB.x--; //so to be extended to neighbouring pixels
			rAB.y--;
			rAB.width  += 2;
			rAB.height += 2;
			double
			  minVal = Math.round(minParam*norm)/norm,
			  maxVal = Math.round(maxParam*norm)/norm;
			String
			  maxScalValString = String.valueOf(maxVal);
			Rectangle
			  rPQ = fontMetrics!=null? new Rectangle(0,0,fontMetrics.stringWidth(maxScalValString),fontMetrics.getHeight()): new Rectangle(0,0,1,1);
		    rPQ.grow(2,2); /* rPQ 'represents' space around text. */
			if(auto) {
				N = -1;
				// Picks the smallest N giving at least 5 units of 10^-N between the rounded ends;
				// 0 to 3 gives N=1 and norm 10.
				do{
					N++;
				}while(Math.round(maxVal * Math.pow( 10.0, N)) -
					   Math.round(minVal * Math.pow( 10.0, N)) < 5);
				norm = Math.pow(10.0, N);
				// minStep here is how many label boxes fit along the axis.
				double
				  minStep = horAxis?(double)rAB.width/(double)rPQ.width:(double)rAB.height/(double)rPQ.height;
				step = norm;
				double
				  ratio = 1.0;
				double
				  koef = 0.0;
				  // koef grows until one step of koef/norm spans at least one label box in pixels.
				  do{
					   koef++;
					   step = (1.0 / norm) * koef;
					   DoublePoint phlpQ = horAxis? new DoublePoint(minVal + step, minDpt.y): new DoublePoint(minDpt.x,minVal + step);
					   Point pq = getContext().lp2gp(phlpQ); // pq --> right-upper corner of small scale, global
				   //p1q1 --> side of small scale parallel to rPQ and smaller neighbour
					   int sP1Q1 =  horAxis? Math.abs(pq.x - pE0.x): Math.abs(pq.y - pE0.y);
					   if(sP1Q1 == 0) sP1Q1 = 1;
					   ratio =  horAxis?(double)rAB.width/(double)sP1Q1:(double)rAB.height/(double)sP1Q1;
				   }while(ratio > minStep);
					int
					  k=0;
					// koef is cut to its leading digit, k counting powers of ten, then rounded up
					// to 2, 4, 5 or 10 small dashes per block. koef 37 gives 4 per block and step
					// 40/norm; koef 1 gives 10 per block with k -1, so step 1/norm.
					while(koef>10) {
						k++;
						koef /= 10;
					}
					if(koef>5) {
						oldDashPerBlock = 10.0;
						dashPerBlock = 10;
					}else
					  if(koef>4) {oldDashPerBlock = 5.0;dashPerBlock = 5;}else
						if(koef>2) {oldDashPerBlock = 4.0;dashPerBlock = 4;}else
						  if(koef>1){
							oldDashPerBlock = 2.0;
							dashPerBlock = 2;
						  }else{
							k--;
							oldDashPerBlock = 10.0;
							dashPerBlock = 10;
				          }
					step = (1.0 / norm)*oldDashPerBlock*Math.pow(10.0, k);
					ratio = ( maxVal - minVal)/step;
	   				// minStep is about the pixels per small dash plus one; the step doubles until
	   				// small dashes are 10 pixels apart. For 200 px, 10 blocks of 4 give 5 px, and
	   				// one doubling gives 10.
	   				minStep = horAxis?Math.floor((double)rAB.width/((double)dashPerBlock *ratio))+1.0:Math.floor((double)rAB.height/((double)dashPerBlock *ratio))+1.0;
					while(minStep<=10) {
						step *= 2.0;
						ratio = ( maxVal - minVal)/step;
	   					minStep = horAxis?Math.floor((double)rAB.width/((double)dashPerBlock *ratio))+1.0:Math.floor((double)rAB.height/((double)dashPerBlock *ratio))+1.0;
					}
			}
			// Z is the first multiple of step at or above minVal, a large-dash value.
			double
			  Z = Math.ceil(minVal/step)*step;
			DoublePoint lP = horAxis? new DoublePoint(Z,minDpt.y): new DoublePoint(minDpt.x,Z);
			DoublePoint lE = new DoublePoint(lP);
			N=0;
			synchronized (this) {
				// Walks back from Z in small steps until the point leaves the box, counting steps
				// in N.
				while(rAB.contains(getContext().lp2gpX(lE.x,lE.y),getContext().lp2gpY(lE.x,lE.y))) {
					if(horAxis)
					  lE.translate(- step/oldDashPerBlock,0.0);
					  else
					  lE.translate(0.0,- step/oldDashPerBlock);
					N++;
				}
			}
			// One step forward puts lE on the first dash inside the box, N small dashes before Z.
			if(horAxis) lE.translate(step/oldDashPerBlock,0.0);
			  else
			  lE.translate(0.0,step/oldDashPerBlock);
			N--;
			// Moves Z back whole blocks until fewer than one block of small dashes precede it; lE
			// stays at Z minus N small steps. Block 5, small step 1, Z 10, first dash 3: N 7
			// becomes 2 and Z becomes 5.
			while(N >= oldDashPerBlock){
				N -= (int)oldDashPerBlock;
				Z -= step;
			}
			boolean
			  on = true,
			  beforeBox = true;
			int rep = 0;
			// beforeBox keeps dashes coming while the start is outside the box. If the dashes never
			// enter it, the loop stops after about 20 of them.
			while(rAB.contains(getContext().lp2gpX(lE.x,lE.y),getContext().lp2gpY(lE.x,lE.y))||beforeBox) {
				drawer.addDash(getContext().lp2gp(lE));
				if(horAxis)
					lE.translate(step/oldDashPerBlock,0.0);
				else
					lE.translate(0.0,step/oldDashPerBlock);
				on = rAB.contains(getContext().lp2gpX(lE.x,lE.y),getContext().lp2gpY(lE.x,lE.y));
				if(on) beforeBox = false;
				if(!on && rep++>20) break;
			}
			// The drawer gets the first large-dash value Z, the N small dashes before it, the
			// pixel end points, step, rounding and label box size.
			drawer.initSmallDashes = N;
		    drawer.minParam = Z;
			drawer.dashesPerBlock = dashPerBlock;
			drawer.beginPoint = getContext().lp2gp(minDpt);
			drawer.endPoint = getContext().lp2gp(maxDpt);
			drawer.paramStep = step;
			drawer.norm = norm;
			drawer.textWidth = rPQ.width;
			drawer.textHeight = rPQ.height;

		}catch(Exception e) {System.out.println("ups:"+e);}
	}
	public DoublePoint getMaxPoint() {
		return new DoublePoint(maxDpt);
	}
	public void setMaxParam(double param) {
		super.setMaxParam(param);
		if(horAxis) maxDpt.x = param; else maxDpt.y = param;
	}
}
