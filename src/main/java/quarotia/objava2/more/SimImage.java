/*
 * Draws one image at the top-left of its rectangle inside a region. The image comes either from a
 * file loaded through the host applet or from a caller. Because the region is its own
 * ImageObserver, an image still loading asynchronously triggers a repaint of the whole window once
 * its last bits arrive.
 */
package quarotia.objava2.more;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.image.ImageObserver;

import quarotia.objava2.SimObject;
import quarotia.objava2.SimWindow;

public class SimImage extends RectRegion {

    private Image m_image;

    public SimImage (SimObject parent, Point position, Rectangle rect,
                     String imageFileName) {
        super(parent, position, rect);
        // The host container must be an Applet, otherwise the cast fails.
        Applet a = (Applet) getHost().getHostContainer();
        m_image = getImage(imageFileName, a);
    }

    public SimImage (SimObject parent, Point position, Rectangle rect,
                     Image image) {
        super(parent, position, rect);
        m_image = image;
    }

    public void paint(Graphics gr) {
        Rectangle rect = getRect();
        if (m_image != null) {
            gr.drawImage(m_image, rect.x, rect.y, this);
        }
        else {
            System.out.println("SimImage.paint():" +
                               "Image is null");
        }
    }

    public boolean imageUpdate(Image img, int infoflags,
                               int x,
                               int y,
                               int width,
                               int height) {
        // Returning false stops further updates for an image that failed or was aborted.
        if ((infoflags & (ImageObserver.ERROR | ImageObserver.ABORT)) != 0) {
           return false;
        }
        // repaint the whole window once the image is fully loaded
        if ((infoflags & ImageObserver.ALLBITS) != 0) {
            SimWindow window = getSimWindow();
            window.paintAll();
            window.flushBuffer();
            // Returning false ends notifications; true asks for more while loading continues.
            return false;
        }
        else {
            return true;
        }
    }

    public void setImage (Image image) {
        m_image = image;
    }

    /**
     * Fills the region with the system control colour, erasing what was drawn there.
     */
    public void clearBackground () {
        Graphics gr = getGraphics();
        gr.setColor(SystemColor.control);
        Rectangle rect = getRect();
        gr.fillRect(rect.x, rect.y, rect.width, rect.height);
    }

}
