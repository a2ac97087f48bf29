/*
 * Checks that a formula block anchored at (100, 10) paints its formula near the top of the 200 by
 * 100 panel and leaves the bottom 40 rows background.
 */
package quarotia.objava2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import quarotia.TestHost;

class SimMetaTeXBlockTest {
	@Test
	void formulaBlockDrawsIntoItsWindow() {
		TestHost t = new TestHost();
		HostPanel h = new HostPanel(t, new Dimension(200, 100));
		SimMetaTeXBlock block = new SimMetaTeXBlock(h, new Point(100, 10), "\\color{black}{x^{2}+\\frac{1}{y}}", 14,
				"Serif", 4);
		t.show(h);
		try {
			Rectangle r = block.getRoughRect();
			// The rough rectangle is relative to the anchor and centred on it horizontally, so it
			// is moved by the anchor before pixels are counted.
			assertEquals(-block.getWidth() / 2, r.x);
			r.translate(100, 10);
			assertTrue(r.width * r.height - TestHost.count(h, r, h.getBkgColor()) > 30);
			assertEquals(200 * 40, TestHost.count(h, new Rectangle(0, 60, 200, 40), h.getBkgColor()));
		} finally {
			t.close();
		}
	}
}
