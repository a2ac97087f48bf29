package quarotia.objava2.more;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import quarotia.objava2.EventSubscriber;
import quarotia.objava2.SimConfig;
import quarotia.objava2.SimWindow;

/**
 * A simple TeX-like text input mechanism (without error-checking).
 * Currently implemented features include plain symbols, upper
 * subindices and lower subindices. (`^, _'). Subindices can be
 * between braces `{ and }'. To use control characters name
 * them `\_', `\^', `\{', `\}'; `\\' stands for a space.
 */
public class IndexInput extends SimWindow implements MouseMotionListener, KeyListener {
    /**
    * Both indexes are available.
    */
    public static final int MODE_BOTH_INDEXES = 1;
    /**
    * Only top index available.
    */
    public static final int MODE_TOPINDEX_ONLY = 2;
    /**
    * Only sub index available.
    */
    public static final int MODE_SUBINDEX_ONLY = 3;
    /**
    * No indices available.
    */
    public static final int MODE_TEXT_ONLY = 4;

    /**
     * Image for sub index mode.
     */
    static final String SI_IMAGE = "images/down.gif";
    /**
     * Image for top index mode.
     */
    static final String TI_IMAGE = "images/up.gif";

    /**
     * Edit text.
     */
    static final int EDIT_TEXT = 1;
    /**
     * Edit sub index.
     */
    static final int EDIT_SUBINDEX = 2;
    /**
     * Edit top index.
     */
    static final int EDIT_TOPINDEX = 3;

    // UI components
    private BitmapButton m_bbSub; // sub index mode button
    private BitmapButton m_bbTop; // top index mode button

    // Fonts and other stuff for drawing
    private Font m_mainFont; // font for symbols
    private Font m_indexFont; // font for indices
    private FontMetrics m_fmMain; // font metrics for symbols
    private FontMetrics m_fmIndex; // font metrics for indices

    // Colors
    private Color m_textColor; // main text color
    private Color m_bkgColor; // main window background color

    // Cursors
    private Cursor m_oldCursor; // original mouse cursor
    private Cursor m_editCursor; // text edit cursor

    // Cursor SIMULATION!
    private CursorPosition m_logCursorPos; // logical position of cursor!

    // Edit area
    private int m_editWidth; // edit window width
    private int m_editHeight; // edit window height
    private int topIndent; /* calculated from the ascents
                                        * of the fonts used */
    int m_editMode; // EDIT_TEXT, EDIT_SUBINDEX or EDIT_TOPINDEX
    private boolean m_isEnabled; // if false editor drawn in gray
    boolean m_isFocused; // if false cursor not drawn
    private boolean m_isProcessing; /* set while setText() is parsing */
    private FormulaItemList m_itemList; // item list of text input

    // Send this event after ENTER is pressed
    private String m_evtName; // published event name

    // Index modes
    private int m_indexMode; // indexing mode (see above for constants)

    EventSubscriber OnSubMode = new EventSubscriber() {
        public void receiveEvent(Object o) {
            // Pressing the sub button while already in subindex mode calls changeTopMode. From
            // EDIT_SUBINDEX that returns to text, so the button toggles.
            if (m_editMode != EDIT_SUBINDEX)
                changeSubMode();
            else
                changeTopMode();
        }
    };

    EventSubscriber OnTopMode = new EventSubscriber() {
        public void receiveEvent(Object o) {
            if (m_editMode != EDIT_TOPINDEX)
                changeTopMode();
            else
                changeSubMode();
        }
    };

    FocusListener OnFocus = new FocusListener() {
        public void focusGained(FocusEvent e) {
            m_isFocused = true;
            repaint();
        }

        public void focusLost(FocusEvent e) {
            m_isFocused = false;
            repaint();
        }
    };

    // Window is created; set up some important stuff
    public void onCreate() {
        m_editCursor = new Cursor(Cursor.TEXT_CURSOR);
        // The original cursor is captured before any change so that mouse motion can restore it
        // outside the edit area.
        m_oldCursor = getComponent().getCursor();
        getComponent().addKeyListener(this);
        getComponent().addFocusListener(OnFocus);
        determineFontMetrics();

        // Supercall
        super.onCreate();
    }

    /**
     * The text cursor is shown only strictly inside the edit area, not on its edges or over the
     * buttons.
     */
    public void mouseDragged(MouseEvent evt) {
    // Restore cursor image
        getComponent().setCursor(m_oldCursor);

        // Change cursor shape if in edit window
        if (evt.getX() > 0 && evt.getX() < m_editWidth && evt.getY() > 0 && evt.getY() < m_editHeight)
            getComponent().setCursor(m_editCursor);
    }

    /**
    * Merges current (m_logCursorPos.item) item with the previous
    * one if possible.
    */
    private void defragmentateItem() {
        // The first item has no predecessor to merge with.
        if (m_logCursorPos.item == 0) {
            // Do nothing if at first item
            return;
        }

        FormulaItem prev = m_itemList.getItem(m_logCursorPos.item - 1);

        // Only an index-free previous item is merged. An item with indices must keep its own
        // symbol so those indices stay drawn right after it.
        if (m_logCursorPos.item != m_itemList.getItemCount() && prev.subIndex.length() == 0 && prev.topIndex.length() == 0) {
            // Bring main string from prev into current item
            String str = prev.symbol.toString();
            // Example: a previous "ab" merged into a current "cd" gives "abcd", and a text cursor
            // at pos 1 moves to pos 3. A cursor in an index keeps its place and mode.
            m_itemList.getItem(m_logCursorPos.item).symbol.insert(0, str);

            // Remove the `garbage' item
            m_itemList.removeItem(m_logCursorPos.item - 1);

            // Set m_logCursorPos variables appropriately
            m_logCursorPos.item--;
            if (m_editMode == EDIT_TEXT)
                m_logCursorPos.pos += str.length();
        }
    }

    /**
    * Constructs an expression editor object.
    *
    * @param parent Parent window
    * @param pp Pixel position relative to window
    * @param d Dimension
    * @param evtName Event name
    */
    public IndexInput(SimWindow parent, Point pp, Dimension d, String evtName) {
        this(parent, pp, d, evtName, MODE_BOTH_INDEXES);
    }

    public void mouseMoved(MouseEvent evt) {
    // Restore cursor image
        getComponent().setCursor(m_oldCursor);

        // Change cursor shape if in edit window
        if (evt.getX() > 0 && evt.getX() < m_editWidth && evt.getY() > 0 && evt.getY() < m_editHeight)
            getComponent().setCursor(m_editCursor);

    }

    /**
    * A press in the edit area gives the editor the keyboard.
    */
    protected void mouseDown(MouseEvent me) {
        getComponent().requestFocus();
    }

    /**
    * Do nothing.
    */
    public void keyTyped(KeyEvent e) {
    }

    // keyPressed implementation

    public void keyPressed(KeyEvent e) {
        // Keys are also ignored while setText is parsing, since it clears m_isEnabled.
        if (m_isEnabled == false)
            return;

        int keyCode = e.getKeyCode();

        switch (keyCode) {
        case KeyEvent.VK_UP:
            changeTopMode();
            return;
        case KeyEvent.VK_DOWN:
            changeSubMode();
            return;
        case KeyEvent.VK_HOME:
            // Home always goes to text mode at the very start, even when an index was being
            // edited.
            m_logCursorPos.item = 0;
            m_logCursorPos.pos = 0;
            m_editMode = EDIT_TEXT;
            setButtonStates();
            return;
        case KeyEvent.VK_ENTER:
            if (m_evtName != null)
                publishEvent(m_evtName, "");
            repaint();
            return;
        case KeyEvent.VK_DELETE:
            {
                FormulaItem item = m_itemList.getItem(m_logCursorPos.item);
                switch (m_editMode) {
                case EDIT_TEXT:
                    item.symbol = removeChar(item.symbol, m_logCursorPos.pos);
                    break;
                case EDIT_SUBINDEX:
                    item.subIndex = removeChar(item.subIndex, m_logCursorPos.pos);
                    break;
                case EDIT_TOPINDEX:
                    item.topIndex = removeChar(item.topIndex, m_logCursorPos.pos);
                    break;
                }

                // If the item is now empty, remove it altogether
                if (m_logCursorPos.item < m_itemList.getItemCount() - 1 && m_itemList.getItemCount() > 1 && item.symbol.length() == 0 && item.subIndex.length() == 0 && item.topIndex.length() == 0) {
                    // Only an item that is not the last is removed, and only if more than one
                    // exists. This keeps the trailing item the cursor can always rest on.
                    m_itemList.removeItem(m_logCursorPos.item);
                    m_logCursorPos.pos = 0;
                    m_editMode = EDIT_TEXT;
                }
            }
            
            setButtonStates();
            return;
        case KeyEvent.VK_BACK_SPACE:
            {
                FormulaItem item = m_itemList.getItem(m_logCursorPos.item);
                
                // Backspace at the start of a symbol or index does nothing; it never joins items
                // or leaves an index.
                if (m_logCursorPos.pos == 0)
                    return;

                switch (m_editMode) {
                case EDIT_TEXT:
                    item.symbol = removeChar(item.symbol, m_logCursorPos.pos - 1);
                   
                    break;
                case EDIT_SUBINDEX:
                    item.subIndex = removeChar(item.subIndex, m_logCursorPos.pos - 1);
                    break;
                case EDIT_TOPINDEX:
                    item.topIndex = removeChar(item.topIndex, m_logCursorPos.pos - 1);
                    break;
                }

                if (m_logCursorPos.pos - 1 >= 0)
                    m_logCursorPos.pos--;

                // Deleting may leave the previous item index-free, and it is then folded into this
                // one.
                defragmentateItem();
            }
            
            setButtonStates();
            return;
        case KeyEvent.VK_LEFT:
            switch (m_editMode) {
            case EDIT_TEXT:
                if (m_logCursorPos.pos == 0) {
                    // Move to prev. item
                    if (m_logCursorPos.item == 0)
                        break;
                    // At the start of a symbol, the cursor moves to the end of the previous item's
                    // symbol. Any indices of that item are skipped.
                    FormulaItem item = m_itemList.getItem(m_logCursorPos.item - 1);
                    m_logCursorPos.item--;
                    m_logCursorPos.pos = item.symbol.length();
                }
                else {
                    m_logCursorPos.pos--;
                }
                break;
            case EDIT_SUBINDEX:
                if (m_logCursorPos.pos == 0) {
                    // Switch to editing text
                    m_editMode = EDIT_TEXT;

                    // Leaving an index to the left puts the cursor at the end of the same item's
                    // symbol.
                    FormulaItem item = m_itemList.getItem(m_logCursorPos.item);
                    m_logCursorPos.pos = item.symbol.length();
                }
                else {
                    m_logCursorPos.pos--;
                }
                break;
            case EDIT_TOPINDEX:
                if (m_logCursorPos.pos == 0) {
                    // Switch to editing text
                    m_editMode = EDIT_TEXT;

                    FormulaItem item = m_itemList.getItem(m_logCursorPos.item);
                    m_logCursorPos.pos = item.symbol.length();
                }
                else {
                    m_logCursorPos.pos--;
                }
                break;
            }
            setButtonStates();
            return;
        case KeyEvent.VK_RIGHT:
            switch (m_editMode) {
            case EDIT_TEXT:
                if (m_logCursorPos.pos == m_itemList.getItem(m_logCursorPos.item).symbol.length()) {
                    // Move to the next item
                    if (m_logCursorPos.item + 1 == m_itemList.getItemCount()) {
                        // It's a last position; only relocate cursor if this item has indices
                        if (m_itemList.getItem(m_logCursorPos.item).subIndex.length() != 0 || m_itemList.getItem(m_logCursorPos.item).topIndex.length() != 0) {
                            // At the end of the last item, a new empty item is appended only when
                            // this item has indices. Otherwise further text would extend a symbol
                            // that is drawn before its indices.
                            m_itemList.addItem(new FormulaItem());
                            m_logCursorPos.item++;
                            m_logCursorPos.pos = 0;
                            break;
                        }
                    // Else do nothing
                    }
                    else {
                        m_logCursorPos.pos = 0;
                        m_logCursorPos.item++;
                        break;
                    }
                }
                else {
                    m_logCursorPos.pos++;
                }
                break;
            case EDIT_SUBINDEX:
                if (m_logCursorPos.pos == m_itemList.getItem(m_logCursorPos.item).subIndex.length()) {
                    // Move to the next item and switch to editing text
                    if (m_logCursorPos.item + 1 == m_itemList.getItemCount()) {
                        // It's a last position; only relocate cursor if this item has indices
                        if (m_itemList.getItem(m_logCursorPos.item).subIndex.length() != 0 || m_itemList.getItem(m_logCursorPos.item).topIndex.length() != 0) {
                            m_itemList.addItem(new FormulaItem());
                            m_logCursorPos.item++;
                            m_logCursorPos.pos = 0;
                            m_editMode = EDIT_TEXT;
                        }
                    // Else do nothing
                    }
                    else {
                        m_logCursorPos.pos = 0;
                        m_logCursorPos.item++;
                        m_editMode = EDIT_TEXT;
                    }
                }
                else {
                    m_logCursorPos.pos++;
                }
                break;
            case EDIT_TOPINDEX:
                if (m_logCursorPos.pos == m_itemList.getItem(m_logCursorPos.item).topIndex.length()) {
                    // Move to the next item and switch to editing text
                    if (m_logCursorPos.item + 1 == m_itemList.getItemCount()) {
                        // It's a last position; only relocate cursor if this item has indices
                        if (m_itemList.getItem(m_logCursorPos.item).subIndex.length() != 0 || m_itemList.getItem(m_logCursorPos.item).topIndex.length() != 0) {
                            m_itemList.addItem(new FormulaItem());
                            m_logCursorPos.item++;
                            m_logCursorPos.pos = 0;
                            m_editMode = EDIT_TEXT;
                        }
                    // Else do nothing
                    }
                    else {
                        m_logCursorPos.pos = 0;
                        m_logCursorPos.item++;
                        m_editMode = EDIT_TEXT;
                    }
                }
                else {
                    m_logCursorPos.pos++;
                }
                break;
            }
            setButtonStates();
            return;
        default:
            break;
        }

        // Now check is regular key pressed or not
        char ch = e.getKeyChar();

        // Keys without a character, such as Shift, are excluded here. Tab and Escape do carry
        // chars, so isControlChar filters them separately. Enter and the editing keys never get
        // here because they return above.
        if (ch != '\0' && ch != KeyEvent.CHAR_UNDEFINED && !isControlChar(keyCode)) {
            FormulaItem item = m_itemList.getItem(m_logCursorPos.item);

            switch (m_editMode) {
            case EDIT_TEXT:
                item.symbol.insert(m_logCursorPos.pos, ch);
                break;
            case EDIT_SUBINDEX:
                item.subIndex.insert(m_logCursorPos.pos, ch);
                break;
            case EDIT_TOPINDEX:
                item.topIndex.insert(m_logCursorPos.pos, ch);
                break;
            }

            // Move to the next logical char. position
            m_logCursorPos.pos++;
        }

        repaint();
    }

    public IndexInput(SimWindow parent, Point pp, Dimension d, String evtName, int indexMode) {
        super(parent, pp, d);

        // First create two pop-up buttons at the right side
        m_bbTop = new BitmapButton(this,
        new Point(d.width - d.height, 0),
        new Dimension(d.height, d.height),
        TI_IMAGE,
        "TopIndexModeChange");
        // The top button is a d.height square at the right edge, and the sub button sits 2 pixels
        // to its left. The edit area ends 2 pixels before that. Example: a 200x20 window puts the
        // top button at 180, the sub button at 158, and gives an edit width of 156.
        m_bbSub = new BitmapButton(this,
        new Point(d.width - 2 * d.height - 2, 0),
        new Dimension(d.height, d.height),
        SI_IMAGE,
        "SubIndexModeChange");

        // Now create the border
        m_editWidth = d.width - 2 * d.height - 4;
        m_editHeight = d.height;
        new ReliefDecoration(this, new Rectangle(0, 0, m_editWidth, m_editHeight));

        // Call some methods to initialize some of attributes
        setFont(SimConfig.OUTPUT_FONT);
        setColor(SystemColor.textText);
        setEditBkgColor(SystemColor.window);

        // Initialize the rest
        m_logCursorPos = new CursorPosition();
        m_editMode = EDIT_TEXT;

        // Valid modes are 1 through 4.
        if ((indexMode < MODE_BOTH_INDEXES) | (indexMode > MODE_TEXT_ONLY)) {
            throw new IllegalArgumentException("Invalid edit mode: " + indexMode);
        }
        m_indexMode = indexMode;
        switch (m_indexMode) {
        case MODE_TOPINDEX_ONLY:
            m_bbSub.setEnabled(false);
            break;
        case MODE_SUBINDEX_ONLY:
            m_bbTop.setEnabled(false);
            break;
        case MODE_TEXT_ONLY:
            m_bbSub.setEnabled(false);
            m_bbTop.setEnabled(false);
            break;
        }
        m_isEnabled = true;
        m_isFocused = false;
        m_isProcessing = false;
        m_itemList = new FormulaItemList();
        m_itemList.clear();
        m_evtName = evtName;

        // Subscribe to mode change events
        subscribe("SubIndexModeChange", OnSubMode);
        subscribe("TopIndexModeChange", OnTopMode);

        // This starts with an empty leading item plus the trailing empty item, so getItem at the
        // cursor always has an item.
        setText("");
    }

    /**
    * Set the color of the text inside the window.
    *
    * @param textColor Color of the text.
    */
    public void setColor(Color textColor) {
        m_textColor = textColor;
    }

    /**
    * Set the color of the input box (not the border).
    *
    * @param c background color
    */
    public void setEditBkgColor(Color c) {
        m_bkgColor = c;
    }

    // Standard stuff for the UI
    public void paint(Graphics g) {
        // Painting is skipped while setText rebuilds the item list, because paint itself is not
        // synchronized.
        if (m_isProcessing)
            return;

        if (g == null)
            return;

        int i;

        // First paint background edit area
        if (m_isEnabled)
            g.setColor(m_bkgColor);
        else
            g.setColor(SystemColor.control);
        g.fillRect(0, 0, m_editWidth, m_editHeight);

        // Set up some necessary variables
        int xmain = 4;
        int ymain = topIndent;
        int xindex = xmain;
        // With topIndent 19, main ascent 12, index ascent 10 and index height 13, yti = 19 - 12 +
        // 4 = 11 and ysi = 19 + 10 - 4 = 25. The top index therefore sits above the main baseline
        // and the subindex below it.
        int yti = topIndent - m_fmMain.getAscent() + m_fmIndex.getHeight() / 3;
        int ysi = topIndent + m_fmIndex.getAscent() - m_fmIndex.getHeight() / 3;

        // Can we display all text?
        boolean isVisible = isLogPosVisible();

        // Ready to draw the main string now...
        g.setColor(m_textColor);
        if (isVisible) {
            for (i = 0; i < m_itemList.getItemCount(); i++) {
                FormulaItem item = m_itemList.getItem(i);

                // Draw first the symbol
                g.setFont(m_mainFont);
                g.drawString(item.symbol.toString(), xmain, ymain);
                xindex = xmain + m_fmMain.stringWidth(item.symbol.toString());

                g.setFont(m_indexFont);
                g.drawString(item.subIndex.toString(), xindex, ysi);
                g.drawString(item.topIndex.toString(), xindex, yti);
                int tiwidth = m_fmIndex.stringWidth(item.topIndex.toString());
                int siwidth = m_fmIndex.stringWidth(item.subIndex.toString());
                // Subindex and top index start at the same x, so the item advances by the wider of
                // the two.
                if (tiwidth >= siwidth)
                    xmain = xindex + tiwidth;
                else
                    xmain = xindex + siwidth;

                // No need for drawing of we stepped over the margin
                if (xmain >= m_editWidth)
                    break;
            }
        }
        // Scrolled mode
        else {
            // Find xmain position
            xmain = m_editWidth - 4 + 1;

            // In scrolled mode the cursor is pinned near the right edge. The current item is drawn
            // so that its text up to the cursor ends at that pin.
            FormulaItem item = m_itemList.getItem(m_logCursorPos.item);

            // Remember, we are not using StringBuffers anymore!
            String smain = new String(item.symbol);
            String sindsub = new String(item.subIndex);
            String sindtop = new String(item.topIndex);

            // First draw the logCursorPos.item
            if (m_editMode == EDIT_TEXT) {
                xmain -= m_fmMain.stringWidth(smain.substring(0, m_logCursorPos.pos));
                g.setFont(m_mainFont);
                g.drawString(smain, xmain, ymain);
            }
            else {
                switch (m_editMode) {
                case EDIT_SUBINDEX:
                    xmain -= m_fmIndex.stringWidth(sindsub.substring(0, m_logCursorPos.pos));
                    g.setFont(m_indexFont);
                    g.drawString(sindsub, xmain, ysi);
                    g.drawString(sindtop, xmain, yti);
                    break;
                case EDIT_TOPINDEX:
                    xmain -= m_fmIndex.stringWidth(sindtop.substring(0, m_logCursorPos.pos));
                    g.setFont(m_indexFont);
                    g.drawString(sindsub, xmain, ysi);
                    g.drawString(sindtop, xmain, yti);
                    break;
                }
                xmain -= m_fmMain.stringWidth(smain);
                g.setFont(m_mainFont);
                g.drawString(smain, xmain, ymain);
            }

            // Now go backwards
            for (i = m_logCursorPos.item - 1; (i >= 0 && (xmain > 0)); i--) {
                // Earlier items are drawn right to left, indices first and then the symbol, until
                // x reaches the left edge or the first item is done.
                item = m_itemList.getItem(i);
                int tiwidth = m_fmIndex.stringWidth(item.topIndex.toString());
                int siwidth = m_fmIndex.stringWidth(item.subIndex.toString());
                if (tiwidth >= siwidth)
                    xindex = xmain - tiwidth;
                else
                    xindex = xmain - siwidth;

                g.setFont(m_indexFont);
                g.drawString(item.subIndex.toString(), xindex, ysi);
                g.drawString(item.topIndex.toString(), xindex, yti);
                xmain = xindex - m_fmMain.stringWidth(item.symbol.toString());
                g.setFont(m_mainFont);
                g.drawString(item.symbol.toString(), xmain, ymain);
            }
        }

        // Now draw the cursor
        if (isVisible) {
            i = 4 + getCurrentWidth();
        }
        else {
            i = m_editWidth - 4 + 1;
        }
        switch (m_editMode) {
        case EDIT_TEXT:
            drawCursor(g, i, ymain);
            break;
        case EDIT_SUBINDEX:
            drawCursor(g, i, ysi);
            break;
        case EDIT_TOPINDEX:
            drawCursor(g, i, yti);
            break;
        }

        // Fill the gap with background color
        g.setColor(getBkgColor());
        // This overwrites anything drawn past the edit area, such as text right of the pinned
        // cursor in scrolled mode, so nothing spills toward the buttons.
        g.fillRect(m_editWidth, 0, getSize().width, m_editHeight);
    }

    /**
    * Checks whether the text up to the cursor fits into the edit area.
    *
    * @return True if string fits to the window, false otherwise.
    */
    private boolean isLogPosVisible() {
        // Scrolled mode starts once the text up to the cursor comes within 10 pixels of the edit
        // width.
        int width = getCurrentWidth();

        // Leave 10 pixels of slack
        if (width < m_editWidth - 10) {
            return true;
        }
        else {
            return false;
        }
    }

    public void repaint() {
        paintAll();
        flushBuffer();
    }

    /**
    * Splits current formula item into two items so that the item's
    * main string now ends at m_logCursorPos.pos.
    */
    private void fragmentateItem() {
        FormulaItem item = m_itemList.getItem(m_logCursorPos.item);
        FormulaItem newitem = new FormulaItem();

        // Now split the current item into two items; the new item
        // holds the text before the cursor and is inserted in front
        String str = new String(item.symbol);
        // The current item keeps the text after the cursor and all of its indices, and the new
        // item takes the text before it. Example: symbol "abc" with pos 1 gives a new item "a"
        // followed by "bc", which keeps the old indices.
        item.symbol = new StringBuffer(str.substring(m_logCursorPos.pos));
        newitem.symbol = new StringBuffer(str.substring(0, m_logCursorPos.pos));
        // The insert happens at the cursor's item number, so m_logCursorPos.item now refers to the
        // new front item, whose symbol ends exactly at the cursor.
        m_itemList.insertItem(m_logCursorPos.item, newitem);
    }

    /**
     * Always returns a new buffer, so callers must store the result back into the item. A pos
     * equal to the length returns an unchanged copy, which makes Delete at the end a no-op.
     * Example: "abc" at pos 1 gives "ac".
     */
    private StringBuffer removeChar(StringBuffer str, int pos) {
        String aux = new String(str);

        if (pos == aux.length()) {
            return new StringBuffer(aux);
        }
        else if (pos == 0) {
            String aux2;
            if (aux.length() == 1) {
                aux2 = "";
            }
            else {
                aux2 = aux.substring(1);
            }
            return new StringBuffer(aux2);
        }
        else {
            String str1 = aux.substring(0, pos);
            String str2 = aux.substring(pos + 1);
            return new StringBuffer(str1 + str2);
        }
    }

    private boolean isControl(char c) {
        if (c == '\\' || c == '_' || c == '^' || c == '{' || c == '}') {
            return true;
        }
        else {
            return false;
        }
    }

    public void setFont(Font f) {
        m_mainFont = f;
        // The index font is two points smaller than the main font.
        m_indexFont = new Font(f.getName(), f.getStyle(), f.getSize() - 2);

        // Determine font metrics
        determineFontMetrics();
    }

    public void keyReleased(KeyEvent e) {
    }

    public Font getFont() {
        return m_mainFont;
    }

    private void determineFontMetrics() {
        Component component = getComponent();
        // Before the component exists the metrics stay unset. onCreate calls this again once it
        // does.
        if (component == null)
            return;
        m_fmMain = component.getFontMetrics(m_mainFont);
        m_fmIndex = component.getFontMetrics(m_indexFont);
        // This leaves room above the main text for a top index. Example: a main ascent of 12 and
        // an index ascent of 10 give 12 + 5 + 2 = 19.
        topIndent = m_fmMain.getAscent() + m_fmIndex.getAscent() / 2 + 2;
    }

    /**
    * Escapes the string char by char: each control character
    * ('\', '_', '^', '{', '}') c becomes " \c " and each space
    * becomes " \\ ".
    *
    * @param def Input string as StringBuffer
    * @return New, transformed string
    */
    private String prepareMetaString(StringBuffer def) {
        StringBuffer str = new StringBuffer(def.toString());
        char c;
        String newdef = "";

        for (int i = 0; i < str.length(); i++) {
            c = str.charAt(i);
            if (isControl(c) == true) {
                // Each control char c becomes " \c " and each space becomes " \\ ". Example: "x_y"
                // becomes "x \_ y". setText ignores the added spaces, so they only separate
                // tokens.
                newdef += " \\" + c + " ";
            }
            else if (c == ' ') {
                newdef += " \\\\ ";
            }
            else {
                newdef += c;
            }
        }

        return newdef;
    }

    void changeSubMode() {
        FormulaItem item = m_itemList.getItem(m_logCursorPos.item);

        switch (m_editMode) {
        case EDIT_TEXT:
            // A disallowed index mode returns without touching button states.
            if (m_indexMode == MODE_TEXT_ONLY || m_indexMode == MODE_TOPINDEX_ONLY) {
                return;
            }
            else {
                // When the cursor is inside a symbol, the item is split so the new index follows
                // the text before the cursor.
                if (m_logCursorPos.pos == item.symbol.length()) {
                    m_editMode = EDIT_SUBINDEX;
                    m_logCursorPos.pos = 0;
                }
                else {
                    fragmentateItem();
                    m_editMode = EDIT_SUBINDEX;
                    m_logCursorPos.pos = 0;
                }
                break;
            }
        case EDIT_SUBINDEX:
            // Nothing to do!
            break;
        case EDIT_TOPINDEX:
            m_editMode = EDIT_TEXT;
            // Switching from one index kind to the other goes through text mode, with the cursor
            // at the end of the symbol.
            m_logCursorPos.pos = item.symbol.length();
            break;
        }

        // Update toolbar & repaint
        setButtonStates();
    }

    /**
    * @return Width of the text up to the cursor
    */
    private int getCurrentWidth() {
        // The width is the sum of each earlier item's symbol plus the wider of its two indices,
        // plus the current item up to the cursor. Example: earlier items 20 + 8 and 15 + 0, with 6
        // pixels of the current symbol before the cursor, give 49.
        int width = 0;

        // First calculate width of previous items
        for (int i = 0; i < m_logCursorPos.item; i++) {
            FormulaItem item = m_itemList.getItem(i);
            width += m_fmMain.stringWidth(item.symbol.toString());
            int tiwidth = m_fmIndex.stringWidth(item.topIndex.toString());
            int siwidth = m_fmIndex.stringWidth(item.subIndex.toString());
            if (tiwidth >= siwidth)
                width += tiwidth;
            else
                width += siwidth;
        }

        // Now calculate width of the current item
        FormulaItem item = m_itemList.getItem(m_logCursorPos.item);

        // Remember, we are not using StringBuffers anymore!
        String smain = new String(item.symbol);
        String sindsub = new String(item.subIndex);
        String sindtop = new String(item.topIndex);

        switch (m_editMode) {
        case EDIT_TEXT:
            width += m_fmMain.stringWidth(smain.substring(0, m_logCursorPos.pos));
            break;
        case EDIT_SUBINDEX:
            // Inside an index the whole symbol counts, because indices are drawn after it, plus
            // the index text before the cursor.
            width += m_fmMain.stringWidth(smain) + m_fmIndex.stringWidth(sindsub.substring(0, m_logCursorPos.pos));
            break;
        case EDIT_TOPINDEX:
            width += m_fmMain.stringWidth(smain) + m_fmIndex.stringWidth(sindtop.substring(0, m_logCursorPos.pos));
            break;
        }

        return width;
    }

    private boolean isControlChar(int code) {
        switch (code) {
        case KeyEvent.VK_TAB:
            return true;
        case KeyEvent.VK_ESCAPE:
            return true;
        default:
            return false;
        }
    }

    /**
    * Set states of the buttons according to current m_editMode.
    */
    private void setButtonStates() {
        switch (m_editMode) {
        case EDIT_TEXT:
            m_bbSub.setPressed(false);
            m_bbTop.setPressed(false);
            break;
        case EDIT_SUBINDEX:
            m_bbSub.setPressed(true);
            m_bbTop.setPressed(false);
            break;
        case EDIT_TOPINDEX:
            m_bbSub.setPressed(false);
            m_bbTop.setPressed(true);
            break;
        }

        // Focus returns to the editor, so typing continues after a mode button is clicked.
        getComponent().requestFocus();
        repaint();
    }

    /**
    * Reads a braced block up to the closing '}'. Spaces are skipped,
    * `\' takes the next char literally and `\\' stands for a space.
    *
    * @param text String.
    * @param start Position just after the opening brace.
    * @param index String buffer storing index.
    * @return Position of the closing brace.
    */
    private int readBlock(String text, int start, StringBuffer index) {
        int i = start;
        // start points just after '{'. For "{}" the closing brace is found at once, and the index
        // stays empty.
        char c = text.charAt(i);

        while (c != '}') {
            switch (c) {
            case ' ':
                break;
            case '\\':
                i++;
                c = text.charAt(i);
                if (c == '\\')
                    index.append(' ');
                else
                    index.append(c);
                break;
            default:
                index.append(c);
                break;
            }

            // Read next char.
            c = text.charAt(++i);
        }

        return i;
    }

    /**
    * Enables or disables the entire window.
    *
    * @param b Boolean.
    */
    public void setEnabled(boolean b) {
        m_isEnabled = b;
        // Buttons for an index the mode does not allow stay disabled. In text-only mode neither
        // button changes.
        switch (m_indexMode) {
        case MODE_BOTH_INDEXES:
            m_bbSub.setEnabled(b);
            m_bbTop.setEnabled(b);
            break;
        case MODE_TOPINDEX_ONLY:
            m_bbTop.setEnabled(b);
            break;
        case MODE_SUBINDEX_ONLY:
            m_bbSub.setEnabled(b);
            break;
        }

        repaint();
    }

    void changeTopMode() {
        FormulaItem item = m_itemList.getItem(m_logCursorPos.item);

        switch (m_editMode) {
        case EDIT_TEXT:
            if (m_indexMode == MODE_TEXT_ONLY || m_indexMode == MODE_SUBINDEX_ONLY) {
                return;
            }
            else {
                if (m_logCursorPos.pos == item.symbol.length()) {
                    m_editMode = EDIT_TOPINDEX;
                    m_logCursorPos.pos = 0;
                }
                else {
                    fragmentateItem();
                    m_editMode = EDIT_TOPINDEX;
                    m_logCursorPos.pos = 0;
                }
                break;
            }
        case EDIT_SUBINDEX:
            m_editMode = EDIT_TEXT;
            m_logCursorPos.pos = item.symbol.length();
            break;
        case EDIT_TOPINDEX:
            // Nothing to do!
            break;
        }

        // Update toolbar & repaint
        setButtonStates();
    }

    /**
    * x & y in pixels.
    * Does nothing unless m_isFocused is set.
    *
    * @param g Graphics object.
    * @param x X pos of the cursor.
    * @param y Y pos of the text baseline at the cursor.
    */
    private void drawCursor(Graphics g, int x, int y) {
        // An unfocused editor draws no cursor.
        if (m_isFocused)
            ;
        else
            return;

        g.setColor(m_textColor);
        if (m_editMode == EDIT_TEXT) {
            // The cursor runs from the ascent above the baseline to the descent below it, using
            // the font of the part being edited.
            g.drawLine(x, y, x, y - m_fmMain.getAscent());
            g.drawLine(x, y, x, y + m_fmMain.getDescent());
        }
        else {
            g.drawLine(x, y, x, y - m_fmIndex.getAscent());
            g.drawLine(x, y, x, y + m_fmIndex.getDescent());
        }
    }

    /**
    * Parses the TeX-like text. Spaces are ignored, `\' takes the
    * next char literally (`\\' stands for a space), `_' and `^'
    * introduce a sub or top index, either a single char or a
    * block between braces.
    *
    * @param text The new text.
    */
    public synchronized void setText(String text) 
    {
        // A null text leaves the current item list and editing as they are.
        if (text == null)
            return;

        // Disable editing while parsing
        m_isEnabled = false;

        // Stop painting until the parsing is done
        m_isProcessing = true;

        // Append a space at the end of string so that parser will read
        // all text
        text += ' ';

        // Clear data buffer
        m_itemList.clear();

        // Create the first formula item
        FormulaItem item = new FormulaItem();
        m_itemList.addItem(item);

        // Init some vars
        int count = 1;
        // item0 is the pending item. It enters the list only when the next plain or escaped char
        // arrives, or after the loop ends.
        FormulaItem item0 = new FormulaItem();

        char ch;

        // Scan the string, char by char
        for (int i = 0; i < text.length() - 1; i++) {
            // Process current char

            // Note: ch == '{' and ch == '}' are processed as usual chars
            ch = text.charAt(i);

            // Spaces are ignored
            if (ch == ' ')
                continue;

            // Escaped char is taken literally
            if (ch == '\\') {
                i++;
                // The look-ahead after '\' cannot run off the end because a space was appended to
                // the text. A trailing "a\" therefore reads that space and stores it as a literal
                // symbol, and "\\" likewise becomes a space.
                ch = text.charAt(i);
                if (ch == '\\')
                    ch = ' ';
                item0.symbol.append(ch);
                m_itemList.addItem(item0);
                count++;
                item0 = new FormulaItem();
                continue;
            }

            // if super- or subscript char, perform appropriate actions.
            if (ch == '_' || ch == '^') {
                // If subindex, then
                if (ch == '_') {
                    // Read next char
                    i++;
                    ch = text.charAt(i);

                    // If block, then
                    if (ch == '{') {
                        // Read the entire block
                        i++;
                        // A braced subindex is read straight into item count - 1, which is the
                        // last item added to the list. count starts at 1 for the leading empty
                        // item and grows with every addItem in the loop. readBlock returns the
                        // position of the closing '}', and the loop's own i++ then steps past it.
                        i = readBlock(text, i, m_itemList.getItem(count - 1).subIndex);
                    }
                    else {
                        m_itemList.getItem(count - 1).subIndex.append(ch);
                    }
                }

                if (ch == '^') {
                    // Read next char
                    i++;
                    ch = text.charAt(i);

                    // If block, then
                    if (ch == '{') {
                        // Read the entire block
                        i++;
                        i = readBlock(text, i, m_itemList.getItem(count - 1).topIndex);
                    }
                    else {
                        m_itemList.getItem(count - 1).topIndex.append(ch);
                    }
                }
            }
            // If normal char, just add!
            else {
                item0.symbol.append(ch);

                // Do add the symbol to the list
                m_itemList.addItem(item0);
                count++;

                // Create new entry
                item0 = new FormulaItem();
            }
        }
        // Store the last item
        m_itemList.addItem(item0);

        // Defragmentate the list
        m_itemList.defragmentateList();

        // AGAIN store the dummy item!
        item0 = new FormulaItem();
        // This empty trailing item gives the cursor somewhere to type after the last symbol or
        // index without landing in an item that already has indices.
        m_itemList.addItem(item0);

        // It's time to position cursor to 0,0
        m_logCursorPos.item = 0;
        m_logCursorPos.pos = 0;

        // Enable component
        m_isEnabled = true;

        m_isProcessing = false;
    }

    /**
    * @return Returns current text.
    */
    public synchronized String getText() {
        int i = 0;
        String text = "";

        // Every item contributes, including empty ones, which add only a leading space.
        for (i = 0; i < m_itemList.getItemCount(); i++) {
            String aux0 = prepareMetaString(m_itemList.getItem(i).symbol);
            String aux1 = prepareMetaString(m_itemList.getItem(i).subIndex);
            String aux2 = prepareMetaString(m_itemList.getItem(i).topIndex);

            // Build the string
            text += " " + aux0;
            // An index is always written as a braced block, so multi-char indices stay together.
            // An escaped '}' cannot end readBlock early.
            if (aux1.length() != 0)
                text += "_{ " + aux1 + " }";
            if (aux2.length() != 0)
                text += "^{ " + aux2 + " }";
        }

        return text;
    }
}
