/*
 * Callback that receives the info object passed to EventPublisher.publishEvent.
 */
package quarotia.objava2;

public interface EventSubscriber {
    public void receiveEvent(Object obj);
}
