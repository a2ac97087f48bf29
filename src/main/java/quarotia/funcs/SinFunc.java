package quarotia.funcs;

/**
 * SinFunc can be already clear from the name excepting fact that
 * angles supposed to be in radians.
 *
 */

public class SinFunc extends Func
{
    public SinFunc ()
    { }

    /**
     * The argument is in radians, as Math.sin expects.
     */
    public double getValue (double x)
    { return Math.sin (x); }

    public boolean isDefinedAt (double x)
    { return true; }
}
