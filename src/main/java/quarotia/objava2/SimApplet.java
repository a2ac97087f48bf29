/*
 * Applet base that hosts a HostPanel. init builds the panel through the subclass's createHost.
 * When an expiration date is set and has passed, it builds instead a panel that only shows a
 * contact message. It then creates the panel and adds its component, and destroy tears the panel
 * down and removes that component.
 */
package quarotia.objava2;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.util.Date;
import java.util.ResourceBundle;

public abstract class SimApplet extends Applet implements HostContainer
{
    private HostPanel m_host;
    private boolean allowed;

    public void destroy()
    {
        m_host.destroy();
        remove(m_host.getComponent());
    }

    public HostPanel getHost()
    {
        return m_host;
    }

    public abstract HostPanel createHost();

    public void init()
    {
        getCodeBase().getHost().hashCode();
        boolean flag2 = true;
        // With EXPIRATION_DATE null, as SimConstants sets it, the check is skipped and createHost
        // is used.
        if(SimConstants.EXPIRATION_DATE != null)
        {
            Date date = new Date();
            flag2 = date.before(SimConstants.EXPIRATION_DATE);
        }
        allowed = flag2;
        // With a null layout, child components keep the bounds they are given.
        setLayout(null);
        if(allowed)
        {
            m_host = createHost();
        } else
        {
            m_host = new HostPanel(this, getPreferredSize()) {
                public void onCreate()
                {
                    super.onCreate();
                    getComponent().setLayout(new GridLayout(1, 1));
                    String s = ResourceBundle.getBundle("quarotia.objava2.SimResources").getString("contactText");
                    // Scrollbar constant 3 shows no scrollbars, and the 1 by 1 grid makes the text
                    // fill the panel; font style 1 is bold.
                    Component c = new TextArea(s, 0, 0, 3);
                    c.setFont(new Font("TimesRoman", 1, 20));
                    addComponent(c);
                }
            };
        }
        m_host.create();
        add(m_host.getComponent());
    }
}
