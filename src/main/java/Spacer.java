import java.awt.Panel;

/**
 * An empty part that keeps other parts apart.
 */
public class Spacer extends Panel {

  private static final long serialVersionUID = 1L;
}
