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
import quarotia.MetaTeX.forms.RootForm;
import quarotia.MetaTeX.forms.ScriptsForm;
import quarotia.MetaTeX.forms.TextForm;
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
		MetaTeXFormula f = new MetaTeXFormula("\\frac{a}");
		assertEquals("\\frac{a}", f.getText());
		assertInstanceOf(TextForm.class, ((ContainerForm) f.formula).formAt(0));
		assertTrue(painted(f) > 0);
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
		assertTrue(dots > 0 && dots < painted(new MetaTeXFormula("NNN")) / 3, "" + dots);

		// The union sign is the intersection sign upside down: about as much ink.
		int cup = painted(new MetaTeXFormula("\\cup")), cap = painted(new MetaTeXFormula("\\cap"));
		assertTrue(Math.abs(cup - cap) < cap / 5, cup + " " + cap);

		// Shown formulas paint through their offscreen image.
		java.awt.Frame frame = new java.awt.Frame();
		MetaTeXFormula shown = new MetaTeXFormula("a"), fresh = new MetaTeXFormula("\\frac{b}{c}");
		frame.add(shown);
		frame.add(fresh);
		frame.addNotify();
		painted(shown);
		shown.setText("\\frac{b}{c}");
		assertTrue(samePicture(shown, fresh));
		frame.dispose();
	}
}
