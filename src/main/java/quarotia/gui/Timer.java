/*
 * Background thread that flips the caret flag every 500 ms and makes its TextField redraw; the
 * running flag is checked only after each sleep, so one more toggle can follow stopTimer.
 */
package quarotia.gui;

/** Simple timer for the TextField component */
class Timer extends Thread {

    private int timerDelay = 500;
    private TextField m_listener;
    boolean m_cursorShown = true;
    boolean m_isRunning = false;

    public void stopTimer() {
        m_isRunning = false;
    }

    public Timer(final TextField listener) {
        m_listener = listener;
    }

    public boolean isCursorShown() {
        return m_cursorShown;
    }

    public void run() {
        m_isRunning = true;
        while (m_isRunning) {
            try {
                Thread.sleep(timerDelay);
            } catch (Exception e) {
            }
            m_cursorShown = !m_cursorShown;
            m_listener.paintBuffer();
            m_listener.repaint();
        }
    }
}
