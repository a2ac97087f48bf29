/*
 * A graph element that saves the background under itself before every paint through a BkgSaver, so
 * that restore can erase what it drew.
 */
package quarotia.objava2.graph;

import java.awt.Graphics;

import quarotia.graphLib.GraphElementBase;
import quarotia.objava2.SimObject;
import quarotia.objava2.more.BkgSaver;

public class SimGraphSRElement extends SimGraphElement{
private BkgSaver saver;

/**
 * The saver rectangle is taken once, at creation, from getRoughRect; later bounds changes do not
 * update it.
 */
public void onCreate(){
   super.onCreate();
   saver.setRect(getRoughRect());}


public   SimGraphSRElement(SimObject parent,  GraphElementBase graphElement){
	   super(parent,graphElement);
	   saver = new BkgSaver(this);
   }

   public final void restore(){
	   saver.restore();
   }

public void paint(Graphics g){
		  save();
		  super.paint(g);
}

public final void save(){
	 saver.save();
}
}
