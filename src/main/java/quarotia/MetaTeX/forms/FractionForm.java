/*
 * Stacks form1 over form2, centres both horizontally, and draws a rule at y = ascent. setSize puts
 * ascent at form1's height and places form2 one pixel below it.
 */
package quarotia.MetaTeX.forms;

import java.awt.Graphics;

import quarotia.MetaTeX.MetaGraphics;

/**
 * Отображает дробь.
 */
public class FractionForm extends MultiForm implements Cloneable {

    public FractionForm(Form form1, Form form2) {
        super(form1, form2);
    }

    public void formPaint(MetaGraphics mg) {
        Graphics g = mg.getGraphics();

        g.drawLine(0, ascent, width, ascent);
    }

    public void setSize(MetaGraphics mg) {
        super.setSize(mg);

        mg.getGraphics();

        width = Math.max(form1.width, form2.width);

        ascent = form1.height;
        // descent covers form2 without its leading plus the one-pixel gap. form2's leading becomes
        // this form's leading instead.
        descent = form2.height - form2.leading + 1;
        leading = form2.leading;

        height = ascent + descent + leading;

        x1 = (width - form1.width) / 2;
        y1 = 0;
        x2 = (width - form2.width) / 2;
        y2 = form1.height + 1;
    }
}
