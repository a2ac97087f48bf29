package quarotia.MetaTeX;

/** A class encapsulating the parameters of a symbol, which consists of
 *  a font family, a symbol and a font style.
 */
public class MetaSymbol implements Cloneable {
	/** Font family name. */
	public String family;
	/** Symbol within font family. */
	public String symbol;
	/** Font style. */
	public int style;


	/** Construct a symbol item with given parameters.
	 *    @param f   the font family
	 *    @param s   the symbol from that family
	 *    @param sty the font style
	 */
	public MetaSymbol(String f, String s, int sty) {
		family = f;
		symbol = s;
		style = sty;
	}


	/**
	 * The copy is shallow: both copies share the same family and symbol strings, which cannot
	 * change.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
}
