package quarotia.funcs;

/**
 * Variable class implements the concept of variable for two reasons.
 *    First. Such object contains a numeric value.
 *    Second. Such object also plays a role of function.
 *
 */

public class Variable extends Func
{
    /**
     * Setting a value also marks the variable defined.
     */
    public final void setValue (double x)
    {
        isDefined = true;
        m_dValue = x;
    }

    /**
     * The argument is ignored; functions built on a Variable change only through setValue.
     */
    public final double getValue (double dArg)
    { return m_dValue; }


    /**
     * Undefined until a value is set.
     */
    public Variable()
    { isDefined = false; }

    public Variable(double x)
    {
        isDefined = true;
        m_dValue = x;
    }

    private double m_dValue;

    private boolean isDefined;

    /**
     * Depends only on whether a value was set, never on x.
     */
    public final boolean isDefinedAt (double x)
    { return isDefined; }
}
