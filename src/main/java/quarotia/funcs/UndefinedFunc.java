package quarotia.funcs;

/**
 * UndefinedFunc reals for the case when function is not defined.
 *
 */

public class UndefinedFunc extends Func
{
    public UndefinedFunc()
    { }

    /**
     * Returns 0.0 as a placeholder; callers must check isDefinedAt, which is always false.
     */
    public double getValue (double dArg)
    { return 0.0; }

    public boolean isDefinedAt (double x)
    { return false; }
}
