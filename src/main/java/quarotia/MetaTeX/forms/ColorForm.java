/*
 * Wraps one child form and paints it in a fixed colour. The constructor maps a colour name or a
 * #rrggbb string to RGB; any other value falls back to black and prints a message. paint replaces
 * the base paint: it sets the graphics colour, paints the child, then restores the previous
 * colour, so no border is drawn on this path. setSize copies the child's metrics unchanged.
 */
package quarotia.MetaTeX.forms;

import java.awt.Color;
import java.awt.Graphics;

import quarotia.MetaTeX.MetaGraphics;

/**
 * Оболочка раскраски текста.
 * <br>
 *
 */
public class ColorForm extends MultiForm implements Cloneable {

    Color color;

    @Override
    public void paint(MetaGraphics mg) {
        Graphics g = mg.getGraphics();
        Color old = g.getColor();

        // The previous colour is restored after the child paints, so forms painted later keep the
        // old colour.
        g.setColor(color);
        form1.paint(mg);

        g.setColor(old);
    }

    public ColorForm(Form form, String value) {
        super(form);

        int r, gr, b;

        if (value.equals("black")) {
            r = gr = b = 0;
        } else if (value.equals("blue")) {
            r = gr = 0;
            b = 255;
        } else if (value.equals("cyan")) {
            gr = 255;
            b = 255;
            r = 0;
        } else if (value.equals("green")) {
            b = r = 0;
            gr = 255;
        } else if (value.equals("magenta")) {
            gr = 0;
            r = b = 255;
        } else if (value.equals("orange")) {
            r = 255;
            gr = 200;
            b = 0;
        } else if (value.equals("pink")) {
            r = 255;
            gr = b = 175;
        } else if (value.equals("red")) {
            r = 255;
            gr = b = 0;
        } else if (value.equals("yellow")) {
            gr = 255;
            r = 255;
            b = 0;
        } else if (value.equals("lightgray")) {
            r = gr = b = 192;
        } else if (value.equals("darkgray")) {
            r = gr = b = 64;
        } else if (value.equals("white")) {
            r = gr = b = 255;
        } else if (value.length() == 7 && value.charAt(0) == '#') {
            r = 16 * hexChar(value.charAt(1)) + hexChar(value.charAt(2));
            gr = 16 * hexChar(value.charAt(3)) + hexChar(value.charAt(4));
            b = 16 * hexChar(value.charAt(5)) + hexChar(value.charAt(6));
        } else {
            r = gr = b = 0;
            // An unrecognised value still builds a black colour instead of failing.
            System.out.println("ColorForm: bad color " + value + ". Format: #rrggbb");
        }


        color = new Color(r, gr, b);
    }

    /**
     * Any character outside 0-9, a-f and A-F counts as 0, so a malformed digit silently darkens
     * that channel.
     */
    int hexChar(char a) {
        int val = 0;

        if (a >= '0' && a <= '9') {
            val = a - '0';
        } else if (a >= 'a' && a <= 'f') {
            val = a - 'a' + 10;
        } else if (a >= 'A' && a <= 'F') {
            val = a - 'A' + 10;
        }

        return val;
    }

    public void setSize(MetaGraphics mg) {
        super.setSize(mg);

        width = form1.width;
        height = form1.height;
        ascent = form1.ascent;
        descent = form1.descent;
        leading = form1.leading;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ColorForm nf = (ColorForm) super.clone();
        // The clone gets its own Color built from the same red, green and blue values.
        nf.color = new Color(color.getRed(), color.getGreen(), color.getBlue());

        return nf;
    }
}
