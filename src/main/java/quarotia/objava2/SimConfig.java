/*
 * Picks UI font sizes for the host OS once, in a static initializer, and exposes them as
 * constants. The OS type comes from a substring test on os.name, with Windows tested before Mac.
 */
package quarotia.objava2;

import java.awt.Font;

public class SimConfig implements SimConstants {
    public static final int MACINTOSH = 1;
    public static final int WINDOWS = 2;
    public static final int UNKNOWN = 4;
    public static final Font SCALE_FONT;
    public static final Font OUTPUT_FONT;
    public static final Font CONTROL_FONT;

    public static int getOSType() {
	String s = System.getProperty("os.name").toLowerCase();
	if(s.indexOf("windows") != -1)
	    return WINDOWS;
	if(s.indexOf("mac") != -1)
	    return MACINTOSH;
	else
	    return UNKNOWN;
    }

    public SimConfig() {
    }

    static  {
	// These defaults equal the Windows values, so UNKNOWN systems get Windows sizes.
	int controlSize = 11;
	int scaleSize = 10;
	int outputSize = 12;
	switch(getOSType())
	{
	case WINDOWS:
	    controlSize = 11;
	    scaleSize = 10;
	    outputSize = 12;
	    break;
	case MACINTOSH:
	    // Mac uses a smaller control font and a larger output font.
	    controlSize = 10;
	    scaleSize = 10;
	    outputSize = 13;
	    break;
        }
        CONTROL_FONT = new Font("sanserif", Font.PLAIN, controlSize);
        SCALE_FONT = new Font("TimesRoman", Font.PLAIN, scaleSize);
        OUTPUT_FONT = new Font("TimesRoman", Font.BOLD, outputSize);
    }
}
