/*
 * Holds the Russian texts for the default bundle's keys; ResourceBundle picks this class by its
 * _ru suffix for a Russian locale and takes any missing key from the default.
 */
package quarotia.objava2;

import java.util.ListResourceBundle;

//////////////////////////////////////////////////////////////////////////////
// Resource bundle for Texts
//////////////////////////////////////////////////////////////////////////////
public class SimResources_ru extends ListResourceBundle {
    
    static final Object[][] contents = {
        {"hintDragDrop", "Кликните мышкой и тащите"},
        {"labelRun", "Старт"},
        {"labelStop", "Стоп"},
        {"labelReset", "Сброс"},
        {"contactText", "Извините, \n "+
                    "вы не можете сейчас \n "+
                    "пользоваться данным апплетом. "},
        {"titleTrialExpired", "Внимание"}
    };
        
    public Object[][] getContents() {
       return contents;
    }
}
