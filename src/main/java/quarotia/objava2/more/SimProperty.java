/*
 * Base for named values kept in sync through the host's event publisher: building one subscribes
 * it under its name, and subclasses store whatever arrives.
 */
package quarotia.objava2.more;

import quarotia.objava2.EventPublisher;
import quarotia.objava2.EventSubscriber;
import quarotia.objava2.HostContainer;

public abstract class SimProperty implements EventSubscriber {

    protected EventPublisher m_ep;
    protected String         m_name;

    public abstract void receiveEvent (Object value);

    public SimProperty (HostContainer host, String name) {
        m_ep = host.getHost().getEventPublisher();
        m_ep.addSubscriber(name, this);
        m_name = name;
    }

}
