package quarotia.funcs;

/**
 * UnaryMinusFunc class can be already clear from the name.
 *
 */

public class UnaryMinusFunc extends Func1
{
    /**
     * Creates an undefined function
     */
    public UnaryMinusFunc ()
    { super(); }

    /**
     * Builds the negated constant -a through Func1's ConstFunc.
     */
    public UnaryMinusFunc ( double a )
    { super(a); }

    public UnaryMinusFunc ( Func f )
    { super(f); }


    /**
     * Negates the wrapped value; the domain is the same as the wrapped function's.
     */
    public double getValue ( double x )
    { return (-1.0) * m_func.getValue(x); }

    public boolean isDefinedAt ( double x )
    { return m_func.isDefinedAt(x); }
}
