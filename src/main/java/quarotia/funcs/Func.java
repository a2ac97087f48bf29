package quarotia.funcs;

/**
 * Func class represents abstract concept of one-argument function.
 *
 */

public abstract class Func
{
    /**
     * Returns value of function at point 'x'.
     *
     * @param x a point of computation
     *
     * @return value of function.
     */
    abstract public double getValue ( double x );

    /**
     * Determines if function can be computed at the given point.
     *
     * @param x point of computation
     *
     * @return 'true' if value of function is defined at 'x'
     */
    abstract public boolean isDefinedAt ( double x );
}
