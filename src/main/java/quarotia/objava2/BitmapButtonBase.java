/*
 * Bitmap buttons built on SimWindow: mouse events become onPress and onRelease calls to the
 * subclass, and paint draws a centered image inside a raised or sunken bevel. mouseWasIn records
 * whether the current press has the pointer inside, so dragging out releases the button and
 * dragging back in presses it again. Disabled buttons show a grayed copy made with
 * DisableImageFilter, which the constructor waits to load.
 */
package quarotia.objava2;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.FilteredImageSource;

/** Base class for buttons showing a bitmap */
public abstract class BitmapButtonBase extends SimWindow {

    protected boolean mouseWasIn = false;

    private java.awt.Image m_faceImage;
    private java.awt.Image m_grayedImage;

    public abstract void onPress();

    public void mousePressed(final MouseEvent e) {
        mouseWasIn = true;
        // Avoids a second onPress while already pressed.
        if (!isPressed()) {
            onPress();
        }
    }

    public void mouseDragged(final MouseEvent e) {
        boolean wasIn = mouseWasIn;
        // Compares the inside test before and after the move, so only a crossing of the button
        // edge triggers a change.
        mouseWasIn = contains(e.getX(), e.getY());
        if ((!mouseWasIn) && (wasIn)) {
            if (isPressed()) {
                onRelease();

            }
        } else if ((mouseWasIn) && (!wasIn)) {
            if (!isPressed()) {
                onPress();
            }
        }
    }

    public BitmapButtonBase(final SimWindow parent, final Point position, final Dimension size,
            final String bitmapName) {
        super(parent, position, size);
        // Without a bitmap the button paints only its bevel.
        if (bitmapName == null) {
            m_faceImage = null;
            m_grayedImage = null;
        } else {
            m_faceImage = getImage(bitmapName, this);
            m_grayedImage = Toolkit.getDefaultToolkit().createImage(
                    new FilteredImageSource(m_faceImage.getSource(), new DisableImageFilter()));
            try {
                // Waits for the grayed image so a disabled button can draw it fully; any exception
                // while waiting is ignored.
                MediaTracker tracker = new MediaTracker((Component) getHost().getHostContainer());
                tracker.addImage(m_grayedImage, 0);
                tracker.waitForAll();
            } catch (Exception ie) {
            }
        }
    }

    public void mouseReleased(final MouseEvent e) {
        if (isPressed()) {
            onRelease();
        }
        // Cleared so a later mouseEntered does not press the button.
        mouseWasIn = false;
    }

    public void paint(final Graphics g) {
        super.paint(g);
        java.awt.Image image = isEnabled() ? m_faceImage : m_grayedImage;
        if (image != null) {
            // Centers the image: a 40-pixel button with a 16-pixel image draws it at x = 12.
            Point p = new Point((getSize().width - image.getWidth(this)) / 2, (getSize().height - image
                    .getHeight(this)) / 2);
            // A pressed button draws its image one pixel down and right, making the face look
            // pushed in.
            if (isPressed()) {
                g.drawImage(image, p.x + 1, p.y + 1, this);
            } else {
                g.drawImage(image, p.x, p.y, this);
            }

        }
        // The four bevel colors swap between pressed and released, turning a raised frame into a
        // sunken one.
        DecUtil.drawTwinRelief(g, 0, 0, getSize().width, getSize().height, isPressed() ? SystemColor.controlDkShadow
                : SystemColor.controlLtHighlight, isPressed() ? SystemColor.controlShadow
                : SystemColor.controlHighlight, isPressed() ? SystemColor.controlHighlight
                : SystemColor.controlShadow, isPressed() ? SystemColor.controlLtHighlight
                : SystemColor.controlDkShadow);
    }

    public abstract boolean isPressed();

    public abstract void onRelease();

    public void mouseEntered(final MouseEvent e) {
        // Presses only while mouseWasIn is set; mouseExited clears it before releasing.
        if (mouseWasIn) {
            onPress();
        }
    }

    public void mouseExited(final MouseEvent e) {
        if (mouseWasIn) {
            mouseWasIn = false;
            onRelease();
        }
    }

}
