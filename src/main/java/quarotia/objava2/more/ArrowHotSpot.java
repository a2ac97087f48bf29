/*
 * Ties a hot spot to an arrow: it starts at the arrow's vector, and each Point published under its
 * event name becomes the arrow's new vector.
 */
package quarotia.objava2.more;

import java.awt.Point;

import quarotia.objava2.EventSubscriber;

public class ArrowHotSpot extends HotSpot {
    ArrowDecorationBase m_arrow;

    public ArrowHotSpot(ArrowDecorationBase parent, String eventName) {
        super(parent, parent.getVector(), eventName);
        m_arrow = parent;

        subscribe(eventName, new EventSubscriber() {
            public void receiveEvent(Object event) {
                Point newVector = (Point)event;
                m_arrow.setVector(newVector.x, newVector.y);
            }
        });
    }
}
