/*
 * Calls each plot method of the panel on the shared quarter-wave line and checks the state it
 * fills. The checks cover the plot number in IsPhasorPlot, the input readouts, and curve samples
 * at index 0 (the load) and index 300 (the input). Extra cases cover an active load, with a
 * reflection of magnitude 3 and a negative power readout, and a matched load with no reflection
 * anywhere. JUnit builds a new instance for each test, so every test gets its own panel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

// The panel's plots on a quarter-wave line, Zo = 50, ZL = 100, V+ = 1 V, whose answers are
// known by hand: Gamma(d) = -1/3, Vin = j 2/3 V, Iin = j 1/37.5 A, Zin = 25 ohm at the input.
public class Trans_MultiGraphPanelATest {
	private static final double EPS = 1e-9;
	private final Trans_MultiGraphPanelA panel = new Trans_MultiGraphPanelA("test");

	/**
	 * Package-visible so that Trans_ExampleTest can reuse the same line; only ZL varies.
	 */
	static Trans_State line(double zl) {
		Trans_State s = new Trans_State();
		s.Zo = new Complex(50, 0);
		s.ZL = new Complex(zl, 0);
		s.V_plus = 1;
		s.Line_length = 0.25;
		return s;
	}

	@Test
	public void plotVoltageCurrent() {
		Trans_State s = line(100);
		panel.plotVoltageCurrent(s);
		assertEquals(1, s.IsPhasorPlot);
		assertEquals(2 / 3.0, Complex.Magnitude(s.Vin), EPS);
		assertEquals(1 / 37.5, Complex.Magnitude(s.Iin), EPS);
		assertEquals(4 / 3.0, s.y1[0], EPS); // |V| at the load
		// At d = 0.25 Gamma is -1/3, so |V| there is 1 - 1/3.
		assertEquals(2 / 3.0, s.y1[300], EPS);
		assertEquals(1 / 37.5, s.y2[300], EPS);
	}

	@Test
	public void plotVoltagePhasor() {
		Trans_State s = line(100);
		panel.plotVoltagePhasor(s);
		assertEquals(2, s.IsPhasorPlot);
		assertEquals(0, s.Vin.Real(), EPS);
		assertEquals(2 / 3.0, s.Vin.Imaginary(), EPS);
		assertEquals(4 / 3.0, s.y1[0], EPS);
		// Vin is purely imaginary, so its imaginary part equals its magnitude of 2/3.
		assertEquals(2 / 3.0, s.y2[300], EPS);
	}

	@Test
	public void plotCurrentPhasor() {
		Trans_State s = line(100);
		panel.plotCurrentPhasor(s);
		assertEquals(3, s.IsPhasorPlot);
		assertEquals(1 / 37.5, s.Iin.Imaginary(), EPS);
		assertEquals(1 / 75.0, s.y1[0], EPS); // V+ (1 - 1/3) / Zo at the load
		assertEquals(1 / 37.5, s.y2[300], EPS);
	}

	@Test
	public void plotImpedance() {
		Trans_State s = line(100);
		panel.plotImpedance(s);
		assertEquals(4, s.IsPhasorPlot);
		assertEquals(25, s.Zin.Real(), EPS);
		assertEquals(0, s.Zin.Imaginary(), EPS);
		// At the load, Z is ZL itself.
		assertEquals(100, s.y1[0], EPS);
		assertEquals(25, s.y1[300], EPS);
	}

	@Test
	public void plotAdmittance() {
		Trans_State s = line(100);
		panel.plotAdmittance(s);
		assertEquals(5, s.IsPhasorPlot);
		assertEquals(0.04, s.Yin.Real(), EPS);
		// At the load, Y = 1/ZL = 1/100, and at the input Yin = 1/25 = 0.04.
		assertEquals(0.01, s.y1[0], EPS);
	}

	@Test
	public void plotReflectionCoefficient() {
		Trans_State s = line(100);
		panel.plotReflectionCoefficient(s);
		assertEquals(6, s.IsPhasorPlot);
		assertEquals(-1 / 3.0, s.Gammain.Real(), EPS);
		assertEquals(0, s.Gammain.Imaginary(), EPS);
		// At the load Gamma is 50/150 = 1/3; a quarter wave turns it to -1/3.
		assertEquals(1 / 3.0, s.y1[0], EPS);
		assertEquals(-1 / 3.0, s.y1[300], EPS);
		assertFalse(s.IsLargerThanOne);
	}

	@Test
	public void plotPower() {
		Trans_State s = line(100);
		panel.plotPower(s);
		assertEquals(7, s.IsPhasorPlot);
		assertEquals(1 / 112.5, s.Power_flow, EPS);
		assertEquals(1 / 112.5, s.y1[0], EPS); // lossless: the same all along
		// y2 holds |Gamma|, which is constant on a lossless line; here it is read at the midpoint.
		assertEquals(1 / 3.0, s.y2[150], EPS);
	}

	@Test
	public void activeLoadIsFlagged() {
		Trans_State s = line(-25);
		panel.plotReflectionCoefficient(s);
		assertTrue(s.IsLargerThanOne);
		assertEquals(3, Complex.Magnitude(s.GammaL), EPS);
	}

	@Test
	public void activeLoadReadsANegativePowerFlow() throws Exception {
		panel.plotPower(line(-25)); // (1 - 9) / 100 W, towards the generator
		// VALUE is private to the canvas, so it is read through reflection; the power readout is
		// taken from tgc3.
		Field value = TransGraphCanvas.class.getDeclaredField("VALUE");
		value.setAccessible(true);
		// The expected text is -0.08 W written in milliwatts.
		assertEquals("< P > = -80.0  [ m W ]", value.get(panel.tgc3));
	}

	@Test
	public void matchedLoadHasNoReflection() {
		Trans_State s = line(50);
		panel.plotImpedance(s);
		assertEquals(0, Complex.Magnitude(s.GammaL), EPS);
		// A matched line has Z equal to Zo at all 301 points: 50 real and 0 imaginary.
		for (int i = 0; i < s.x.length; i++) {
			assertEquals(50, s.y1[i], EPS);
			assertEquals(0, s.y2[i], EPS);
		}
	}
}
