import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.image.BufferedImage;

/**
 * A panel that draws its content into an off-screen buffer of its size and
 * shows that buffer when painted.
 */
public abstract class DrawPanel extends Panel {

  private static final long serialVersionUID = 1L;

  /**
   * Guard of loops that never break; always 0.
   */
  public static int loopFlag = 0;

  /**
   * Guard of paths that never run; always 0.
   */
  public static int flag = 0;

  /**
   * The off-screen buffer.
   */
  protected Image image;

  /**
   * Draws into the off-screen buffer.
   */
  protected Graphics graphics;

  /**
   * Creates a panel of the given size with a buffer of that size.
   *
   * @param width the width in pixels
   * @param height the height in pixels
   */
  public DrawPanel(int width, int height) {
    setSize(width, height);
    image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    graphics = image.getGraphics();
  }

  /**
   * Draws the panel's content into the buffer.
   */
  public abstract void drawContent();

  /**
   * Returns the width in pixels that this panel gives a parameter.
   *
   * @param p the parameter
   * @return the width in pixels
   */
  public int getWidth(Parameter p) {
    return getSize().width;
  }

  public Dimension getPreferredSize() {
    return new Dimension(image.getWidth(null), image.getHeight(null));
  }

  public void paint(Graphics g) {
    g.drawImage(image, 0, 0, null);
  }
}
