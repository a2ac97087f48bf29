package quarotia.funcs;

/**
 * ConstFunc class represents constants as a functions.
 *
 */

public class ConstFunc extends Func
{
    private double m_dValue;

    /**
     * The argument is ignored, so the same stored value is returned everywhere.
     */
    public double getValue (double x)
    { return m_dValue; }

    public ConstFunc (double a)
    { m_dValue = a; }

    public boolean isDefinedAt (double x)
    { return true; }
}
