/*
 * Turns an image into a two-tone, etched "disabled" look as an AWT image filter. setDimensions
 * allocates the input and output ARGB buffers. The setPixels overloads copy incoming pixels into
 * the input buffer as default RGB values. imageComplete runs filter and sends the whole output
 * buffer downstream in one call. Opaque dark pixels become the system control shadow colour, and
 * the highlight colour is drawn one pixel down and right of shapes.
 */
package quarotia.objava2;

import java.awt.SystemColor;
import java.awt.image.ColorModel;
import java.awt.image.ImageFilter;

public class DisableImageFilter extends ImageFilter {

    /**
     * Row-major ARGB buffers of m_width by m_height, indexed as m_width * y + x.
     */
    private int m_input[];
    private int m_output[];
    private int m_width;
    private int m_height;

    public void filter()
    {
        // Alpha is forced to opaque so the equality test against getNewPixel compares whole ARGB
        // values.
        int shadowColor = SystemColor.controlShadow.getRGB() | 0xff000000;
        int highlightColor = SystemColor.controlHighlight.getRGB() | 0xff000000;
        int empty = 0;
        for(int xx = 0; xx < m_width; xx++)
        {
            for(int yy = 0; yy < m_height; yy++)
            {
                int px = getPixel(xx, yy);
                // Any non-zero alpha counts as opaque here.
                if((px & 0xff000000) != 0)
                {
                    // Example: px 0xFF804020 averages (32 + 64 + 128) / 3 = 74, which is at most
                    // 128, so it becomes the shadow colour.
                    int average = ((px & 0xff) + ((px & 0xff00) >> 8) + ((px & 0xff0000) >> 16)) / 3;
                    // Light opaque pixels turn transparent unless the output pixel up and left is
                    // already shadow, in which case they get highlight. Reading m_output there
                    // works because the outer loop finishes column xx - 1 before column xx.
                    if(average <= 128)
                        px = shadowColor;
                    else
                    if(xx > 0 && yy > 0 && getNewPixel(xx - 1, yy - 1) == shadowColor)
                        px = highlightColor;
                    else
                        px = empty;
                } else
                if(xx > 0 && yy > 0 && (getPixel(xx - 1, yy - 1) & 0xff000000) != 0)
                    px = highlightColor;
                // Transparent pixels reach here unchanged unless their up-left input neighbour was
                // opaque, so row 0 and column 0 never receive highlight.
                setNewPixel(xx, yy, px);
            }

        }

    }

    private int getNewPixel(int xx, int yy)
    {
        return m_output[m_width * yy + xx];
    }

    private void setNewPixel(int xx, int yy, int p)
    {
        m_output[m_width * yy + xx] = p;
    }

    public void setPixels(int x, int y, int w, int h, ColorModel model, byte pixels[], int off, int scansize)
    {
        // Each source byte is an index into model, masked to 0..255 so values above 127 are not
        // negative; the block lands at offset (x, y) in the full image.
        for(int xx = 0; xx < w; xx++)
        {
            for(int yy = 0; yy < h; yy++)
                m_input[m_width * (yy + y) + (xx + x)] = model.getRGB(pixels[off + yy * scansize + xx] & 0xff);

        }

    }

    public void setPixels(int x, int y, int w, int h, ColorModel model, int pixels[], int off, int scansize)
    {
        for(int xx = 0; xx < w; xx++)
        {
            for(int yy = 0; yy < h; yy++)
                m_input[m_width * (yy + y) + (xx + x)] = model.getRGB(pixels[off + yy * scansize + xx]);

        }

    }

    public void setDimensions(int width, int height)
    {
        // Forwarded first so downstream learns the size; the buffers are reallocated on every
        // call, dropping earlier pixels.
        consumer.setDimensions(width, height);
        m_width = width;
        m_height = height;
        m_input = new int[width * height];
        m_output = new int[width * height];
    }

    public void imageComplete(int status)
    {
        filter();
        // The image goes out as one block in the default ARGB model, matching what setColorModel
        // announced.
        consumer.setPixels(0, 0, m_width, m_height, ColorModel.getRGBdefault(), m_output, 0, m_width);
        consumer.imageComplete(status);
    }

    public void setColorModel(ColorModel model)
    {
        // Downstream gets the default ARGB model whatever model is passed, because setPixels
        // converts every pixel with the incoming model.
        consumer.setColorModel(ColorModel.getRGBdefault());
    }

    private int getPixel(int x, int y)
    {
        return m_input[m_width * y + x];
    }
}
