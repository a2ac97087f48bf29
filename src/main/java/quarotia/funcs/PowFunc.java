package quarotia.funcs;

/**
 * PowFunc class realize function of two arguments 'f(a, b)'.
 * The first argument is for base, the second - for degree value.
 *
 */

public class PowFunc extends Func2
{
    /**
     * m_func1 is the base and m_func2 the exponent; for example 2 and 3 give 8.
     */
    public double getValue (double x)
    { return Math.pow ( m_func1.getValue(x), m_func2.getValue(x) ); }

    public PowFunc ()
    { super(); }

    public PowFunc (Func f1, Func f2)
    { super (f1, f2); }

    /**
     * Both operands must be defined and the power a number: a negative base with a fractional
     * exponent is not.
     */
    public boolean isDefinedAt (double x)
    { return super.isDefinedAt(x) && !Double.isNaN(getValue(x)); }
}
