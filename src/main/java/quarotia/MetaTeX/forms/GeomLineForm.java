/*
 * Extends the ray form by drawing a second arrowhead at the left end of the line.
 */
package quarotia.MetaTeX.forms;

import java.awt.Graphics;

import quarotia.MetaTeX.MetaGraphics;

/**
 * Класс графической прямой (стрелки с обеих сторон).
 * <br>
 */
public class GeomLineForm extends GeomRayForm {

    public GeomLineForm(Form form) {
        super(form);
    }

    public GeomLineForm(Form form, int type) {
        super(form, type);
    }

    @Override
    public void formPaint(MetaGraphics mg) {
        super.formPaint(mg);

        Graphics g = mg.getGraphics();
        // The two strokes run from (lShift, space) to x = rShift + arrow, ending arrow pixels
        // above and below the line.
        g.drawLine(lShift, space, rShift + arrow, space - arrow);
        g.drawLine(lShift, space, rShift + arrow, space + arrow);
    }
}
