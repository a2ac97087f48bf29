package quarotia.objava2;

/**
 * Objects told after each simulation change through a single callback.
 */
public interface Controller {

    /**
     * Notification sent to Controlers after the simulation has changed
     */

    void notifyChange();
}
