/*
 * Wraps an AWT List in a SimWindow panel and turns its events into two published channels. A
 * selection change publishes under the change event name, and a double-click or Enter (an AWT
 * action) publishes under the set event name. Both publish the SimList itself rather than a value,
 * so subscribers read the selection back through getSelectedItem, getSelectedIndexes and the like.
 * The list is configured and wired only in createComponent, while items, mode and enabled state
 * can be set before.
 */
package quarotia.objava2.more;

import java.awt.Dimension;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import quarotia.objava2.Controller;
import quarotia.objava2.SequenceController;
import quarotia.objava2.SimConfig;
import quarotia.objava2.SimWindow;

public class SimList extends SimWindow implements
                                      ActionListener,
                                      ItemListener,
                                      Controller,
                                      SequenceController {

    /**
     * The list exists from construction, so items can be added before the panel is created.
     */
    private List               m_list = new List();
    private String             m_eventName;
    private String             m_setEventName;
    private boolean            m_multipleMode;

    /**
     * In multiple mode both selecting and deselecting publish; in single mode only a selection
     * does.
     */
    public void itemStateChanged(ItemEvent e) {
        if (m_multipleMode ||
            (!m_multipleMode &&
             ((e.getStateChange() & ItemEvent.SELECTED) != 0))) {
            notifyChange();
        }
    }

    public String getSelectedItem() {
        return m_list.getSelectedItem();
    }

    /**
     * A negative index appends the items. Otherwise they go in one after another from i; for
     * example {"a", null, "b"} at 2 puts "a" at 2 and "b" at 3.
     */
    public void insertItems(String [] items, int i) {
        if (i < 0) {
            addItems(items);
        }
        else {
            for (int j = 0; j < items.length; j++) {
                // Null entries are skipped and take no place.
                if (items[j] != null) {
                    m_list.add(items[j], i++);
                }
            }
        }
    }

    public void delAll() {
        m_list.removeAll();
    }

    public void select(int i) {
        m_list.select(i);
    }

    public void select(String s) {
        // Looks the index up by exact text through getIndex.
        m_list.select(getIndex(s));
    }

    public List getList() {
        return m_list;
    }

    public int getItemCount() {
        return m_list.getItemCount();
    }

    /**
     * AWT fires an action on a double-click or Enter, which is treated as confirming the choice.
     */
    public void actionPerformed (ActionEvent e) {
        notifyLast();
    }

    /**
     * Deselects each index one by one, so each call may itself produce item events.
     */
    public void deselectAll() {
        int n = getItemCount();
        for (int i = 0; i < n; i++) {
            deselect(i);
        }
    }

    public int [] getSelectedIndexes() {
        return m_list.getSelectedIndexes();
    }

    public void insertItem(String item, int i) {
        if (item != null) {
            m_list.add(item, i);
        }
    }

    /**
     * Null entries are skipped rather than added.
     */
    public void addItems(String [] items) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                m_list.add(items[i]);
            }
        }
    }

    public void deselect(int i) {
        m_list.deselect(i);
    }

    public void deselect(String itemName) {
        m_list.deselect(getIndex(itemName));
    }

    public void replaceItem(String item, int i) {
        m_list.replaceItem(item, i);
    }

    public void replaceItem(String newItem, String oldItem) {
        // The old item is found by text; only its first match is replaced.
        m_list.replaceItem(newItem, getIndex(oldItem));
    }

    public SimList (SimWindow owner, Point position, Dimension size,
                    String eventName, String setEventName, boolean multiple) {
        super(owner, position, size);
        m_multipleMode = multiple;
        m_eventName    = eventName;
        m_setEventName = setEventName;
    }

    public SimList (SimWindow owner, Point position, Dimension size,
                    String eventName, boolean multiple) {
        // The set event defaults to the change event name plus "Set", so "colour" also gives
        // "colourSet".
        this(owner, position, size, eventName, eventName + "Set", multiple);
    }

    public SimList (SimWindow owner, Point position, Dimension size,
                    String eventName) {
        // Defaults to single selection.
        this(owner, position, size, eventName, false);
    }

    public String getItem(int i) {
        return m_list.getItem(i);
    }

    public boolean isSelected(int i) {
        return m_list.isIndexSelected(i);
    }

    public boolean isSelected(String s) {
        return m_list.isIndexSelected(getIndex(s));
    }

    public void notifyChange() {
        // Sends the list itself; subscribers ask it for the current selection.
        publishEvent(m_eventName, this);
    }

    public void notifyLast() {
        publishEvent(m_setEventName, this);
    }

    public void addItem(String s) {
        if (s != null) {
            m_list.add(s);
        }
    }

    public void delItem(int i) {
        m_list.remove(i);
    }

    public void delItem(String s) {
        m_list.remove(s);
    }

    public String [] getItems() {
        return m_list.getItems();
    }

    /**
     * Linear search giving the first item equal to the name, or -1 when none matches. A null name
     * throws NullPointerException.
     */
    public int getIndex(String itemName) {
        int n = getItemCount();
        for (int i = 0; i < n; i++) {
            if (itemName.equals(getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike the constructor flag, this changes the AWT list at once as well as the field.
     */
    public void setMultipleMode(boolean flag) {
        m_multipleMode = flag;
        m_list.setMultipleMode(m_multipleMode);
    }

    public boolean  getMultipleMode() {
        return m_multipleMode;
    }

    public int getSelectedIndex() {
        return m_list.getSelectedIndex();
    }

    public void selectAll() {
        int n = getItemCount();
        for (int i = 0; i < n; i++) {
            select(i);
        }
    }

    public Panel createComponent() {
        Panel p = super.createComponent();
        // The mode given at construction is applied here, when the list is first shown.
        m_list.setMultipleMode(m_multipleMode);
        m_list.setFont(SimConfig.CONTROL_FONT);
        // The list fills the whole window from its top-left corner.
        m_list.setBounds(0, 0,
                         getSize().width, getSize().height);
        p.add(m_list);
        m_list.addActionListener(this);
        m_list.addItemListener(this);
        // Copies the enabled state recorded before creation.
        m_list.setEnabled(isEnabled());
        return p;
    }

    public void setEnabled(boolean b) {
        if (isCreated()) {
            m_list.setEnabled(b);
        }
        super.setEnabled(b);
    }

    public String [] getSelectedItems() {
        return m_list.getSelectedItems();
    }

    public int getRows() {
        return m_list.getRows();
    }

}
