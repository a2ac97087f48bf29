/*
 * A single-line text editor drawn by hand on an AWT Canvas with double buffering. Mouse and key
 * presses change m_text and m_cursorPosition, then paintBuffer redraws an offscreen image that
 * paint copies to the screen. A Timer thread, started when focus is gained and stopped when it is
 * lost, blinks the caret by toggling a flag and calling paintBuffer and repaint. Each key press
 * fires a TextEvent to the text listeners. Enter or Escape fires an ActionEvent with the current
 * text and ends the edit session that began at the first key press.
 */
package quarotia.gui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

public class TextField extends Canvas implements FocusListener,
        MouseListener, KeyListener {

    /**
     * Layout constants in pixels: text starts leftMargin + frameWidth from the left edge, the
     * bevel frame is frameWidth thick, and topMargin adds space above the ascent; defaultSize is
     * the column count for constructors given no size.
     */
    private static final int leftMargin = 2;
    private static final int frameWidth = 2;
    private static final int topMargin = 1;
    private static final int defaultSize = 10;

    /**
     * Column count, read by getPreferredSize only while the text is empty.
     */
    private int m_size = 0;
    private String m_text = "";
    /**
     * Text as it was at the first key press of the current edit session; Escape restores it.
     */
    private String m_oldText = "";
    /**
     * Index of the first character drawn, i.e. the horizontal scroll offset; paintBuffer keeps it
     * at or before the cursor while focused and resets it to 0 otherwise.
     */
    private int m_firstDisplayedChar = 0;
    private java.awt.Image m_buffer;
    private boolean m_focused;
    private int m_cursorPosition = 0;
    /**
     * True from the first key press until Enter or Escape, so m_oldText is captured once per
     * session.
     */
    private boolean m_editing = false;
    private Timer m_timer;
    private Vector m_actionListeners;
    private Vector m_textListeners;

    public String getText() {
        return m_text;
    }

    public void removeTextListener(TextListener l) {
        m_textListeners.removeElement(l);
    }

    public void mouseClicked(final MouseEvent event) {
    }

    public void mousePressed(final MouseEvent event) {

        requestFocus();

        int x = event.getX() - leftMargin - frameWidth;

        // place the cursor at the character boundary nearest to the click
        FontMetrics fm = getFontMetrics(getFont());
        // With 10-pixel characters and x = 14, the first prefix gives midpoint (0 + 10) / 2 = 5,
        // below 14, and the second gives (10 + 20) / 2 = 15, so the loop stops at i = first + 2
        // and the cursor lands after one visible character; a click past the end leaves i at
        // length + 1, putting the cursor at the end.
        int i = m_firstDisplayedChar + 1;
        int lastWidth = 0;
        while (i <= m_text.length()) {
            int nextWidth = fm.stringWidth(m_text.substring(
                    m_firstDisplayedChar, i));
            if ((lastWidth + nextWidth) / 2 >= x) {
                break;
            }
            lastWidth = nextWidth;
            i++;
        }
        m_cursorPosition = i - 1;
        paintBuffer();
        repaint();
    }

    public TextField(final String text, final int size) {
        super();
        m_size = size;
        setText(text);
        setCursor(new Cursor(Cursor.TEXT_CURSOR));
        addFocusListener(this);
        addMouseListener(this);
        addKeyListener(this);

        m_actionListeners = new Vector();
        m_textListeners = new Vector();

    }

    public void mouseReleased(final MouseEvent event) {
    }

    public void keyTyped(final KeyEvent keyEvent) {
    }

    /**
     * Editing happens on key press, using getKeyChar for inserted characters, which is why
     * keyTyped is empty.
     */
    public void keyPressed(final KeyEvent keyEvent) {

        char c = keyEvent.getKeyChar();
        int keyCode = keyEvent.getKeyCode();

        if (!m_editing) {
            m_oldText = m_text;
            m_editing = true;
        }

        switch (keyCode) {
        case KeyEvent.VK_HOME:
            m_cursorPosition = 0;
            break;
        case KeyEvent.VK_END:
            m_cursorPosition = m_text.length();
            break;
        // Delete removes the character after the cursor. Math.min keeps the substring in range at
        // the end of the text.
        case KeyEvent.VK_DELETE:
            m_text = new StringBuffer().append(m_text.substring(0, m_cursorPosition)).append(
                    m_text.substring(Math.min(m_cursorPosition + 1, m_text.length()),
                            m_text.length())).toString();
            break;
        case KeyEvent.VK_BACK_SPACE: {
            // At position 0, s is 0 and the text is unchanged; "abc" with the cursor at 2 gives s
            // = 1, text "ac" and cursor 1.
            int s = Math.max(m_cursorPosition - 1, 0);
            m_text = new StringBuffer().append(m_text.substring(0, s)).append(m_text.substring(m_cursorPosition, m_text.length()))
                    .toString();
            m_cursorPosition = s;
            break;
        }
        case KeyEvent.VK_ENTER:
            lastChange();
            break;
        case KeyEvent.VK_LEFT:
            if (m_cursorPosition > 0) {
                m_cursorPosition--;
            }
            break;
        case KeyEvent.VK_RIGHT:
            if (m_cursorPosition < m_text.length()) {
                m_cursorPosition++;
            }
            break;
        case KeyEvent.VK_ESCAPE:
            // Escape reverts to the snapshot and then, like Enter, sends an action event carrying
            // the reverted text.
            m_text = m_oldText;
            lastChange();
            break;
        default:
            // Control characters below space and keys with no character (Shift, Ctrl, Alt, F-keys)
            // are never inserted.
            if (c >= ' ' && c != KeyEvent.CHAR_UNDEFINED) {
                // "ac" with cursor 1 and c = 'b' becomes "abc" with the cursor at 2.
                m_text = new StringBuffer().append(m_text.substring(0, m_cursorPosition)).append(c)
                        .append(m_text.substring(m_cursorPosition, m_text.length())).toString();
                m_cursorPosition++;
            }
            break;
        }
        // Runs after every key, including navigation keys, so text listeners also receive events
        // when nothing changed.
        changed();
        paintBuffer();
        repaint();
    }

    public TextField(final String text) {
        this(text, defaultSize);
    }

    public TextField(final int size) {
        this("", size);
    }

    public TextField() {
        this("", defaultSize);
    }

    public synchronized void paint(final Graphics g) {

        // The buffer is rebuilt here when missing or when the component was resized; if
        // createImage still yields null, nothing is drawn.
        if ((m_buffer == null) || (m_buffer.getWidth(this) != getSize().width)
                || (m_buffer.getHeight(this) != getSize().height)) {
            paintBuffer();
        }

        if (m_buffer != null) {
            g.drawImage(m_buffer, 0, 0, this);
        }
    }

    public void removeActionListener(final ActionListener l) {
        m_actionListeners.removeElement(l);
    }

    public void addTextListener(final TextListener l) {
        m_textListeners.addElement(l);

    }

    /**
     * Listeners run in the order they were added, on the thread delivering the key event.
     */
    public void processTextEvent(final TextEvent event) {
        for (int i = 0; i < m_textListeners.size(); i++) {
            ((TextListener) m_textListeners.elementAt(i)).textValueChanged(event);
        }
    }

    /**
     * Fires the action with the current text, then ends the session so the next key press takes a
     * new snapshot, and returns scroll and cursor to the start.
     */
    private void lastChange() {
        processActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, m_text));
        m_editing = false;
        m_firstDisplayedChar = 0;
        m_cursorPosition = 0;
    }

    public void focusLost(final FocusEvent event) {
        m_focused = false;
        // stopTimer only clears the running flag, so the blink thread ends after its current
        // sleep.
        if (m_timer != null) {
            m_timer.stopTimer();
            m_timer = null;
        }

        paintBuffer();
        repaint();
    }

    /**
     * Calling paint directly skips AWT's default background clear before painting, avoiding
     * flicker when the buffer is copied.
     */
    public void update(final Graphics g) {
        paint(g);
    }

    public void mouseEntered(final MouseEvent event) {
    }

    public void mouseExited(final MouseEvent event) {
    }

    public void keyReleased(final KeyEvent keyEvent) {
    }

    /**
     * Moves each channel toward white: a value v becomes 255 - round(mul * (255 - v)); with mul
     * 0.5, 127 becomes 191, mul 1 keeps the color and mul 0 gives white.
     */
    private Color mulColor(final Color c, final double mul) {
        return new Color(255 - (int) Math.round(mul * (255 - c.getRed())),
                255 - (int) Math.round(mul * (255 - c.getGreen())), 255 - (int) Math.round(mul
                        * (255 - c.getBlue())));

    }

    public void processActionEvent(final ActionEvent event) {

        for (int i = 0; i < m_actionListeners.size(); i++) {
            ((ActionListener) m_actionListeners.elementAt(i)).actionPerformed(event);
        }
    }

    protected synchronized void paintBuffer() {

        if ((m_buffer == null) || (m_buffer.getWidth(this) != getSize().width)
                || (m_buffer.getHeight(this) != getSize().height)) {
            m_buffer = createImage(getSize().width, getSize().height);
        }
        // createImage returns null while the component is not displayable, so drawing waits until
        // it is.
        if (m_buffer == null) {
            return;
        }

        Graphics g;
        try {
            g = m_buffer.getGraphics();
            g.setFont(getFont());
            g.setColor(java.awt.Color.white);
            g.fillRect(0, 0, getSize().width, getSize().height);

            g.setColor(java.awt.SystemColor.controlText);

            int maxWidth = getSize().width - 2 * (leftMargin + frameWidth);
            FontMetrics fm = g.getFontMetrics();
            if (m_focused) {
                // Keeps the caret visible: the start is pulled back to the cursor, then advanced
                // until the text before the cursor fits; with 10-pixel characters, maxWidth 100
                // and cursor 15, the start moves from 0 to 5.
                m_firstDisplayedChar = Math.min(m_firstDisplayedChar, m_cursorPosition);
                while (fm.stringWidth(m_text.substring(m_firstDisplayedChar, m_cursorPosition)) > maxWidth) {
                    m_firstDisplayedChar++;
                }
            } else {
                m_firstDisplayedChar = 0;
            }

            int x = leftMargin + frameWidth
                    + fm.stringWidth(m_text.substring(m_firstDisplayedChar, m_cursorPosition));
            String s = m_text.substring(m_firstDisplayedChar, m_text.length());
            if (m_focused) {
                // The caret appears only in the blink phase the Timer reports as shown, and only
                // while enabled.
                if (m_timer.isCursorShown()) {
                    if (isEnabled()) {
                        g.drawLine(x, 3, x, getSize().height - 3 - fm.getMaxDescent());
                    }
                }
            }

            // Darker top and left lines and lighter bottom and right lines form a sunken two-pixel
            // frame.
            g.setColor(java.awt.SystemColor.controlShadow);
            g.drawLine(0, 0, getSize().width - 1, 0);
            g.drawLine(0, 0, 0, getSize().height - 1);
            g.setColor(java.awt.SystemColor.controlDkShadow);
            g.drawLine(1, 1, getSize().width - 2, 1);
            g.drawLine(1, 1, 1, getSize().height - 2);
            g.setColor(java.awt.SystemColor.control);
            g.drawLine(getSize().width - 2, getSize().height - 2, getSize().width - 2, 1);
            g.drawLine(getSize().width - 2, getSize().height - 2, 1, getSize().height - 2);
            g.setColor(mulColor(java.awt.SystemColor.control, 0.5));
            g.drawLine(getSize().width - 1, getSize().height - 1, getSize().width - 1, 0);
            g.drawLine(getSize().width - 1, getSize().height - 1, 0, getSize().height - 1);

            g.setColor(java.awt.SystemColor.controlText);

            // Clipping to the inside of the frame keeps long text off the right border.
            g.clipRect(frameWidth, frameWidth, getSize().width
                    - 2 * frameWidth, getSize().height - 2
                    * frameWidth);
            g.drawString(s, leftMargin + frameWidth, fm.getAscent() + topMargin
                    + frameWidth);
            g.dispose();

        } catch (Exception e) {
            return;
        }
    }

    public void addActionListener(final ActionListener l) {
        m_actionListeners.addElement(l);
    }

    public Dimension getPreferredSize() {
        Dimension d = new Dimension();
        FontMetrics fm = getFontMetrics(getFont());
        d.height = fm.getHeight() + fm.getMaxDescent() + 2 * (topMargin + frameWidth);

        // The text's width, or for empty text m_size widest characters, plus two widest characters
        // of padding; with maxAdvance 8 and m_size 10, an empty field asks for 96 pixels.
        d.width = ((m_text.length() == 0) ? m_size * fm.getMaxAdvance() : fm.stringWidth(m_text))
                + 2 * fm.getMaxAdvance();
        return d;
    }

    public int getColumns() {
        FontMetrics fm = getFontMetrics(getFont());
        // Counts widest characters fitting the current width, truncated by integer division.
        return getSize().width / fm.getMaxAdvance();
    }

    public void focusGained(final FocusEvent event) {
        m_focused = true;
        // A new Timer is made on each focus gain because a Thread cannot be started twice.
        m_timer = new Timer(this);
        m_timer.start();
        paintBuffer();
        repaint();
    }

    private void changed() {
        processTextEvent(new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED));
    }

    public void setText(final String text) {
        // Resets the cursor but fires no text event and leaves m_oldText and the edit session
        // alone.
        m_text = text;
        m_cursorPosition = 0;
        paintBuffer();
        repaint();
    }

    public boolean isFocusTraversable() {
        return true;
    }
}
