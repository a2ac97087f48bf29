/*
 * Wraps one child form between a left and a right bracket symbol. Each bracket is looked up by
 * integer code through MetaEncoding, and code 0 means no bracket. A null family on the left symbol
 * sets normalFont; otherwise that family becomes fontFamily. setSize sizes the child first, then
 * requests a font whose height matches the child's height and measures both symbols. It splits the
 * extra font height evenly above and below the child.
 */
package quarotia.MetaTeX.forms;

import java.awt.Font;
import java.awt.Graphics;

import quarotia.MetaTeX.MetaEncoding;
import quarotia.MetaTeX.MetaFont;
import quarotia.MetaTeX.MetaGraphics;
import quarotia.MetaTeX.MetaSymbol;

/**
 * Скобки. С разными типами скобок.
 * <br>
 *
 */
public class BracketsForm extends MultiForm implements Cloneable {

    MetaSymbol left, right;
    MetaFont font;
    int w1, w2, shift;

    public BracketsForm(Form form, Integer leftInt, Integer rightInt) {
        super(form);

        // код 0 означает отсутствие скобки
        if (leftInt.intValue() != 0) {
            left = MetaEncoding.getSymbol(leftInt);
        } else {
            // A symbol with an empty string measures 0 wide, so a missing bracket takes no
            // horizontal room.
            left = new MetaSymbol(MetaEncoding.normFamily, "", 0);
        }

        if (rightInt.intValue() != 0) {
            right = MetaEncoding.getSymbol(rightInt);
        } else {
            right = new MetaSymbol(MetaEncoding.normFamily, "", 0);
        }

        if (left.family == null) {
            normalFont = true;
        } else {
            fontFamily = left.family;
        }
    }

    public void formPaint(MetaGraphics mg) {
        Graphics g = mg.getGraphics();
        Font fnt = g.getFont();

        g.setFont(font.font);
        g.drawString(left.symbol, 0, font.ascent);
        // The right bracket starts after the left bracket's width w1 plus the child's width.
        g.drawString(right.symbol, form1.width + w1, font.ascent);
        g.setFont(fnt);
    }

    public void setSize(MetaGraphics mg) {
        super.setSize(mg);

        // The font is chosen by the child's height using the left symbol's style, so both brackets
        // grow with tall content.
        font = mg.getFontByHeight(fontFamily, left.style, form1.height);
        w1 = font.metrics.stringWidth(left.symbol);
        w2 = font.metrics.stringWidth(right.symbol);
        width = form1.width + w1 + w2;
        leading = font.leading;
        // Example: font height 30, child ascent 12 and descent 6 give shift 6, ascent 18 and
        // descent 12.
        shift = (font.height - form1.ascent - form1.descent) / 2;
        ascent = form1.ascent + shift;
        descent = form1.descent + shift;
        height = ascent + descent + leading;

        x1 = w1;
        y1 = shift;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        BracketsForm nf = (BracketsForm) super.clone();

        // The clone gets its own copies of both symbols, so the copy does not share them with the
        // original.
        nf.left = (MetaSymbol) left.clone();
        nf.right = (MetaSymbol) right.clone();

        return nf;
    }
}
