package quarotia.funcs;

/**
 * Func2 class for realization of the concept of complex two-argument function.
 * 
 */

public abstract class Func2 extends Func
{
    /**
     * Sets inner functions to avoid NullPointerException.
     */
    protected Func2()
    {
        // Placeholders keep getValue and isDefinedAt from throwing before real operands are set;
        // every point then reports undefined.
        m_func1 = new UndefinedFunc();
        m_func2 = new UndefinedFunc();
    }


    protected Func2( Func f1, Func f2 )
    {
        m_func1 = f1;
        m_func2 = f2;
    }

    protected Func m_func1; // function 1
    protected Func m_func2; // function 2

    /**
     * @see Func#isDefinedAt
     */
    public boolean isDefinedAt (double x)
    {
        // A point is defined only where both operands are defined.
        return ( m_func1.isDefinedAt (x) &&
                 m_func2.isDefinedAt (x) ) ? true : false;
    }
}
