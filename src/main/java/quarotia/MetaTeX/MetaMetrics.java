package quarotia.MetaTeX;

import java.awt.Font;

/** A set of font metric fudge factors so that different font families
 *  display more equitably.
 */
public class MetaMetrics implements Cloneable {
	/** Width and height scaling factors,
	 *  arranged in order of MetaEncoding.system.
	 */
	private static final double[][] metametrics={
		{1.0,.500},
		{1.0,.500},
		{1.2,.250},
		{1.2,.250},
	};


	/** Scaling factor for width. */
	public double c_width;
	/** Scaling factor for height. */
	public double c_height;


	/** Get correction factors for particular font style.
	 *  @param family a font family name
	 *  @param style  Java font style
	 *    @see MetaEncoding
	 */
	public MetaMetrics(String family, int style) {
		// The encoding indexes the rows of metametrics, so it must be 0 to 3 or 255.
		int encoding = MetaEncoding.system;

		switch (style) {
		// Only italic gets fudge factors. Every other style is unscaled.
		case Font.ITALIC:
			// 255 means no encoding system is selected
			if (encoding != 255) {
				c_width = metametrics[encoding][0];
				c_height = metametrics[encoding][1];
			} else {
				// With no encoding selected, italic uses the first row.
				c_width = metametrics[0][0];
				c_height = metametrics[0][1];
			}
			break;
		default:
			c_width = 1.0;
			c_height = 1.0;
			break;
		}
	}
}
