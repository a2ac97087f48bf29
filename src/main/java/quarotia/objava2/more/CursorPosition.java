/*
 * Plain holder of two counters, item and pos, both starting at zero.
 */
package quarotia.objava2.more;

class CursorPosition {
	protected int item = 0;
	protected int pos = 0;
}
