/*
 * Supplies the default texts, found by key through ResourceBundle: three button labels, a drag
 * hint, a contact message and its warning title; locales without their own bundle fall back to
 * these.
 */
package quarotia.objava2;

import java.util.ListResourceBundle;

//////////////////////////////////////////////////////////////////////////////
// Resource bundle for Texts
//////////////////////////////////////////////////////////////////////////////
public class SimResources extends ListResourceBundle {
    
    /**
     * Each row is a key and its string; the Russian bundle repeats the same six keys.
     */
    static final Object[][] contents = {
        {"hintDragDrop", "Click and drag to move the object"},
        {"labelRun", "Run"},
        {"labelStop", "Pause"},
        {"labelReset", "Reset"},
        {"contactText", "You do not have rights to use this applet. \n" +
                    " Please, contact Acme Labs Ltd. info@acme.example."},
        {"titleTrialExpired", "Warning"}
    };
    public Object[][] getContents() {
        return contents;
    }
    
}
