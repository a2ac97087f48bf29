/*
 * Drives the quarotia.gui.test applet, launched through AppletViewer, and checks that key presses
 * sent to its ptf field show up in its tf field and that Enter disables ptf. AppletViewer sits in
 * the default package, which a named package cannot import, so it is found and called by
 * reflection.
 */
package quarotia.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.jupiter.api.Test;

import quarotia.TestHost;

class GuiTestAppletTest {
	/**
	 * Builds one KEY_PRESSED event and hands it straight to every key listener of the field on the
	 * event thread, so the result does not depend on which component owns the focus.
	 */
	private static void press(TextField f, int code, char c) {
		KeyEvent e = new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, code, c);
		TestHost.onEventThread(() -> {
			for (KeyListener l : f.getKeyListeners())
				l.keyPressed(e);
		});
	}

	@Test
	void typingMirrorsIntoTheAwtFieldAndEnterDisables() throws Exception {
		// The arguments are the applet class, then a width of 400 and a height of 100; start
		// returns the applet after init and start have run.
		test applet = (test) Class.forName("AppletViewer").getMethod("start", String[].class)
				.invoke(null, (Object) new String[] {"quarotia.gui.test", "400", "100"});
		try {
			assertTrue(applet.ptf.isShowing());
			// Two fields of 20 and 5 columns in the applet's font must differ in preferred width,
			// which shows the column count reaches the layout for that font.
			TextField wide = new TextField(20), narrow = new TextField(5);
			wide.setFont(applet.ptf.getFont());
			narrow.setFont(applet.ptf.getFont());
			assertTrue(wide.getPreferredSize().width > narrow.getPreferredSize().width);
			// End and Shift come first; the expected "Hello, World!!!Ab" shows the typed letters
			// are appended after the existing text, each in the case it was given.
			press(applet.ptf, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
			press(applet.ptf, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
			press(applet.ptf, KeyEvent.VK_A, 'A');
			press(applet.ptf, KeyEvent.VK_B, 'b');
			assertEquals("Hello, World!!!Ab", applet.tf.getText());
			press(applet.ptf, KeyEvent.VK_BACK_SPACE, '\b');
			assertEquals("Hello, World!!!A", applet.tf.getText());
			assertTrue(applet.ptf.isEnabled());
			press(applet.ptf, KeyEvent.VK_ENTER, '\n');
			assertFalse(applet.ptf.isEnabled());
		} finally {
			((Window) applet.getParent()).dispose();
		}
	}
}
