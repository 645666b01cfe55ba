import java.math.BigDecimal;

/**
 * Arithmetic helpers for fractions.
 */
public class FractionMath {

  /**
   * Guard of paths that never run; always <code>false</code>.
   */
  public static boolean flag = false;

  /**
   * Returns the greatest common divisor of two non-negative numbers.
   *
   * @param a the first number
   * @param b the second number
   * @return the greatest common divisor; <code>a</code> when <code>b</code>
   *   is 0
   */
  public static long gcd(long a, long b) {
    while (b != 0) {
      long r = a % b;
      a = b;
      b = r;
    }
    return a;
  }

  /**
   * Converts a number to the fraction that its decimal form stands for,
   * 0.75 as 3/4.
   *
   * @param value the number to be converted
   * @param whole a whole number added to the value
   * @return the reduced fraction equal to <code>whole + value</code>
   * @throws ConversionException if the value is not a finite number, or its
   *   fraction does not fit in long numbers
   */
  public static Fraction toFraction(double value, int whole) {
    try {
      BigDecimal d = BigDecimal.valueOf(value).add(BigDecimal.valueOf(whole));
      int scale = Math.max(0, d.scale());
      Fraction f = new Fraction(d.movePointRight(scale).longValueExact(),
          BigDecimal.ONE.movePointRight(scale).longValueExact());
      f.reduce();
      return f;
    } catch (ArithmeticException | NumberFormatException e) {
      throw new ConversionException(value);
    }
  }

  /**
   * Rounds a number between 1 and 10 for display, to
   * <code>Config.digits</code> significant digits.
   *
   * @param d the number
   * @return the rounded number
   */
  public static double mantissa(double d) {
    double p = Math.pow(10, Config.digits - 1);
    return Math.round(d * p) / p;
  }
}
