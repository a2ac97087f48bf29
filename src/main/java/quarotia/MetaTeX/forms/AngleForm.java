/*
 * Draws an angle sign in front of a single text child. setSize must run before formPaint. It sizes
 * the text through super.setSize, then derives the sign's width, height, arm offset and gap from
 * the text's font. The form takes the text's vertical metrics and widens them by the sign plus the
 * gap. formPaint draws a horizontal base and a slanted arm from one shared corner.
 */
package quarotia.MetaTeX.forms;

import java.awt.Graphics;

import quarotia.MetaTeX.MetaFont;
import quarotia.MetaTeX.MetaGraphics;

/**
 * Знак угла перед текстом.
 */
public class AngleForm extends MultiForm {

    int swidth, sheight, shift, space;
    TextForm text;

    public AngleForm(String value) {
        super(new TextForm(value));

        // The cast relies on form1 holding the TextForm passed to super; text is needed to read
        // realascent and the font.
        text = (TextForm) form1;
    }

    public void formPaint(MetaGraphics mg) {
        Graphics g = mg.getGraphics();

        // Both strokes start at (0, text.realascent - 1). The base runs right for swidth, and the
        // arm rises sheight up to x = shift.
        g.drawLine(0, text.realascent - 1, swidth, text.realascent - 1);
        g.drawLine(0, text.realascent - 1, shift, text.realascent - sheight);
    }

    public void setSize(MetaGraphics mg) {
        super.setSize(mg);

        MetaFont font = text.getFont(mg);
        // Example: mwidth 20 gives swidth 12, shift 9 and space 2, so the form is 14 wider than
        // the text.
        swidth = (int) (font.mwidth * 0.6);
        sheight = font.mheight;
        shift = (int) (swidth * 0.8);
        space = (int) (font.mwidth * 0.1);

        width = text.width + swidth + space;
        height = text.height;
        ascent = text.ascent;
        descent = text.descent;
        leading = text.leading;

        x1 = swidth + space;
        y1 = 0;
    }
}
