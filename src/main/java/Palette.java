/*
 * Holds the colours as shared constants. FractionDisplayTest looks for these exact RGB values in a
 * buffer, so they must stay distinct from each other.
 */
import java.awt.Color;

/**
 * The colours of the displays and editors.
 */
public class Palette {

  public static final Color NUMERATOR = Color.red;

  public static final Color DENOMINATOR = Color.blue;

  /**
   * A green at about half intensity, unlike Color.green.
   */
  public static final Color THIRD = new Color(0, 128, 0);

  public static final Color COLOR_1 = new Color(200, 0, 0);

  public static final Color COLOR_2 = new Color(0, 0, 200);

  public static final Color COLOR_3 = new Color(0, 150, 0);

  public static final Color COLOR_4 = new Color(200, 120, 0);

  public static final Color COLOR_5 = new Color(150, 0, 150);

  public static final Color COLOR_6 = new Color(0, 150, 150);
}
