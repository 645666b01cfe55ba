/**
 * Receives what a ParameterDialog sends: the entered values or a message.
 */
public interface ResultListener {

  /**
   * @param message a message for the user
   */
  void showMessage(String message);

  /**
   * @param values the values entered, in the order of the fields
   */
  void setParameters(double[] values);
}
