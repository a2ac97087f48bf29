/*
 * Samples a parametric curve t -> (xFunc(t), yFunc(t)) over [minParamValue, maxParamValue] and
 * feeds the resulting pixel points to its CurveDrawerBase. updateDrawer sizes each step in t from
 * the derivative. Where the functions are undefined or the point leaves the container, it scans
 * forward coarsely and then backward finely to find where drawing resumes, and starts a new piece
 * with addBreakPoint. Every setter calls setRedrawFlag(true), which clears rangeChanged. Only
 * raising the maximum while no redraw is pending leaves rangeChanged set, so the next updateDrawer
 * continues from the old maximum instead of resampling everything.
 */
package quarotia.graphLib;

import java.awt.Point;

import quarotia.funcs.Func;

public class ParamCurve extends GraphCurveBase {
  /**
   * A nonzero step replaces the adaptive step and adds every sampled point directly; 0 restores
   * adaptive stepping.
   */
  public void setFixedParamStep(double _step) {
    fixedParamStep = _step;
    setRedrawFlag(true);
  }

  private boolean rangeChanged;

  private double oldMaxParamValue;

  private Func xFunc, yFunc;

  private double minParamValue, maxParamValue;

  private double fixedParamStep = 0.0;

  /**
   * k scales the adaptive step; the fast and slow steps are the coarse forward and fine backward
   * scan increments used to skip undefined or outside stretches.
   */
  private double k = 2.0;
  private double fastUndefParamStep = 0.1;
  private double slowUndefParamStep = 0.005;

  /**
   * Global point of the last sample, or of the last outside point before a re-entry; it is emitted
   * ahead of the next drawn point when the parameter gap exceeds 0.3.
   */
  private Point oldPoint = null;

  public void setXFunc(Func _xFunc) {
    xFunc = _xFunc;
    setRedrawFlag(true);
  }

  public Func getXFunc() {
    return xFunc;
  }

  public ParamCurve(CurveDrawerBase _drawer, Func _xFunc, Func _yFunc,
                    double _minParamValue, double _maxParamValue) {
    super(_drawer);

    xFunc = _xFunc;
    yFunc = _yFunc;

    minParamValue = _minParamValue;
    maxParamValue = _maxParamValue;
    oldMaxParamValue = maxParamValue;
    rangeChanged = false;

    setRedrawFlag(false);
  }

  public void setRedrawFlag(boolean newRedraw) {
    if (newRedraw != false) rangeChanged = false;
    super.setRedrawFlag(newRedraw);
  }

  public void setYFunc(Func _yFunc) {
    yFunc = _yFunc;
    setRedrawFlag(true);
  }

  public final double getMinParamValue() {return minParamValue;}
  public double getMaxParamValue() {return maxParamValue;}
  public Func getYFunc() {
    return yFunc;
  }

  public void setMinParamValue(double _minParamValue) {
    minParamValue = _minParamValue;
    setRedrawFlag(true);
  }

  /**
   * Order matters: setRedrawFlag(true) first clears rangeChanged, and only afterwards is it set
   * again when the range grows with no redraw pending.
   */
  public void setMaxParamValue(double _maxParamValue) {
    boolean oldRedraw = getRedrawFlag();
    setRedrawFlag(true);
    if (maxParamValue <= _maxParamValue && oldRedraw == false) {
      oldMaxParamValue = getMaxParamValue();
      rangeChanged = true;
    }
    maxParamValue = _maxParamValue;
  }

  /**
   * Scans in updateDrawer probe t slightly past the range, and clamping makes those probes return
   * the endpoint.
   */
  public DoublePoint getLocalPoint(double _param) {
    double param = _param;
    if (param > maxParamValue) {
      param = maxParamValue;
    } else if (param < minParamValue) {
      param = minParamValue;
    }
    // The clamped parameter is checked and used; an undefined one yields (0,0) with a warning.
    if (xFunc.isDefinedAt(param) && yFunc.isDefinedAt(param)) {
      return new DoublePoint(xFunc.getValue(param), yFunc.getValue(param));
    }
    System.out.println("Warning!!! The function is not defined at _param = "+param);
    return new DoublePoint(0,0);
  }

  public void updateDrawer() {
    boolean isFirstPoint = false;
    oldPoint = null;
    // On an incremental update the base update is skipped and sampling starts at oldMaxParamValue.
    if (rangeChanged == false) super.updateDrawer();
    GraphContainerBase parentContainer = getContainer();
    GraphContextBase context = getContext();
    context.setOffset(context.getZeroPoint());

    CurveDrawerBase drawer = (CurveDrawerBase)getDrawer();

    // derivatives and parameter of the last drawn point, used to extrapolate the next one
    double oldDfDx = 0.0, oldDfDy = 0.0;
    DoublePoint oldPointDbl = null;
    double oldParam = 0.0;
    int dh = 0, dv = 0;

    // dParam is the finite-difference step for the derivatives; the point ahead at t+dParam is the
    // one actually drawn.
    double dParam = 1e-10;

    double dX = context.lpINgpX(new DoublePoint());
    double dY = context.lpINgpY(new DoublePoint());

    double _param = (rangeChanged ? oldMaxParamValue : getMinParamValue());

    while (_param < getMaxParamValue() - dParam) {
      // If either function is undefined at t or at t+dParam, t moves forward 0.1 at a time until
      // it is defined and inside, then back 0.005 at a time while that still holds, then one step
      // forward again. For a gap ending at 1.23 entered at t = 1.0, the forward scan stops at 1.3
      // and the backward one settles on 1.23.
      if (!(xFunc.isDefinedAt(_param) && yFunc.isDefinedAt(_param) &&
            xFunc.isDefinedAt(_param+dParam) &&
            yFunc.isDefinedAt(_param+dParam))) {
        isFirstPoint = true;
        context.setOffset(context.getZeroPoint());
        while ((!xFunc.isDefinedAt(_param) || !yFunc.isDefinedAt(_param) ||
                !parentContainer.contains(getLocalPoint(_param))) &&
               _param <= getMaxParamValue()) {
          _param += fastUndefParamStep;
        }

        if (_param > getMaxParamValue()) break;

        while (xFunc.isDefinedAt(_param) && yFunc.isDefinedAt(_param) &&
               parentContainer.contains(getLocalPoint(_param)) &&
               _param >= getMinParamValue()) {
          _param -= slowUndefParamStep;
        }
        _param +=slowUndefParamStep;

        continue;
      }

      DoublePoint newPoint = getLocalPoint(_param);
      DoublePoint pointAhead = getLocalPoint(_param+dParam);

      double paramStep = 0;

      // The fixed-step path skips the derivative, clipping and pixel tests and adds each sample's
      // point ahead.
      if (fixedParamStep != 0) {
        Point gNewPoint = context.lp2gp(pointAhead);
        paramStep = fixedParamStep;

        drawer.addPoint(gNewPoint);
      } else {

        double dfDx = (pointAhead.x - newPoint.x)/dParam;
        double dfDy = (pointAhead.y - newPoint.y)/dParam;
        // Each step changes x by at most about k*dX and y by at most about k*dY; with k 2, dX = dY
        // = 0.01, dx/dt 4 and dy/dt 1 the step is min(0.005, 0.02) = 0.005.
        paramStep = Math.min(k*dX/Math.abs(dfDx),
                             k*dY/Math.abs(dfDy));

        // When the curve leaves the container, the outside point is added so the line runs to the
        // edge. t then jumps to the re-entry, found as in the undefined case, and the last outside
        // point before re-entry becomes oldPoint so the next piece starts from outside.
        if (!parentContainer.contains(newPoint)) {
          if (isFirstPoint == false) {
            context.setOffset(context.getZeroPoint());
            drawer.addPoint(context.lp2gp(newPoint));
          }

          while ((!xFunc.isDefinedAt(_param) || !yFunc.isDefinedAt(_param) ||
                  !parentContainer.contains(getLocalPoint(_param))) &&
                 _param <= getMaxParamValue()) {
            _param += fastUndefParamStep;
          }

          if (_param > getMaxParamValue()) break;

          while (xFunc.isDefinedAt(_param) && yFunc.isDefinedAt(_param) &&
                 parentContainer.contains(getLocalPoint(_param)) &&
                 _param >= getMinParamValue()) {
            _param -= slowUndefParamStep;
          }
          _param +=slowUndefParamStep;

          double paramJumpEnd = _param - slowUndefParamStep;

          while (parentContainer.contains(getLocalPoint(paramJumpEnd)) &&
                 paramJumpEnd >= getMinParamValue()) {
            paramJumpEnd -= slowUndefParamStep;
          }

          context.setOffset(context.getZeroPoint());
          if (xFunc.isDefinedAt(paramJumpEnd) &&
              yFunc.isDefinedAt(paramJumpEnd)) {
            oldPoint = context.lp2gp(getLocalPoint(paramJumpEnd));
          }

          isFirstPoint = true;

          continue;
        }

        context.setOffset(context.getZeroPoint());
        dh = context.lp2gpX(pointAhead.x,pointAhead.y);
        dv = context.lp2gpY(pointAhead.x,pointAhead.y);

        // Predicts the pixel from the last drawn point and its derivatives, taking x and y
        // separately.
        int dDH = (oldPointDbl == null ? 0 :
             context.lp2gpX(oldPointDbl.x + oldDfDx*(_param - oldParam), oldPointDbl.y));
        int dDV = (oldPointDbl == null ? 0 :
             context.lp2gpY(oldPointDbl.x, oldPointDbl.y + oldDfDy*(_param - oldParam)));

        // skip the point if linear extrapolation lands on the same pixel
        if (dh != dDH || dv != dDV || parentContainer.contains(getLocalPoint(_param + dParam))) {

          context.setOffset(context.getZeroPoint());

          Point gNewPoint = context.lp2gp(pointAhead);

          // After a gap, addBreakPoint starts the new piece; oldPoint is emitted first only when t
          // has moved more than 0.3 since the last drawn sample.
          if (isFirstPoint == false) {
            if (oldPoint != null && Math.abs(oldParam - _param) > 0.3)
              drawer.addPoint(oldPoint);
            drawer.addPoint(gNewPoint);
          } else {
            if (oldPoint != null && Math.abs(oldParam - _param) > 0.3) {
              drawer.addBreakPoint(oldPoint);
            }
            drawer.addBreakPoint(gNewPoint);
          }

          oldPointDbl = pointAhead;
          oldParam = _param;
          oldDfDx = dfDx;
          oldDfDy = dfDy;

          isFirstPoint = false;
        }
      }
 
      _param += paramStep;

      // The jump branches' continue skips this line, so the oldPoint they set survives until the
      // next drawn point.
      oldPoint = new Point(dh,dv);
    }


    // The loop stops dParam short of the maximum, so the endpoint is added here when it lies
    // inside.
    if (parentContainer.contains(getLocalPoint(getMaxParamValue()))) {
      context.setOffset(context.getZeroPoint());
      drawer.addPoint(context.lp2gp(getLocalPoint(getMaxParamValue())));
    }

    // Later updates are full unless setMaxParamValue raises the maximum again.
    rangeChanged = false;
  }

}
