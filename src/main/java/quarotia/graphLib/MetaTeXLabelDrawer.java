package quarotia.graphLib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import quarotia.MetaTeX.MetaTeXFormula;

/**
 * Represents a Drawer that prints label using MetaTeX formatting.
 */
public class MetaTeXLabelDrawer extends LabelDrawer {

/**
 * Constructs MetaTeX drawer.
 *
 * @param _text - string with label to be displayed
 */
  public MetaTeXLabelDrawer(String _text) {
    super();
    setText(_text);
  }

  public MetaTeXLabelDrawer(String _text, int _hAlignment, int _vAlignment) {
    super(_hAlignment, _vAlignment);
    setText(_text);
  }

  /**
   * Keeps the current formula's family and size in step with the font. setText copies them again
   * for each new formula.
   */
  public void setFont(Font _font) {
    font = _font;
    text.setFontFamily(font.getFamily());
    text.setFontSize(font.getSize());
  }

  public void drawLocal(Graphics G) {

    Font prevFont = G.getFont();
    G.setFont(font);

    Color prevColor = G.getColor();

    Rectangle labelRect = getLocalRoughRect();
    if (getBackColor() != null) {
      G.setColor(getBackColor());
      G.fillRect(labelRect.x,labelRect.y,labelRect.width, labelRect.height);
    }

    G.setColor(getTextColor());
    // The text is painted at the same corner that was filled, so the background and the text line
    // up.
    text.paint(G, labelRect.x, labelRect.y);

    G.setFont(prevFont);
    G.setColor(prevColor);
  }

/**
 * Returns rough rectangle that the drawing occupies in the local coordinate system.
 */
  public Rectangle getLocalRoughRect() {

    // The measured size is padded by 1 px in width and 2 px in height.
    Dimension textSize = text.calcSize(null);
    textSize.width += 1; textSize.height += 2;

    Rectangle _localRoughRect =
      new Rectangle(0, 0,
                    textSize.width, textSize.height);
    // RIGHT places the right edge at the reference point, and CENTER centres the text on it.
    switch (hAlignment) {
    case RIGHT:
      _localRoughRect.x -= textSize.width;
      break;
    case CENTER:
      _localRoughRect.x -= textSize.width/2;
    default:
      ;
    }

    // BOTTOM puts the bottom at the reference point and BASE puts the baseline there. With 2 (the
    // middle) and ascent 10, height 14, y moves up by 10-7 = 3.
    switch (vAlignment) {
    case BOTTOM:
      _localRoughRect.y -= textSize.height;
      break;
    case 2:
      _localRoughRect.y -= (text.getAscent() - textSize.height/2);
      break;
    case BASE:
      _localRoughRect.y -= text.getAscent();
    default:
      ;
    }

    _localRoughRect.translate(getOffset().x, getOffset().y);

    return _localRoughRect;
  }

  /**
   * Reads font, so a font must already be set when a constructor calls this.
   */
  public void setText(String _text) {
    text = new MetaTeXFormula(_text);
    text.setFontFamily(font.getFamily());
    text.setFontSize(font.getSize());
  }

  public String getText() {
    return text.getText();
  }

  MetaTeXFormula text;


}
