/*
 * Static drawing and formatting helpers: thick lines as filled quadrilaterals, single and double
 * bevel frames, arrows with two-stroke heads, numbers with a fixed count of decimals, and text
 * placed by alignment flags.
 */
package quarotia.objava2;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
* Drawing and number formatting utilities.
*/


public final class DecUtil {

    /**
     * Bit flags for drawText, combined with OR; one horizontal and one vertical flag take effect.
     */
    public static final int TA_LEFT = 1;
    public static final int TA_RIGHT = 2;
    public static final int TA_CENTER = 4;
    public static final int TA_TOP = 8;
    public static final int TA_BOTTOM = 16;
    public static final int TA_MIDDLE = 32;

    public static void drawLine(final Graphics g, final int x1, final int y1, final int x2,
            final int y2, final int width) {
        // The arguments to atan2 are swapped, so the offset is perpendicular to one side only: a
        // horizontal line from (0,0) to (10,0) gives angle pi/2, ddx 0, ddy width, and the band
        // extends downward; a line pointing down extends left.
        double angle = Math.atan2(x2 - x1, y2 - y1);
        double dx = width * Math.cos(angle);
        double dy = width * Math.sin(angle);
        int ddx = (int) Math.round(dx);
        int ddy = (int) Math.round(dy);
        int xPoints[] = new int[] { x1, x2, x2 - ddx, x1 - ddx };
        int yPoints[] = new int[] { y1, y2, y2 + ddy, y1 + ddy };
        g.fillPolygon(xPoints, yPoints, 4);
    }

    public static final void drawRelief(final Graphics g, final int x, final int y, final int width,
            final int height, final Color clr1, final Color clr2) {

        // Right and bottom edges are inclusive, hence the minus one.
        int yBottom = y + height - 1;
        int xRight = x + width - 1;

        g.setColor(clr1);
        g.drawLine(x, y, xRight, y);
        g.drawLine(x, y, x, yBottom);

        g.setColor(clr2);
        g.drawLine(x, yBottom, xRight, yBottom);
        g.drawLine(xRight, y, xRight, yBottom);

    }

    public static void drawArrow(final Graphics g, final Point from, final Point to,
            final int headSize) {
        g.drawLine(from.x, from.y, to.x, to.y);
        drawPointer(g, from, to, headSize);
    }

    public static final void drawTwinRelief(final Graphics g, final int x, final int y,
            final int width, final int height, final Color outLeftClr, final Color inLeftClr,
            final Color inRightClr, final Color outRightClr) {

        drawRelief(g, x, y, width, height, outLeftClr, outRightClr);
        // The inner ring is inset by one pixel on every side, giving a two-pixel bevel.
        drawRelief(g, x + 1, y + 1, width - 2, height - 2, inLeftClr, inRightClr);
    }

    public static void drawPointer(final Graphics g, final Point from, final Point to,
            final int headSize) {

        // Scaling by 4 keeps precision so the quarter-width side offsets survive integer division.
        int dx = 4 * (to.x - from.x);
        int dy = 4 * (to.y - from.y);
        int length = (int) Math.round(Math.sqrt(dx * dx + dy * dy));
        // Arrows shorter than the head get no head.
        if (length < 4 * headSize) {
            return;
        }
        int pdx = dx * headSize;
        int pdy = dy * headSize;
        Point b1 = new Point(to.x, to.y);
        // Each barb goes back headSize along the line and headSize / 4 sideways: from (0,0) to
        // (10,0) with headSize 4, length is 40 and the barbs end at (6,-1) and (6,1).
        b1.translate((-pdx + pdy / 4) / length, (-pdy - pdx / 4) / length);
        Point b2 = new Point(to.x, to.y);
        b2.translate((-pdx - pdy / 4) / length, (-pdy + pdx / 4) / length);
        g.drawLine(to.x, to.y, b1.x, b1.y);
        g.drawLine(to.x, to.y, b2.x, b2.y);
    }


    public static final String fString(final double value, final int decimals) {
        double mul = Math.pow(10, decimals);
        double rounded = Math.round(value * mul) / mul;
        int integerPart = (int) rounded;
        // d2 is 1 plus the fractional part, so its string starts with "1." and the digits after it
        // are the decimals; the added 10^(-decimals-1) stops values like 0.1399999 from showing as
        // "13". For 3.14159 with 2 decimals, d2 is about 1.141 and the result is "3.14"; -0.5 with
        // 1 decimal gives "-0.5".
        double d2 = 1.0 + Math.abs(rounded - integerPart) + Math.pow(10, (-decimals - 1));
        return ((rounded < 0.0) ? "-" : "")
                + String.valueOf(Math.abs(integerPart))
                + ((decimals <= 0) ? "" : ("." + String.valueOf(d2).substring(2, 2 + decimals)));
    }

    public static void drawText(final Graphics g, final String text, int x, int y, final int align) {

        // x and y are the anchor point; with align 0 or TA_LEFT alone, the text is drawn at that
        // baseline position. TA_RIGHT wins over TA_CENTER, and TA_TOP wins over TA_BOTTOM, which
        // wins over TA_MIDDLE.
        if (align != 0) {
            FontMetrics fm = g.getFontMetrics();
            if ((align & TA_RIGHT) != 0) {
                x -= fm.stringWidth(text);
            } else if ((align & TA_CENTER) != 0) {
                x -= (fm.stringWidth(text)) / 2;
            }
            if ((align & TA_TOP) != 0) {
                y += fm.getAscent();
            } else if ((align & TA_BOTTOM) != 0) {
                y -= fm.getDescent();
            } else if ((align & TA_MIDDLE) != 0) {
                y += (fm.getAscent() - fm.getDescent()) / 2;
            }
        }
        g.drawString(text, x, y);
    }
}
