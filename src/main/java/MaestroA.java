// Number helpers for the plots: array limits, clamping, pixel mapping and rounding.

public class MaestroA {

	public static double getMax(double[] a) { // largest element
		double max = a[0];
		for (int i = 1; i < a.length; i++)
			max = Math.max(max, a[i]);
		return max;
	}

	public static double getMin(double[] a) { // smallest element
		double min = a[0];
		for (int i = 1; i < a.length; i++)
			min = Math.min(min, a[i]);
		return min;
	}

	// clamps every element of a into [min, max], in place
	public static void confiner(double[] a, double max, double min) {
		for (int i = 0; i < a.length; i++)
			a[i] = Math.max(min, Math.min(max, a[i]));
	}

	// maps v linearly so that max lands on p1 and min on p2
	public static double mapper(double v, double p1, double p2, double max, double min) {
		return p1 + (v - max) * (p2 - p1) / (min - max);
	}

	// rounds v to n decimal places
	public static double rounder(double v, int n) {
		double scale = Math.pow(10.0, n);
		return Math.floor(v * scale + 0.5) / scale;
	}
}
