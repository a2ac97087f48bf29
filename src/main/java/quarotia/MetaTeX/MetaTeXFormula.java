package quarotia.MetaTeX;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import java_cup.runtime.lr_parser;

import quarotia.MetaTeX.forms.Form;

/** A TeX formula displayer for an AWT component.
 *  Uses MetaTeXParser to build a tree of Form objects.
 *
 *  @see Form
 */
public class MetaTeXFormula extends Canvas {
	/** The TeX string, readable and writable via getText() and setText(). */
	String text;
	/** A tree of formula parts. */
	Form formula;
	/** An encapsulation of graphics-related parameters. */
	MetaGraphics mg;

	/**
	 * Set once the formula has been measured. Setters that change text, font or size clear it, so
	 * the next calcSize measures again.
	 */
	boolean isSized;
	boolean isAdded;
	/** Enable erasing of background before painting. */
	boolean fillBackground;

	int locx, locy=0;

	/**
	 * Offscreen copy of the rendered formula, made on the first paintFormula after the formula is
	 * measured and reused on later paints.
	 */
	Image image = null;

	Color bgcolor;

	/** Default font family name. */
	String fontFace;
	/** Default font size. */
	int fontSize;


	/** Get the TeX formula text. */
	public String getText() {
		return text;
	}


	/** Set location of formula.
	 *  @param x    upper-left x location in user space
	 *  @param y    upper-left y location in user space
	 */
	public void setLocation(int x, int y) {
		locx = x;
		locy = y;
	}


	/** Get the ascent of this formula. */
	public int getAscent() {
		return formula.ascent;
	}


	/** Get the descent of this formula. */
	public int getDescent() {
		return formula.descent;
	}


	public void setBackground(Color bg) {
		super.setBackground(bg);
		bgcolor = bg;
	}


	/** Paint formula at its location set by setLocation(). */
	public void paint(Graphics g) {
		if (!isVisible()) {
			return;
		}
		paint(g, locx, locy);
	}


	/** Construct a formula displaying "a". */
	public MetaTeXFormula() {
		this("a");		
	}


	/** Construct a formula from a TeX string. */
	public MetaTeXFormula(String texString) {
		MetaEncoding.init();
		mg = new MetaGraphics();
		fontFace = "Helvetica";
		fontSize = 14;
		// fontFace and fontSize are assigned first because setText applies them to the parsed
		// formula.
		setText(texString);

		// Erasing of background is off by default.
		bgcolor = new Color(255, 255, 255);
		fillBackground = false;
		// The override also stores the color in bgcolor, which is used when filling the
		// background.
		setBackground(bgcolor);
	}


	public void setFontFamily(String s) {
		fontFace = s;
		// formula is null if even the fallback text failed to parse.
		if (formula != null)
			formula.setFontFamily(s);
		isSized = false;
	}


	/** Paint this formula at the given location.
	 *  @param x    upper-left x location in user space
	 *  @param y    upper-left y location in user space
	 */
	public void paint(Graphics g, int x, int y) {
		// paintFormula draws at (0,0). Shifting the origin moves it to (x,y), and the reverse
		// shift returns the caller's origin unchanged.
		g.translate(x, y);
		paintFormula(g);
		g.translate(-x, -y);
	}


	public void setFontSize(int s) {
		fontSize = s;
		if (formula != null)
			formula.setFontSize(s);
		isSized = false;
	}


	public boolean ifSized() {
		return isSized;
	}


	/** Turn on/off fill of background in paint method. */
	public void setFillBackground(boolean yes) {
		fillBackground = yes;
	}


	/** Get the leading of the formula.
	 *  @see MetaTeXFormula#getHeight()
	 */
	public int getLeading() {
		return formula.leading;
	}


	/** Paint this formula at (0,0).
	 *  The formula is rendered once into an offscreen image when one can be
	 *  created, and that image is then copied to the graphics object.
	 *  @param g    graphics object from an applet or canvas
	 */
	public void paintFormula(Graphics g) {
		// Measures first, because the image size comes from the formula's width and height.
		calcSize(g);
		if (image == null) {
			// createImage returns null while the canvas is not displayable. The formula is then
			// painted straight into g.
			image = createImage(formula.width,formula.height);
			if (image != null)
				mg.setGraphics(image.getGraphics());
			else
				mg.setGraphics(g);
			if (fillBackground) {
				Graphics ga = mg.getGraphics();
				Color oldcolor = ga.getColor();
				ga.setColor(bgcolor);
				ga.fillRect(0,0,formula.width,formula.height);
				ga.setColor(oldcolor);
			}
			formula.paint(mg);
		}
		// With no image, the drawing already went to g above.
		if (image != null)
			g.drawImage(image, 0, 0, null);
	}


	public Dimension getPreferredSize() {
		if (!isSized) {
			image = null;
			// Measures with whatever graphics mg last held.
			formula.setSize(mg);
			isSized = true;
		}
		return new Dimension(formula.getWidth(), formula.getHeight());
	}


	/** Get the height of just the formula.
	 *  @see MetaTeXFormula#getLeading()
	 */
	public int getHeight() {
		return formula.height;
	}


	/** Compute the size of the formula if it is not yet sized.
	 *    @see MetaTeXFormula#getHeight()
	 *    @see MetaTeXFormula#getWidth()
	 *    @see MetaTeXFormula#getLeading()
	 */
	public Dimension calcSize(Graphics g) {
		if (!isSized) {
			image = null;
			mg.setGraphics(g);
			formula.setSize(mg);
			isSized = true;
		}
		return new Dimension(formula.getWidth(), formula.getHeight());
	}


	/** Print this formula.
	 *  @see MetaTeXFormula#paint(Graphics,int,int)
	 *  @see MetaTeXFormula#paintFormula(Graphics)
	 */
	public void print(Graphics g) {
		calcSize(g);
		// calcSize replaces mg's graphics only when the formula is unsized. Setting it here always
		// sends the output to the print graphics.
		mg.setGraphics(g);
		formula.paint(mg);
	}


	/** Get the width of this formula in pixels.
	 *  @see MetaTeXFormula#getHeight()
	 */
	public int getWidth() {
		return formula.width;
	}


	/** Generate a formula from a TeX formula string,
	 *  using MetaTeXParser to create the formula.
	 *  On a parse error, a "parse error" text formula is used instead.
	 *    @see  Form
	 *  @param texString a string with valid TeX formula format embedded in it
	 */
	public void setText(String texString) {
		text = new String(texString);

		lr_parser p = new MetaTeXParser(text);
		try {
			formula = (Form)p.parse().value;
		} catch (Exception e) {
			e.printStackTrace();
			// Shows the words "parse error" instead of failing.
			p = new MetaTeXParser("\\text{parse error}");
			try {
				formula = (Form)p.parse().value;
			} catch (Exception e2) {
				formula = null;
				System.out.println("MetaTeXFormula: parsing fault...");
			}
		}
		if (formula != null) formula.setFontFamily(fontFace);
		if (formula != null) formula.setFontSize(fontSize);

		isSized = false;
	}


	/** Reconstruct a formula from a TeX formula string,
	 *  using MetaTeXParser to create the formula.
	 *  Parse errors are passed on to the caller.
	 *    @see  Form
	 *  @param texString a string with valid TeX formula format embedded in it
	 */
	public void setTextWithException(String texString) throws Exception {
		// If parse throws, text is already updated while formula keeps its previous tree.
		isSized = false;
		text = new String(texString);

		lr_parser p = new MetaTeXParser(text);
		formula = (Form)p.parse().value;
		formula.setFontFamily(fontFace);
		formula.setFontSize(fontSize);
	}
}
