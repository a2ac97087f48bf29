package quarotia.objava2.more;

import java.awt.Dimension;
import java.awt.Point;

import quarotia.objava2.BitmapButtonBase;
import quarotia.objava2.Controller;
import quarotia.objava2.EventSubscriber;
import quarotia.objava2.SimWindow;

public class BitmapRadioButton extends BitmapButtonBase implements Controller {
    private boolean isPressed;

    private boolean m_state;

    private String m_eventName;
    private BitmapRadioButtonGroup m_group;


    public void onPress() {
        this.isPressed = true;
        paintAll();
        flushBuffer();
    }

    /**
     * Postavlja stanje gumba (register/pres).
     * @param newState novo stanje
     */
    public void setState(boolean newState) {
        // Nothing happens when the state is unchanged, so repaint and group notification run only
        // on a real change. This also stops the group and the button from calling each other
        // forever.
        if (newState != m_state) {
            this.isPressed = newState;
            m_state = newState;
            // Before creation only the state is stored; there is no painting.
            if (isCreated()) {
                paintAll();
                flushBuffer();
            }
            // Only switching on notifies the group; switching off is left to the group.
            if (m_group != null && m_state)
                m_group.notifyChange(this);
        }
    }

    /**
     * @return current state
     */
    public final boolean getState() {
        return m_state;
    }

    /**
     * @param parent Top-level container gdje ce gumb biti postavljen
     * @param location lokacija u prostoru containera
     * @param size velicina gumba
     * @param imagePrefix prefiks za datoteke rastera koji predstavljaju gumb
     * @param eventName event koji se objavljuje kad se gumb odabere
     * @param rbGroup group radio button
     */
    public BitmapRadioButton(SimWindow parent, Point location, Dimension size,
                         String imagePrefix, String eventName, BitmapRadioButtonGroup rbGroup) {
        super(parent, location, size, imagePrefix);
        isPressed = false;
        m_state = false;
        m_group = null;
        m_eventName = eventName;

        if (m_eventName != null) {
            subscribe(m_eventName, new EventSubscriber() {
                public void receiveEvent(Object event) {
                    // Any event published under this name turns the button on. notifyChange
                    // publishes under the same name.
                    setState(true);

                }
            });
        }
        setGroup(rbGroup);
        // The group is set first, so the notifyChange triggered by setSelected finds this button
        // already selected and publishes nothing.
        if (rbGroup != null)
            rbGroup.setSelected(this);
    }

    public boolean isPressed() {
        return isPressed;
    }

    /**
     * Each created button takes the selection again, so the last one created in a group ends up
     * selected.
     */
    public void create() {
        super.create();
        //make sure that group is set...
        if (m_group != null)
            m_group.setSelected(this);
    }

    public void notifyChange() {
        if (m_eventName != null)
             publishEvent(m_eventName, null);
        }

    public void onRelease() {
        // Releasing inside an off button only publishes. The state changes when the event comes
        // back; releasing on a button that is already on does nothing.
        if (mouseWasIn && m_eventName != null) {
            if (!m_state) {
                notifyChange();
            }
        }
        else {
            // vrati kako je bilo
            isPressed = m_state;
            // Releasing outside, or with no event to switch the button on, restores the look to
            // match the real state.
            paintAll();
            flushBuffer();
        }
    }

    public void setGroup(BitmapRadioButtonGroup newGroup) {
        m_group = newGroup;
    }
    public final BitmapRadioButtonGroup getGroup() {
        return m_group;
    }
}
