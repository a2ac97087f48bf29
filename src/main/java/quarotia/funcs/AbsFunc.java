/*
 * Returns the absolute value of its argument and reports itself defined at every point.
 */
package quarotia.funcs;

/**
 * AbsFunc class представляет модуль функции
 *
 */

public class AbsFunc extends Func
{
    public AbsFunc ()
    { }

    public double getValue (double x)
    { return Math.abs (x); }

    public boolean isDefinedAt (double x)
    { return true; }
}
