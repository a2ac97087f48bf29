package quarotia.funcs;

/**
 * Approximates the derivative of m_func by a central difference.
 */
public class DifferFunc extends Func
{
    /**
     * For example f(x) = x*x at x = 3 with delta 0.00001 gives (9.00006 - 8.99994) / 0.00002 = 6.
     */
    public double getValue (double x)
    { return ( m_func.getValue(x+delta) - m_func.getValue(x-delta) ) / 2.0 / delta; }


    public DifferFunc (Func f)
    { m_func = f; }

    public double delta = 0.00001;


    /**
     * Sets the argument increment used to compute an approximate deriative.
     */
    final public void setDelta (double d)
    {
        // Zero or negative increments are ignored, so this setter never makes the divisor zero or
        // negative.
        if (d > 0)
            delta = d;
    }


    /**
     * Determines if function can be computed at the given point.
     *
     * @param x point of computation
     *
     * @return 'true' if value of function is defined at 'x'
     */
    public boolean isDefinedAt (double x)
    {
        // Needs m_func defined at x and at both sample points x - delta and x + delta.
        if( m_func.isDefinedAt(x-delta) &&
            m_func.isDefinedAt(x)       &&
            m_func.isDefinedAt(x+delta)   )
            return true;
        else
            return false;
    }

    /**
     * Function whose derative is computed
     */
    private Func m_func;
}
