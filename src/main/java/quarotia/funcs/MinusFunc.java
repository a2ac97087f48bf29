package quarotia.funcs;

/**
 * MinusFunc class representes subtraction of one function
 * from another.
 *
 */

public class MinusFunc extends Func2
{
    /**
     * Result is m_func1 minus m_func2, so operand order matters.
     */
    public double getValue( double x )
    { return (m_func1.getValue(x) - m_func2.getValue(x)); }

    public MinusFunc ()
    { super(); }

    public MinusFunc (Func f1, Func f2)
    { super (f1, f2); }
}
