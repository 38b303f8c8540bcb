// Complex number with the arithmetic that the line state needs.

public class Complex {
	public double re, im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double Real() {
		return re;
	}

	public double Imaginary() {
		return im;
	}

	public static double Magnitude(Complex a) {
		// hypot avoids overflow or underflow in the squared parts, so large components still give
		// a finite magnitude.
		return Math.hypot(a.re, a.im);
	}

	public static Complex Add(Complex a, Complex b) {
		return new Complex(a.re + b.re, a.im + b.im);
	}

	public static Complex Subtract(Complex a, Complex b) {
		return new Complex(a.re - b.re, a.im - b.im);
	}

	public static Complex Multiply(Complex a, Complex b) {
		return new Complex(a.re * b.re - a.im * b.im, a.re * b.im + a.im * b.re);
	}

	public static Complex Divide(Complex a, Complex b) {
		// den is |b|², so (1+2i)/(3+4i) gives den 25, re (3+8)/25 = 0.44 and im (6-4)/25 = 0.08. A
		// zero b makes den 0 and gives NaN or infinite parts.
		double den = b.re * b.re + b.im * b.im;
		return new Complex((a.re * b.re + a.im * b.im) / den, (a.im * b.re - a.re * b.im) / den);
	}

	public static Complex Conjugate(Complex a) {
		return new Complex(a.re, -a.im);
	}
}
