package quarotia.objava2.more;

import java.awt.Point;

import quarotia.objava2.Region;
import quarotia.objava2.SimObject;

/**
 * Ima više oblika uporabe, ali mora poslužiti osnovi pojedinih dekoracija
 * koje nemaju sadržaja na klik koordinate.
 */
public abstract class Decoration extends Region {
    public Decoration(SimObject parent, Point refPoint) {
        super(parent, refPoint);
    }
    /**
     * @return Uvijek false.
     */
    public boolean contains(int x, int y) {
        return false;
    }

}
