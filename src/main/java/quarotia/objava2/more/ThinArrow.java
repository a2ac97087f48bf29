/*
 * Draws a thin arrow from the origin to the vector with a head of pointerSize, using the shared
 * arrow drawing helper.
 */
package quarotia.objava2.more;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import quarotia.objava2.DecUtil;
import quarotia.objava2.SimObject;

public class ThinArrow extends ArrowDecorationBase {

    private int pointerSize = 9;

    public ThinArrow(SimObject parent,
                     Point refPoint, Point vector,
                     Color color, int pSize) {
        super(parent, refPoint, vector, color);
        pointerSize = pSize;
    }

    public void paint(Graphics gr) {
        gr.setColor(getColor());
        DecUtil.drawArrow(gr, new Point(0,0), getVector(), pointerSize);
    }

    public Rectangle getRoughRect() {
        Rectangle r = new Rectangle();
        r.add(getVector());
        // Bounds cover origin to tip, widened on each side by a quarter of the head size plus one;
        // size 9 adds 3.
        r.grow(pointerSize / 4 + 1, pointerSize / 4 + 1);
        return r;
    }

}
