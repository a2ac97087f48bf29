package quarotia.GraphEngine;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Vector;


/**
 * Redraws only a changed region on its own thread. Objects are drawn in order of level into an
 * off-screen buffer, and the buffer is then copied to the component.
 */
public class GraphicEngine implements Runnable {

 int levels;
 int x,y;
 int frameRate;
 Color bkg;
 Component component;
 /**
  * Buffer k is (width>>k)+1 by (height>>k)+1. For 400x300 the sizes are 401x301, 201x151, 101x76
  * and 51x38.
  */
 static final int pbfnum=4;
 Image pbuffer[];
 Image levelsbuffers[];
 int width;
 int height;
 Rectangle changedRect=null;


 /**
  * objects and references are parallel vectors. The same index in each always belongs to the same
  * registration.
  */
 Vector objects = new Vector();
 Vector references = new Vector();

// The function changes the reference point of the graphic engine.
//! All the objects are re-draw completely after the reference point change. 

 public synchronized void setRefPoint(int x,int y) {
    this.x = x;
    this.y = y;
    Invalidate();
 }

// The engine changes the dimension of the image during the drawing process.
 
 public synchronized void setNewDimension(int width, int height) {
    pbuffer=
      new Image[pbfnum];
    
    this.width = width;
    this.height = height;

    int w,h;
    int i;
 
    for(i=0,w=width,h=height;i<pbfnum;i++) {
        pbuffer[i]=component.createImage(w+1,h+1);
        w/=2;h/=2;
    }

    System.gc();
    Invalidate();
 }
 
 Thread mythread;

 public GraphicEngine(int levels,
                      int frameRate,
                      Color bkg,
                      Component component,
                      int x, int y,
                      int width,int height) {

   this.frameRate=frameRate;
   this.bkg=bkg;
   this.component=component;
   this.width = width;
   this.height = height;
   this.levels = levels;

   pbuffer=
      new Image[pbfnum];
 
   int w,h;
   int i;
   
   for(i=0,w=width,h=height;i<pbfnum;i++) {
       pbuffer[i]=component.createImage(w+1,h+1);
       w/=2;h/=2;
   }

    this.x = x;
    this.y = y;

  }

  public GraphicEngine(int levels,
                       int frameRate,
                       Color bkg,
                       Component component,
                       int width,
                       int height) {
      this(levels,frameRate,bkg,component,0,0,width,height);
  }
	
	/** This method stops the drawing engine: its thread ends at the next frame or sleep.
	*/
	
	public synchronized void Stop() {
	   if(mythread!=null) mythread.interrupt();
	}

  // RemoveGraphicObject removes the object GEObjec
  // from the list of the objects.
  
  public synchronized void RemoveGraphicObject(GEObject gEObject) {
    // The index found in references is used directly in objects, which depends on the two vectors
    // staying aligned.
    int index=references.indexOf(gEObject);
    if(index==-1) return;
    GERecord record = (GERecord)objects.elementAt(index);
    // The area the object occupied is queued, so the next frame paints background over it.
    if(changedRect==null) 
       changedRect = record.getGlobalUpdateRect();
    else 
       changedRect.add(record.getGlobalUpdateRect());
    references.removeElement(gEObject);
    objects.removeElementAt(index);
  }

  // RemoveGraphicObject removes the object registered via GEInterface
  // from the list of the objects.

  public synchronized void RemoveGraphicObject(GEInterface gei) {
    int index=references.indexOf(gei);
    if(index==-1) return;
    GERecord record = (GERecord)objects.elementAt(index);
    if(changedRect==null) 
       changedRect = record.getGlobalUpdateRect();
    else 
       changedRect.add(record.getGlobalUpdateRect());
    references.removeElement(gei);
    objects.removeElementAt(index);
  }

  /**
   * {@link #RegisterGraphicObject(GEObject)}
   * will firstly check references if the object is new to the GraphEngine,
	 * and will only then add both objects' references to the respective vectors.
	 * This "old way" option is provided only for compatibility with previous versions,
	 * as this option may leed to multithreading conflicts. Adding GEInterface is strongly
	 * recommended in all cases. 
	 *
	 * Add this GEObject to the drawing engine
	 * @param gEObject GEObject to be added
	 */
	
  public synchronized void RegisterGraphicObject(GEObject gEObject) {
   // A repeated registration is ignored, so an object never has two records.
   if(references.indexOf(gEObject)!=-1) return;
   
   System.out.println(" Warning! GEObject"+
                      gEObject+
                      " registered in GraphEngine\n"+
                      "in the old way - directly, rather than via GEInterface; this may leed\n"+
                      "to unproper work due to multithreading conflicts\n");
   
   references.addElement(gEObject);
   objects.addElement(new GERecord(gEObject));
  }
  
  /**
	 * Add this GEObject interface to the drawing engine
	 * @param gei GEInterface of the object to be added
	 */

  public synchronized void RegisterGraphicObject(GEInterface gei) {
   if(references.indexOf(gei)!=-1) return;
   
   // Setting the flag makes the first frame after registration draw the object.
   gei.setRedrawFlag(true);
   references.addElement(gei);
   objects.addElement(new GERecord(gei));
  }

  // RemoveAllGraphicObjects
  // removes a list of the objects GEObjec.
	
  public synchronized void RemoveAllGraphicObjects() {
   references.removeAllElements();
   objects.removeAllElements();
   changedRect = new Rectangle(0,0,width,height);
  }
  
	/**
	 * Mark the whole area for redrawing on the next frame
	 */
	
  public synchronized void Invalidate() {
   changedRect = new Rectangle(0,0,width,height);
  }
  
	/**
	 * The method is synchronized.
	 * Set the desired frame rate of the graphics engine.
	 * Affect the follonwing screen refresh.
	 */
 
  public synchronized void setFrameRate(int value) {
    // run() computes 1000/frameRate, so a non-positive value is refused and the old rate is kept.
    if(value <= 0) {
      System.err.println("incorect frameRate value in GraphicEngine.setFrameRate");
      return;
    }
    frameRate=value;
  }

	/**
	 * @return Current frame rate of the graphics engine, number per second.
	 */
 
  public synchronized int getFrameRate() {
     return frameRate;
  }

  // private drawFrame() method
  // draws the objects

 private synchronized void drawFrame(Graphics g) {

   // Every record is refreshed. Only flagged ones add their old and new areas to the changed
   // region.
   for(int i=0;i<objects.size();i++) {
      GERecord record = (GERecord)objects.elementAt(i);
      record.update();
      if(record.getRedrawFlag()) {
        if(changedRect==null) 
          changedRect = record.getGlobalUpdateRect();
        else 
          changedRect.add(record.getGlobalUpdateRect());
      }
   }
   // When nothing changed, the frame draws nothing at all.
   if(changedRect==null) return;

   Vector affected = new Vector();
 
   for(int i=0;i<objects.size();i++) {
     GERecord record = (GERecord)objects.elementAt(i);
     // Any object overlapping the region must be repainted, flagged or not, because the background
     // fill erases it.
     if(record.belongs(changedRect))  affected.addElement(record);
   }
   
   // Ascending level, so objects with higher levels are painted later and end up on top.
   Sort(affected);

   g.clipRect(changedRect.x,
              changedRect.y,
              changedRect.width+1,
              changedRect.height+1);

   // pick the smallest off-screen buffer that still holds the changed area
   int mindex=0;

   // Takes the last, and so the smallest, buffer that still fits the region. Example: a 150x100
   // region in 400x300 fits at k=1 (200x150) but not at k=2 (100x75), so buffer 1 is used.
   for(int i=0,w=this.width,h=this.height;i<pbfnum;i++) {
     if(w>=changedRect.width&&h>=changedRect.height) mindex=i;
     w/=2;h/=2;
   }
   if(mindex==pbfnum) mindex=0;
   
   Graphics gr = pbuffer[mindex].getGraphics();
   // Shifts global coordinates so that the top-left corner of the region lands at the buffer
   // origin.
   gr.translate(-changedRect.x,-changedRect.y);
   gr.setColor(bkg);
   gr.fillRect(changedRect.x,
               changedRect.y,
               changedRect.width+1,
               changedRect.height+1);


     for(int i=0;i<affected.size();i++) {
       GERecord record = (GERecord)affected.elementAt(i);
       record.draw(gr);
     }
   gr.dispose();
    
   g.drawImage(pbuffer[mindex],changedRect.x,changedRect.y,component);

   // The region is cleared only after it has been copied, so the next frame starts from the
   // changes made since then.
   changedRect=null;
 }

 // The run() method
 // the basiс method of the Thread

 public void run() {
  while(!Thread.currentThread().isInterrupted()) {
    Graphics g = component.getGraphics();

    long start = System.currentTimeMillis();

    // Applies the engine reference point to the whole frame. It is undone afterwards, and the
    // frame's Graphics is then released.
    g.translate(x,y);
    drawFrame(g);
    g.translate(-x,-y);
    g.dispose();

    long diff = System.currentTimeMillis() - start;

    // Each frame gets a time budget of 1000/frameRate ms. At a rate of 20 with 30 ms of drawing,
    // the thread sleeps 20 ms. When drawing runs over the budget, there is no sleep.
    long delay = 1000/frameRate-diff;

    if(delay>0) try {
      Thread.sleep(delay);
    } catch(InterruptedException ie) {
      return;
    }
  }
 }

 // The start method
 // must be called when the components is prepared for drawing
 
 public synchronized void Start() {
   mythread=new Thread(this);
   mythread.start();
 }

 /**
  * Selection sort by the current global level, in place. The strict < keeps records with equal
  * levels in their original order.
  */
 final void Sort(Vector vect) {
 
  Vector output = new Vector();
 
  //Sort vector by levels
  // selection sort :)
  
  while(vect.size()>0) {
    
    double minlevel=levelOf(vect,0);
    int index=0;
    for(int i=0;i<vect.size();i++) {
       double level = levelOf(vect,i);
       if(level<minlevel) {
        minlevel = level;
        index = i;
       }
    }
    output.addElement(vect.elementAt(index));
    vect.removeElementAt(index);
  
  }
  
  // The loop has emptied vect, so the sorted records are put back into the caller's vector.
  for(int i=0;i<output.size();i++) vect.addElement(output.elementAt(i));
  
 }
 
 final double levelOf(Vector vect,int index) {
   // Reads the object's live level, not lastLevel.
   return ((GERecord)vect.elementAt(index)).object.getGlobalLevel();
 }

}
