/*
 * Tracks one registered graphics object for the engine: its global reference point and rough
 * bounds, which update() refreshes, and the bounds where it was last drawn. draw() copies the
 * current bounds into that trace, so the next getGlobalUpdateRect() covers both the old and the
 * new area and the old image gets repainted.
 */
package quarotia.GraphEngine;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

class GERecord {

        /**
        * Specifies if area occupied by the object
        * at the moment of the last drawing
        * belongs to the rectangle Rect (passed as parameter).
        */
        public boolean belongs(Rectangle Rect) {
                Rectangle GURect=getGlobalUpdateRect();
                //ensure zero clearance situation
                GURect.x--; GURect.y--; GURect.width+=2; GURect.height+=2;
                return Rect.intersects(GURect);
        }

        public void draw(Graphics g) {
           g.translate(gRefPoint.x, gRefPoint.y);
           object.drawLocal(g);
           g.translate(-gRefPoint.x, -gRefPoint.y);
            
           traceGlobal.x = gRoughRect.x;
           traceGlobal.y = gRoughRect.y;
           traceGlobal.width = gRoughRect.width;
           traceGlobal.height = gRoughRect.height;
            
           if(inter!=null)
             inter.setRedrawFlag(false);

           lastLevel = object.getGlobalLevel();
        }

        public GERecord(GEObject object) {
           inter = null; // never used in this case 
            
           this.object = object;
           this.update();
        }

		public GERecord(GEInterface inter) {
           this.inter = inter;
           this.update();
        }

		public boolean getRedrawFlag() {
			  if (inter==null) return true;
        return inter.getRedrawFlag();
        }
        
		public final void update() {
			  // A record built from a GEInterface fetches its object again on each update, while a
			  // record built from a GEObject keeps the one it was given.
			  if (inter!=null) object = inter.getGEObject();

  		  Point ref = object.getGlobalRefPoint();
        Rectangle rough = object.getLocalRoughRect();
        
        gRefPoint.x = ref.x;
        gRefPoint.y = ref.y;
        
        // Shifts the local bounds into global coordinates: local (-2,-3,10,8) at reference
        // (100,50) gives (98,47,10,8).
        gRoughRect.x = rough.x + ref.x;
        gRoughRect.y = rough.y + ref.y;
        gRoughRect.width = rough.width;
        gRoughRect.height = rough.height;
        }

        public Rectangle getGlobalUpdateRect() {
           Rectangle Rect =
              new Rectangle(gRoughRect.x,
                            gRoughRect.y,
                            gRoughRect.width,
                            gRoughRect.height);
           // The trace has zero size until the first draw(), and adding it then would pull the
           // union out to include (0,0).
           if(traceGlobal.width!=0||traceGlobal.height!=0)
              Rect.add(traceGlobal);
           return Rect;
        }

  	protected GEObject object;
  	
  	protected GEInterface inter;
  	
  	protected Rectangle traceGlobal=new Rectangle();
  	
  	protected double lastLevel;
  	
   	protected Rectangle gRoughRect=new Rectangle();//the true rectangle of the object
  	
  	protected Point gRefPoint=new Point(0,0);
  
  
}
