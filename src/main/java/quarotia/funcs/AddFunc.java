package quarotia.funcs;

/**
 * AddFunc class can be already clear from the name.
 *
 */

public class AddFunc extends Func2
{
    /**
     * Sum of both operands; the domain check comes from Func2 and needs both defined.
     */
    public double getValue( double x )
    { return m_func1.getValue(x) + m_func2.getValue(x); }

    public AddFunc ()
    { super(); }

    public AddFunc (Func f1, Func f2)
    { super (f1, f2); }
}
