/**
 * Display settings shared by the windows.
 */
public class Config {

  /**
   * How many digits a number shows before scientific notation.
   */
  public static int digits = 4;
}
