import java.awt.Dimension;
import java.awt.Label;

/**
 * A label of a given size.
 */
public class LabeledField extends Label {

  private static final long serialVersionUID = 1L;

  private Dimension size;

  /**
   * @param text the text of the label
   * @param width the width in pixels
   * @param height the height in pixels
   * @param alignment <code>Label.LEFT</code>, <code>CENTER</code> or
   *   <code>RIGHT</code>
   */
  public LabeledField(String text, int width, int height, int alignment) {
    super(text, alignment);
    size = new Dimension(width, height);
  }

  public Dimension getPreferredSize() {
    return size;
  }
}
