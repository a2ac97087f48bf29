/*
 * Contract for the object embedding a HostPanel: it adds AWT components, returns the host panel
 * and shows status text.
 */
package quarotia.objava2;

import java.awt.Component;

public interface HostContainer {
    public abstract Component add(Component component);

    public abstract HostPanel getHost();

    public abstract void showStatus(String s);
}
