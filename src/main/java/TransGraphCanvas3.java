/*
 * A line-plot canvas that changes only the y-axis label, which it picks from a fixed list by a
 * one-based flag.
 */
import java.awt.Graphics;

// The canvas of the voltage, current and power plots: it draws like TransGraphCanvas, with
// its own y-axis labels.

public class TransGraphCanvas3 extends TransGraphCanvas {
	private static final String[] LABELS = { "Re{V(d)}", "Im{V(d)}", "Re{I(d)}", "Im{I(d)}", "|V(d)|", "|I(d)|",
			"<P(d)>" };

	protected void drawLabelY(Graphics g, int lab_flag, int xposs, int yposs) {
		// Flag 1 picks the first label; 0 or any flag past the list draws no label at all.
		if (lab_flag >= 1 && lab_flag <= LABELS.length)
			MaestroG.subscripterSS(LABELS[lab_flag - 1], "", "", g, 11, xposs, yposs);
	}
}
