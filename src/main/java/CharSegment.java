/**
 * A character of a text, tagged with its display mode.
 */
public class CharSegment {

  private char character;

  private int mode;

  /**
   * @param character the character
   * @param mode its display mode
   */
  public CharSegment(char character, int mode) {
    this.character = character;
    this.mode = mode;
  }

  public char getCharacter() {
    return character;
  }

  public int getMode() {
    return mode;
  }
}
