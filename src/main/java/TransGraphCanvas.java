import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.GeneralPath;

public class TransGraphCanvas extends Canvas implements ComponentListener {
	// Variable Declarations

	private static final Color bgcolor = new Color(246, 246, 246);

	private double ymax, ymin, xmax, xmin; // axis limits, may be set externally
	private boolean IsYRangeMaxSet, IsYRangeMinSet;
	private boolean IsXRangeMaxSet, IsXRangeMinSet;
	private int LeftMargin = 65, RightMargin = 35, TopMargin = 20, BottomMargin = 20;
	private int WIDTH, HEIGHT;
	private String X1, X2, Y1, Y2, Y3, Y4, TITLE, UNITS, LABELY, VALUE;
	private Image im; // image of graph
	private int Flag;
	private Graphics buf;
	private int VPos = 0;

	private static final Font TitleFont = new Font("SansSerif", Font.PLAIN, 12);
	private static final Font TitleFontSe = new Font("Serif", Font.PLAIN, 13);

	private static final Font LabelFont = new Font("SansSerif", Font.PLAIN, 11);
	private static final Font LabelFontIT = new Font("Serif", Font.ITALIC, 14);
	private static final Font LabelFontIT2 = new Font("Serif", Font.ITALIC, 16);
	private static final Font LabelFontITsmall = new Font("Serif", Font.ITALIC, 13);

	private double[] x, y; // plot points
	protected double xpos; // referencing axis
	private int[] xx, yy, xx_old, yy_old; // pixel coordinates for plotting
	private int N = 301, lab_flag;
	private boolean IsTraceOn, IsCleanUpOn, IsDynamic;

	// Constructor

	public TransGraphCanvas() {// prepare canvas for graphics
		this.Flag = 0;
		this.setBackground(bgcolor);
		xmax = 1;
		xmin = 0;
		ymax = 2;
		ymin = -ymax;
		X1 = "l";
		X2 = "0";
		Y1 = "  ";
		Y2 = "  ";
		TITLE = "  ";
		UNITS = "  ";
		LABELY = "   ";
		VALUE = "   ";
		lab_flag = 1;
		IsYRangeMaxSet = false; // ensure that all values are not the
								// user-defined ones
		IsYRangeMinSet = false;
		IsXRangeMaxSet = false;
		IsXRangeMinSet = false;
		IsTraceOn = false;
		IsCleanUpOn = false;
		IsDynamic = false;
		try {
			x = new double[N];
			y = new double[N];
			xx = new int[N];
			yy = new int[N];
			xx_old = new int[N];
			yy_old = new int[N];
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Before the first plot(), the data is a flat line at y = 0 over x = 0 to 300.
		for (int i = 0; i < x.length; i++) {
			x[i] = i;
			y[i] = 0;
		}
		addComponentListener(this); // register for component events
	}

	// required paint override
	public void paint(Graphics g) {
		// The off-screen image is created at the first paint, and again after each resize, with
		// the canvas size at that moment.
		if (im == null) { // determine size of canvas and create the off-screen image
			im = createImage(this.getSize().width, this.getSize().height);
			buf = im.getGraphics();
			drawGraph(buf);
		} else {// reuse existing image
			drawGraph(buf);
		}
		g.drawImage(im, 0, 0, null);
	}

	// update overrides container update to avoid clearing canvas
	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * The order matters here. drawAxis sets VPos, which drawLabels, drawZeroLine and drawRef all
	 * read. drawLabels then clears the left and top margins, wiping the axis tick marks, so the
	 * axes are drawn a second time after the trace.
	 */
	public void drawGraph(Graphics g) {
		// With dynamics on, the buffer is not cleared, so earlier traces stay visible under the
		// new one, unless cleanUp() has plot() erase the last one first.
		if (IsDynamic == false)
			g.clearRect(0, 0, this.getSize().width - 1, this.getSize().height - 1);// clear
																					// old
																					// screen
		drawAxis(g);
		labelDetect();
		drawLabels(g);
		drawZeroLine(g);
		this.drawPoints(g, 1);
		// This is drawn again so the axes lie over the curve and over the cleared margin strips.
		drawAxis(g);
		drawRef(g);
	}

	// scales the raw data to fit in the canvas
	private void ignition() { // prepares values for plotting
		N = x.length;
		// avoid over-riding of user-defined values for the Max and Min
		if (IsYRangeMaxSet != true) // Max magnitude of y axis
			this.ymax = MaestroA.getMax(y);
		if (IsYRangeMinSet != true) // Min magnitude of y axis
			this.ymin = MaestroA.getMin(y);
		if (IsXRangeMaxSet != true) // Max value of the x axis x[N-1] is the
									// largest value
			this.xmax = x[x.length - 1];
		if (IsXRangeMinSet != true) // Min value of the x axis x[0] is the
									// smallest value
			this.xmin = x[0];

		// picks out and over-rides values going beyond the boundaries set (if
		// any)
		MaestroA.confiner(x, xmax, xmin); // specified by user
		MaestroA.confiner(y, ymax, ymin); // specified by user

		// A y range with equal limits, as for a flat curve, is widened by 0.001 so the vertical
		// mapping always has a nonzero span.
		if (ymax == ymin)
			ymax = ymin + 0.001;

		// Pixel arrays are filled in reverse order, so xx[0] and yy[0] belong to the last data
		// point. Loop bounds use xx.length, so xx and yy must be as long as x and y, which plot()
		// ensures.
		for (int i = 0; i < xx.length; i++) {// determine pixel locations of
												// points
			xx[N - 1 - i] = (int) MaestroA.mapper(x[i], LeftMargin + 1.0, getSize().width - RightMargin, xmax, xmin);
			yy[N - 1 - i] = (int) MaestroA.mapper(y[i], TopMargin + 1.0, getSize().height - BottomMargin - 1.0, ymax,
					ymin);
		}

	}// end ignition()

	// plotting
	private void drawPoints(Graphics g, int state) {
		/*
		 * case 1: draw new current trace state case 2: clean up old trace
		 */
		Graphics2D g2 = (Graphics2D) g;
		g2.setPaint(Color.black);
		BasicStroke pen = new BasicStroke(1.0f);
		g2.setStroke(pen);
		switch (state) {
		case 1:
			// With tracing on, the new curve is drawn in green and the stored old curve in black.
			if (IsTraceOn == true) {// new data with tracing
				g2.setPaint(Color.green);
				GeneralPath trace_new = new GeneralPath();
				trace_new.moveTo(xx[0], yy[0]);
				for (int h = 1; h < N; h++) {
					trace_new.lineTo(xx[h], yy[h]);
					g2.draw(trace_new);
				}

				g2.setPaint(Color.black);
				GeneralPath trace_old = new GeneralPath();
				trace_old.moveTo(xx_old[0], yy_old[0]);
				for (int h = 1; h < xx_old.length; h++) {
					trace_old.lineTo(xx_old[h], yy_old[h]);
					g2.draw(trace_old);
				}
				break;
			}
			if (IsTraceOn == false) {
				g2.setPaint(Color.blue);
				GeneralPath trace = new GeneralPath();
				trace.moveTo(xx[0], yy[0]);
				for (int h = 1; h < N; h++) {
					trace.lineTo(xx[h], yy[h]);
					g2.draw(trace);
				}
			}
			break;
		case 2:
			// State 2 erases by redrawing the current curve in the background colour.
			g2.setPaint(bgcolor);
			GeneralPath trace = new GeneralPath();
			trace.moveTo(xx[0], yy[0]);
			for (int h = 1; h < N; h++) {
				trace.lineTo(xx[h], yy[h]);
				g2.draw(trace);
			}
			break;
		}
	}

	private void drawAxis(Graphics g) { // draws the axes
		// WIDTH and HEIGHT are recomputed on every paint from the current size and margins.
		VPos = getSize().height - BottomMargin;
		WIDTH = getSize().width - LeftMargin - RightMargin;
		HEIGHT = VPos - TopMargin;
		g.setColor(Color.black); // paint the axes black
		g.drawLine(LeftMargin - 5, VPos, this.getSize().width - RightMargin + 5, VPos); // Bottom
																						// X
																						// axis
		g.drawLine(LeftMargin, TopMargin, LeftMargin, VPos + 5); // Left Y axis
		g.drawLine(this.getSize().width - RightMargin, TopMargin, this.getSize().width - RightMargin, VPos + 5); // Right
																													// Y
																													// axis
		g.drawLine(LeftMargin, TopMargin, LeftMargin - 5, TopMargin); // Top
																		// Left
		g.drawLine(this.getSize().width - RightMargin, TopMargin, this.getSize().width - RightMargin + 5, TopMargin); // Top
																														// Right
	}

	private void labelDetect() {

		// Magnitudes of 1 or more pass 3 to rounder, while smaller nonzero ones pass 5. A NaN
		// limit matches no branch and keeps the previous label.
		if (ymax == 0.0)
			Y1 = "0.0";
		else if (Math.abs(ymax) >= 1.0)
			Y1 = String.valueOf(MaestroA.rounder(ymax, 3)) + " ";
		else if (Math.abs(ymax) < 1.0 && Math.abs(ymax) > 0.0)
			Y1 = String.valueOf(MaestroA.rounder(ymax, 5)) + " ";

		if (ymin == 0.0)
			Y2 = "0.0";
		else if (Math.abs(ymin) >= 1.0)
			Y2 = String.valueOf(MaestroA.rounder(ymin, 3)) + " ";
		else if (Math.abs(ymin) < 1.0 && Math.abs(ymin) > 0.0)
			Y2 = String.valueOf(MaestroA.rounder(ymin, 5)) + " ";

		Y3 = "_";
		Y4 = "|";
	}

	public void drawRef(Graphics g) { // draws the reference line and marker at xpos
		Graphics2D g2 = (Graphics2D) g;
		if (xpos <= xmax && xpos >= xmin) {
			int x1 = (int) MaestroA.mapper(xpos, LeftMargin + 1.0, getSize().width - RightMargin, xmax, xmin);
			int y1 = this.TopMargin, x2 = x1, y2 = getSize().height - BottomMargin;
			if (xpos == 0)
				g.setColor(Color.green);
			else
				g.setColor(Color.green);
			// y0 is the pixel row of y = 0, which is where the reference line ends.
			int y0 = (int) MaestroA.mapper(0, TopMargin, VPos, ymax, ymin);
			// Index is proportional to where xpos falls in the data's x span. For example, with N
			// = 301 and x from 0 to 1, xpos = 0.5 gives 150, and xpos = 1 gives 301, which is
			// clamped to 300 below. It indexes y in data order, not in the reversed pixel order.
			int index = (int) (N * (xpos - x[0]) / ((x[x.length - 1] - x[0])));
			if (index < 0)
				index = 0;
			if (index >= N)
				index = N - 1;
			y2 = (int) MaestroA.mapper(y[index], TopMargin, getSize().height - BottomMargin, ymax, ymin);
			g.drawLine(x1, y2, x2, y0); // draw reference line from the curve
										// down to the zero level
			// bullet
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);// antialiasing
																										// On.
			g.setColor(Color.green);
			MaestroG.fillCircle(x1, y2, 6, g);
			g.setColor(Color.black);
			MaestroG.drawCircle(x1, y2, 6, g);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);// Off
																										// antialiasing
		}
	}// end drawRef

	private void drawLabels(Graphics g) { // draws the labels along the axes
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.clearRect(0, 0, this.LeftMargin - 1, getSize().height - 1);
		g.clearRect(0, 0, getSize().width - 1, this.TopMargin - 1);
		g.setFont(LabelFontIT2);

		g.setFont(LabelFont);
		FontMetrics fontMetrics = g.getFontMetrics();

		g.drawString(this.X2, (getSize().width - RightMargin - (fontMetrics.stringWidth(X2)) / 2) + 1,
				VPos + fontMetrics.getHeight() + 2); // right
														// end
														// of
														// X
														// axis

		g.drawString(this.Y1, LeftMargin - fontMetrics.stringWidth(Y1) - 10, TopMargin); // Y
																							// Top
		g.drawString(this.Y2, LeftMargin - fontMetrics.stringWidth(Y2) - 10, VPos); // Y
																					// Bottom

		g.setFont(LabelFontITsmall);
		g.drawString(LABELY, getSize().width - RightMargin - fontMetrics.stringWidth(LABELY), TopMargin - 5);

		String gamma = "\u0393";

		int xposs = 6; // set X position of y -label
		int yposs = 4 * (getSize().height) / 9 - 20; // set Y position of y
														// -label
		drawLabelY(g, lab_flag, xposs, yposs);

		g.setFont(TitleFontSe);
		g.drawString(this.UNITS, 7, 4 * getSize().height / 9); // units label

		if (this.VALUE.trim().length() >= 4) {
			if (VALUE.substring(3, 4).equals(gamma))
				MaestroG.subscripterSS(VALUE.substring(0, 4), "d", VALUE.substring(4), g, 13,
						4 * getSize().width / 10 - 200, this.TopMargin - 7);
			else if (VALUE.substring(3, 4).equals("Z"))
				MaestroG.subscripterSS(VALUE.substring(0, 4), "", "(d)" + VALUE.substring(4), g, 13,
						4 * getSize().width / 10 - 200, this.TopMargin - 7);
			else if (VALUE.substring(3, 4).equals("Y"))
				MaestroG.subscripterSS(VALUE.substring(0, 4), "", "(d)" + VALUE.substring(4), g, 13,
						4 * getSize().width / 10 - 200, this.TopMargin - 7);
			else if (VALUE.substring(3, 4).equals("I"))
				MaestroG.subscripterSS(VALUE.substring(0, 4), "", "(d)" + VALUE.substring(4), g, 13,
						4 * getSize().width / 10 - 200, this.TopMargin - 7);
			else if (VALUE.substring(3, 4).equals("V"))
				MaestroG.subscripterSS(VALUE.substring(0, 4), "", "(d)" + VALUE.substring(4), g, 13,
						4 * getSize().width / 10 - 200, this.TopMargin - 7);
			else
				g.drawString(this.VALUE, 4 * getSize().width / 10 - 200, this.TopMargin - 7);
		}

		// bullet
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);// antialiasing
																									// On.
		g.setColor(Color.green);
		// The bullet sits 10 px left of the value text. For example, a width of 600 puts the text
		// at x = 40 and the bullet at x = 30. Widths below 500 push the text to a negative x.
		MaestroG.fillCircle(4 * getSize().width / 10 - 210, this.TopMargin - 12, 6, g);
		g.setColor(Color.black);
		MaestroG.drawCircle(4 * getSize().width / 10 - 210, this.TopMargin - 12, 6, g);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);// Off
																									// antialiasing
	}// end drawLabels

	// draws the y-axis label that lab_flag picks; TransGraphCanvas3 has its own labels
	protected void drawLabelY(Graphics g, int lab_flag, int xposs, int yposs) {
		String gamma = "\u0393";
		if (lab_flag == 1)
			MaestroG.subscripterSS("Re{Z(d)}", "", "", g, 11, xposs, yposs);
		else if (lab_flag == 2)
			MaestroG.subscripterSS("Im{Z(d)}", "", "", g, 11, xposs, yposs);
		else if (lab_flag == 3)
			MaestroG.subscripterSS("Re{Y(d)}", "", "", g, 11, xposs, yposs);
		else if (lab_flag == 4)
			MaestroG.subscripterSS("Im{Y(d)}", "", "", g, 11, xposs, yposs);
		else if (lab_flag == 5)
			MaestroG.subscripterSS("Re{" + gamma, "d", "}", g, 11, xposs, yposs);
		else if (lab_flag == 6)
			MaestroG.subscripterSS("Im{" + gamma, "d", "}", g, 11, xposs, yposs);
		else if (lab_flag == 7)
			MaestroG.subscripterSS("|" + gamma, "d", "|", g, 11, xposs, yposs);
	}

	private void drawZeroLine(Graphics g) {
		int y0 = (int) MaestroA.mapper(0, TopMargin, VPos, ymax, ymin);

		g.setColor(Color.red);
		// The red line is drawn only when zero lies within [ymin, ymax].
		if (ymin == 0.0 || ymax == 0.0 || (ymax > 0.0 && ymin < 0.0)) {// the
																		// y range
																		// contains
																		// zero, so
																		// draw the
																		// zero line
			g.drawLine(LeftMargin + 1, y0, getSize().width - RightMargin - 1, y0);
		}
	}

	/**
	 * Only the flags are cleared. The limit values stay until the next plot() recomputes them from
	 * the data, and dynamics are left as they are.
	 */
	public synchronized void reset() {
		IsYRangeMaxSet = false;
		IsYRangeMinSet = false;
		IsXRangeMaxSet = false;
		IsXRangeMinSet = false;
		IsTraceOn = false;
		IsCleanUpOn = false;
	}

	public synchronized void cleanUp() {// marks the last trace for clean-up
		IsCleanUpOn = true;
	}

	/**
	 * A limit set here survives every later plot() until reset(), because ignition() skips
	 * recomputing a limit whose flag is set.
	 */
	public synchronized void setYRangeMax(double ymax) {
		this.ymax = ymax;
		IsYRangeMaxSet = true;
	}

	public synchronized void setYRangeMin(double ymin) {
		this.ymin = ymin;
		IsYRangeMinSet = true;
	}

	public synchronized void setXRangeMax(double xmax) {
		this.xmax = xmax;
		IsXRangeMaxSet = true;
	}

	public synchronized void setXRangeMin(double xmin) {
		this.xmin = xmin;
		IsXRangeMinSet = true;
	}

	public synchronized void setTrace(boolean on) {
		IsTraceOn = on;
		clean_memory();
	}

	public synchronized void setDynamics(boolean on) {
		IsDynamic = on;
	}

	/**
	 * The inputs are copied, so later changes to the caller's arrays are not seen. Y must be at
	 * least as long as X. Pixel positions are computed now from the current size, so a resized
	 * canvas needs another plot() call.
	 */
	public void plot(double[] X, double[] Y) {
		if (IsTraceOn) // keep the current curve as the old trace
			push();
		if (IsCleanUpOn && buf != null) // erase the last curve from the image
			drawPoints(buf, 2);
		N = X.length;
		x = new double[N];
		y = new double[N];
		xx = new int[N];
		yy = new int[N];

		for (int i = 0; i < N; i++) {
			x[i] = X[i];
			y[i] = Y[i];
		}
		ignition();
		repaint();
	}// end plot

	private void push() {
		if (xx.length != xx_old.length) {
			xx_old = new int[xx.length];
			yy_old = new int[xx.length];
		}
		for (int h = 0; h < xx.length; h++) {
			xx_old[h] = xx[h];
			yy_old[h] = yy[h];
		}
	}

	/**
	 * The old trace keeps the current x pixels but gets all y pixels set to 0. Both old arrays are
	 * reallocated first if their length no longer matches xx.
	 */
	private void clean_memory() {
		if (xx.length != xx_old.length) {
			xx_old = new int[xx.length];
			yy_old = new int[xx.length];
		}
		for (int h = 0; h < xx.length; h++) {
			xx_old[h] = xx[h];
			yy_old[h] = 0;
		}
	}

	// accessors and mutators
	public synchronized void setTitle(String t) {
		this.TITLE = t;
	}

	public synchronized void setUnits(String t) {
		this.UNITS = t;
	}

	public synchronized void setLabelY(String t) {
		this.LABELY = t;
	}

	public synchronized void setValue(String t) {
		this.VALUE = t;
	}

	public synchronized void setFlag(int t) {
		this.Flag = t;
	}

	public synchronized void setLabFlag(int lab_flag) {
		this.lab_flag = lab_flag;
	}

	/**
	 * The new position is only stored here; it appears at the next repaint.
	 */
	public void setXpos(double xpos) {
		this.xpos = xpos;
	}

	public void componentHidden(ComponentEvent e) {
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentResized(ComponentEvent e) {
		im = null; // the next paint makes an image of the new size
	}

	public void componentShown(ComponentEvent e) {
	}

}// end TransGraphCanvas class
