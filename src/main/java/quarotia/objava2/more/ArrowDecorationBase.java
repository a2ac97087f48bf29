package quarotia.objava2.more;

import java.awt.Color;
import java.awt.Point;

import quarotia.objava2.Region;
import quarotia.objava2.SimObject;

/**
 * Kada se zeli napraviti dekoracija slicna <i>ArrowDecoration</i> dodjela
 * koordinata i racunanja (na primjer updateSizes) nezgodna kad se koriste
 * dvije koordinate simObjekta. U tom slucaju moze se napraviti novi
 * nasljedjen ovog objekta.<br>
 * <i>NAPOMENA: Kljucne metode za podesavanje su setVector(x, y), setVector(duljina, kut)
 *             i ubace se u objekte koji to trebaju.</i>
 */
public abstract class ArrowDecorationBase extends ColorDecorationBase {
    //koordinate vektora
    private int m_vx;
    private int m_vy;
    //duljina vektora
    private double m_length;
    //orijentacija vektora (rabe se isti)
    private double sin_a; //=-m_vy/m_length
    private double cos_a; //=m_vx/m_length

    //za pozicioniranje kljucnog regiona
    //pomak od krajnje tocke vektora
    private double m_endR;
    //kut oko te tocke
    private double m_endA;
    private EmptyRegion m_endObject;
    public Region getEndObject() {
        if (m_endObject == null) {
            // The end object is created on first request. Its position is computed at once,
            // because updateEndObjectPosition skips it while it is null.
            m_endObject = new EmptyRegion(this, new Point(0, 0));
            updateEndObjectPosition();
        }
        return m_endObject;
    }


    public ArrowDecorationBase(SimObject parent, Point refPoint,
                         Point vector, Color color) {
        super(parent, refPoint, color);

        m_endObject = null;
        m_endR = 12;
        m_endA = Math.PI / 2.0;

        setVector(vector.x, vector.y);
    }

    public void setVector(int x, int y) {
        //smart set...
        m_vx = x;
        m_vy = y;
        // Length comes from the integer components, e.g. (3, 4) gives 5.
        m_length = Math.sqrt(m_vx * m_vx + m_vy * m_vy);

        // A zero vector leaves sin_a and cos_a as they were, so the last direction is kept for a
        // later setLength; before any non-zero vector both are 0.
        if (m_vy != 0 || m_vx != 0) {
            // The y component is negated because screen y grows downward, so (0, -10) points up
            // and gives sin 1.
            sin_a = -m_vy / m_length;
            cos_a = m_vx / m_length;
        }

        // This runs from the constructor too, before subclass fields are initialized. Overrides
        // must call this method, or the end object stops following the vector.
        updateSizes();
    }
    public void setVector(double newLength, double newAngle) {
        //duljina se preracunava
        sin_a = Math.sin(newAngle);
        cos_a = Math.cos(newAngle);
        setLength(newLength);
    }
    /**
     * @return Tocka koja samo pokazuje vektor mjerenu od početka (refPoint)
     */
    public final Point getVector() {
        return new Point(m_vx, m_vy);
    }

    /**
     * The end object moves to the new angle only on the next setVector or setLength.
     */
    public void setEndObjectAngle(double newAngle) {
        m_endA = newAngle;
    }
    public void setEndObjectRadius(double newRadius) {
        m_endR = newRadius;
    }

    protected void updateSizes() {
        updateEndObjectPosition();
    }

    /**
     * @return Vraca sin kuta
     */
    public final double getSin() {
        return sin_a;
    }

    public void setAngle(double newAngle) {
        // koristi setVector kako bi radila smart stvari
        setVector(m_length, newAngle);
    }
    /**
     * @return Vraca kut od [-PI, PI]
     */
    public final double getAngle() {
        return Math.atan2(sin_a, cos_a);
    }
    /**
     * Vraca kut vektora na vrijednost koja ima istu razliku kao kut u odnosu na parametar <i>base</i>
     * koja ne prelazi 179' (ili PI-a)
     * @param baseAngle tocka razdvoja
     * @return Kut vektora u intervalu [baseAngle-PI, baseAngle+PI]
     */
    public final double getAngle(double baseAngle) {
        // Worked example in degrees: angle 170 with base -170 gives remainder(700, 360) = -20, so
        // the result is -190.
        return Math.IEEEremainder(Math.atan2(sin_a, cos_a) - baseAngle + 2.0 * Math.PI, 2.0 * Math.PI) + baseAngle;
    }

    public void setLength(double newLength) {
        m_length = newLength;
        // Components are rounded, so getVector can disagree with getLength. Length 1 at 45 degrees
        // gives (1, -1), whose length is about 1.41.
        m_vx = (int) Math.round(m_length * cos_a);
        m_vy = -(int) Math.round(m_length * sin_a);
        updateSizes();
    }
    /**
     * Vraca duljinu koja odgovara stvarnim koordinatama
     * (moze se razlikovati od onog dobivenog getVector)
     * @return Veličina vektora
     */
    public final double getLength() {
        return m_length;
    }

    /**
     * @return Vraca cos kuta
     */
    public final double getCos() {
        return cos_a;
    }

    /**
     * The end object sits m_endR away from the vector tip, at the vector angle plus m_endA. By
     * default that is 12 at PI/2, perpendicular to the arrow. The sin term is negated for screen
     * y.
     */
    private void updateEndObjectPosition() {
        if (m_endObject != null) {
            double newx, newy, tmpA;

            tmpA = getAngle();
            tmpA += m_endA;

            newx = m_vx + Math.round(m_endR * Math.cos(tmpA));
            newy = m_vy + Math.round(-m_endR * Math.sin(tmpA));

            m_endObject.setRefPoint((int)newx, (int)newy);
        }
    }
}
