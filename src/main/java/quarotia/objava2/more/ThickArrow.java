/*
 * Draws an arrow as a filled, outlined seven-point polygon: a shaft of lineWidth pixels widening
 * into a head pointerWidth pixels wide ending at the vector's tip. setSizes derives the head's
 * width and length from side and tip angles, and updatePolygon rebuilds the shape whenever sizes
 * or the base geometry change. The polygon is reused for painting, hit testing and the rough
 * bounds.
 */
package quarotia.objava2.more;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import quarotia.objava2.SimObject;

public class ThickArrow extends ArrowDecorationBase {

    private int     m_lineWidth;
    private int     m_pointerWidth;
    private double  m_pointerLength;
    private Color   m_fillColor;
    private Polygon m_poly = new Polygon();

    /**
     * The head starts pointerLength before the tip but never before half the length: with
     * pointerLength about 8.66, length 20 gives a base at 11.34, while length 10 gives 5.
     */
    public void updatePolygon() {
        double length = Math.abs(getLength());
        double headBase;
        headBase = length - m_pointerLength;
        if (headBase < 0.5 * length) {
            headBase = 0.5 * length;
        }

        // Half-widths round down: lineWidth 4 gives 2, and 5 also gives 2.
        int hl = (int) Math.floor(m_lineWidth    * 0.5 + 0.1);
        int hp = (int) Math.floor(m_pointerWidth * 0.5 + 0.1);

        Point [] p = new Point[7];
        // Points go up the shaft's upper edge, out to the head, the tip, then back along the lower
        // edge. A lower edge at hl - lineWidth + 1 makes the shaft exactly lineWidth pixels high,
        // for 4 from -1 to 2.
        p[0] = rotatePoint(0.0, hl);
        p[1] = rotatePoint(headBase, hl);
        p[2] = rotatePoint(headBase + 0.25, hp);
        p[3] = getVector();
        p[4] = rotatePoint(headBase + 0.25,
                           hp - m_pointerWidth + 1);
        p[5] = rotatePoint(headBase, hl - m_lineWidth + 1);
        p[6] = rotatePoint(0.0, hl - m_lineWidth + 1);
        m_poly = new Polygon();
        int n = 0;
        do {
            m_poly.addPoint(p[n].x, p[n].y);
            n++;
        } while (n < 7);
    }

    public ThickArrow (SimObject parent,
                       Point    refPoint,
                       Point    vector,
                       Color    color,
                       Color    fillColor,
                       int      lineWidth,
                       int      sideAcute,
                       int      frontAcute) {
        super(parent, refPoint, vector, color);
        m_fillColor = fillColor;
        setSizes(lineWidth, sideAcute, frontAcute);
    }

    public ThickArrow (SimObject parent,
                       Point    refPoint,
                       Point    vector,
                       Color    color,
                       Color    fillColor) {
        // Defaults give a 4-pixel shaft, a head 3 pixels wider on each side (10 in all) and a 60
        // degree tip.
        this(parent, refPoint, vector, color, fillColor, 4, 3, 60);
    }

    public void setFrameColor(Color c) {
        setColor(c);
    }

    public void paint(Graphics gr) {
        // Arrows shorter than 3 pixels are drawn as a short line at the origin, not a polygon.
        if (Math.abs(getLength()) >= 3.0) {
            gr.setColor(m_fillColor);
            gr.setPaintMode();
            gr.fillPolygon(m_poly);
            gr.setColor(getColor());
            gr.drawPolygon(m_poly);
        }
        else {
            gr.setColor(getColor());
            gr.drawLine(0, 0, 0, 1);
        }
    }

    /**
     * Base geometry changed, so the polygon must be rebuilt or painting and hit tests would use
     * the old shape.
     */
    protected void updateSizes() {
        super.updateSizes();
        updatePolygon();
    }

    public boolean contains(int x, int y) {
        return m_poly.contains(x, y);
    }

    public void setFillColor (Color c) {
        m_fillColor = c;
    }

    public Rectangle getRoughRect() {
        Rectangle r = m_poly.getBounds();
        // The outline drawn by drawPolygon reaches one pixel right and below the polygon's bounds.
        r.width++;
        r.height++;
        return r;
    }

    public void setSizes(int lineWidth, int sideAcute, int frontAcute) {
        m_lineWidth = lineWidth;
        m_pointerWidth = m_lineWidth + sideAcute * 2;
        // pointerLength is the head half-width over the tangent of half the tip angle: width 10
        // and 60 degrees give 5 / tan(30°), about 8.66.
        m_pointerLength =
            Math.floor(0.5 * m_pointerWidth + 0.1) / 
            Math.tan(Math.PI * frontAcute / 360.0);
        updatePolygon();
    }

    /**
     * Shifts x back by a quarter pixel, rotates by the arrow's angle and negates y because screen
     * y grows downward. A length that is not positive mirrors the point through the origin.
     */
    private Point rotatePoint(double x, int y) {
        double px = x - 0.25;
        int    py = y;
        double sin = getSin();
        double cos = getCos();
        Point p = new Point ((int) Math.round(px * cos - py * sin),
                             -(int) Math.round(px * sin + py * cos));
        if (getLength() > 0.0) {
            return p;
        }
        else {
            return new Point(-p.x, -p.y);
        }
    }

}
