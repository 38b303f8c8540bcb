/*
 * Paints a TransGraphCanvas into an image and checks which rows of a fixed column carry a given
 * colour. Each test builds a fresh canvas in a frame on the event thread, sets a y range of -1 to
 * 1, runs its job and paints once into a 400 x 200 image. Counting and locating coloured rows at
 * one column tells where each curve crosses it and how many curves are there. The x values are 301
 * points from 0 to 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.stream.IntStream;

import org.junit.Test;

// The canvas on its own, in a frame, painted into an image. It is 400 x 200 with margins of
// 65 (left), 35 (right) and 20 (top, bottom): x = xmax maps to the left, y = ymax to the top.
public class TransGraphCanvasTest {
	/**
	 * The plot spans pixels 65 to 365, so MID = 215 is where x = 0.5 falls.
	 */
	private static final int W = 400, H = 200, MID = 215;
	private static final double[] X = new double[301];
	static {
		for (int i = 0; i < X.length; i++)
			X[i] = i / 300.0;
	}

	private static double[] flat(double v) {
		double[] y = new double[X.length];
		Arrays.fill(y, v);
		return y;
	}

	private interface Job {
		void run(TransGraphCanvas c, BufferedImage im);
	}

	// runs on the event thread, so that no repaint draws into the canvas's image meanwhile
	private static BufferedImage paint(Job job) throws Exception {
		BufferedImage im = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> {
			Frame f = new Frame();
			TransGraphCanvas c = new TransGraphCanvas();
			c.setSize(W, H);
			f.add(c);
			// addNotify makes the frame and canvas displayable without showing a window.
			f.addNotify();
			c.setYRangeMax(1);
			c.setYRangeMin(-1);
			job.run(c, im);
			c.paint(im.getGraphics());
			f.dispose();
		});
		return im;
	}

	// the rows of column x, between the margins, painted in this colour
	private static int[] rows(BufferedImage im, int x, Color color) {
		// Scans only rows inside the 20-pixel margins and compares whole RGB values, so a pixel of
		// any other shade does not count.
		return IntStream.range(21, H - 21).filter(y -> im.getRGB(x, y) == color.getRGB()).toArray();
	}

	@Test
	public void automaticRangesFitTheCurve() throws Exception {
		BufferedImage im = paint((c, i) -> {
			c.reset(); // back to automatic ranges
			double[] y = new double[X.length];
			for (int k = 0; k < y.length; k++)
				y[k] = 10 + 5 * X[k];
			c.plot(X, y);
		});
		// the largest y, at x = xmax, is at the top left; the middle one half way down
		assertEquals(21, rows(im, 66, Color.blue)[0]);
		// y = 12.5 at x = 0.5 is the middle of the 10 to 15 range, so it should fall near row 100;
		// the tolerance of 2 allows for rounding.
		assertEquals(H / 2, rows(im, MID, Color.blue)[0], 2);
	}

	@Test
	public void aFlatCurveLiesOnTheBottomOfItsRange() throws Exception {
		BufferedImage im = paint((c, i) -> {
			c.reset();
			c.plot(X, flat(5));
		});
		// The flat curve has max equal to min, and the assertion expects it on the last row inside
		// the margin, H - 21.
		assertEquals(Color.blue.getRGB(), im.getRGB(MID, H - 21));
	}

	@Test
	public void traceDrawsTheOldCurveInBlackAndTheNewInGreen() throws Exception {
		BufferedImage im = paint((c, i) -> {
			c.setTrace(true);
			// +0.5 lies above the middle row and -0.5 below it, so the row positions show which
			// colour belongs to which curve.
			c.plot(X, flat(0.5));
			c.plot(X, flat(-0.5));
		});
		assertEquals(1, rows(im, MID, Color.black).length);
		assertTrue(rows(im, MID, Color.black)[0] < H / 2);
		assertEquals(1, rows(im, MID, Color.green).length);
		assertTrue(rows(im, MID, Color.green)[0] > H / 2);
	}

	@Test
	public void traceTakesANewCurveWithMorePoints() throws Exception {
		// The new curve has 401 zero points against the old curve's 301, and trace must still draw
		// one crossing of each at MID.
		double[] x = new double[401], y = new double[401];
		for (int k = 0; k < x.length; k++)
			x[k] = k / 400.0;
		BufferedImage im = paint((c, i) -> {
			c.setTrace(true);
			c.plot(X, flat(0.5));
			c.plot(x, y);
		});
		assertEquals(1, rows(im, MID, Color.black).length);
		assertEquals(1, rows(im, MID, Color.green).length);
	}

	@Test
	public void cleanUpErasesTheLastCurve() throws Exception {
		BufferedImage im = paint((c, i) -> {
			c.setDynamics(true);
			c.cleanUp();
			c.plot(X, flat(0.5));
			// This paint draws the +0.5 curve into the image first, so any blue row left above the
			// middle would mean cleanUp did not erase it.
			c.paint(i.getGraphics());
			c.plot(X, flat(-0.5));
		});
		int[] blue = rows(im, MID, Color.blue);
		assertEquals(1, blue.length);
		assertTrue(blue[0] > H / 2);
	}
}
