/*
 * Drives ParameterDialog with a listener that records messages and sent arrays. The tests edit its
 * value fields by index and click its buttons, then check what was sent or refused.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ParameterDialogTest {

  private final List<String> messages = new ArrayList<>();

  private final List<double[]> sent = new ArrayList<>();

  private final ParameterDialog dialog = new ParameterDialog(
      new ResultListener() {
        public void showMessage(String message) {
          messages.add(message);
        }

        public void setParameters(double[] values) {
          sent.add(values);
        }
      }, ParameterDialog.labels, ParameterDialog.defaults);

  /**
   * The tests treat indices 0 to 5 as the six values of a sent array, in this order.
   */
  private final List<ValueField> fields =
      Windows.find(dialog, ValueField.class);

  /**
   * Checkbox.setState fires no ItemEvent, so one is dispatched by hand for the dialog to react to
   * the change.
   */
  private void setAutomatic(boolean on) {
    dialog.autoCheckbox.setState(on);
    dialog.autoCheckbox.dispatchEvent(new ItemEvent(dialog.autoCheckbox,
        ItemEvent.ITEM_STATE_CHANGED, dialog.autoCheckbox,
        on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
  }

  @Test
  void sendsGoodValuesAndWarnsOfBadOnes() {
    fields.get(1).setText("30");
    Windows.click(dialog.applyButton);
    // The defaults come back with field 1 replaced, and field 2 stays disabled in the starting
    // automatic state.
    assertArrayEquals(new double[] {-10, 30, 4, -10, 10, 2}, sent.get(0));
    assertFalse(fields.get(2).isEnabled());
    assertTrue(messages.isEmpty());

    fields.get(0).setText("abc");
    Windows.click(dialog.applyButton);
    // A text that is not a number sends nothing and adds a message.
    assertEquals(1, sent.size());
    assertFalse(messages.isEmpty());
  }

  @Test
  void refusesLimitsOutOfOrderAndStepsNotAboveZero() {
    setAutomatic(false);
    assertTrue(fields.get(2).isEnabled());
    fields.get(3).setText("10");
    Windows.click(dialog.applyButton);
    fields.get(3).setText("-10");
    fields.get(5).setText("0");
    // Limits out of order and then a zero step each add one message and send nothing.
    Windows.click(dialog.applyButton);
    assertEquals(2, messages.size());
    assertTrue(sent.isEmpty());

    fields.get(5).setText("1");
    Windows.click(dialog.okButton);
    assertEquals(1, sent.size());
    // OK sends the values and disposes the dialog.
    assertFalse(dialog.isDisplayable());
  }

  @Test
  void resetsTheFieldsToTheStoredValues() {
    dialog.updateFields(new double[] {0, 1, 0.125, 0, 5, 1});
    // An array of the wrong length is refused with a message, so reset brings back the first
    // array, with 0.125 shown as 0.13.
    dialog.updateFields(new double[] {1});
    assertEquals(1, messages.size());
    fields.get(0).setText("7");
    Windows.click(dialog.resetButton);
    assertEquals("0", fields.get(0).getText());
    assertEquals("0.13", fields.get(2).getText());
  }
}
