/*
 * Static drawing helpers that work on a Graphics passed in by the caller. The circle helpers place
 * a shape by its centre. The subscript helper measures each piece with the current font metrics so
 * that the next piece starts where the last one ended.
 */
import java.awt.Font;
import java.awt.Graphics;

// Drawing helpers for the graph canvases.

public class MaestroG {

	// filled circle of diameter size centred on (x, y)
	public static void fillCircle(int x, int y, int size, Graphics g) {
		// Integer halving puts an odd-sized circle half a pixel up and left: size 5 at x = 10
		// starts at 8.
		g.fillOval(x - size / 2, y - size / 2, size, size);
	}

	// outlined circle of diameter size centred on (x, y)
	public static void drawCircle(int x, int y, int size, Graphics g) {
		g.drawOval(x - size / 2, y - size / 2, size, size);
	}

	// draws a, then sub as a smaller lowered subscript, then b, from (x, y) in a sans-serif font
	public static void subscripterSS(String a, String sub, String b, Graphics g, int size, int x, int y) {
		Font font = new Font("SansSerif", Font.PLAIN, size);
		g.setFont(font);
		g.drawString(a, x, y);
		// The width is measured in the font just set, so the subscript starts exactly where a
		// ends.
		x += g.getFontMetrics().stringWidth(a);
		g.setFont(new Font("SansSerif", Font.PLAIN, size - 3));
		g.drawString(sub, x, y + size / 3);
		x += g.getFontMetrics().stringWidth(sub);
		// Restores the full-size font so that b matches a; the caller's Graphics keeps this font
		// afterwards.
		g.setFont(font);
		g.drawString(b, x, y);
	}
}
