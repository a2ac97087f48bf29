package quarotia.objava2.more;

import quarotia.objava2.EventPublisher;
import quarotia.objava2.EventSubscriber;
import quarotia.objava2.SimObject;

public abstract class EventConvertor {

    /**
     * konvertira podatke iz eventa nad from za event nad to.
     * @param eventValue vrijednost eventa
     * @return Vraca eventValue ukoliko se vrijednost nikako ne mijenja
     */
    public abstract Object convert(Object eventValue);
    /**
     * @param eventValue vrijednost eventa
     * @return Vraca eventValue ukoliko se vrijednost nikako ne mijenja (samo obrnut smjer)
     */
    public abstract Object convertBack(Object eventValue);

    public EventConvertor(SimObject host, String fromEventName, String toEventName) {
        final EventPublisher ep = host.getEventPublisher();
        class FromEventSubscriber implements EventSubscriber {
            EventSubscriber m_to;

            public void receiveEvent(Object event) {
                Object converted = convert(event);
                // The partner subscriber is passed as the source; the cross-link below exists to
                // supply it, otherwise it would stay null.
                ep.publishEvent(toEventName, converted, m_to);
            }
            public FromEventSubscriber() {
                m_to = null;
            }

            public void setTo(EventSubscriber to) {
                m_to = to;
            }
        } //FromEventSubscriber cl
        FromEventSubscriber fromEvent = new FromEventSubscriber();

        class ToEventSubscriber implements EventSubscriber {
            EventSubscriber m_from;

            public void receiveEvent(Object event) {
                Object converted = convertBack(event);
                ep.publishEvent(fromEventName, converted, m_from);
            }
            public ToEventSubscriber() {
                m_from = null;
            }

            public void setFrom(EventSubscriber from) {
                m_from = from;
            }
        } //ToEventSubscriber cl
        ToEventSubscriber toEvent = new ToEventSubscriber();

        //cross-link
        fromEvent.setTo(toEvent);
        toEvent.setFrom(fromEvent);

        // Both directions are subscribed here for as long as the publisher holds them. convert and
        // convertBack can be called from then on.
        ep.addSubscriber(toEventName, toEvent);
        ep.addSubscriber(fromEventName, fromEvent);

    }

}
