/*
 * A symbol form laid out in a cell font.mwidth wide, with the glyph centred inside it.
 */
package quarotia.MetaTeX.forms;

import quarotia.MetaTeX.MetaGraphics;

/**
 * Символ постоянной ширины (ширина буквы 'm').
 * <br>
 *
 */
public class FixedForm extends SymbolForm implements Cloneable {

    public FixedForm(int value) {
        this(new Integer(value));
    }

    public FixedForm(Integer value) {
        super(value);
    }

    public void setSize(MetaGraphics mg) {
        super.setSize(mg);

        // Example: width 14 with spacing 2 and mwidth 16 gives a glyph width of 10, a new spacing
        // of 3 and width 16.
        width -= 2 * spacing;
        spacing = (font.mwidth - width) / 2;
        width = font.mwidth;
    }
}
