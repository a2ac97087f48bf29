package quarotia.objava2;

import java.util.Hashtable;
import java.util.Vector;

public final class EventPublisher
{

    private Hashtable m_eventTable;

    /**
     * Subscribers are grouped by event name, and the same subscriber is stored at most once per
     * name.
     */
    public final synchronized void addSubscriber(String s, EventSubscriber eventsubscriber)
    {
        Vector vector = (Vector)m_eventTable.get(s);
        if(vector == null)
        {
            vector = new Vector();
            m_eventTable.put(s, vector);
        }
        if(!vector.contains(eventsubscriber))
            vector.addElement(eventsubscriber);
    }

    public final synchronized void removeSubscriber(String s, EventSubscriber eventsubscriber)
    {
        Vector vector = (Vector)m_eventTable.get(s);
        if(vector != null)
            vector.removeElement(eventsubscriber);
    }

    /**
     * Delivers to subscribers in the order they subscribed, skipping the one given by identity.
     * Receivers run while this publisher's lock is held.
     */
    public final synchronized void publishEvent(String s, Object obj, EventSubscriber eventsubscriber)
    {
        Vector vector = (Vector)m_eventTable.get(s);
        // An event name nobody has subscribed to is ignored.
        if(vector == null)
            return;
        for(int i = 0; i < vector.size(); i++)
        {
            EventSubscriber eventsubscriber1 = (EventSubscriber)vector.elementAt(i);
            if(eventsubscriber1 == eventsubscriber)
                continue;
            eventsubscriber1.receiveEvent(obj);
        }

    }

    public final void publishEvent(String s, Object obj)
    {
        publishEvent(s, obj, null);
    }

    public EventPublisher()
    {
        m_eventTable = new Hashtable();
    }
}
