package quarotia.funcs;

/**
 * TanFunc realizes tan function (in radians).
 *
 */

public class TanFunc extends Func
{
    public TanFunc ()
    { }

    /**
     * The argument is in radians, as Math.tan expects.
     */
    public double getValue (double x)
    { return Math.tan (x);}

    public boolean isDefinedAt (double x)
    { return true; }

}
