/*
 * Computes arcsine via Math.asin; defined only for arguments from -1 to 1 inclusive.
 */
package quarotia.funcs;

/**
 * AsinFunc class implements arcsin function.
 *
 */

public class AsinFunc extends Func
{
    public AsinFunc ()
    { }

    public double getValue (double x)
    { return Math.asin (x); }

    public boolean isDefinedAt (double x)
    { return (Math.abs (x) <= 1) ? true : false; }
}
