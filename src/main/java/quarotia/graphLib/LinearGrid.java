package quarotia.graphLib;

import java.awt.Point;

/**
 * grid for linear graph
 *
 */
public class LinearGrid extends GraphScaleBase {
	private GraphScaleBase
	scale;

	public LinearGrid(LinearGridDrawer drawer,
					GraphScaleBase scale,double minScaleParam, double maxScaleParam) {
		super(drawer,minScaleParam, maxScaleParam);
		this.scale = scale;
	}

	public void updateDrawer() {
		DoublePoint scaleRefPoint = scale.getRefPoint();
		// This is a reference comparison, so the grid ends up sharing the scale's reference point
		// object.
		if(getRefPoint() != scaleRefPoint)
		  setRefPoint(scaleRefPoint);
		super.updateDrawer();
		// The scale is updated first so that the dashes copied below are current.
		if(scale.getRedrawFlag()) scale.updateDrawer();
		LinearGridDrawer drawer = (LinearGridDrawer)getDrawer();
		ScaleDrawerBase scaleDrawer = (ScaleDrawerBase)scale.getDrawer();
		int scaleDashesNumber = scaleDrawer.dashesNumber();
		// If the scale has no dashes, no dashes are copied and minOffset and maxOffset keep their
		// previous values.
		if(scaleDashesNumber == 0) return;
		for(int i = 0; i<scaleDashesNumber; i++) drawer.addDash(scaleDrawer.getDash(i));
		boolean
		  horizontal = drawer.getDash(0).y == drawer.getDash(scaleDashesNumber - 1).y;
		if(horizontal) {
			DoublePoint
			pl = new DoublePoint(scale.getMinParam(),getMinParam());
			Point pg = getContext().lp2gp(pl);
			// The offsets run across the scale, from the axis to this grid's own min and max
			// parameters, so only one coordinate of each is kept.
			pg.x = 0; //use only drawer.minOffset.y
			pg.y -= drawer.getDash(0).y;
			drawer.minOffset = pg;
			pl = new DoublePoint(scale.getMinParam(),getMaxParam());
			pg = getContext().lp2gp(pl);
			pg.x = 0; //use only drawer.maxOffset.y
			pg.y -= drawer.getDash(0).y;
			drawer.maxOffset = pg;
		}else{
			DoublePoint
			pl = new DoublePoint(getMinParam(),scale.getMinParam());
			Point pg = getContext().lp2gp(pl);
			pg.y = 0; //use only drawer.minOffset.x
			pg.x -= drawer.getDash(0).x;
			drawer.minOffset = pg;
			pl = new DoublePoint(getMaxParam(),scale.getMinParam());
			pg = getContext().lp2gp(pl);
			pg.y = 0; //use only drawer.maxOffset.x
			pg.x -= drawer.getDash(0).x;
			drawer.maxOffset = pg;
		}
	}
}
