/*
 * Plays a sequence of images as frames, drawing the current one at the top-left of its rectangle.
 * Frames are either loaded from numbered files through the host applet or appended by a caller
 * with addFrame. nextFrame and previousFrame step through them with wrap-around, and the current
 * index is shared with paint.
 */
package quarotia.objava2.more;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import quarotia.objava2.SimObject;

public class SimMovie extends RectRegion {

    /**
     * Frames in play order; the current index points into this vector.
     */
    private Vector m_frames = new Vector();

    private int    m_framesNumber;
    private String m_type;
    private String m_shortName;
    private int    m_nCurrentFrame;

    public final int getNumberOfFrames() {
        return m_frames.size();
    }

    public SimMovie (SimObject parent, Point position, Rectangle rect,
                     String shortName, String type,
                     int n, int current) {
        this(parent, position, rect);
        m_framesNumber = n;
        m_nCurrentFrame = current;
        m_type = type;
        m_shortName = shortName;
        Applet a = (Applet) getHost().getHostContainer();
        // Names are the short name plus a 1-based number padded to four digits and the type: frame
        // i=0 gives "0001", i=9 gives "0010", i=999 gives "1000".
        for (int i = 0; i < m_framesNumber; i++) {
            String str = m_shortName;
            if (i < 999) {
                str += "0";
            }
            if (i < 99) {
                str += "0";
            }
            if (i < 9) {
                str += "0";
            }
            str += (i + 1) + "." + m_type;
            m_frames.addElement(getImage(str, a));
        }
    }

    public SimMovie (SimObject parent, Point position, Rectangle rect) {
        super(parent, position, rect);
    }

    public synchronized void paint(Graphics gr) {
        Rectangle rect = getRect();
        // The current index must be a valid frame, so at least one frame must exist before
        // painting.
        Image img = (Image) m_frames.elementAt(m_nCurrentFrame);
        if (img != null) {
            gr.drawImage(img, rect.x, rect.y, this);
        }
    }

    public final void removeAllFrames() {
        m_frames.removeAllElements();
        m_nCurrentFrame = 0;
    }

    public final void nextFrame() {
        // Past the last frame it wraps to 0; with three frames the order is 0, 1, 2, 0.
        if (++m_nCurrentFrame > m_frames.size() - 1) {
            m_nCurrentFrame = 0;
        }
    }

    public final void previousFrame() {
        // Before the first frame it wraps to the last one.
        if (--m_nCurrentFrame < 0) {
            m_nCurrentFrame = m_frames.size() - 1;
        }
    }

    public final void setFrame(int n) {
        // No range check; the index must be valid before the next paint.
        m_nCurrentFrame = n;
    }

    public final void addFrame(Image img) {
        m_frames.addElement(img);
    }

}
