/*
 * A text region that shows its string as a MetaTeX formula. setString parses the text into a Form,
 * falling back to a formula reading "parse error". It then applies the font size and family and
 * measures the formula against a MetaGraphics. getWidth and getHeight report that measurement, and
 * drawContent binds the current Graphics before painting.
 */
package quarotia.objava2;

import java.awt.Graphics;
import java.awt.Point;

import java_cup.runtime.lr_parser;

import quarotia.MetaTeX.MetaEncoding;
import quarotia.MetaTeX.MetaGraphics;
import quarotia.MetaTeX.MetaTeXParser;
import quarotia.MetaTeX.forms.Form;

public class SimMetaTeXBlock extends TextRegion {

    private Form m_formula;
    private MetaGraphics mg;
    private int m_fontSize;
    private String m_fontFamily;

    public void drawContent(Graphics g) {
        mg.setGraphics(g);
        m_formula.paint(mg);
    }

    public SimMetaTeXBlock(SimObject parent, Point refPoint, String str,
            int fontSize, String fontFamily, int align) {
        super(parent, refPoint, str, align);
        // Runs before the setString call below, which parses the text.
        MetaEncoding.init();
        mg = new MetaGraphics();
        m_fontSize = fontSize;
        m_fontFamily = fontFamily;
        // Called after the font fields are set, so the formula is measured with this size and
        // family.
        setString(str);
    }

    public SimMetaTeXBlock(SimObject parent, Point refPoint, String str,
            int fontSize) {
        this(parent, refPoint, str, fontSize, SimConfig.OUTPUT_FONT.getFamily(), 0);
    }

    public SimMetaTeXBlock(SimObject parent, Point refPoint , String str) {
        this(parent, refPoint, str, 12);
    }

    public void setString(String str) {
        super.setString(str);
        // Parses m_string after super.setString has run.
        lr_parser parser = new MetaTeXParser(m_string);
        try {
            m_formula = (Form) parser.parse().value;
        } catch (Exception e) {
            e.printStackTrace();
            parser = new MetaTeXParser("\\text{parse error}");
            try {
                m_formula = (Form) parser.parse().value;
            } catch (Exception e_) {
                m_formula = null;
                System.out.println("MetaTeXFormula: parsing fault...");
            }
        }
        // Size and family are set before setSize, so the measurement uses them.
        if(m_formula != null)
            m_formula.setFontSize(m_fontSize);
        if(m_formula != null)
            m_formula.setFontFamily(m_fontFamily);
        m_formula.setSize(mg);
    }

    public int getHeight() {
        return m_formula.getHeight();
    }

    public int getWidth() {
        return m_formula.getWidth();
    }
}
