/*
 * Build-wide constants; a null EXPIRATION_DATE turns off the expiry check in SimApplet.init.
 */
package quarotia.objava2;

import java.util.Date;

public interface SimConstants {

     public static final Date EXPIRATION_DATE = null;
     public static final int SERVER_CODE = 0;
     public static final boolean DEBUG = false;
}
