package quarotia.objava2.more;

/**
 * Sadrži simbol kao nisku, te gornji i donji indeks.
 */
class FormulaItem {
	/**
	 * All three start empty rather than null, so they can be appended to without checks.
	 */
	protected StringBuffer symbol = new StringBuffer("");
	protected StringBuffer topIndex = new StringBuffer("");
	protected StringBuffer subIndex = new StringBuffer("");
}
