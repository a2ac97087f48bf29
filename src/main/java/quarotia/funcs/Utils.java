package quarotia.funcs;

import java.util.Random;
import java.util.Vector;

/**
 * Numeric heuristics that test functions by sampling random points.
 */
public class Utils
{
    /**
     * Method for determining does or does not the given function is
     * actually a constant.
     * 
     * @param f investigated function.
     * @param dCompDist the linear size of the investigated area.
     * @param dAccuracy  the demanded accuracy of the returned value.
     * 
     * @return true if function does represents a constant, false - otherwise.
     */
    public static final boolean isConstant(Func f, double dCompDist, double dAccuracy)
    {
        // Zero is the reference point; if the function is undefined or not finite there, it is not
        // treated as constant.
        if (!f.isDefinedAt (0.0))
            return false;

        double dZero = f.getValue (0.0);

        if (Double.isInfinite(dZero))
            return false;
        if (Double.isNaN(dZero))
            return false;

        // Twenty random magnitudes in [0, dCompDist), each tested at +x and -x, so forty samples.
        for ( int i = 0; i < 20; i++ )
	{ 
	    double x = dCompDist * Math.random();
            if (!f.isDefinedAt(x))
                return false;

            // Any sample differing from f(0) by dAccuracy or more fails; the default is 1e-09.
            if ( Math.abs( dZero - f.getValue(x) ) >= dAccuracy )
                return false;

            if (!f.isDefinedAt(-x))
                return false;

            if ( Math.abs( dZero - f.getValue(-x) ) >= dAccuracy )
                return false;
	}
        return true;
    }


    /**
     * Defaults: samples within plus or minus 100, tolerance 1e-09.
     */
    public final static boolean isConstant(Func f)
    { return isConstant(f, 100.0, 1e-09); }


    /**
     * Method for true comparison of two functions on the whole definition area
     * (if it is in +-100). doesn't test for an exact equality, but for a closeness
     * of the signs and values.
     * 
     * @param f1 first function.
     * @param f2 second function.
     * @param dAccuracy the relative accuracy of the method 
     * 
     * @return true if two functions are of the same sign and they are of the same
     * value (with relative accuracy dAccuracy. This two conditions depend on each 
     * other and can't be satisfied separately!).
     */
    public static boolean trueCompare(Func f1, Func f2, double dAccuracy)
    {
        double dLimit = 100.0;
        // Samples twenty points in [0, 100) and their negatives.
        for (int i=0; i<20; i++)
        {
            double x = dLimit * Math.random();
            double d1 = f1.getValue(x);
            double d2 = f2.getValue(x);

            boolean bIsInft1 = Double.isInfinite (d1);
            boolean bIsInft2 = Double.isInfinite (d2);

            // One infinite value against a finite one fails immediately.
            if (bIsInft1 != bIsInft2) return false;
            // values are checked unless both are infinite
            if (!bIsInft1 || !bIsInft2)
            {
                // Opposite signs fail; zero matches either sign.
                if ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0))
                    return false;
                d1 = Math.abs(d1);
                d2 = Math.abs(d2);
                // Relative difference; for example 2 and 2.1 give 0.1 / 4.1, about 0.024. Both
                // zero gives NaN, which never exceeds dAccuracy, so that point passes.
                if ( Math.abs(d1-d2) / (d1+d2) > dAccuracy )
                    return false;
            }

            // The same tests are repeated at the mirrored point -x.
            x = -x;
            d1 = f1.getValue (x);
            d2 = f2.getValue (x);

            bIsInft1 = Double.isInfinite (d1);
            bIsInft2 = Double.isInfinite (d2);

            if (bIsInft1 != bIsInft2) return false;
            if (!bIsInft1 || !bIsInft2)
            {
                if ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0))
                    return false;
                d1 = Math.abs(d1);
                d2 = Math.abs(d2);
                if ( Math.abs(d1-d2) / (d1+d2) > dAccuracy )
                    return false;
            }
        }
        return true;
    }


    /** 
     * Simple method for equating irregular functions. 
     * 
     * @param f1 first function.
     * @param f2 second function.
     * @param vVariables variables f1 and f2 depend on.
     * @param dAccuracy relative accuracy of the computation.
     * 
     * @return result of comparison.
     * 
     * @see SimpleCompare
     */
    public static boolean Compare( Func f1, Func f2, double dAccuracy, Vector vVariables
        ) throws Uncomparable
    {
        // Four rounds, each drawing fresh variable values in [-10, 10) and comparing at one point.
        for ( int i = 0; i < 4; i++ )
        {
            setRandomVector( vVariables, 10.0 );
            if ( !SimpleCompare( f1, f2, dAccuracy ) ) return false;
        }
        return true;
    }
  
    /** 
     * Version of corresponding method with standard value of accuracy.
     * 
     * @param f1 first function.
     * @param f2 second function.
     * 
     * @return result of comparison.
     * 
     * @see  Compare( Func f1, Func f2, double delta ) throws Uncomparable
     */
    public static boolean Compare( Func f1, Func f2 
        ) throws Uncomparable
    {
        // Uses the tolerance 1e-05.
        return Compare ( f1, f2, 1e-05 );
    }

    /**
     * Set random vector of values to variables from given sequence.
     * 
     * @param vVariables vector.
     * @param dMax supremum to set.
     */       
    public static void setRandomVector (Vector vVariables, double dMax)
    {
        // Every element must be a Variable, or the cast throws ClassCastException.
        for ( int i = 0; i < vVariables.size(); i++ )
        {    
            // Uniform in [-dMax, dMax); for example a random 0.75 with dMax 10 gives 5.
            double x = 2.0 * dMax * ( Math.random() - 0.5 );
            ((Variable)vVariables.elementAt(i)).setValue( x );
        }
    }

    /**
     * Method for comparison of two functions.
     * 
     * @param f1 first function.
     * @param f2 second function.
     * @param delta alowed difference.
     * @return 'true' if the difference does not exceed alowed value.
     */
    public final static boolean Compare( Func f1, Func f2, double delta 
        ) throws Uncomparable
    {
        // The tolerance is taken as a magnitude, so -1e-5 acts as 1e-5.
        if ( delta < 0 ) delta = -delta;

        Random random = new Random();
        int nMaxCount = 20;
        int nCounter = 0;
        boolean bWasFailure = false;
        double d = 0;
        double sign = 1;

        double pos = 100.0 * random.nextDouble();

        // Probes up to 1000 points, alternating sides, for one where both values exceed delta in
        // magnitude.
        for( int i = 0; i < 1000; i++ )
        {
            if( f1.isDefinedAt(pos) && f2.isDefinedAt(pos) )
            {
                double fValue1 = f1.getValue(pos);
                double fValue2 = f2.getValue(pos);

                if ( Math.abs(fValue1) > delta && Math.abs(fValue2) > delta )
                {
                    // d is the ratio f2 / f1 there; later points are checked against f2 ≈ d·f1.
                    d = f2.getValue(pos) / f1.getValue(pos);
                    bWasFailure = false;
                    break;
                }
                else
                {
                    // Both values near zero only counts as a failed probe; one near zero and the
                    // other not throws.
                    if ( Math.abs(fValue1) <= delta && Math.abs(fValue2) <= delta )
                    {
                        nCounter++;
                        bWasFailure = true;
                    }
                    else
                        throw new Uncomparable( "Lose of exactness!" );
                }
            }
            // Flipping the sign makes the probes cover both halves of (-100, 100).
            sign =  - sign;
            pos =  sign * 100.0 * random.nextDouble();

        };

        // both values were near zero at the last examined point
        if ( bWasFailure )
            return true;

        //
        // Проверяем, может быть функции на очень большом интервале чисел все-таки равны? 
        //

        for( int i = 0; i < nMaxCount; i++ )
        {
            // Twenty check points, still alternating sides.
            pos = sign * 100.0 * random.nextDouble();
            sign = -sign;

            if( f1.isDefinedAt(pos) && f2.isDefinedAt(pos) )
            {
                // Absolute tolerance delta on f2 minus d·f1.
                if( Math.abs( f1.getValue(pos) * d - f2.getValue(pos) ) > delta )
                    return false;
            }
	        else
                if( (f1.isDefinedAt(pos) && !f2.isDefinedAt(pos)) || 
                    (!f1.isDefinedAt(pos) && f2.isDefinedAt(pos))      )
                    throw new Uncomparable( "Areas of definition do not coinside!" );
        }
        return true;
    }

    /**
     * Simple method for equating irregular functions.
     * @param f1 first function.
     * @param f2 second function.
     * @param value_tolerance relative tolerance. 
     *
     */

    public static boolean SimpleCompare ( Func f1, Func f2, double value_tolerance )
    {
        // A single random point in [0, 1).
        double pos = Math.random();
        double value =
            Math.abs( ( f1.getValue (pos)  -  f2.getValue (pos) ) /
                      ( f1.getValue (pos)  +  f2.getValue (pos)  )
            );
        // The relative difference must be below the tolerance, and both functions must be defined
        // at that point.
        if( value < value_tolerance &&
            f1.isDefinedAt (pos) && f2.isDefinedAt (pos)
          )
        { return true; }
        else
        { return false; }
    }
}
