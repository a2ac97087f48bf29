/*
 * Base decoration that holds one drawing color, set in the constructor and replaceable with
 * setColor, for subclasses to read through getColor.
 */
package quarotia.objava2.more;

import java.awt.Color;
import java.awt.Point;

import quarotia.objava2.SimObject;

public abstract class ColorDecorationBase extends Decoration {
    private Color color;

    public ColorDecorationBase(SimObject parent, Point refPoint,
                           Color drawColor) {
        super(parent, refPoint);
        color = drawColor;
    }

    public final Color getColor() {
        return color;
    }

    public void setColor(Color newColor) {
        color = newColor;
    }

}
