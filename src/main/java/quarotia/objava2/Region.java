/*
 * Base for hit-testable regions in a simulation object tree. A region registers itself with its
 * parent on construction and delegates front and back ordering to that parent. Mouse capture goes
 * through the enclosing SimWindow. locateRegion finds the deepest visible region under a point,
 * translating coordinates into each child's frame.
 */
package quarotia.objava2;

import java.awt.Point;
import java.awt.Rectangle;

public abstract class Region extends SimObject
{

    public void onCreate()
    {
        super.onCreate();
    }

    public Region(SimObject parent, Point ref)
    {
        super(parent, ref);
        // parent must not be null, since it is dereferenced here.
        parent.addRegion(this);
    }

    public void create()
    {
        onCreate();
    }

    public void destroy()
    {
        preDestroy();
    }

    protected final void releaseCapture()
    {
        getSimWindow().releaseCapture();
    }

    public void toBack()
    {
        getParent().toBack(this);
    }

    public void toFront()
    {
        getParent().toFront(this);
    }

    public abstract Rectangle getRoughRect();

    public final Region locateRegion(int x, int y)
    {
        // Children are tried from last to first, so the later one wins where they overlap. The
        // point is shifted by the child's reference point before recursing, so each child tests in
        // its own coordinates.
        for(int k = m_rgnVector.size() - 1; k >= 0; k--)
        {
            Region region = (Region)m_rgnVector.elementAt(k);
            if(region.isVisible())
            {
                Point point = region.getRefPoint();
                Region found = region.locateRegion(x - point.x, y - point.y);
                if(found != null)
                    return found;
            }
        }

        // No visible child matched, so this region's own contains test decides.
        if(contains(x, y))
            return this;
        else
            return null;
    }

    protected final void setCapture()
    {
        getSimWindow().setCapture(this);
    }

    public void preDestroy()
    {
        super.preDestroy();
    }

    protected void onKillCapture()
    {
    }
}
