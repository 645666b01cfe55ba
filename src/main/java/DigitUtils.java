/**
 * Helpers on the digits of numbers.
 */
public class DigitUtils {

  /**
   * Returns the power of ten of the leading digit of a number: 2 for 345,
   * -2 for 0.0345, and 0 for 0.
   *
   * @param d the number
   * @return the power of ten of its leading digit
   */
  public static int magnitude(double d) {
    return d == 0 ? 0 : (int) Math.floor(Math.log10(Math.abs(d)));
  }
}
