package quarotia.GraphEngine;

/**
 * Implemented by objects that want to be drawn by GraphicEngine through a redraw flag. Each frame
 * the engine asks getRedrawFlag() and, if it is set, redraws the object's area and then clears the
 * flag with setRedrawFlag(false).
 */
public interface GEInterface {

	/**
	* Check the current redraw flag.
	* 
	*/
     public boolean getRedrawFlag();
	
	/**
	* Set current redraw flag for the object to the specified value.
	* Use the corresponing parameter value to notify the drawing engine
	* of the changes done in the inplementation object.
	* Note that methods of classes implementing the interface must be synchronized
	* 
	* @param flag A new value
	*/
    public void setRedrawFlag(boolean flag);
	
	/**
	* Get a reference to an object for the graphics engine.
	* These returned objects are normally stored inside GraphEngine,
	* and GraphEngine uses their methods getGlobalLevel(),
	* getGlobalRefPoint(), getLocalRoughRect(),
	* drawLocal(). Note that GraphEngine does not receive any
	* notification on changes in the parameters of the gEObject !
	* It remembers their values at registration moment, and uses them
	* to redraw the screen after these parameters' values have been
	* changed !
	* To avoid this problem, create gEObject with new values,
	* and then register it with GraphEngine, rather than change
	* parameters of an already registered one.
	*
	* @returns A reference to the GEObject object.
	*/
  public GEObject getGEObject();
}
