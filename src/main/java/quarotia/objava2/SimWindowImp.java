/*
 * AWT panel showing a SimWindow without a layout manager; it paints from the window's memory image
 * and runs the window's setup after addNotify and teardown before removeNotify.
 */
package quarotia.objava2;

import java.awt.Graphics;
import java.awt.Panel;

/*package*/ class SimWindowImp extends Panel {
    
    // "this" window
    private SimWindow m_simWindow;
    
    SimWindowImp(SimWindow a_simWindow ) {
        m_simWindow = a_simWindow;
        setLayout(null);
    }
    
    // Abstract Window Toolkit explicitly calls this method
    public void paint(Graphics g) {
       m_simWindow.flushBuffer(g);
    }

    public void addNotify() {
        super.addNotify();
        // Runs only once the peer exists, since creating the memory image needs it.
        m_simWindow.onCreate();
    }

    public void update(Graphics g) { paint (g); }
    
    public void removeNotify() {
        m_simWindow.preDestroy();
        super.removeNotify();
    }
}
