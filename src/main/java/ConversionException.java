/**
 * Thrown where a number has no fraction to show.
 */
public class ConversionException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * @param value the number that could not be converted
   */
  public ConversionException(double value) {
    super(String.valueOf(value));
  }
}
