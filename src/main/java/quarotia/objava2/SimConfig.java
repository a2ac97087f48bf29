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
	// Windows is tested before "mac", and any other OS gets UNKNOWN.
	String s = System.getProperty("os.name").toString().toLowerCase();
	if(s.indexOf("windows") != -1)
	    return 2;
	if(s.indexOf("mac") != -1)
	    return 1;
	else
	    return 4;
    }

    public SimConfig() {
    }

    static  {
	int i = 11;
	int j = 10;
	int k = 12;
	// UNKNOWN keeps the Windows sizes: control 11, scale 10, output 12.
	switch(getOSType())
	{
	case 2: // '\002'
	    i = 11;
	    j = 10;
	    k = 12;
	    break;
	case 1: // '\001'
	    i = 10;
	    j = 10;
	    k = 13;
	    break;
        }
        // Style 0 is plain and 1 is bold.
        CONTROL_FONT = new Font("sanserif", 0, i);
        SCALE_FONT = new Font("TimesRoman", 0, j);
        OUTPUT_FONT = new Font("TimesRoman", 1, k);
    }
}
