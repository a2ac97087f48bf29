package quarotia.funcs;

/**
 * LinearFunc class implements the function f(x) = x.
 * To realize x*x use MultFunc.
 *
 */

public class LinearFunc extends Func
{
    public LinearFunc ()
    { }

    /**
     * Identity function: it returns its argument, so it serves as the free variable x.
     */
    public double getValue (double x)
    { return x; }

    public boolean isDefinedAt (double x)
    { return true; }
}
