/*
 * Divides the first wrapped function's value by the second's at the same point.
 */
package quarotia.funcs;

/**
 * DivideFunc class represents a division of two functions.
 *
 */

public class DivideFunc extends Func2
{
    public double getValue (double x)
    { return m_func1.getValue(x) / m_func2.getValue(x); }

    public DivideFunc ()
    { super(); }

    public DivideFunc (Func f1, Func f2)
    { super (f1, f2); }

    public boolean isDefinedAt (double x)
    {
        // A zero divisor is excluded too, so 1/x at x = 0 reports false.
        return ( m_func1.isDefinedAt (x) &&
                m_func2.isDefinedAt (x) &&
                 m_func2.getValue(x) != 0 ) ? true : false;
    }
}
