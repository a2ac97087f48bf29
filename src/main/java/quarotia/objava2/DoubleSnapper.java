/*
 * Snaps doubles to a decimal grid of fixed step inside [min, max], using BigDecimal so results
 * carry the step's decimal places and not binary noise. The constructor derives the grid scale
 * from the step's printed digits and aligns the grid at 0; alignGrid can move the reference point.
 * snapToRightTick and snapToLeftTick return the next tick above or below a value and clamp
 * out-of-range ticks with toRange.
 */
package quarotia.objava2;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleSnapper {
    public static final int D_SCALE = 5;
    private double m_min;
    private double m_max;
    private double m_refValue;
    private BigDecimal m_bdRefValue;
    private double m_step;
    /**
     * Built from Double.toString, so 0.5 gives scale 1 and 0.25 scale 2; every tick is rounded to
     * this scale.
     */
    private BigDecimal m_bdStep;

    public BigDecimal snapToRightTick(double d)
    {
        // Rounds to the nearest tick first; the comparison below then moves it one step if needed.
        double snapped = m_refValue + Math.round((d - m_refValue) / m_step) * m_step;
        // The D_SCALE extra digits keep d's sub-step part, so it can be compared exactly with the
        // tick.
        BigDecimal exact = (new BigDecimal(d)).setScale(m_bdStep.scale() + D_SCALE, RoundingMode.HALF_UP);
        BigDecimal tick = (new BigDecimal(snapped)).setScale(m_bdStep.scale(), RoundingMode.HALF_UP);
        // Trace with step 0.5 and d 1.2: snapped is 1.0, exact 1.200000 is not below 1.0, so the
        // tick moves to 1.5. A d already on a tick, such as 1.0, yields the next tick up, 1.5.
        if(exact.compareTo(tick) >= 0)
            tick = tick.add(m_bdStep);
        double dsnap = tick.doubleValue();
        // Out-of-range ticks are clamped to min or max, which need not lie on the grid.
        if(!isInRange(dsnap))
            return new BigDecimal(Double.toString(toRange(dsnap)));
        else
            return tick;
    }

    public BigDecimal snapToLeftTick(double d)
    {
        double snapped = m_refValue + Math.round((d - m_refValue) / m_step) * m_step;
        BigDecimal exact = (new BigDecimal(d)).setScale(m_bdStep.scale() + D_SCALE, RoundingMode.HALF_UP);
        BigDecimal tick = (new BigDecimal(snapped)).setScale(m_bdStep.scale(), RoundingMode.HALF_UP);
        // With step 0.5, d 1.2 keeps the nearest tick 1.0 because it is below d, while d 1.0
        // yields 0.5.
        if(exact.compareTo(tick) <= 0)
            tick = tick.subtract(m_bdStep);
        double dsnap = tick.doubleValue();
        if(!isInRange(dsnap))
            return new BigDecimal(Double.toString(toRange(dsnap)));
        else
            return tick;
    }

    public final double getMin()
    {
        return m_min;
    }

    public DoubleSnapper(double dmin, double dmax, double step)
    {
        m_min = dmin;
        m_max = dmax;
        m_step = step;
        m_bdStep = new BigDecimal(Double.toString(m_step));
        alignGrid(0.0D);
    }

    public final double getRefValue()
    {
        return m_refValue;
    }

    public final double getStep()
    {
        return m_step;
    }

    public final double getMax()
    {
        return m_max;
    }

    public final boolean isInRange(double d)
    {
        if(m_min <= d && m_max >= d)
            return true;
        else
            return false;
    }

    public final double toRange(double d)
    {
        if(d < m_min)
            return m_min;
        if(d > m_max)
            return m_max;
        else
            return d;
    }

    public void alignGrid(double d)
    {
        // d is rounded half up to the step's scale, so with step 0.5 a reference of 0.27 becomes
        // 0.3.
        m_bdRefValue = (new BigDecimal(d)).setScale(m_bdStep.scale(), RoundingMode.HALF_UP);
        m_refValue = m_bdRefValue.doubleValue();
    }
}
