import java.awt.Color;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A text field that holds a number. Enter moves the focus to the next field.
 */
public class ValueField extends TextField implements ActionListener {

  private static final long serialVersionUID = 1L;

  /**
   * A plain number.
   */
  public static final int PLAIN_STYLE = 0;

  /**
   * An exact number, a fraction.
   */
  public static final int EXACT_STYLE = 1;

  /**
   * A number that stands out.
   */
  public static final int ACCENT_STYLE = 2;

  private static final Color[] STYLE_COLORS = {Color.black, Color.blue,
      Color.red};

  private ValueField nextField;

  /**
   * @param text the text of the field
   * @param columns the width in columns
   */
  public ValueField(String text, int columns) {
    this(text, columns, PLAIN_STYLE);
  }

  /**
   * @param text the text of the field
   * @param columns the width in columns
   * @param style <code>PLAIN_STYLE</code>, <code>EXACT_STYLE</code> or
   *   <code>ACCENT_STYLE</code>
   */
  public ValueField(String text, int columns, int style) {
    super(text, columns);
    setStyle(style);
    addActionListener(this);
  }

  /**
   * @param style <code>PLAIN_STYLE</code>, <code>EXACT_STYLE</code> or
   *   <code>ACCENT_STYLE</code>
   */
  public void setStyle(int style) {
    setForeground(STYLE_COLORS[style]);
  }

  /**
   * @param field the field that Enter moves the focus to
   */
  public void setNextField(ValueField field) {
    nextField = field;
  }

  /**
   * @return the number in the field
   * @throws NumberFormatException if the text is not a number
   */
  public double getValue() {
    return Double.parseDouble(getText());
  }

  /**
   * @return the text of the field as a fraction
   * @throws NumberFormatException if the text is not a fraction
   */
  public Fraction toFraction() {
    return new Fraction(getText());
  }

  public void actionPerformed(ActionEvent e) {
    if (nextField != null) {
      nextField.requestFocus();
    }
  }
}
