package quarotia.MetaTeX.forms;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

import quarotia.MetaTeX.MetaFont;
import quarotia.MetaTeX.MetaGraphics;

/**
 * Устройство этого класс (и всех производных от него) следующее: при вставке
 * формы в другой объект работает setSize. При setSize форма в явном виде
 * определяет основные свои характеристики: ascent, descent и leading. Пока не
 * выставлены верно все характеристики форм, на экране будет беспорядок.
 * <br>
 *
 */
public class Form implements Cloneable {

    final static double UPLEVEL = 5; // растояние между idx и baseline
    final static double DOWNLEVEL = 5; // растояние между exp и baseline
    final static double BASE = 1.0837; // множитель размера шрифта на один уровень

    /**
     * Родитель текущего элемента.
     */
    Form parent;
    /**
     * Характеристики шрифта данного формы.
     */
    String fontFamily = "Helvetica";
    int fontSize;
    int fontStyle = Font.PLAIN;
    double fontLevel;
    /**
     * Данные параметры зафиксированы в форме. Для того, чтобы их возможно было
     * установить лишь однажды. В противном лучае следует использовать Clone
     * даной формы.
     */
    boolean fixedLevel, fixedBoldStyle, fixedItalicStyle;
    /**
     * Данный параметр определяет, следует ли применять FontFamily, который
     * задается извне, или для данной формы следует оставить свой шрифт.
     */
    boolean normalFont;
    /**
     * Отрисовывать ли границу блока.
     */
    boolean border;
    /**
     * Ширина блока.
     */
    public int width;
    /**
     * Высота блока.
     */
    public int height;
    /**
     * Величина подъема над основной линией. Величина ascent определяет где
     * начинается основная линия.
     */
    public int ascent;
    /**
     * Величина опускания блока под основной линию.
     */
    public int descent;
    /**
     * Величина, прибавляемая к height.
     */
    public int leading;
    /**
     * Точка относительно родительского блока определяющая левую верхнюю
     * вершину.
     */
    Point location;
    /**
     * Предустановленные ширина и высота блока. Изначально равны нулю. Значение
     * параметров не зависит от ширины и высоты.
     */
    public int real_width;
    public int real_height;

    /**
     * Положение блока.
     */
    public Point getLocation() {
        return location;
    }

    /**
     * Отрисовка пунктирной рамки.
     */
    static final int DASH_LEN = 0;
    /**
     * Every DASH_ALL pixels a dash DASH_LEN long is drawn; with 0 and 2 the border is one pixel at
     * every second pixel.
     */
    static final int DASH_ALL = 2;

    /**
     * Walks the box clockwise; each side starts with the step left over at the corner so the dot
     * pattern runs on round the corners.
     */
    void drawDashedRect(Graphics g, int x, int y, int width, int height) {
        int x1, y1;

        // A box with no positive width or height is marked with one pixel at (x, y).
        if (width <= 0 || height <= 0) {
            g.drawLine(x, y, x, y);
            return;
        }

        g.translate(x, y);

        // верхняя сторона
        x1 = 0;
        while (x1 < width) {
            g.drawLine(x1, 0, x1 + DASH_LEN, 0);
            x1 += DASH_ALL;
        }

        // правая сторона (шаг продолжается с угла)
        y1 = x1 - width;
        // Worked: width 5 ends the top loop at x1 = 6, so the right side starts at y1 = 1.
        while (y1 < height) {
            g.drawLine(width, y1, width, y1 + DASH_LEN);
            y1 += DASH_ALL;
        }

        // нижняя сторона
        x1 = y1 - height;
        while (x1 < width) {
            g.drawLine(width - x1, height, width - x1 - DASH_LEN, height);
            x1 += DASH_ALL;
        }

        // левая сторона
        y1 = x1 - width;
        while (y1 < height) {
            g.drawLine(0, height - y1, 0, height - y1 - DASH_LEN);
            y1 += DASH_ALL;
        }

        g.translate(-x, -y);
    }

    public int getAscent() {
        return ascent;
    }

    public int getDescent() {
        return descent;
    }

    /**
     * Hit test for a leaf form in its own coordinates.
     */
    public Form formAt(int x, int y) {
        if (pointIn(x, y) == true) {
            return this;
        } else {
            return null;
        }
    }

    /**
     * Changes the level relative to its current value; once setLevel has fixed it, this changes
     * nothing and returns false.
     */
    public boolean incLevel(double delta) {

        // параметр фиксирован?  если нет то параметр изменен
        if (fixedLevel != true) {
            fontLevel += delta;
            return true;
        } else {
            return false;
        }
    }

    public Form getParent() {
        return parent;
    }

    /**
     * A family set from outside applies only to forms marked normalFont; other forms keep their
     * own family.
     */
    public void setFontFamily(String value) {
        // если у формы стоит пометка normalFont, то применяем _value_
        if (normalFont == true) {
            fontFamily = new String(value);
        }
    }

    public void paint(MetaGraphics mg) {
        formPaint(mg);
        if (border == true) {
            drawBorder(mg.getGraphics());
        }
    }

    /**
     * The translation is undone afterwards, so the caller's origin is unchanged.
     */
    public void paint(MetaGraphics mg, int x, int y) {
        Graphics g = mg.getGraphics();

        g.translate(x, y);
        paint(mg);
        g.translate(-x, -y);
    }

    public void paint(MetaGraphics mg, Point location) {
        paint(mg, location.x, location.y);
    }

    public void setBorder(boolean value) {
        border = value;
    }

    public Form() {
        fontSize = 14;
        fontLevel = 0.0;
        fixedItalicStyle = false;
        fixedBoldStyle = false;
        fixedLevel = false;
        border = false;
        normalFont = false;
        leading = 0;
        descent = 0;
        ascent = 0;
        height = 0;
        width = 0;
        location = new Point(0, 0);
        parent = null;
        real_height = 0;
        real_width = 0;
    }

    public boolean getBorder() {
        return border;
    }

    public void setFontSize(int value) {
        fontSize = value;
    }

    /**
     * The border is inset 2 pixels on every side of the box.
     */
    void drawBorder(Graphics g) {
        drawDashedRect(g, 2, 2, width - 4, height - 4);
    }

    /**
     * The size grows by BASE per level. Worked: 14 points at level 2 is 14 * 1.0837^2 ≈ 16.44,
     * rounded to 16; level -1 gives 12.92, rounded to 13.
     */
    public MetaFont getFont(MetaGraphics mg) {
        // размер шрифта умножается на BASE на каждый уровень
        double exact_size = fontSize * Math.pow(BASE, fontLevel);
        return mg.getFont(fontFamily, fontStyle, (int) Math.round(exact_size));
    }

    public void setNormalFont(boolean value) {
        normalFont = value;
    }

    public boolean decLevel(double delta) {

        // параметр фиксирован?  если нет то параметр получает шанс изменения
        if (fixedLevel != true) {
            fontLevel -= delta;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hook where subclasses draw their own marks, with the origin at the box's top-left corner.
     */
    void formPaint(MetaGraphics mg) {
    }

    public int getLeading() {
        return leading;
    }

    /**
     * Coordinates are relative to the box; the right and bottom edges are outside it.
     */
    public boolean pointIn(int x, int y) {
        if (x < 0 || x >= width || y < 0 || y >= height) {
            return false;
        } else {
            return true;
        }
    }

    public int getHeight() {
        return height;
    }

    /**
     * В базовом классе размеры не вычисляются.
     */
    public void setSize(MetaGraphics mg) {
    }

    public Dimension getSize() {
        return new Dimension(width, height);
    }

    /**
     * The copy gets its own location Point; parent still points to the old parent until a
     * container's clone sets it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Form cl = (Form) super.clone();
        cl.location = new Point(location.x, location.y);
        return cl;
    }

    /**
     * Sets an absolute level only once; after that setLevel, incLevel and decLevel on this form
     * change nothing and return false.
     */
    public boolean setLevel(double level) {
        if (fixedLevel == true) {
            return false;
        } else {
            fontLevel = level;
            fixedLevel = true;
            return true;
        }
    }

    public double getLevel() {
        return fontLevel;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Bold and italic can each be set only once, and the first call that touches one wins. PLAIN
     * fixes both as off if they are still open. Worked: BOLD, then PLAIN, leaves bold on and
     * italic off, both fixed.
     */
    public void setFontStyle(int value) {
        // возможны: Bold, Normal или Bold+Italic

        // в форме не задан тип начертания?
        if (value == Font.PLAIN) {
            // все типы начертания еще возможны?
            if (fixedBoldStyle != true) {
                fontStyle &= ~Font.BOLD;
                fixedBoldStyle = true;
            }
            if (fixedItalicStyle != true) {
                fontStyle &= ~Font.ITALIC;
                fixedItalicStyle = true;
            }
        }

        if ((value & Font.BOLD) != 0 && fixedBoldStyle != true) {
            fontStyle |= Font.BOLD;
            fixedBoldStyle = true;
        }
        if ((value & Font.ITALIC) != 0) {
            if (fixedItalicStyle != true) {
                fontStyle |= Font.ITALIC;
                fixedItalicStyle = true;
            }
        }
    }

    /**
     * Replaces the Point rather than changing it, so a Point returned earlier by getLocation keeps
     * its old value.
     */
    public void setLocation(int x, int y) {
        location = new Point(x, y);
    }
}
