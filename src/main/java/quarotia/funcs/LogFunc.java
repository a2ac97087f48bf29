/*
 * Computes the logarithm of the first function's value in the base given by the second.
 */
package quarotia.funcs;

/**
 * LogFunc class rewards the concept of logarithm for arbitrary base.
 *
 */

public class LogFunc extends Func2
{
    /**
     * Change of base: value 8, base 2 gives ln 8 / ln 2 = 3.
     */
    public double getValue( double x )
    { return Math.log(m_func1.getValue(x)) / Math.log(m_func2.getValue(x)); }

    public LogFunc ()
    { super(); }

    public LogFunc (Func f1, Func f2)
    { super (f1, f2); }

    public boolean isDefinedAt (double x)
    {
        return ( super.isDefinedAt (x) &&
                 m_func1.getValue(x) > 0 &&
                 m_func2.getValue(x) > 0 ) ? true : false;
    }
}
