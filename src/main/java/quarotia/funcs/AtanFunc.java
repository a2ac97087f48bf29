/*
 * Computes arctangent via Math.atan, reported defined for every real argument.
 */
package quarotia.funcs;

/**
 * AtanFunc class realizes atan function.
 *
 */

public class AtanFunc extends Func
{
    public AtanFunc ()
    { }

    public double getValue (double x)
    { return Math.atan (x); }

    public boolean isDefinedAt (double x)
    { return true; }

}
