/*
 * Press-and-hold button that publishes events named by the constructor. onPress sets
 * FIRST_TIME_PRESSED, publishes the change event and starts a ticker thread. After 250 ms the
 * ticker switches the state to AUTOREPEAT and republishes every 50 ms while m_pressedFlag stays
 * set and it is still m_ticksThread. onRelease sets RELEASED and publishes the set event. State
 * changes are made while holding the object's lock.
 */
package quarotia.objava2;

import java.awt.Dimension;
import java.awt.Point;

/**
 * Provides visual behavior for push buttons. Pressing the visual button
 * generates repeating message to connected facility
 */
public class ActionButton extends BitmapButtonBase implements Runnable, SequenceController {

    /**
     * Delay before auto-repeat starts and the interval between repeats, in milliseconds.
     */
    private static long FIRST_DELAY = 250;
    private static long AUTOREPEAT_DELAY = 50;

    public static final int RELEASED = 0;
    public static final int FIRST_TIME_PRESSED = 1;
    public static final int AUTOREPEAT = 2;

    private Thread m_ticksThread;
    private int m_state;
    private String m_eventName;
    private String m_setEventName;
    private boolean m_pressedFlag = false;

    /**
     * Called when the button is pressed
     */
    public void onPress() {

        m_pressedFlag = true;

        synchronized (this) {
            m_state = FIRST_TIME_PRESSED;
        }
        paintAll();
        flushBuffer();
        notifyChange();

        // A thread is started only when no reference is held; onRelease clears it, and the old
        // thread ends once it is no longer m_ticksThread, so it never repeats a later press.
        if (m_ticksThread == null) {
            m_ticksThread = new Thread(this);
            m_ticksThread.start();
        }
    }

    public final int getState() {
        return m_state;
    }

    public ActionButton(final SimWindow parent, final Point position, final Dimension size,
            final String bitmapName, final String eventName, final String setEventName) {
        super(parent, position, size, bitmapName);
        m_eventName = eventName;
        m_setEventName = setEventName;
        m_state = RELEASED;
    }

    public ActionButton(final SimWindow parent, final Point position, final Dimension size,
            final String bitmapName, final String eventName) {
        // The set event name is the event name plus "Set", so "zoom" gives "zoomSet"; a null event
        // name leaves both null, and no events are published.
        this(parent, position, size, bitmapName, eventName, ((eventName == null) ? null
                : eventName + "Set"));
    }

    public boolean isPressed() {
        if (m_state == RELEASED) {
            return false;
        }

        return true;
    }

    /**
     * In the shown code this is called only from onRelease, after the state becomes RELEASED, so
     * it publishes 0.
     */
    public void notifyLast() {
        if (m_setEventName != null) {
            publishEvent(m_setEventName, new Integer(m_state));
        }
    }

    /**
     * Publishes the current state: 1 on the press and 2 on every auto-repeat tick.
     */
    public void notifyChange() {
        if (m_eventName != null) {
            publishEvent(m_eventName, new Integer(m_state));
        }
    }

    public void onRelease() {

        m_pressedFlag = false;

        if (m_ticksThread != null) {
            m_ticksThread = null;
        }
        synchronized (this) {
            m_state = RELEASED;
        }
        paintAll();
        flushBuffer();
        notifyLast();
    }

    public void preDestroy() {
        super.preDestroy();
        if (m_ticksThread != null) {
            if (System.getProperty("java.vendor").equals("Apple Computer, Inc.")) {
                m_ticksThread.interrupt();
            }
            // run() ends once it is no longer m_ticksThread.
            m_ticksThread = null;
        }
    }

    public void run() {

        try {
            // An interrupt during the first delay is ignored; the loop condition then decides
            // whether repeating starts.
            Thread.sleep(FIRST_DELAY);
        } catch (InterruptedException ie) {
        }
        while (m_pressedFlag && m_ticksThread == Thread.currentThread()) {
            synchronized (this) {
                // Only the first tick changes the state; later ticks republish AUTOREPEAT, and an
                // interrupt during the repeat sleep ends the thread.
                if (m_state == FIRST_TIME_PRESSED) {
                    m_state = AUTOREPEAT;
                }
            }
            notifyChange();

            try {
                Thread.sleep(AUTOREPEAT_DELAY);
            } catch (InterruptedException ie) {
                return;
            }
        }
    }
}
