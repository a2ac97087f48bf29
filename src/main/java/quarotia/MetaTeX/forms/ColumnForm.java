/*
 * Stacks its child forms vertically with left, center or right alignment, chosen by the
 * constructor string; an empty or unknown value means left. setSize first sizes every child. It
 * then takes the widest child as the width and the sum of child heights as the height, and puts
 * the baseline at half that height. Finally it records one Point per child in coords.
 */
package quarotia.MetaTeX.forms;

import java.awt.Point;
import java.util.Vector;

import quarotia.MetaTeX.MetaGraphics;

/**
 * Колонка с центровкой.
 * <br>
 *
 */
public class ColumnForm extends ContainerForm {

    static final int LEFT = 0;
    static final int CENTER = 1;
    static final int RIGHT = 2;
    int align;

    public ColumnForm(String value) {
        if (value.equals("left") || value.equals("")) {
            align = LEFT;
        } else if (value.equals("center")) {
            align = CENTER;
        } else if (value.equals("right")) {
            align = RIGHT;
        } else {
            align = LEFT;
        }
    }

    public void setSize(MetaGraphics mg) {
        super.setSize(mg);
        resizeAll(mg);

        // coords is rebuilt on every setSize so it holds exactly one Point per child, in child
        // order.
        coords = new Vector();

        // считаем ширину и высоту
        width = 0;
        height = 0;
        for (int q = 0; q < size(); q++) {
            Form form = formAt(q);
            width = Math.max(width, form.width);
            height += form.height;
        }

        // основная линия проходит через середину колонки
        ascent = height / 2;
        // The rest goes below: a total height of 41 gives ascent 20 and descent 21.
        descent = height - ascent;
        leading = 0;

        // расставляем координаты в соответствии с центровкой
        height = 0;
        for (int q = 0; q < size(); q++) {
            Form form = formAt(q);

            int x;

            switch (align) {
                case LEFT:
                    x = 0;
                    break;
                case RIGHT:
                    x = width - form.width;
                    break;
                case CENTER:
                    // Example: column width 50 and child width 21 give x = 14.
                    x = (width - form.width) / 2;
                    break;
                default:
                    x = 0;
            }

            coords.addElement(new Point(x, height));
            height += form.height;
        }
    }
}
