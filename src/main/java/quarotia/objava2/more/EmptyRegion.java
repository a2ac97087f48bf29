package quarotia.objava2.more;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import quarotia.objava2.Region;
import quarotia.objava2.SimObject;

/**
 * Invisible anchor: it never paints, never reports a hit and has an empty rough rectangle, but
 * keeps a refPoint that others can position.
 */
public class EmptyRegion extends Region {

	/**
	 * @param parent roditelj regije
	 * @param refPoint pos na koiji se odnose koord.
	 */
	public EmptyRegion(SimObject parent, Point refPoint) {
		super(parent, refPoint);
	}

	public void paint(Graphics g) {

	}

	public boolean contains(int x, int y) {
		return false;
	}

	public Rectangle getRoughRect() {
		return new Rectangle();
	}
}
