package quarotia.funcs;

/**
 * AcosFunc class can be already clear from the name.
 *
 */

public class AcosFunc extends Func
{
    public AcosFunc ()
    { }

    public double getValue (double x)
    { return Math.acos (x); }

    /**
     * Domain is the closed interval [-1, 1]; outside it Math.acos returns NaN.
     */
    public boolean isDefinedAt (double x)
    { return (Math.abs (x) <= 1 ) ? true : false; }

}
