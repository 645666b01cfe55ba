import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A part of a given size that shows a line in a colour.
 */
public class ColorSwatch extends Canvas {

  private static final long serialVersionUID = 1L;

  private Color color;

  private int x1, y1, x2, y2, thickness;

  /**
   * @param color the colour of the line
   * @param width the width in pixels
   * @param height the height in pixels
   * @param x1 where the line starts
   * @param y1 where the line starts
   * @param x2 where the line ends
   * @param y2 where the line ends
   * @param thickness the thickness of the line in pixels
   */
  public ColorSwatch(Color color, int width, int height, int x1, int y1,
                     int x2, int y2, int thickness) {
    this.color = color;
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
    this.thickness = thickness;
    setSize(width, height);
  }

  public Dimension getPreferredSize() {
    return getSize();
  }

  public void paint(Graphics g) {
    g.setColor(color);
    for (int i = 0; i < thickness; i++) {
      int d = i - thickness / 2;
      g.drawLine(x1, y1 + d, x2, y2 + d);
    }
  }
}
