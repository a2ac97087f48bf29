package quarotia.funcs;

/**
 * CosFunc class realizes cos function.
 *
 */

public class CosFunc extends Func
{
    public CosFunc ()
    { }

    /**
     * The argument is in radians, as Math.cos expects.
     */
    public double getValue (double x)
    { return Math.cos (x); }

    public boolean isDefinedAt (double x)
    { return true; }
}
