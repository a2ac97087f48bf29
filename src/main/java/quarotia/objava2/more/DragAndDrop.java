package quarotia.objava2.more;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import quarotia.objava2.EventSubscriber;
import quarotia.objava2.Region;
import quarotia.objava2.SequenceController;
import quarotia.objava2.SimObject;

/**
 * Relativno jednostavna komponenta koja se ponaša kao nevidljiva (nema paint). Može se postaviti bilo gdje u hijerarhiji
 * simobjekata. Promjena se objavljuje na temelju mousedrag evenata. <br>
 * <i>Napomena: koristi EventPublisher</i>
 */
public class DragAndDrop extends Region implements EventSubscriber,
		SequenceController {
	private int m_startX, m_startY;
	private Point m_lastPoint;
	private boolean m_isDragging;
	private PointConvertor m_pointConvertor;
	private String m_eventName;
	private String m_setEventName;

	/**
	 * Kada stigne poruka za m_eventName ona podesi roditeljev refPoint (a ne svoj).
	 */
	public void receiveEvent(Object event) {
		Point p = (Point) event;
		// Moves the parent, not this object, which stays at (0, 0) inside it.
		getParent().setRefPoint(p.x, p.y);
	}

	/**
	 * Kada se koristi pointconvertor onda se privlačenje koordinata odnosi na tocku vracenu od point-convertora (a ne od
	 * koordinata misa).
	 * 
	 * @param parent Uvijek mora imati parenta, na taj element se odnosi pomicanje
	 * @param eventName Publiciraju se tocke na temelju promjene (mouse down/mouse drag)
	 * @param setEventName Objavljuje se konacna tocka kad se pusti mis
	 */
	public DragAndDrop(SimObject parent, String eventName, String setEventName) {
		super(parent, new Point(0, 0));

		m_isDragging = false;
		m_pointConvertor = new DefPointConvertor();
		m_eventName = eventName;
		m_setEventName = setEventName;

		if (m_eventName != null) {
			subscribe(m_eventName, this);
		}

		toBack();

		setHint(ResourceBundle.getBundle("quarotia.objava2.SimResources")
				.getString("hintDragDrop"));
	}

	/**
	 * Kao konstruktor s dogadjanjima dropndrop &lt;eventName&gt;Set
	 */
	public DragAndDrop(SimObject parent, String eventName) {
		// For example "pos" also publishes "posSet"; a null name gives no set event.
		this(parent, eventName, eventName == null ? null : eventName + "Set");
	}

	/**
	 * Ne crta nista.
	 */
	public void paint(Graphics g) {
	}

	public void mouseUp(MouseEvent e) {
		// Ignored unless a mouseDown started a drag.
		if (m_isDragging == false)
			return;

		// The final point is published before capture is released.
		notifyLast();
		releaseCapture();
		m_isDragging = false;
	}

	/**
	 * 
	 * @param newConvertor Default je DefPointConvertor
	 */
	public void setPointConvertor(PointConvertor newConvertor) {
		m_pointConvertor = newConvertor;
	}

	/**
	 * Dobavlja od parenta
	 * 
	 * @param x koordinata x misa
	 * @param y koordinata y misa
	 * @return Koristi occupancy od roditelja
	 */
	public boolean contains(int x, int y) {
		// The parent must be a Region, or the cast fails.
		return ((Region) getParent()).contains(x, y);
	}

	/**
	 * Objavljuje koordinate iz <m_lastPoint> pod <m_setEventName>.
	 */
	public void notifyLast() {
		if (m_setEventName != null)
			publishEvent(m_setEventName, m_lastPoint);
	}

	/**
	 * Objavljuje (ako je registriran event) koordinate iz <m_lastPoint> pod <m_eventName> s ovim objektom kao izvorom.
	 */
	public void notifyChange() {
		if (m_eventName != null)
			publishEvent(m_eventName, m_lastPoint, this);
	}

	/**
	 * Vraca koordiante parenta.
	 */
	public Point getPoint() {
		return getParent().getRefPoint();
	}

	public Rectangle getRoughRect() {
		return ((Region) getParent()).getRoughRect();
	}

	/**
	 * Captura event kursora
	 */
	public void mouseDown(MouseEvent e) {
		setCapture();
		m_isDragging = true;
		m_startX = e.getX();
		m_startY = e.getY();
		// Records the mouse start and the parent's position; drags are measured from this start.
		m_lastPoint = getParent().getRefPoint();
		notifyChange();
	}

	public void mouseDrag(MouseEvent e) {
		SimObject parent = getParent();
		m_lastPoint = parent.getRefPoint();
		m_lastPoint.translate(e.getX() - m_startX, e.getY() - m_startY);
		// The convertor limits the parent position after the offset is applied, not the raw mouse
		// point.
		m_lastPoint = m_pointConvertor.convertPoint(m_lastPoint);
		parent.setRefPoint(m_lastPoint.x, m_lastPoint.y);
		notifyChange();
	}

	/**
	 * Vraca hand cursor.
	 */
	protected Cursor getCursor() {
		return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	}
}
