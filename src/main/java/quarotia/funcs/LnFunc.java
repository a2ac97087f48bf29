/*
 * Computes the natural logarithm via Math.log, defined only for strictly positive arguments.
 */
package quarotia.funcs;

/**
 * LnFunc class defines natural logarithm.
 *
 */

public class LnFunc extends Func
{
    public LnFunc ()
    { }

    public double getValue (double x)
    { return Math.log (x); }

    public boolean isDefinedAt (double x)
    { return (x >  0) ? true : false; }

}
