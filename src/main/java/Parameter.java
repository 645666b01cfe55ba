/**
 * A parameter of the program: a range of values with a step, shown on a
 * panel. Its exact values, fractions, are kept beside the decimal ones.
 */
public class Parameter {

  /**
   * Pixels of a panel's width not used for values.
   */
  public static int margin = 10;

  private DrawPanel panel;

  private double low;

  private double high;

  private double step;

  private Fraction exactLow;

  private Fraction exactHigh;

  private Fraction exactStep;

  /**
   * @param panel the panel that shows this parameter
   * @param low the lowest value
   * @param high the highest value
   * @param step the step between values
   */
  public Parameter(DrawPanel panel, double low, double high, double step) {
    this.panel = panel;
    setRange(low, high);
    setStep(step);
  }

  public DrawPanel getPanel() {
    return panel;
  }

  public double getLow() {
    return low;
  }

  public double getHigh() {
    return high;
  }

  public double getStep() {
    return step;
  }

  public void setRange(double low, double high) {
    this.low = low;
    this.high = high;
  }

  public void setStep(double step) {
    this.step = step;
  }

  public Fraction getLowFraction() {
    return FractionMath.toFraction(low, 0);
  }

  public Fraction getHighFraction() {
    return FractionMath.toFraction(high, 0);
  }

  public Fraction getStepFraction() {
    return FractionMath.toFraction(step, 0);
  }

  public void setFractionRange(Fraction low, Fraction high) {
    setRange(low.toDouble(), high.toDouble());
  }

  public void setFractionStep(Fraction step) {
    setStep(step.toDouble());
  }

  public Fraction getExactLow() {
    return exactLow;
  }

  public Fraction getExactHigh() {
    return exactHigh;
  }

  public Fraction getExactStep() {
    return exactStep;
  }

  public void setExactLow(Fraction f) {
    exactLow = f;
  }

  public void setExactHigh(Fraction f) {
    exactHigh = f;
  }

  public void setExactStep(Fraction f) {
    exactStep = f;
  }

  /**
   * Returns a value in the units this parameter shows; they are the units
   * it holds.
   *
   * @param value the value
   * @return the value in the units shown
   */
  public double scale(double value) {
    return value;
  }

  /**
   * Redraws the panel that shows this parameter.
   */
  public void refresh() {
    panel.drawContent();
  }
}
