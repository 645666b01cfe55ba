/**
 * What a FractionDisplay shows after the variable; the caller hands it in.
 */
public interface Notation {

  /**
   * Renders the expression shown after the variable. The display passes
   * <code>true</code> for both options; their meaning is the caller's.
   *
   * @param first the first option
   * @param second the second option
   * @return the characters of the expression
   */
  char[] render(boolean first, boolean second);
}
