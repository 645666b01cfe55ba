import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers for fractions and numbers.
 */
public class FractionUtils {

  /**
   * A counter of the range editor's paths that never run.
   */
  public static int counter;

  /**
   * Tells whether a text holds only the characters a fraction may hold:
   * digits, a minus sign, a decimal point, a slash and white space.
   *
   * @param s the text
   * @return <code>true</code> if the text may be read as a fraction
   */
  public static boolean isValidFormat(String s) {
    return s.matches("[-0-9./\\s]*");
  }

  /**
   * Writes a number with at most the given number of decimals.
   *
   * @param value the number
   * @param decimals the most decimals shown
   * @return the number as text
   */
  public static String format(double value, int decimals) {
    return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP)
        .stripTrailingZeros().toPlainString();
  }

  /**
   * Writes a number with at most the given number of decimals, in
   * scientific notation where its leading digit stands at the power of ten
   * <code>high</code> or above, or below <code>low</code>.
   *
   * @param value the number
   * @param decimals the most decimals shown
   * @param high the lowest power of ten written in scientific notation
   * @param low the lowest power of ten written without scientific notation
   * @return the number as text
   */
  public static String format(double value, int decimals, int high, int low) {
    int power = DigitUtils.magnitude(value);
    if (power < high && power >= low) {
      return format(value, decimals);
    }
    return format(value / Math.pow(10, power), Math.max(0, decimals + power))
        + "E" + power;
  }
}
