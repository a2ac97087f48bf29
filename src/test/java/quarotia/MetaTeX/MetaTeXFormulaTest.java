/*
 * Parses and paints MetaTeX formulas and judges the result by ink. picture paints a formula in
 * black at (2,2) on a white 200 by 80 image, painted counts its non-white pixels, and samePicture
 * compares two such images pixel by pixel. holds walks the parsed form tree to find a form of a
 * given class. The tests cover parse trees, parse errors, the waveline, symbols, repainting after
 * setText, font size, skipped characters, clearing children and the depth of the underline.
 */
package quarotia.MetaTeX;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import quarotia.MetaTeX.forms.ContainerForm;
import quarotia.MetaTeX.forms.Form;
import quarotia.MetaTeX.forms.FractionForm;
import quarotia.MetaTeX.forms.MultiForm;
import quarotia.MetaTeX.forms.RootForm;
import quarotia.MetaTeX.forms.ScriptsForm;
import quarotia.MetaTeX.forms.TextForm;
import quarotia.MetaTeX.forms.UnderlineForm;
import quarotia.MetaTeX.forms.WavelineForm;

class MetaTeXFormulaTest {
	private static BufferedImage picture(MetaTeXFormula f) {
		BufferedImage img = new BufferedImage(200, 80, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 200, 80);
		g.setColor(Color.black);
		f.paint(g, 2, 2);
		return img;
	}

	private static int painted(MetaTeXFormula f) {
		BufferedImage img = picture(f);
		int n = 0;
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 80; y++)
				if ((img.getRGB(x, y) & 0xffffff) != 0xffffff)
					n++;
		return n;
	}

	private static boolean samePicture(MetaTeXFormula a, MetaTeXFormula b) {
		return java.util.Arrays.equals(picture(a).getRGB(0, 0, 200, 80, null, 0, 200),
				picture(b).getRGB(0, 0, 200, 80, null, 0, 200));
	}

	/**
	 * Searches depth first and descends only through ContainerForm children, so a form reached any
	 * other way is not found.
	 */
	private static boolean holds(Form f, Class<?> c) {
		if (c.isInstance(f))
			return true;
		if (f instanceof ContainerForm)
			for (int i = 0; i < ((ContainerForm) f).size(); i++)
				if (holds(((ContainerForm) f).formAt(i), c))
					return true;
		return false;
	}

	@Test
	void formulaParsesIntoFormsAndPaints() throws Exception {
		String text = "\\frac{a}{b}+x_{i}^{2}-\\sqrt{y}+\\sqrt{z}";
		// parse returns a result whose value field holds the root form.
		Form tree = (Form) new MetaTeXParser(text).parse().value;
		assertTrue(holds(tree, FractionForm.class));
		assertTrue(holds(tree, ScriptsForm.class));
		assertTrue(holds(tree, RootForm.class));

		MetaTeXFormula f = new MetaTeXFormula(text);
		f.setTextWithException(text);
		assertTrue(painted(f) > 100);
		Dimension d = f.getPreferredSize();
		assertTrue(d.width > 40 && d.height > 20, d.toString());
	}

	@Test
	void badFormulaShowsParseError() {
		// An invalid formula given to the constructor does not throw: the text is kept, and the
		// first child is a TextForm that still paints.
		MetaTeXFormula f = new MetaTeXFormula("\\frac{a}");
		assertEquals("\\frac{a}", f.getText());
		assertInstanceOf(TextForm.class, ((ContainerForm) f.formula).formAt(0));
		assertTrue(painted(f) > 0);
		// setTextWithException throws for a dangling ^ and for an unknown tag.
		assertThrows(Exception.class, () -> f.setTextWithException("x^"));
		assertThrows(Exception.class, () -> f.setTextWithException("\\nosuchtag"));
	}

	@Test
	void wavelineDrawsItsWave() throws Exception {
		MetaTeXFormula plain = new MetaTeXFormula("xyz");
		MetaTeXFormula waved = new MetaTeXFormula("\\waveline{xyz}");
		assertTrue(holds(waved.formula, WavelineForm.class));
		assertTrue(painted(waved) >= painted(plain) + 10);
	}

	@Test
	void symbolsAndNewTextDrawRight() {
		int dots = painted(new MetaTeXFormula("\\cdots"));
		// \cdots must leave some ink, but less than a third of the ink of "NNN".
		assertTrue(dots > 0 && dots < painted(new MetaTeXFormula("NNN")) / 3, "" + dots);

		// The union sign is the intersection sign upside down: about as much ink.
		int cup = painted(new MetaTeXFormula("\\cup")), cap = painted(new MetaTeXFormula("\\cap"));
		assertTrue(Math.abs(cup - cap) < cap / 5, cup + " " + cap);

		// Shown formulas paint through their offscreen image.
		java.awt.Frame frame = new java.awt.Frame();
		// addNotify gives both formulas peers without showing the frame; after one paint, setText
		// must draw the same as a fresh formula with that text.
		MetaTeXFormula shown = new MetaTeXFormula("a"), fresh = new MetaTeXFormula("\\frac{b}{c}");
		frame.add(shown);
		frame.add(fresh);
		frame.addNotify();
		painted(shown);
		shown.setText("\\frac{b}{c}");
		assertTrue(samePicture(shown, fresh));
		frame.dispose();
	}

	@Test
	void fontsLettersAndFormsKeepTheirPlace() throws Exception {
		// A size past the font table draws in its largest font.
		MetaTeXFormula big = new MetaTeXFormula("x");
		big.setFontSize(150);
		assertTrue(painted(big) > 0);

		// setTextWithException keeps the chosen size, as setText does.
		MetaTeXFormula a = new MetaTeXFormula("y"), b = new MetaTeXFormula("y");
		a.setFontSize(30);
		b.setFontSize(30);
		a.setTextWithException("x");
		b.setText("x");
		assertTrue(samePicture(a, b));

		// A non-ASCII character is skipped, not taken for the letter or tag after it.
		a.setTextWithException("\u00e9x\u00e9\\alpha");
		b.setText("x\\alpha");
		assertTrue(samePicture(a, b));

		// A child can be cleared.
		MultiForm m = new FractionForm(new TextForm("a"), new TextForm("b"));
		// All three setters take null, and getForm1 then returns null.
		m.setForm0(null);
		m.setForm1(null);
		m.setForm2(null);
		assertNull(m.getForm1());

		// The low underline stays inside the form's height.
		UnderlineForm u = new UnderlineForm(new TextForm("x"), false);
		BufferedImage img = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		MetaGraphics mg = new MetaGraphics();
		mg.setGraphics(img.getGraphics());
		u.setSize(mg);
		u.paint(mg, 0, 10);
		// Scans column 0 for the lowest row that is not black; it must lie below y 10, where the
		// form was painted, and above 10 plus the form's height.
		int lowest = 0;
		for (int y = 0; y < 60; y++)
			if ((img.getRGB(0, y) & 0xffffff) != 0)
				lowest = y;
		assertTrue(lowest > 10 && lowest < 10 + u.getHeight(), lowest + " " + u.getHeight());
	}
}
