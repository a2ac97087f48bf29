/*
 * Clamps a point to the ring around the origin between the minimum and maximum radius. It keeps
 * the point's direction and rounds the result to integer coordinates.
 */
package quarotia.objava2.more;

import java.awt.Point;

/**
 * Ogranicava točku na kružni vijenac oko (0, 0) izmedju polumjera minR i maxR.
 */
public class CircularPointConvertor implements PointConvertor {
    private double m_minR;
    private double m_maxR;

    public final double getMaxRadius() {
        return m_maxR;
    }

    public void setMaxRadius(double newMaxRadius) {
        m_maxR = newMaxRadius;
    }

    public Point convertPoint(Point from) {
        int x = from.x;
        int y = from.y;
        double angle;
        double distance;

        distance = Math.sqrt(x * x + y * y);

        // Example with maxR 5: point (6, 8) is at distance 10, and its angle gives (3, 4) on the
        // outer circle. Points already inside the ring pass through unchanged.
        if (distance > m_maxR) {
            //namjesti na najveci
            angle = Math.atan2(y, x);
            x = (int) Math.round(m_maxR * Math.cos(angle));
            y = (int) Math.round(m_maxR * Math.sin(angle));
        }
        else if (distance < m_minR) {
            angle = Math.atan2(y, x);
            x = (int) Math.round(m_minR * Math.cos(angle));
            y = (int) Math.round(m_minR * Math.sin(angle));
        }

        return new Point(x, y);
    }

    public CircularPointConvertor(double minR, double maxR) {
        m_minR = minR;
        m_maxR = maxR;
    }

    public final double getMinRadius() {
        return m_minR;
    }

    public void setMinRadius(double newMinRadius) {
        m_minR = newMinRadius;
    }
}
