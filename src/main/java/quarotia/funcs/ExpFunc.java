/*
 * Computes e raised to the argument via Math.exp, defined at every point.
 */
package quarotia.funcs;

/**
 * ExpFunc class represents exp function.
 *
 */

public class ExpFunc extends Func
{
    public ExpFunc ()
    { }

    public double getValue (double x)
    { return Math.exp (x); }

    public boolean isDefinedAt (double x)
    { return true; }
}
