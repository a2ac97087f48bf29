package quarotia.objava2.more;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;
import java.awt.ScrollPane;
import java.util.Vector;

import quarotia.objava2.Region;
import quarotia.objava2.SimWindow;

public class BitmapList extends SimWindow {
	/**
	 * Same value as the -1 used below to clear the selection.
	 */
	public static final int NONE = -1;
	protected String m_evtOnSelect;
	protected String m_evtOnAction;
	private Vector m_itemList;

	private Panel m_comp; // komponenta tj. panel kojim je prozor zastupan
	private ListPanel m_listPanel;
	protected ScrollPane m_scroll;

	/**
	 * m_comp stays null until here, so updateView does nothing before creation.
	 */
	public void onCreate() {
		m_comp = getComponent();
		Dimension size = m_comp.getSize();
		m_scroll = new ScrollPane();
		m_scroll.setBackground(Color.white);
		m_scroll.setBounds(0, 0, size.width, size.height);
		m_comp.add(m_scroll);

		// podzbrka komponenti koja radi sve...
		m_listPanel = new ListPanel(size.width
				- m_scroll.getVScrollbarWidth() - 6, m_itemList, this);
		m_scroll.add(m_listPanel);
		m_scroll.doLayout();
		m_listPanel.determineListHeight();
		// A list disabled before creation shows so; an enabled one builds its images on first paint.
		if (!isEnabled())
			m_listPanel.setEnabled(false);
		super.onCreate();
	}

	public BitmapList(SimWindow parent, Point position, Dimension size,
			String evtOnSelect, String evtOnAction) {
		super(parent, position, size);
		m_evtOnSelect = evtOnSelect;
		m_evtOnAction = evtOnAction;
		m_itemList = new Vector();
	}

	public void paint(Graphics g) {
	}

	/**
	 * Ako je uklonjeni element odabran, selekcija se brise
	 */
	public void removeItem(int i) {
		// Out-of-range indices are ignored.
		if (i < 0 || i >= m_itemList.size())
			return;
		// Before onCreate there is no panel and so no selection.
		if (m_listPanel != null && i == m_listPanel.getSelect())
			m_listPanel.setSelect(NONE);
		// A selection after the removed item moves up with its item.
		else if (m_listPanel != null && i < m_listPanel.getSelect())
			m_listPanel.setSelect(m_listPanel.getSelect() - 1);
		m_itemList.removeElementAt(i);
		updateView();
	}

	public void setSelectedItem(int i) {
		// Unlike removeItem, an out-of-range index clears the selection instead of being ignored.
		if (i < 0 || i >= m_itemList.size())
			m_listPanel.setSelect(NONE);
		else
			m_listPanel.setSelect(i);
	}

	public Region getSelectedItem() {
		int i = m_listPanel.getSelect();
		// Returns null when nothing is selected.
		if (i < 0 || i >= m_itemList.size())
			return null;
		return (Region) m_itemList.elementAt(i);

	}

	/**
	 * Dodaje na kraj
	 */
	public void addItem(Region item) {
		m_itemList.addElement(item);
		updateView();
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// Before onCreate only the flag is stored; onCreate applies it.
		if (m_listPanel != null)
			m_listPanel.setEnabled(b);
	}

	/**
	 * Uklanja sve elemente i brise selekciju.
	 */
	public void removeAllItems() {
		m_itemList.removeAllElements();
		if (m_listPanel != null)
			m_listPanel.setSelect(NONE);
		updateView();
	}

	public int getSelectedIndex() {
		return m_listPanel.getSelect();
	}

	public void insertItem(Region item, int i) {
		// Only positions 0 to size-1 are accepted, so inserting at the end is ignored; use addItem
		// to append.
		if (i < 0 || i >= m_itemList.size())
			return;
		m_itemList.insertElementAt(item, i);
		updateView();
	}

	private void updateView() {
		// Before onCreate only the item list changes. The view is sized when onCreate runs.
		if (m_comp != null) {
			m_listPanel.determineListHeight();
			m_listPanel.updateView();
			m_scroll.doLayout();
		}

	}

}
