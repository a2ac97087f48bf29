package quarotia.objava2;

public class SimTimer extends Thread implements SimConstants {
    public static final String evtTimer = "evtTimer";
    
    private boolean m_isRunning;
    
    // desired delay between animation frames in milliseconds
    private int m_delay;
    // publisher of events
    private EventPublisher ep;
    
    
    /**
     * Ends the loop after its current pass and blocks until the thread finishes. Called while
     * the publisher's lock is held, as from a subscriber, it returns at once: the timer then
     * waits for that lock, and publishes no more.
     */
    synchronized public void exitTimer() {
        m_isRunning = false;
        if (Thread.holdsLock(ep))
            return;
        try {
            join();
        }
        catch(InterruptedException e) {}
    }
    
    public SimTimer(EventPublisher a_ep, int a_delay) {
        super();
        ep = a_ep;
        m_isRunning = true;
        setDelay(a_delay);
    }

    /**
     * A 40 ms default delay is 25 frames per second.
     */
    public SimTimer(EventPublisher a_ep) { this(a_ep, 40); }
    
    // main loop
    public void run() {
        while (m_isRunning) {
            // getting the starting time
            long currentTime = System.currentTimeMillis();
            // The publisher's lock is taken first, as a subscriber calling exitTimer holds it.
            synchronized(ep) {
            // exit if run is called from another thread
            synchronized(this) {
                // A direct call to run from another thread returns without publishing.
                if (Thread.currentThread() != this) {
                    return;
                }
                if (m_isRunning)
                    ep.publishEvent(evtTimer, null);
            }
            }
            // compensation of delays
            currentTime += m_delay;
            // currentTime now holds the remaining part of the delay.
            currentTime -= System.currentTimeMillis();
            // Example: a delay of 40 with a publish taking 35 leaves 5, which is raised to 10.
            if (currentTime < 10) {
                // there's nothing bad at making a short break
                // in order not to lose in performance once more delay will occur
                currentTime = 10;
            }
            try {
                Thread.sleep(currentTime);
            } catch(InterruptedException e) { }
        }
    }

    synchronized public void setDelay(int a_delay) { m_delay = a_delay; }

}
