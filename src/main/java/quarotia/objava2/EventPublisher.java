/*
 * Dispatches named events to subscribers synchronously. Each event name maps to a list of
 * subscribers in registration order, without duplicates. publishEvent calls receiveEvent on each
 * of them in that order, on the caller's thread, while holding the publisher's lock.
 */
package quarotia.objava2;

import java.util.Hashtable;
import java.util.Vector;

public final class EventPublisher
{

    private Hashtable m_eventTable;

    public final synchronized void addSubscriber(String eventName, EventSubscriber subscriber)
    {
        Vector subscribers = (Vector)m_eventTable.get(eventName);
        if(subscribers == null)
        {
            subscribers = new Vector();
            m_eventTable.put(eventName, subscribers);
        }
        // contains uses equals, so a subscriber registered twice under one name is notified once.
        if(!subscribers.contains(subscriber))
            subscribers.addElement(subscriber);
    }

    public final synchronized void removeSubscriber(String eventName, EventSubscriber subscriber)
    {
        Vector subscribers = (Vector)m_eventTable.get(eventName);
        if(subscribers != null)
            subscribers.removeElement(subscriber);
    }

    public final synchronized void publishEvent(String eventName, Object info, EventSubscriber ignored)
    {
        Vector subscribers = (Vector)m_eventTable.get(eventName);
        if(subscribers == null)
            return;
        for(int i = 0; i < subscribers.size(); i++)
        {
            EventSubscriber subscriber = (EventSubscriber)subscribers.elementAt(i);
            // Compared by identity, so the publishing object can exclude itself.
            if(subscriber == ignored)
                continue;
            subscriber.receiveEvent(info);
        }

    }

    /**
     * Notifies every subscriber registered for eventName.
     */
    public final void publishEvent(String eventName, Object info)
    {
        publishEvent(eventName, info, null);
    }

    public EventPublisher()
    {
        m_eventTable = new Hashtable();
    }
}
