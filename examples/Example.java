/*
 * Runs the fraction display and both editors by hand, with a Notation and a ResultListener that
 * print what they receive to standard output so each call can be watched. The display is built,
 * drawn and put in a frame first. Then two Parameters on that display feed the RangeEditor, while
 * the ParameterDialog reports to the printing listener.
 */
import java.awt.Color;
import java.awt.Frame;
import java.util.Arrays;

/**
 * Shows a fraction in a FractionDisplay and opens ParameterDialog and
 * RangeEditor beside it. Build first, then run from the project folder:
 * java -cp target/classes examples/Example.java
 */
public class Example {

  public static void main(String[] args) {
    // Returns the same text whatever options it is given, so the display shows a fixed expression.
    Notation notation = new Notation() {
      public char[] render(boolean first, boolean second) {
        System.out.println("render(" + first + ", " + second + ")");
        return " = 0.75".toCharArray();
      }
    };
    ResultListener listener = new ResultListener() {
      public void showMessage(String message) {
        System.out.println("message: " + message);
      }

      public void setParameters(double[] values) {
        System.out.println("parameters: " + Arrays.toString(values));
      }
    };
    Color[] colors = {Palette.COLOR_1, Palette.COLOR_2, Palette.COLOR_3};

    FractionDisplay display = new FractionDisplay(300, 60, notation, colors,
        false);
    display.setExact(true);
    // DrawPanel.paint only copies the buffer, so drawing before showing the frame keeps the first
    // paint from showing a blank buffer.
    display.drawContent();
    Frame frame = new Frame("Example");
    frame.add(display);
    frame.pack();
    frame.addWindowListener(new WindowCloser(frame));
    frame.setVisible(true);

    // Both parameters share the display, so their pixel width comes from its 300-pixel width.
    Parameter[] parameters = {new Parameter(display, -10, 10, 0.5),
        new Parameter(display, 0, 1, 0.25)};
    new ParameterDialog(listener, ParameterDialog.labels,
        ParameterDialog.defaults).setVisible(true);
    new RangeEditor(parameters, false, false, colors, false).setVisible(true);
  }
}
