/*
 * A Controller with one extra callback, notifyLast.
 */
package quarotia.objava2;

public interface SequenceController extends Controller {
    public abstract void notifyLast();
}
