/*
 * Draws a horizontal line as wide as its single child. Type LARGE raises the line above the child;
 * any other type lays it across the child. setSize fixes space, which is the line's y, along with
 * arrow and the end insets lShift and rShift that subclasses use for arrowheads.
 */
package quarotia.MetaTeX.forms;

import java.awt.Graphics;

import quarotia.MetaTeX.MetaGraphics;

/**
 * Класс отрезка.
 * <br>
 */
public class GeomSegmentForm extends MultiForm {

    public static final int SMALL = 0;
    public static final int LARGE = 1;
    int space; // высота центральной линии
    int arrow; // отступ стрелок от центральной линии
    int type; // большой, маленький?
    int lShift, rShift;

    public GeomSegmentForm(Form form) {
        this(form, SMALL);
    }

    public GeomSegmentForm(Form form, int type) {
        super(form);

        this.type = type;
    }

    @Override
    public void formPaint(MetaGraphics mg) {
        Graphics g = mg.getGraphics();

        // отрисовка центральной линии
        g.drawLine(lShift, space, width - rShift, space);
    }

    public void setSize(MetaGraphics mg) {
        super.setSize(mg);

        // большой отрезок рисуется над текстом
        if (type == LARGE) {
            rShift = lShift = 1;
            // Example: a child height of 30 gives space = arrow = 3. Ascent grows by 6, and y1 is
            // set to the same 6.
            arrow = space = (int) (form1.height * 0.1);

            width = form1.width;

            ascent = form1.ascent + 2 * space;
            descent = form1.descent;
            leading = form1.leading;

            height = ascent + descent + leading;

            x1 = 0;
            y1 = 2 * space;
        } else {
            lShift = 1;
            // With rShift at 0 the line reaches x = width.
            rShift = 0;

            // A non-zero form1.real_width makes form1.real_height the line's y. Otherwise the
            // line's y is 30% of the child's ascent, so an ascent of 20 gives 6.
            if (form1.real_width != 0) {
                space = form1.real_height;
            } else {
                space = (int) (form1.ascent * 0.3);
            }
            arrow = (int) (form1.height * 0.1);

            width = form1.width;

            height = form1.height;
            ascent = form1.ascent;
            descent = form1.descent;
            leading = form1.leading;

            x1 = 0;
            y1 = 0;
        }
    }
}
