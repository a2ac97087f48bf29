/*
 * Draws the polyline as a filled polygon in the decoration's color.
 */
package quarotia.objava2.more;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import quarotia.objava2.SimObject;

/**
 * Polilinija ispunjena kao poligon.
 */
public class FilledPolylineDecoration extends PolylineDecoration {

    public FilledPolylineDecoration(SimObject parent, Point refPoint,
                            int [] initialXPoints, int [] initialYPoints, int initialNPoints,
                            Color color) {
        super(parent, refPoint, initialXPoints, initialYPoints, initialNPoints, color);
    }

    /**
     * Ispunjava poligon; s manje od dvije tocke crta kao PolylineDecoration.
     */
    public void paint(Graphics g) {
        if (getPointsNum() < 2) {
            super.paint(g);
            return;
        }
        g.setColor(getColor());
        // m_poly is the polygon inherited from PolylineDecoration; fillPolygon closes the shape
        // from the last point back to the first.
        g.fillPolygon(m_poly);
    }
}
