package quarotia.objava2;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

// Every object is an ImageObserver, so that a fully loaded image
// repaints its window

public abstract class SimObject implements ImageObserver, SimConstants {
    
    // ref point relative to the parent
    private int m_x, m_y;
    
    /**
     * Set only at the end of onCreate and cleared by preDestroy; publishEvent drops events while
     * it is false.
     */
    protected boolean m_isCreated;
    private boolean m_isVisible;
    private String m_strHint;
    
    // parent object
    private SimObject m_parent;
    // vector of child regions
    Vector m_rgnVector;
    
    private SimWindow m_simWindow;
    
    // host's reference
    HostPanel m_host;
    
    /**
     * Duplicates are ignored. Vector order is paint order: the last region is drawn last and is
     * hit-tested first.
     */
    public final void addRegion(Region r) {
        if (!m_rgnVector.contains(r)) m_rgnVector.addElement(r);
    }
    
    /**
     * A window resolves to itself, while any other object copies its parent's window, so the
     * parent must be created first. The flag is set only after every child region is created.
     */
    public void onCreate() {
        m_simWindow = (this instanceof  SimWindow)?
                    (SimWindow)this:m_parent.getSimWindow();
        for(int i=0; i< m_rgnVector.size(); i++)
            ((Region)m_rgnVector.elementAt(i)).onCreate();
        m_isCreated=true;
    }
    
    // usual methods of a publisher
    public final void unsubscribe(String a_eventName, EventSubscriber a_subscriber) {
        getEventPublisher().removeSubscriber(a_eventName, a_subscriber);
    }
    
    /**
     * Returning false stops further updates for this image. When the image is fully loaded, the
     * whole window is repainted into its memory image and copied to the screen.
     */
    public boolean imageUpdate(Image img, int infoflags,
    int x, int y, int width, int height) {
        int flags=ImageObserver.ERROR|ImageObserver.ABORT;
        
        if((infoflags&flags) != 0) {
            return false;
        }
        else if((infoflags&ImageObserver.ALLBITS) != 0) {
            SimWindow wnd = getSimWindow();
            wnd.paintAll();
            wnd.flushBuffer();
            return false;
        }
        
        return true;
    }
    
    // recursive evaluator of abs point
    public final Point getAbsRefPoint() {
        Point p = getRefPoint(); // ref point relative to parent host
        
        // now is the time to ask our parent
        SimObject parent = getParent();
        while (parent != m_simWindow){
            Point pr = parent.getRefPoint();
            p.translate(pr.x, pr.y);
            parent = parent.getParent();
        }
        return p;
    }
    
    public final boolean isVisible() { return m_isVisible; }
    
    // loads an image from the loader's class resources,
    // falling back to the applet's code base
    public final Image getImage(String a_name, Object a_loader) {
        Image image = null;
        MediaTracker tracker = null;
        Toolkit tk = Toolkit.getDefaultToolkit();
        
        InputStream istream = new BufferedInputStream(
            a_loader.getClass().getResourceAsStream(a_name), 8);
        try {
            // Reads the whole resource, however the stream hands it out.
            byte imgBytes[] = istream.readAllBytes();
            istream.close();
            image = tk.createImage(imgBytes);
            tracker = new MediaTracker((Component)getHost().getHostContainer());
            tracker.addImage(image, 0);
            try {
                tracker.waitForAll();
            }
            catch(InterruptedException e1) {}
        }
        catch(Exception e) {
            // generating absolute URL
            String strBasePath = "";
            // The package becomes a path: loader class a.b.C with name "x.gif" gives "a/b/x.gif".
            StringTokenizer st = new StringTokenizer(a_loader.getClass().getName(), ".");
            int nCount = st.countTokens();
            // remove last one (the class name)
            for (int i = 0; i < nCount-1; i++)
                strBasePath += st.nextElement() + "/";
            String strFullPath = strBasePath + a_name;
            
            // checking whether an applet grants an access to its resources
            Applet applet;
            try {
                applet = (Applet)getHost().getHostContainer();
                URL url = new URL(applet.getCodeBase(), strFullPath);
                image = applet.getImage(url);
                tracker = new MediaTracker(applet);
                tracker.addImage(image, 0);
                try {
                    tracker.waitForAll();
                }
                catch(InterruptedException e2) {}
            }
            catch (Exception e3) {
                return null;
            }
        }
        return image;
    }
    
    protected Cursor getCursor() {
        return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }
    
    // painter must first call our local paint, then request to paint all
    // its kids
    public final void paintAll(Graphics g) {
        paint(g);
        for(int i=0; i< m_rgnVector.size(); i++) {
            Region child = (Region)m_rgnVector.elementAt(i);
            if(child.isVisible()) {
                Point p = child.getRefPoint();
                g.translate(p.x, p.y);
                child.paintAll(g);
                g.translate(-p.x, -p.y);
            }
        }
    }

    public void paintAll() {
        paintAll(getGraphics());
    }
    
    public final SimWindow getSimWindow(){ return m_simWindow; }
    
    /**
     * The host is inherited from the parent, so an object without a parent gets no host here.
     */
    public SimObject(SimObject parent, Point ref) {
        m_isCreated = false;
        m_isVisible = true;
        m_strHint = "";
        m_parent = parent;
        m_x = ref.x;
        m_y = ref.y;
        m_rgnVector = new Vector();
        if (parent != null) m_host = m_parent.getHost();
    }
    
    public abstract void create();
    
    public boolean isCreated() { return m_isCreated; }
    public final SimObject getParent() { return m_parent; }
    public abstract void paint(Graphics g);
    
    protected void mouseMove(MouseEvent me) { }
    protected void mouseUp(MouseEvent me) { }
    protected void mouseDrag(MouseEvent me) {}
    public abstract void destroy();
    
    public void setVisible(boolean a_isVisible) { m_isVisible = a_isVisible; }
    
    // adapter to convenient addSubscriber method of the publisher
    public final void subscribe(String a_eventName, EventSubscriber a_subscriber) {
        getEventPublisher().addSubscriber(a_eventName, a_subscriber);
    }


    // true if the point lies inside the object
    public abstract boolean contains(int x, int y);

    // adapter for many methods of a vector to vector manipulation
    public void toBack(Region a_region) {
        // first, check that the region belongs to the parent
        if(m_rgnVector.removeElement(a_region)) m_rgnVector.insertElementAt(a_region, 0);
    }
    
    public final HostPanel getHost() { return m_host; }
    protected void mouseDown(MouseEvent me) { }
    
    /**
     * Moves the region to the end, so it paints last and is hit first; nothing happens if it isn't
     * a child.
     */
    public void toFront(Region a_region) {
        // first, check that the region belongs to the parent
        if(m_rgnVector.removeElement(a_region)) m_rgnVector.addElement(a_region);
    }
    
    /**
     * Shifted so that (0,0) is this object's reference point inside the window's memory image.
     */
    public Graphics getGraphics() {
        Graphics g = m_simWindow.getGraphics();
        Point p = getAbsRefPoint();
        g.translate(p.x, p.y);
        return g;
    }
    
    /**
     * The flag is cleared before the children so that events published during teardown are
     * dropped.
     */
    public void preDestroy() {
        m_isCreated  = false;
        for(int i=0; i< m_rgnVector.size(); i++)
            ((Region)m_rgnVector.elementAt(i)).preDestroy();
        
        m_simWindow = null;
    }
    
    // custom method of getting an event publisher
    public EventPublisher getEventPublisher() { return m_host.getEventPublisher(); }
    
    public final void removeRegion(Region a_region) { m_rgnVector.removeElement(a_region); }
    
    /**
     * Returns a fresh Point, because callers translate the result in place.
     */
    public final Point getRefPoint() {
        return new Point(m_x, m_y);
    }
    
    public void setRefPoint(int a_x, int a_y) {
        m_x = a_x; m_y = a_y;
    }
    
    /**
     * Does nothing before onCreate or after preDestroy.
     */
    public void publishEvent(String a_eventName, Object a_info, EventSubscriber ignoreSubs) {
        if(isCreated()) getEventPublisher().publishEvent(a_eventName, a_info, ignoreSubs);
    }
    
    public final void publishEvent(String a_eventName, Object a_info) {
        publishEvent(a_eventName, a_info, null);
    }
    
    public final String getHint() { return m_strHint; }

    public void setHint(String a_strHint) { m_strHint = a_strHint; }
    
}
