package quarotia.objava2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

/**
 * Each window owns an AWT panel and an offscreen image. Painting goes to the image, and
 * flushBuffer copies it to the panel.
 */
public class SimWindow extends SimObject implements MouseListener,
                                                    MouseMotionListener {
                                                    
    // vector of kid windows
    private Vector m_wndVector;
    
    /**
     * While set, this region receives the mouse events wherever the pointer is.
     */
    private Region m_rgnCaptureOwner;
    
    private Panel m_comp;
    
    private Image m_image;
    private int m_width, m_height;
    
    private boolean m_isEnabled = true;
    
    private Color m_bkgColor;
    
    /**
     * The memory image must exist before the regions are created and painted. It is made here,
     * from addNotify, because createImage needs a displayable panel.
     */
    public void onCreate() {
        
        // create memory image
        m_image = m_comp.createImage(m_width, m_height);
        
        // here we can create our kid regions
        super.onCreate();
        
        // paint our image with initial data
        paintAll(m_image.getGraphics());

        // and copy memory image to the canvas
        flushBuffer();
    }
    
    public final void addComponent(Component a_comp) {
        m_comp.add(a_comp);
    }
    
    // if something is captured, forget about where the mouse was...
    // and so on and so forth on all the levels
    public void mouseReleased(MouseEvent me) {
        SimObject owner;
        // Coordinates are made relative to the handling region before the call.
        owner = (m_rgnCaptureOwner == null)? locateRegion(me.getX(), me.getY()):m_rgnCaptureOwner;
        if(owner != null) {
            Point p = owner.getAbsRefPoint();
            me.translatePoint(-p.x, -p.y);
            owner.mouseUp(me);
        }
        else mouseUp(me);
    }
    
    public final Image getMemoryImage(){ return m_image; }
    
    public final void removeSimWindow(SimWindow a_wnd) {
        m_wndVector.removeElement(a_wnd);
    }
    
    // needed for the host container to mount this
    // thingy in its Panel
    public final Panel getComponent() {
        return m_comp;
    }
    
    public void mouseEntered(MouseEvent me) { }
    public void mouseExited(MouseEvent me) { }
    
    /**
     * The previous owner is told it lost capture; releaseCapture gives no such notice.
     */
    public final void setCapture(Region a_cap) {
        if (m_rgnCaptureOwner != null) m_rgnCaptureOwner.onKillCapture();
        m_rgnCaptureOwner = a_cap;
    }
    
    public final Dimension getSize() { return new Dimension(m_width, m_height); }
    
    public void mouseClicked(MouseEvent a_me) { }
    
    public void mousePressed(MouseEvent me) {
        SimObject owner;
        owner = (m_rgnCaptureOwner == null)? locateRegion(me.getX(), me.getY()):m_rgnCaptureOwner;
        if(owner != null) {
            Point p = owner.getAbsRefPoint();
            me.translatePoint(-p.x, -p.y);
            owner.mouseDown(me);
        }
        else mouseDown(me);
    }
    
    /**
     * Drags are not hit-tested: only the capture owner or the window itself gets them.
     */
    public void mouseDragged(MouseEvent me) {
        if(m_rgnCaptureOwner != null) {
            Point p = m_rgnCaptureOwner.getAbsRefPoint();
            me.translatePoint(-p.x, -p.y);
            m_rgnCaptureOwner.mouseDrag(me);
        }
        else mouseDrag(me);
    }
    
    public final boolean isEnabled() { return m_isEnabled; }
    
    /**
     * Registering with the parent lets create and destroy reach this window.
     */
    public SimWindow(SimWindow a_parentWnd, Point a_ref,
    Dimension a_dimension)
    {
        super(a_parentWnd, a_ref);
        
        m_width = a_dimension.width;
        m_height = a_dimension.height;
        
        m_bkgColor = SystemColor.control;
        
        // creating vector for kid windows
        m_wndVector = new Vector();
        
        // adding self to the parent window
        if (a_parentWnd != null) {
            a_parentWnd.addSimWindow(this);
        }
    }
    
    public void mouseMoved(MouseEvent me) {
        SimObject owner;
        owner = (m_rgnCaptureOwner == null)? locateRegion(me.getX(), me.getY()):m_rgnCaptureOwner;
        
        String strHint = null;
        Cursor cursor = null;
        
        if(owner != null) { // a region handles the mouse
            Point p = owner.getAbsRefPoint();
            me.translatePoint(-p.x, -p.y);
            owner.mouseMove(me);
            strHint = owner.getHint();
            cursor = owner.getCursor();
        }
        else { // the window itself handles the mouse
            mouseMove(me);
            strHint= getHint();
            cursor = getCursor();
        }
        
        getHost().getHostContainer().showStatus(strHint);
        m_comp.setCursor(cursor);
    }
    
    /**
     * Panels are built top-down; a window without a parent is mounted by the host through
     * getComponent.
     */
    public void create() {
        m_comp = createComponent();
        
        // a window without a parent has nowhere to add its component here
        SimWindow parent = (SimWindow)getParent();
        if (parent != null) {
            parent.addComponent(m_comp);
        }

        for (int i=0; i<m_wndVector.size(); i++)
            ((SimWindow)m_wndVector.elementAt(i)).create();
    }
    
    public void paint(Graphics g) {
        g.setColor(m_bkgColor);
        g.fillRect(0, 0, m_width, m_height);
    }
    
    public final Color getBkgColor() { return m_bkgColor; }

    public final void setBkgColor(Color a_bkg) { m_bkgColor = a_bkg; }
    
    /**
     * Children are destroyed first. A window without a parent keeps its panel.
     */
    public void destroy() {
        for (int i = 0; i < m_wndVector.size(); i++)
            ((SimWindow)m_wndVector.elementAt(i)).destroy();
        SimWindow parent = (SimWindow)getParent();
        if (parent != null) {
            parent.removeComponent(m_comp);
            m_comp = null;
        }
    }
    
    public void setVisible(boolean a_isVisible) {
        super.setVisible(a_isVisible);
        if (isCreated()) m_comp.setVisible(a_isVisible);
    }
    
    public final void releaseCapture() {
        m_rgnCaptureOwner = null;
    }
    
    /**
     * The range is half-open: a width of 100 accepts x from 0 to 99.
     */
    public boolean contains(int x, int y) {
        if (x >= 0 && x < m_width && y >= 0 && y < m_height)
            return true;
        else
            return false;
    }
    
    /**
     * Unlike SimObject, not translated: a window draws into its own image at the origin.
     */
    public Graphics getGraphics() { return m_image.getGraphics(); }
    
    /**
     * Override preDestroy method to release memory image
     */
    public void preDestroy() {
        // Regions are torn down before the image is flushed.
        super.preDestroy();
        m_image.flush();
    }

    /**
     * This method updates component from the memory image
     */
    public void flushBuffer() {
        Graphics g = m_comp.getGraphics();
        flushBuffer(g);
        g.dispose();
    }

    /**
     * This method updates given graphics from the memory image
     */
    public void flushBuffer(Graphics g) {
        g.drawImage(m_image, 0, 0, this);
    }

    /**
     * This method updates part of component from the memory image
     */
    public void flushBuffer(int x1, int y1, int x2, int y2) {
        Graphics g = m_comp.getGraphics();
        // Source and destination rectangles are the same corners (not width and height), so the
        // area is copied unscaled.
        g.drawImage(m_image, x1, y1, x2, y2, x1, y1, x2, y2, this);
        g.dispose();
    }
    
    public final void addSimWindow(SimWindow a_wnd) {
        if(!m_wndVector.contains(a_wnd)) {
            m_wndVector.addElement(a_wnd);
        }
    }

    public void setRefPoint(int a_x, int a_y) {
        super.setRefPoint(a_x, a_y);
        // Once created, the panel is moved too.
        if(isCreated()) m_comp.setLocation(a_x, a_y);
    }
    
    public void setEnabled(boolean a_val) {
        // Repaints only on an actual change, and only once the panel exists.
        if(a_val != m_isEnabled) {
            m_isEnabled = a_val;
            if(isCreated()) {
                m_comp.setEnabled(a_val);
                paintAll();
                flushBuffer();
            }
        }
    }
    
    // creates the AWT panel that shows this window
    public Panel createComponent() {
        Point p = getRefPoint();
        SimWindowImp comp = new SimWindowImp(this);
        comp.setBounds(p.x, p.y, m_width, m_height);
        comp.setVisible(isVisible());
        comp.setEnabled(isEnabled());
        
        comp.addMouseListener(this);
        comp.addMouseMotionListener(this);
        
        return comp;
    }
    
    final void removeComponent(Component a_comp) {
        m_comp.remove(a_comp);
    }
    
    // searches the regions from the front one to the back one,
    // asking each for its innermost region under the point
    public final Region locateRegion(int a_x, int a_y) {
        // Searches from the last region, which is the front one. Points are passed in each
        // region's own coordinates, and a hit inside a hidden outer region is skipped.
        int index = m_rgnVector.size()-1;
        Region rgnInner;
        Region rgnOuter;
        
        while(true) {
            if(index < 0) return null;
            rgnOuter = (Region)m_rgnVector.elementAt(index--);
            Point ref = rgnOuter.getRefPoint();
            rgnInner = rgnOuter.locateRegion(a_x-ref.x, a_y-ref.y);
            if(rgnInner != null && rgnOuter.isVisible()) return rgnInner;
        }
    }

}
