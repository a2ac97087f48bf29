package quarotia.funcs;

/**
 * MultFunc class represents multiplication of two arbitrary functions.
 *
 */

public class MultFunc extends Func2
{
    /**
     * Product of both operands; domain is where both are defined, as in Func2.
     */
    public double getValue( double x )
    { return m_func1.getValue(x) * m_func2.getValue(x); }

    public MultFunc ()
    { super(); }

    public MultFunc (Func f1, Func f2)
    { super (f1, f2); }
}
