package quarotia.objava2.more;

import java.awt.Dimension;
import java.awt.Point;

import quarotia.objava2.BitmapButtonBase;
import quarotia.objava2.Controller;
import quarotia.objava2.SimWindow;

/**
 * Moze se nasljeđivati, u tom slucaju metode notifyChange i
 * onPress se mogu prekrivati da bi se omogucilo upravljanje
 * sa drugim eventima.
 */
public class BitmapButton extends BitmapButtonBase implements Controller {
    private boolean isPressed;

    /**
     * Pressing only redraws; nothing is published until release.
     */
    public void onPress() {
        this.isPressed = true;
        paintAll();
        flushBuffer();
    }

    /**
     * Postavlja stanje gumba (register/pres).
     * @param newPressed novo stanje
     */
    public void setPressed(boolean newPressed) {
        // Redraws to the given state but publishes no event.
        this.isPressed = newPressed;
        paintAll();
        flushBuffer();
    }

    private String m_eventName;

    /**
     * @param parent Top-level container gdje ce gumb biti postavljen
     * @param location lokacija u prostoru containera
     * @param size velicina gumba
     * @param imagePrefix prefiks za datoteke rastera koji predstavljaju gumb
     * @param eventName naziv eventa koji se objavljuje kada se gumb pritisne i otpusti
     */
    public BitmapButton(SimWindow parent, Point location, Dimension size, String imagePrefix, String eventName) {
        super(parent, location, size, imagePrefix);
        isPressed = false;
        m_eventName = eventName;
    }

    public boolean isPressed() {
        return isPressed;
    }

    public void notifyChange() {
        // With no event name nothing is published. The payload is always null.
        if (m_eventName != null)
            publishEvent(m_eventName, null);
    }

    public void onRelease() {
        this.isPressed = false;
        paintAll();
        flushBuffer();

        // The event fires only if mouseWasIn is set, so releasing outside the button cancels it.
        if (mouseWasIn)
            notifyChange();
    }

}
