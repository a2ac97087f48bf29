/*
 * Draws a list of Region items as cached images stacked top to bottom, and turns mouse clicks and
 * drags into a selected index that is published through the master BitmapList. updateView paints
 * each region into its own image, greyed by a filter when disabled, and it needs a displayable
 * panel, so the first paint builds the images. determineListHeight sizes the panel to fit the
 * items and sets the scroll step.
 */
package quarotia.objava2.more;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.FilteredImageSource;
import java.util.Enumeration;
import java.util.Vector;

import quarotia.objava2.DisableImageFilter;
import quarotia.objava2.Region;

class ListPanel extends Panel implements MouseListener,MouseMotionListener{
	private BitmapList m_bitmapList;//master
	private Vector m_itemList;
	/**
	 * Index-aligned with m_itemList; paint reads it at every index of m_itemList, so updateView
	 * must run after the items change.
	 */
	private Vector m_normalImgList;
	static final int LEFT_INDENT=3;
	static final int TOP_INDENT=2;
	static final int ITEM_SPACING=4;
	private boolean firstPaint=true;
	private int m_listWidth;//client
	/**
	 * -1 means that no item is selected.
	 */
	private int m_selected;
	private boolean m_isEnabled;

	protected void setSelect(int i){
		m_selected=i;
	}

	public void mouseClicked(MouseEvent e){
		if (!m_isEnabled) return;
		determineSelectedItem(e.getX(),e.getY());
		if (m_bitmapList.m_evtOnSelect!=null){
			m_bitmapList.publishEvent(m_bitmapList.m_evtOnSelect,new Integer(m_selected));
		}
		// A double click, with a click count above one, also publishes the action event with the
		// selected index.
		if (e.getClickCount()>1 && m_bitmapList.m_evtOnAction!=null){
			m_bitmapList.publishEvent(m_bitmapList.m_evtOnAction,new Integer(m_selected));
		}
	}

	public void mousePressed(MouseEvent e){
	}

	public void mouseDragged(MouseEvent e){
		if (!m_isEnabled) return;
		determineSelectedItem(e.getX(),e.getY());
		System.out.println("sp="+m_bitmapList.m_scroll.getScrollPosition());
	}

	public ListPanel(int w,Vector v,BitmapList listMaster){
		// No layout manager; the height stays 0 until determineListHeight sets it.
		super(null);
		m_listWidth=w;
		m_itemList=v;
		m_bitmapList=listMaster;
		m_normalImgList=new Vector();
		setSize(m_listWidth,0);
		addMouseListener(this);
		addMouseMotionListener(this);
		m_selected=-1;
		m_isEnabled=true;
	}
	
	public void mouseReleased(MouseEvent e){
	}

	public void mouseMoved(MouseEvent e){
	}

	public void paint(Graphics g){
		if (firstPaint){
			updateView();
			firstPaint=false;
		}
		int top=TOP_INDENT;
		for (int i=0;i<m_itemList.size();i++){
			Image img=(Image) m_normalImgList.elementAt(i);
			g.drawImage(img,LEFT_INDENT,top,this);
			if (i==m_selected){
				g.setColor(SystemColor.textHighlight);
				// The highlight spans the full width and reaches one pixel above and below the
				// image.
				g.drawRect(0,top-1,m_listWidth-1,img.getHeight(this)+1);
			}
			top+=img.getHeight(this)+ITEM_SPACING;
		}
	}

	/**
	 * Hit-tests each image row with inclusive bounds. With rows 20 pixels high, item 0 covers y 2
	 * to 22 and item 1 covers y 26 to 46, so y=24 lands in the gap and leaves the previous
	 * selection in place.
	 */
	protected void determineSelectedItem(int x,int y){
		int top=TOP_INDENT;
		Image img;
		for (int i=0;i<m_itemList.size();i++){
			img=(Image) m_normalImgList.elementAt(i);
			int pics=img.getHeight(this);
			if (x>=LEFT_INDENT && x<=m_listWidth-LEFT_INDENT &&
					y>=top && y<=top+pics)
			{
				m_selected=i;
			}
			top+=pics+ITEM_SPACING;
		}
  	// Publishes on every call, drags included, even when the selection did not change, and only
  	// when an event name is set.
  	if (m_bitmapList.m_evtOnSelect!=null)
  		m_bitmapList.publishEvent(m_bitmapList.m_evtOnSelect,new Integer(m_selected));
  	repaint();
	}

	public void mouseEntered(MouseEvent e){
	}

	public void mouseExited(MouseEvent e){
	}

	protected void determineListHeight(){
		Enumeration en;
		Region r;
		Rectangle box;
		//determine coordinates of the items in the list
		int top=ITEM_SPACING;
		int unitInc=1;
		int n=m_itemList.size();
		en=m_itemList.elements();
		while(en.hasMoreElements()){
			r=(Region) en.nextElement();
			box=r.getRoughRect();
			top+=box.height+ITEM_SPACING;
		}
		//modify the size of the panel
		setSize(m_listWidth,top);
		// With no items the scroll step stays at 1, which avoids a division by zero.
		if (n!=0) unitInc=top/n;
		m_bitmapList.m_scroll.getVAdjustable().setUnitIncrement(unitInc);
	}

	// it counts as the "client" is enabled
	public void setEnabled(boolean newValue){
		super.setEnabled(newValue);
		m_isEnabled=newValue;
		// Rebuilding the images applies or removes the grey filter.
		updateView();
	}

	protected void updateView(){
		Region r;
		Rectangle box;
		Image img=null;
		// Images need a displayable panel; until then the first paint builds them.
		if (!isDisplayable()) return;
		m_normalImgList.removeAllElements();
		//here iterate the list of items
		Enumeration en=m_itemList.elements();
		while(en.hasMoreElements()){
			r=(Region) en.nextElement();
			box=r.getRoughRect();
			// Each image is as wide as the list and as tall as the region's rough rectangle, and
			// the region paints at the image origin.
			img=createImage(m_listWidth,box.height);
			Graphics g=img.getGraphics();
			r.paint(g);
			g.dispose();
			if (!m_isEnabled)
				img=createImage(
						new FilteredImageSource(img.getSource(),new DisableImageFilter()));
			m_normalImgList.addElement(img);
		}
		// No repaint on the first build, which already runs inside paint.
		if (!firstPaint) repaint();
	}

	protected int getSelect(){
		return m_selected;
	}
}
