package quarotia.funcs;

/**
 * Func1 class for realization of the concept of complex one-argument function.
 * 
 */

public class Func1 extends Func
{
    /**
     * Delegates to the wrapped function; subclasses transform its value.
     */
    public double getValue (double x)
    { return m_func.getValue(x); }


    public void setFunc (Func f)
    { m_func = f; }


    /**
     * Starts as UndefinedFunc, so calls before setFunc return 0.0 and report undefined instead of
     * throwing.
     */
    public Func1()
    { m_func = new UndefinedFunc(); }

    
    /**
     * Constructor for the case when computed function is a constant.
     * 
     * @param a value of this constant.
     */
    public Func1 ( double a )
    { m_func = new ConstFunc(a); }

    public Func1 ( Func f )
    { m_func = f; }

    protected Func m_func;


    /**
     * @see Func#isDefinedAt
     */
    public boolean isDefinedAt (double x)
    { return m_func.isDefinedAt (x); }
}
