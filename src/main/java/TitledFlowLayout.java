import java.awt.FlowLayout;

/**
 * Lays a container's parts in a row, in the order added.
 */
public class TitledFlowLayout extends FlowLayout {

  private static final long serialVersionUID = 1L;

  /**
   * @param title the title of the group; it is not drawn
   */
  public TitledFlowLayout(String title) {
  }
}
