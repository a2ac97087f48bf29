package quarotia.MetaTeX.forms;

import quarotia.MetaTeX.MetaFont;
import quarotia.MetaTeX.MetaGraphics;

/**
 * SpaceForm = used to add some empty space, measured in
 *             widths of the letter m of the current font.
 */


public class SpaceForm extends Form implements Cloneable
{
  double space;

  public SpaceForm(double space0)
  {
    super();
    space = space0;
  }

  public void setSize(MetaGraphics g)
  {
    super.setSize(g);
    MetaFont font = getFont(g);

    // Vertical metrics follow the font, with ascent and descent split evenly, so a space keeps the
    // line height.
    ascent = descent = (font.ascent + font.descent) / 2;
    leading = font.leading;
    height = font.height;
    // Truncated: an mwidth of 12 and a space of 0.5 give a width of 6.
    width = (int) (font.mwidth*space);
  }

}
