package quarotia.MetaTeX.forms;

import java.awt.Graphics;

import quarotia.MetaTeX.MetaGraphics;

/**
 * Класс графического "вектора".
 * <br>
 * Чтобы организовать отрисовку вектора нужно переопределить методы
 * setSize и formPaint. В setSize следует переопределить arrow, space, width.
 * <br>
 * Далее следует отрисовать отрезок от lShift до width-rShift на высоте space.
 */
public class GeomRayForm extends GeomSegmentForm {

    boolean m_longvec;

    public GeomRayForm(Form form) {
        this(form, SMALL, false);
    }

    public GeomRayForm(Form form, int type) {
        this(form, type, false);
    }

    public GeomRayForm(Form form, int type, boolean m_longvec) {
        super(form, type);

        this.m_longvec = m_longvec;
    }

    @Override
    public void formPaint(MetaGraphics mg) {
        super.formPaint(mg);

        Graphics g = mg.getGraphics();
        // Arrowhead: two strokes from the right end, going back arrow pixels and up or down arrow
        // pixels, that is at 45 degrees.
        g.drawLine(width - rShift, space, width - rShift - arrow, space - arrow);
        g.drawLine(width - rShift, space, width - rShift - arrow, space + arrow);
    }

    /**
     * In the long form rShift is negative, so the line runs past the width by a tenth of it plus
     * the arrow. Worked: width 50, arrow 3 give rShift -8, end at x 58.
     */
    public void setSize(MetaGraphics mg) {
        super.setSize(mg);

        // устанавливаем для вектора правый отступ
        if (m_longvec) {
            rShift = -(int) (width * 0.1) - arrow;
        } else {
            rShift = 1;
        }
    }
}
