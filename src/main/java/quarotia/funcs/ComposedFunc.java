package quarotia.funcs;

/**
 * ComposedFunc class realize a composition of two functions,
 * the second is initial and the first is the last.
 *
 */

public class ComposedFunc extends Func2
{
    /**
     * Result is m_func1(m_func2(x)), so m_func2 is applied first.
     */
    public double getValue (double x)
    { return m_func1.getValue( m_func2.getValue(x) ); }


    /**
     * Creates undefined ComposedFunc object.
     *
     */
    public ComposedFunc ()
    { super(); }

    /**
     * Creates ComposedFunc object as a composition of two given
     * functions.
     *
     */
    public ComposedFunc ( Func f1, Func f2 )
    { super ( f1, f2 ); }

    /**
     * Determines if function can be computed at the given point.
     *
     * @param x point of computation
     *
     * @return 'true' if value of function is defined at 'x'
     */
    public boolean isDefinedAt (double x)
    {
        // The inner function is tested at x and the outer one at the inner value g; for example Ln
        // inside Ln at x = 0.5 gives g < 0 and false.
        double g = m_func2.getValue(x);
        return m_func2.isDefinedAt(x) && m_func1.isDefinedAt(g);
    }
}
