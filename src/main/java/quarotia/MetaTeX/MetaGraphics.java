package quarotia.MetaTeX;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Hashtable;

/** Utility class providing routines for graphical output to canvases and applets.
 *  Also provides interface for allocating fonts more readily than does AWT and
 *  for allocating colors conveniently. Also provides graphics object for passing
 *  around since AWT depends on going through components to get their graphics.
 *
 *  @see MetaFont
 *  @see MetaFamily
 */
public class MetaGraphics {
	Graphics graphics;
	/**
	 * Shared by all MetaGraphics instances, so a family and style is built once per program run.
	 * Keys come from buildKey.
	 */
	static Hashtable fonts = new Hashtable();


	/** Generate a color from a color name or a hex string.
	 *  The hex string is in the format #rrggbb,
	 *  e.g., #000000 is black, #ff0000 is red, #ffffff is white.
	 *  Each hex number byte specifies the color intensity.
	 *  Unknown strings print a warning and yield black.
	 *    @param  colorString a color name or a 7-character ID with a '#' prefix
	 *    @return a color matching the name or character ID
	 *    @see    java.awt.Color
	 */
	public static Color getColor(String colorString) {
		int red, green, blue;
		boolean badColor = false;

		if (colorString.equals("black")) {
			red = 0;
			green = 0;
			blue = 0;
		} else if (colorString.equals("blue")) {
			red = 0;
			green = 0;
			blue = 255;
		} else if (colorString.equals("cyan")) {
			red = 0;
			green = 255;
			blue = 255;
		} else if (colorString.equals("green")) {
			red = 0;
			green = 255;
			blue = 0;
		} else if (colorString.equals("magenta")) {
			red = 255;
			green = 0;
			blue = 255;
		} else if (colorString.equals("orange")) {
			red = 255;
			green = 200;
			blue = 0;
		} else if (colorString.equals("pink")) {
			red = 255;
			green = 175;
			blue = 175;
		} else if (colorString.equals("red")) {
			red = 255;
			green = 0;
			blue = 0;
		} else if (colorString.equals("yellow")) {
			red = 255;
			green = 255;
			blue = 0;
		} else if (colorString.equals("lightgray")) {
			red = 192;
			green = 192;
			blue = 192;
		} else if (colorString.equals("darkgray")) {
			red = 64;
			green = 64;
			blue = 64;
		} else if (colorString.equals("white")) {
			red = 255;
			green = 255;
			blue = 255;
		} else if (colorString.length() != 7 || colorString.charAt(0) != '#') {
			red = 0;
			green = 0;
			blue = 0;
			badColor = true;
		} else {
			// Two hex digits per channel, high digit times 16. Example: "#ff8000" gives red
			// 15*16+15=255, green 8*16+0=128, blue 0. Non-hex characters count as 0, so "#zz0000"
			// yields black with no warning.
			red = 16 * hexChar(colorString.charAt(1)) + hexChar(colorString.charAt(2));
			green = 16 * hexChar(colorString.charAt(3)) + hexChar(colorString.charAt(4));
			blue = 16 * hexChar(colorString.charAt(5)) + hexChar(colorString.charAt(6));
		}
		if (badColor)
			System.out.println(
				"Color: bad color "
					+ colorString
					+ ". Format: #rrggbb");
		// Every branch keeps each channel within 0 to 255, the range Color requires.
		return (new Color(red, green, blue));
	}


	/** Value of a single hex digit; 0 for anything else. */
	static int hexChar(char c) {
		if (c >= '0' && c <= '9')
			return c - '0';
		else if (c >= 'a' && c <= 'f')
			return c - 'a' + 10;
		else if (c >= 'A' && c <= 'F')
			return c - 'A' + 10;
		else
			return 0;
	}


	/**
	 * Example: "Helvetica" with Font.BOLD gives "Helvetica.bold". Styles other than PLAIN, BOLD
	 * and ITALIC, such as BOLD|ITALIC, get no suffix and share the bare family name as key.
	 */
	String buildKey(String family, int style) {
		String key = new String(family);
		switch (style) {
			case Font.PLAIN :
				key = key + ".plain";
				break;
			case Font.BOLD :
				key = key + ".bold";
				break;
			case Font.ITALIC :
				key = key + ".italic";
				break;
		}
		return key;
	}


	/** Get an appropriated scaled MetaFont.
	 *    @param family a font family name
	 *    @param style  Java font style
	 *    @param size   size in points
	 */
	public MetaFont getFont(String family, int style, int size) {
		String key = buildKey(family, style);
		MetaFamily k;
		k = (MetaFamily)fonts.get(key);
		// The first request for a key creates and caches its MetaFamily. Later requests of any
		// size reuse it.
		if (k == null) {
			k = new MetaFamily(family, style);
			fonts.put(key, k);
		}
		return k.getFont(size);
	}


	/** Get an appropriated scaled MetaFont by height.
	 *    @param family a font family name
	 *    @param style  Java font style
	 *    @param height font height
	 */
	public MetaFont getFontByHeight(String family, int style, int height) {
		String key = buildKey(family, style);
		MetaFamily k;
		k = (MetaFamily)fonts.get(key);
		if (k == null) {
			k = new MetaFamily(family, style);
			fonts.put(key, k);
		}
		return k.getFontByHeight(height);
	}


	/** Get an appropriated scaled MetaFont by ascent.
	 *    @param family a font family name
	 *    @param style  Java font style
	 *    @param ascent height of font above baseline
	 */
	public MetaFont getFontByAscent(String family, int style, int ascent) {
		String key = buildKey(family, style);
		MetaFamily k;
		k = (MetaFamily)fonts.get(key);
		if (k == null) {
			k = new MetaFamily(family, style);
			fonts.put(key, k);
		}
		return k.getFontByAscent(ascent);
	}


	/** Set the graphics back pointer in this meta graphics object.
	 *  This is useful for saving the most recent graphics being used
	 *  and passing around graphics without going through a component.
	 */
	public void setGraphics(Graphics g) {
		graphics = g;
	}


	/** Get the graphics back pointer in this meta graphics object.
	 *  This is useful for passing around graphics without going through
	 *  a component. Pass the g object from paint() or print().
	 */
	public Graphics getGraphics() {
		return graphics;
	}


	/**
	 * getGraphics returns null until setGraphics is called.
	 */
	public MetaGraphics() {
	}


	public MetaGraphics(Graphics g) {
		this();
		setGraphics(g);
	}
}
