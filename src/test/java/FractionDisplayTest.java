/*
 * Checks FractionDisplay by drawing into its off-screen buffer and scanning the pixels for exact
 * colours. It also checks marker removal, font shrinking and the limits of
 * FractionMath.toFraction.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class FractionDisplayTest {

  private static final Color[] COLORS = {Palette.COLOR_1, Palette.COLOR_2};

  /**
   * Stops at the first pixel whose RGB equals the colour's; the cast holds because DrawPanel
   * always creates a BufferedImage.
   */
  static boolean shows(DrawPanel panel, Color color) {
    BufferedImage image = (BufferedImage) panel.image;
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) {
        if (image.getRGB(x, y) == color.getRGB()) {
          return true;
        }
      }
    }
    return false;
  }

  @Test
  void drawsTheNumbersInTheirColours() {
    FractionDisplay d = new FractionDisplay(300, 50,
        (a, b) -> " = 2 + 0.75".toCharArray(), COLORS, false);
    d.setExact(true);
    d.drawContent();
    assertTrue(shows(d, Palette.COLOR_1));
    assertTrue(shows(d, Palette.COLOR_2));

    // With no Notation and the last flag true, numerator and denominator colours must appear for
    // 3/4, and the third colour only after mixed mode and a third value are set.
    FractionDisplay s = new FractionDisplay(300, 50, null, COLORS, true);
    s.setFirst(3);
    s.setSecond(4);
    s.drawContent();
    assertTrue(shows(s, Palette.NUMERATOR));
    assertTrue(shows(s, Palette.DENOMINATOR));
    assertFalse(shows(s, Palette.THIRD));
    s.setMixed(true);
    s.setThird(1);
    s.setFourth(2);
    s.drawContent();
    assertTrue(shows(s, Palette.THIRD));

    // 0.75 has scale 2, so it becomes 75/100, which reduces to 3/4.
    assertEquals("3/4", FractionMath.toFraction(0.75, 0).toString());
  }

  @Test
  void dropsTheMarkerOneBeforeAParenthesisOrTheVariable() {
    FractionDisplay d = new FractionDisplay(300, 50, null, COLORS, false);
    // Only the 1s before the parenthesis and the variable go; the 1 of 12 stays.
    assertEquals("x+(2)+12", d.removeMarkers("1x+1(2)+12", '1'));
  }

  @Test
  void shrinksTheFontUntilTheTextFits() {
    FractionDisplay d = new FractionDisplay(100, 50,
        (a, b) -> " = 123456789 + 123456789".toCharArray(), COLORS, false);
    d.drawContent();
    assertTrue(d.graphics.getFont().getSize() < 28);
    assertTrue(d.graphics.getFontMetrics().stringWidth(
        "x=123456789+123456789") <= 98);
  }

  @Test
  void refusesValuesWithoutAFraction() {
    // BigDecimal.valueOf rejects NaN with a NumberFormatException, and 1e30 has scale 0 but
    // overflows longValueExact; both are turned into ConversionException.
    assertThrows(ConversionException.class,
        () -> FractionMath.toFraction(Double.NaN, 0));
    assertThrows(ConversionException.class,
        () -> FractionMath.toFraction(1e30, 0));
  }
}
