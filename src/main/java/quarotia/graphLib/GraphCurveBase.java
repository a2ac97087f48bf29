package quarotia.graphLib;

/**
 * Class GraphCurveBase defines an abstract base graphic line
 */
public abstract class GraphCurveBase extends GraphElementBase
{


  public GraphCurveBase(CurveDrawerBase curveDrawer)
  {
    super(curveDrawer);
  }

  /**
   * Get minimal parameter value
   */
  public abstract double getMinParamValue();

  /**
   * Get maximal parameter value
   */
  public abstract double getMaxParamValue();
  /**
   * Get the point on the curve
   * @param t the parameter
   * @return the global point on the curve
   */
  public DoublePoint getGlobalPoint(double t)
  {
    // The local point is shifted in place by the reference point, which getRefPoint returns as a
    // copy.
    DoublePoint p = getLocalPoint(t);
    p.translate(getRefPoint());
    return p;
  }
  /**
   * Get the point of the curve(local point)
   * @param t the parameter
   * @return relative point
   */
  public abstract DoublePoint getLocalPoint(double t);

  /**
   * Convert inner parameter value into normalized value
   * @param   paramValue inner parameter value
   * @return value from 0.. to 1.
   */
  public double normilizeParamValue(double paramValue)
  {
    // Values at or outside the range clamp to 0 or 1; the rest map linearly. Example: min 2, max
    // 6, value 3 gives 0.25. When min equals max, every value hits a clamp, so the division never
    // sees a zero span.
    if(paramValue<=getMinParamValue()) 
      return 0;
    else if(paramValue>=getMaxParamValue()) 
      return 1.;
    
    return (paramValue - getMinParamValue())/
    (getMaxParamValue()-getMinParamValue());
  }

  /**
   * Get normalized local point
   * @param normParamValue see value range at method normilizeParamValue
   * @return relative point
   */
  public DoublePoint getNormLocalPoint(double normParamValue)
  {
    return getLocalPoint(restoreParamValue(normParamValue));
  }

  /**
   * Restore inner parameter value from normalized value
   * @return inner parameter value
   */
  public double restoreParamValue(double normParamValue)
  {
    // Inverse of normilizeParamValue with the same clamping. Example: 0.25 with min 2 and max 6
    // gives 3.
    if(normParamValue<0) 
      return getMinParamValue();
    else if(normParamValue>1.) 
      return getMaxParamValue();
    
    return getMinParamValue()+
      normParamValue*(getMaxParamValue()-getMinParamValue());
  }

}
