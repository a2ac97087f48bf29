/*
 * Caches MetaFont objects of one family and style in 100 slots indexed by point size, creating
 * each font on first use. getFont() takes a size directly; getFontByHeight() and getFontByAscent()
 * scan up from size 1 and return the first font whose height or ascent exceeds the request.
 */
package quarotia.MetaTeX;

import java.util.Vector;

class MetaFamily {
  static final int MAXFONT = 100;
  String name;
  int style;
  Vector fonts;

  public MetaFamily(String name, int style) {
     this.name = new String(name);
     this.style = style;
     fonts = new Vector(MAXFONT);
     for(int i = 0; i < MAXFONT; i++) {
        fonts.addElement(null);
     }
  }
  public MetaFont getFontByHeight(int height) {
     int i, s;
     MetaFont font = null;
     s = fonts.size();
    for(i=1; i<s; i++) {
      font =(MetaFont) fonts.elementAt(i);
      if(font==null) {
        font = new MetaFont(name, style, i);
        fonts.setElementAt(font, i);
      }
      if(height < font.height) break;
    }
    // When no size up to 99 exceeded the request, the loop leaves i at 100, prints the error and
    // returns the size-99 font.
    if(i==s)
    	largeFontError();
    return font;
  }
  public MetaFont getFont(int size) {
     if(size < 0) return null;
    // Sizes of 100 or more are clamped to 99.
    if(size >= fonts.size()) {
    	largeFontError();
    	size = fonts.size() - 1;
    }
    MetaFont font = (MetaFont)fonts.elementAt(size);
    if(font==null) {
          font = new MetaFont(name, style, size);
          fonts.setElementAt(font, size);
    }
    return font;
  }
  public MetaFont getFontByAscent(int height) {
     int i, s;
     MetaFont font = null;
     s = fonts.size();
    for(i=1; i<s; i++) {
      font =(MetaFont) fonts.elementAt(i);
      if(font==null) {
        font = new MetaFont(name, style, i);
        fonts.setElementAt(font, i);
      }
      if(height < font.ascent) break;
    }
    if(i==s)
    	largeFontError();
    return font;
  }
  void largeFontError() {
     System.out.println("Font is too large: increace MetaGraphics.MAXFONT....");
  }
}
