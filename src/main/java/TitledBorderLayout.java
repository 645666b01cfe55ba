import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * Lays a container's parts one under the other, in the order added, each
 * as wide as the container and as high as it likes to be. The names the
 * parts are added with are not used.
 */
public class TitledBorderLayout extends GridBagLayout {

  private static final long serialVersionUID = 1L;

  /**
   * @param title the title of the group; it is not drawn
   */
  public TitledBorderLayout(String title) {
  }

  public void addLayoutComponent(Component comp, Object name) {
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    setConstraints(comp, c);
  }
}
