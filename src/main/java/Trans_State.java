// State of one lossless transmission line, read by the plot panel. The caller sets Zo, ZL,
// V_plus and Line_length; each Scan method fills x (the distance d from the load, in
// wavelengths), y1 and y2 with the curves of one plot, and the readouts at the input
// d = Line_length.

public class Trans_State {
	/**
	 * The number of sample points per sweep: index 0 is the load, index 300 the input and index
	 * 150 the midpoint.
	 */
	private static final int N = 301;
	private static final Complex one = new Complex(1.0, 0.0);

	public Complex Zo, ZL; // characteristic and load impedance [ohm]
	public double V_plus; // |V+| [V] at the load
	public double Line_length; // [wavelengths]

	/**
	 * Every scan reuses these arrays, so a caller that keeps a reference to them sees them
	 * overwritten by the next scan.
	 */
	public double[] x = new double[N], y1 = new double[N], y2 = new double[N];
	public Complex GammaL, Vin, Iin, Zin, Yin, Gammain;
	public double Power_flow;
	public boolean IsLargerThanOne;
	public int IsPhasorPlot;

	private Complex V, I, Z, Y, Gamma; // values at the last point computed
	private double P;

	public void ScanVoltageCurrent() {
		Scan(1);
	}

	public void ScanVoltage() {
		Scan(2);
	}

	public void ScanCurrent() {
		Scan(3);
	}

	public void ScanImpedance() {
		Scan(4);
	}

	public void ScanAdmittance() {
		Scan(5);
	}

	public void ScanReflectionCoefficient() {
		Scan(6);
	}

	public void ScanPower() {
		Scan(7);
	}

	// the axis range: 1 voltage, 2 current, 4 power
	public double getYRangeMax(int k) {
		// Any k other than 1 or 2 falls through to power. With V_plus = 1 and Zo = 50 the three
		// ranges are 2, 0.04 and 0.02.
		if (k == 1)
			return 2 * V_plus;
		if (k == 2)
			return 2 * V_plus / Complex.Magnitude(Zo);
		return V_plus * V_plus / Complex.Magnitude(Zo);
	}

	// plot numbers as in IsPhasorPlot
	private void Scan(int plot) {
		// GammaL = (ZL - Zo)/(ZL + Zo); ZL = 100 with Zo = 50 gives 50/150 = 1/3.
		GammaL = Complex.Divide(Complex.Subtract(ZL, Zo), Complex.Add(ZL, Zo));
		// A magnitude above one means the load returns more than it receives: ZL = -25 gives
		// -75/25 = -3.
		IsLargerThanOne = Complex.Magnitude(GammaL) > 1.0;
		for (int i = 0; i < N; i++) {
			x[i] = i / (N - 1.0) * Line_length; // exact at both ends
			Point(x[i]);
			if (plot == 1) {
				y1[i] = Complex.Magnitude(V);
				y2[i] = Complex.Magnitude(I);
			} else if (plot == 7) {
				y1[i] = P;
				y2[i] = Complex.Magnitude(Gamma);
			} else {
				// Plots 2 to 6 index V, I, Z, Y and Gamma in that order, and this depends on Point
				// having just run for x[i].
				Complex c = new Complex[] { V, I, Z, Y, Gamma }[plot - 2];
				y1[i] = c.Real();
				y2[i] = c.Imaginary();
			}
		}
		// the last point is the input
		Vin = V;
		Iin = I;
		Zin = Z;
		Yin = Y;
		Gammain = Gamma;
		Power_flow = P;
	}

	// V, I, Z, Y, Gamma and P at d wavelengths from the load
	private void Point(double d) {
		Complex wave = new Complex(V_plus * Math.cos(2 * Math.PI * d), V_plus * Math.sin(2 * Math.PI * d));
		// Gamma(d) = GammaL e^{-j4πd}, since the round trip doubles the phase; at d = 0.25 this
		// gives -GammaL.
		Gamma = Complex.Multiply(GammaL, new Complex(Math.cos(4 * Math.PI * d), -Math.sin(4 * Math.PI * d)));
		V = Complex.Multiply(wave, Complex.Add(one, Gamma));
		// At the load of the ZL = 100 line this gives (1 - 1/3)/50 = 1/75.
		I = Complex.Divide(Complex.Multiply(wave, Complex.Subtract(one, Gamma)), Zo);
		Z = Complex.Divide(V, I);
		Y = Complex.Divide(one, Z);
		// The time-average power is ½Re{V I*}. On a lossless line it is the same at every d: (1 -
		// 1/9)/100 = 1/112.5 W for the test line.
		P = 0.5 * Complex.Multiply(V, Complex.Conjugate(I)).Real();
	}
}
