/*
 * Parses a positive count n and lays out a horizontal line as wide as n 'm' characters. setSize
 * records the font ascent in rascent so formPaint can draw the line at that y. Ascent and descent
 * are both set to half the font's ascent plus descent.
 */
package quarotia.MetaTeX.forms;

import java.awt.Font;
import java.awt.Graphics;

import quarotia.MetaTeX.MetaFont;
import quarotia.MetaTeX.MetaGraphics;

/**
 * Пустое поле для записи решения.
 * Реализуется как линия длиной в n символов 'm', лежащая на основной линии текста.
 */

public class BlankForm extends Form implements Cloneable {

    int n;
    int rascent;

    public BlankForm(String value) throws Exception {

        try {
            n = Integer.parseInt(value);
        } catch (NumberFormatException exc) {
            // A bad number and a non-positive count raise the same plain Exception with one
            // message.
            throw new Exception("Bad number format in tag \\blank.");
        }

        if (n <= 0) {
            throw new Exception("Bad number format in tag \\blank.");
        }
    }

    public void formPaint(MetaGraphics mg) {
        Graphics g = mg.getGraphics();
        MetaFont font = getFont(mg);
        Font fnt = g.getFont();
        g.setFont(font.font);
        g.drawLine(0, rascent, width, rascent);
        g.setFont(fnt);
    }

    public void setSize(MetaGraphics mg) {
        super.setSize(mg);
        MetaFont font = getFont(mg);
        // Example: charWidth('m') of 9 and n = 3 give width 27.
        width = font.metrics.charWidth('m') * n;
        rascent = font.ascent;
        leading = font.leading;

        // Example: font ascent 11 and descent 4 give ascent = descent = 7 by integer division, so
        // the line at rascent 11 lies below the box's middle.
        ascent = descent = (font.ascent + font.descent) / 2;
        height = ascent + descent + leading;
    }
}
