package quarotia.objava2.more;

import java.awt.Point;

/**
 * Vraca isti point kao na ulazu.
 */
public class DefPointConvertor implements PointConvertor {

    public Point convertPoint(Point from) {
        // Returns the very same object, so changing the result also changes the input point.
        return from;
    }

    public DefPointConvertor() {
    }

}
