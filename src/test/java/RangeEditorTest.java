/*
 * Checks RangeEditor on one parameter whose panel is 300 pixels wide. It checks that values are
 * written back in decimal and exact form, that a wrong value keeps the parameter and shows a
 * message, and that a step finer than a pixel brings a choice. It also checks switching between
 * fractions and decimals.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Window;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RangeEditorTest {

  private static final Color[] COLORS = {Palette.COLOR_1};

  /** A panel 300 pixels wide: 290 for values. */
  private final Parameter parameter = new Parameter(
      new FractionDisplay(300, 50, (a, b) -> new char[0], COLORS, false),
      -10, 10, 1);

  private RangeEditor editor;

  /**
   * Builds a new editor for each call and stores it for close. It fills the first row and clicks
   * OK, and the editor stays open when it refuses the values.
   */
  private RangeEditor open(boolean exact, String low, String high,
                           String step) {
    editor = new RangeEditor(new Parameter[] {parameter}, false, exact,
        COLORS, false);
    editor.firstFields[0].setText(low);
    editor.secondFields[0].setText(high);
    editor.thirdFields[0].setText(step);
    Windows.click(editor.okButton);
    return editor;
  }

  /**
   * AdjustDialog extends MessageDialog, so a count of MessageDialog windows also counts any
   * visible AdjustDialog.
   */
  private <T extends Window> List<T> opened(Class<T> type) {
    List<T> found = new java.util.ArrayList<>();
    for (Window w : editor.getOwnedWindows()) {
      if (type.isInstance(w) && w.isVisible()) {
        found.add(type.cast(w));
      }
    }
    return found;
  }

  /**
   * Also called inside the loops, so each row starts with no open windows; AWT allows dispose on
   * an already disposed window.
   */
  @AfterEach
  void close() {
    for (Window w : editor.getOwnedWindows()) {
      w.dispose();
    }
    editor.dispose();
  }

  @Test
  void writesTheValuesToTheParameters() {
    open(false, "-5", "1/2", "0.5");
    assertEquals(-5, parameter.getLow());
    assertEquals(0.5, parameter.getHigh());
    assertEquals(0.5, parameter.getStep());
    assertNull(parameter.getExactLow());
    assertFalse(editor.isDisplayable());

    // In exact mode -2/6 and 2/60 are kept reduced, while the decimal high is 1/3.
    open(true, "-2/6", "1/3", "2/60");
    assertEquals("-1/3", parameter.getExactLow().toString());
    assertEquals("1/30", parameter.getExactStep().toString());
    assertEquals(1 / 3.0, parameter.getHigh());
  }

  @Test
  void keepsTheParametersWhenAValueIsWrong() {
    // The rows are: low above high, text that is not a number, a step wider than the range, a
    // negative step and a fraction with a letter.
    String[][] wrong = {{"5", "1", "1"}, {"abc", "1", "1"},
        {"0", "1", "2"}, {"0", "1", "-1"}, {"0", "1/x", "1"}};
    for (String[] row : wrong) {
      open(false, row[0], row[1], row[2]);
      assertEquals(1, opened(MessageDialog.class).size(), row[0]);
      assertTrue(editor.isDisplayable());
      assertEquals(-10, parameter.getLow());
      close();
    }
    // Fraction refuses the exponent form, as FractionTest shows for 1e5, so nothing is written.
    open(true, "0", "1e1", "1");
    assertTrue(editor.isDisplayable());
    assertNull(parameter.getExactHigh());
  }

  @Test
  void offersToFitAStepFinerThanAPixel() {
    // Over 290 pixels the ranges give 435/290 = 1.5, 290/290 = 1 and 145/290 = 0.5 per pixel, each
    // more than its step.
    String[][] rows = {{"-290", "145", "0.5"}, {"0", "290", "0.5"},
        {"0", "145", "0.01"}};
    for (int choice = 0; choice < rows.length; choice++) {
      open(false, rows[choice][0], rows[choice][1], rows[choice][2]);
      List<AdjustDialog> asked = opened(AdjustDialog.class);
      assertEquals(1, asked.size());
      // The button at the choice's index is clicked, and a second OK applies the result; every
      // choice must end at 0 to 145 by 0.5.
      Windows.click(Windows.find(asked.get(0), Button.class).get(choice));
      Windows.click(editor.okButton);
      assertEquals(0, parameter.getLow(), "choice " + choice);
      assertEquals(145, parameter.getHigh(), "choice " + choice);
      assertEquals(0.5, parameter.getStep(), "choice " + choice);
      close();
    }
  }

  @Test
  void switchesBetweenFractionsAndDecimals() {
    parameter.setStep(0.25);
    // A null entry follows the real parameter, and the first row's fields share a y position.
    editor = new RangeEditor(new Parameter[] {parameter, null}, false, false,
        COLORS, false);
    assertEquals(editor.firstFields[0].getY(), editor.thirdFields[0].getY());
    editor.setExactMode();
    assertEquals("1/4", editor.thirdFields[0].getText());
    editor.setDecimalMode();
    assertEquals("0.25", editor.thirdFields[0].getText());
    // 1.23456789E8 is rounded to four significant digits.
    assertEquals("1.235E8", RangeEditor.shorten("123456789"));
  }
}
