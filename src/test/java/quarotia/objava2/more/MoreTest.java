/*
 * Checks the controls of the more package: checkbox groups, BitmapList, IndexInput, the drawing
 * decorations, and the hot spot and point-and-click helpers. Each test builds a HostPanel on a
 * TestHost and drives the controls with synthetic AWT events on the event thread. It then checks
 * the values recorded under each control's event name, the control's own state, or pixel counts in
 * panel rectangles.
 */
package quarotia.objava2.more;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import quarotia.TestHost;
import quarotia.objava2.HostPanel;
import quarotia.objava2.TextDecoration;

class MoreTest {
	@Test
	void checkboxGroupAndBitmapListPublishTheChoice() throws Exception {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(220, 160));
		// The first box added, A, starts checked in this group, while the second group below has
		// no box checked.
		SimCheckboxGroup group = new SimCheckboxGroup(h, new Point(), "evtChoice");
		new SimCheckbox(h, new Point(10, 10), new Dimension(80, 20), true, "A", null, group);
		SimCheckbox b = new SimCheckbox(h, new Point(10, 35), new Dimension(80, 20), false, "B", null, group);
		SimCheckboxGroup unchecked = new SimCheckboxGroup(h, new Point(), "evtFirst");
		SimCheckbox c = new SimCheckbox(h, new Point(10, 60), new Dimension(80, 20), false, "C", null, unchecked);
		BitmapList list = new BitmapList(h, new Point(100, 10), new Dimension(110, 140), "evtPick", null);
		TextDecoration first = new TextDecoration(list, new Point(), "first");
		TextDecoration second = new TextDecoration(list, new Point(), "second");
		list.addItem(first);
		list.addItem(second);
		Vector<Object> choices = TestHost.record(h, "evtChoice"), picks = TestHost.record(h, "evtPick");
		Vector<Object> firsts = TestHost.record(h, "evtFirst");
		t.show(h);
		try {
			// AWT's setState fires no ItemEvent, so the event a user click would cause is
			// dispatched by hand after it.
			for (SimCheckbox box : new SimCheckbox[] {b, c})
				TestHost.onEventThread(() -> {
					box.getCheckbox().setState(true);
					box.getCheckbox().dispatchEvent(new ItemEvent(box.getCheckbox(),
							ItemEvent.ITEM_STATE_CHANGED, box.getCheckbox(), ItemEvent.SELECTED));
				});
			// Only the group that already had a checked box records on evtChoice, and what it
			// records is the checkbox object b itself.
			assertEquals(1, choices.size());
			assertSame(b, choices.get(0));
			assertSame(c, firsts.get(0), "a group with no box checked publishes its first choice");

			// The clickable list panel is the first child of the list's scroll container m_scroll.
			ListPanel panel = (ListPanel) list.m_scroll.getComponent(0);
			// The click y is TOP_INDENT + row + ITEM_SPACING + row / 2, the middle of the second
			// item; with a row of 16 that is TOP_INDENT + ITEM_SPACING + 24.
			int row = first.getRoughRect().height;
			// The click is repeated up to 60 times, 50 ms apart, until index 1 is selected, which
			// allows time for the list to be laid out.
			for (int i = 0; i < 60 && list.getSelectedIndex() != 1; i++) {
				Thread.sleep(50);
				TestHost.mouse(panel, MouseEvent.MOUSE_CLICKED, 20, ListPanel.TOP_INDENT + row
						+ ListPanel.ITEM_SPACING + row / 2);
			}
			assertEquals(1, list.getSelectedIndex());
			assertEquals(Integer.valueOf(1), picks.lastElement());
			// Removing item 0 shifts the second item to index 0, and the selection must move with
			// it.
			list.removeItem(0);
			assertSame(second, list.getSelectedItem(), "the selection stays on its item");
		} finally {
			t.close();
		}
	}

	@Test
	void listDisabledBeforeItIsShown() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(120, 100));
		BitmapList list = new BitmapList(h, new Point(), new Dimension(110, 90), "evtPick", null);
		list.addItem(new TextDecoration(list, new Point(), "item"));
		list.setEnabled(false);
		t.show(h);
		try {
			// Disabling before show must still reach the inner panel the list shows.
			assertFalse(list.m_scroll.getComponent(0).isEnabled());
		} finally {
			t.close();
		}
	}

	/**
	 * Spaces are removed so the comparisons ignore whatever spacing getText puts between items.
	 */
	private static String compact(IndexInput in) {
		return in.getText().replace(" ", "");
	}

	/**
	 * For letter and digit keys the VK code equals the upper-case character, so the key char is
	 * its lower-case form; other keys get CHAR_UNDEFINED. keyPressed is called directly, so no
	 * focus is needed.
	 */
	private static void type(IndexInput in, int... keys) {
		for (int k : keys) {
			char c = Character.isLetterOrDigit(k) ? Character.toLowerCase((char) k) : KeyEvent.CHAR_UNDEFINED;
			TestHost.onEventThread(() -> in.keyPressed(new KeyEvent(in.getComponent(), KeyEvent.KEY_PRESSED, 0, 0, k, c)));
		}
	}

	@Test
	void indexInputRoundTripsIndices() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(220, 40));
		IndexInput in = new IndexInput(h, new Point(5, 5), new Dimension(200, 24), "evtFormula");
		t.show(h);
		try {
			in.setText("x_{1}y^{2}");
			assertEquals("x_{1}y^{2}", compact(in));
			in.setText(in.getText());
			assertEquals("x_{1}y^{2}", compact(in));
			// A one-character index without braces, as in x_1 or a^2, is read and given back
			// braced.
			in.setText("x_1y");
			assertEquals("x_{1}y", compact(in));
			in.setText("a^2+b_c");
			assertEquals("a^{2}+b_{c}", compact(in));

			// Backspace joins an index-free item to the next and keeps the cursor where it is.
			int r = KeyEvent.VK_RIGHT, bs = KeyEvent.VK_BACK_SPACE, down = KeyEvent.VK_DOWN;
			in.setText("x_{1}yz");
			in.setText(null);
			// The expected "xyw" shows that setText(null) left x_{1}yz in place: the first
			// backspace drops the index 1, the second drops z, and W is then typed at the end.
			type(in, r, down, r, bs, r, r, r, bs, KeyEvent.VK_W);
			assertEquals("xyw", compact(in));
			in.setText("x_{1}y_{23}");
			// Here the first backspace drops the index 1 from x, the second drops the 3 from y's
			// index 23, and 4 is typed in its place, giving xy_{24}.
			type(in, r, down, r, bs, r, r, down, r, r, bs, KeyEvent.VK_4);
			assertEquals("xy_{24}", compact(in));
		} finally {
			t.close();
		}
	}

	@Test
	void clickIntoIndexInputThenTypeIndices() throws Exception {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(220, 40));
		IndexInput in = new IndexInput(h, new Point(5, 5), new Dimension(200, 24), "evtFormula");
		t.show(h);
		try {
			java.awt.Panel p = in.getComponent();
			TestHost.mouse(p, MouseEvent.MOUSE_PRESSED, 20, 10);
			TestHost.mouse(p, MouseEvent.MOUSE_RELEASED, 20, 10);
			// Focus arrives asynchronously, so the test waits up to 2 seconds for it.
			for (int i = 0; i < 40 && !p.isFocusOwner(); i++)
				Thread.sleep(50);
			assertTrue(p.isFocusOwner(), "a press in the edit area gives the editor the focus");
			int[] keys = {KeyEvent.VK_X, KeyEvent.VK_DOWN, KeyEvent.VK_1, KeyEvent.VK_RIGHT, KeyEvent.VK_Y,
					KeyEvent.VK_UP, KeyEvent.VK_2, KeyEvent.VK_RIGHT, KeyEvent.VK_Z};
			for (int k : keys) {
				char c = Character.isLetterOrDigit(k) ? Character.toLowerCase((char) k) : KeyEvent.CHAR_UNDEFINED;
				// Keys go to the current focus owner, unlike type, so they only reach the editor
				// if the click gave it the focus.
				TestHost.onEventThread(() -> java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager()
						.getFocusOwner().dispatchEvent(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, 0, k, c)));
			}
			assertEquals("x_{1}y^{2}z", compact(in));
		} finally {
			t.close();
		}
	}

	@Test
	void decorationsDrawIntoTheWindow() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(200, 100));
		new ThickArrow(h, new Point(20, 50), new Point(100, 0), Color.red, Color.yellow, 10, 6, 60);
		TextDecoration text = new TextDecoration(h, new Point(130, 20), "Hello", 0, Color.blue);
		LineDecoration line = new LineDecoration(h, new Point(150, 60), new Point(20, 10), Color.green, 1);
		new PolylineDecoration(h, new Point(10, 70), new int[] {0, 40, 40}, new int[] {0, 0, 20}, 3, Color.magenta);
		t.show(h);
		try {
			// The arrow starts at (20, 50) and runs along a (100, 0) vector, so its band rows 35
			// to 64 and columns 20 to 129 hold its yellow and red pixels.
			assertTrue(TestHost.count(h, new Rectangle(20, 35, 110, 30), Color.yellow) > 500);
			assertTrue(TestHost.count(h, new Rectangle(20, 35, 110, 30), Color.red) > 50);
			Rectangle r = text.getRoughRect();
			r.translate(130, 20);
			assertTrue(TestHost.count(h, r, Color.blue) > 20);
			assertEquals(0, TestHost.count(h, new Rectangle(0, 70, 200, 30), Color.red));
			// The line's rough rectangle is relative to its anchor (150, 60) and spans its (20,
			// 10) vector.
			assertEquals(new Rectangle(0, 0, 20, 10), line.getRoughRect());
			assertTrue(TestHost.count(h, new Rectangle(10, 70, 41, 21), Color.magenta) > 50);
			// The polyline runs (10, 70), (50, 70), (50, 90); a closing segment back to (10, 70)
			// would cross (30, 80), inside this rectangle.
			assertEquals(0, TestHost.count(h, new Rectangle(25, 75, 10, 10), Color.magenta), "the polyline stays open");
		} finally {
			t.close();
		}
	}

	@Test
	void hotSpotDragsWithinItsRectangleAndClicksArePublished() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(240, 160));
		HotSpot spot = new HotSpot(h, new Point(50, 50), "evtSpot");
		// The spot starts at (50, 50) and is kept within x and y from 20 to 80.
		spot.setPointConvertor(new RectPointConvertor(new Rectangle(20, 20, 60, 60)));
		new RectPointAndClick(h, new Rectangle(100, 100, 40, 30), "evtRect");
		PointAndClick plain = new PointAndClick(h, "evtPlain");
		plain.setPointConvertor(new RectPointConvertor(new Rectangle(160, 20, 60, 40)));
		Vector<Object> moves = TestHost.record(h, "evtSpot"), drops = TestHost.record(h, "evtSpotSet");
		Vector<Object> rects = TestHost.record(h, "evtRect"), plains = TestHost.record(h, "evtPlain");
		t.show(h);
		try {
			java.awt.Panel p = h.getComponent();
			TestHost.mouse(p, MouseEvent.MOUSE_PRESSED, 52, 48);
			// The drag moves the spot by (100, -40), to (150, 10), which the convertor clamps to
			// (80, 20); both the move event and the release event report that point.
			TestHost.mouse(p, MouseEvent.MOUSE_DRAGGED, 152, 8);
			TestHost.mouse(p, MouseEvent.MOUSE_RELEASED, 152, 8);
			assertEquals(new Point(80, 20), spot.getRefPoint());
			assertEquals(new Point(80, 20), moves.lastElement());
			assertEquals(new Point(80, 20), drops.lastElement());

			TestHost.mouse(p, MouseEvent.MOUSE_PRESSED, 110, 120);
			TestHost.mouse(p, MouseEvent.MOUSE_RELEASED, 110, 120);
			// The point inside the 40 by 30 rectangle is published as clicked, in panel
			// coordinates.
			assertEquals(new Point(110, 120), rects.lastElement());

			TestHost.mouse(p, MouseEvent.MOUSE_PRESSED, 170, 30);
			TestHost.mouse(p, MouseEvent.MOUSE_RELEASED, 170, 30);
			assertEquals(new Point(170, 30), plains.lastElement(), "a point its convertor keeps is inside");
			TestHost.mouse(p, MouseEvent.MOUSE_PRESSED, 10, 140);
			TestHost.mouse(p, MouseEvent.MOUSE_RELEASED, 10, 140);
			// (10, 140) falls outside the plain convertor's rectangle (160, 20, 60, 40), so only
			// the earlier click was recorded.
			assertEquals(1, plains.size(), "a point outside is not taken");
		} finally {
			t.close();
		}
	}
}
