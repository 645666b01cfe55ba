import java.awt.GridLayout;

/**
 * Lays a container's parts in a grid, row by row in the order added. The
 * grid keeps its columns and takes as many rows as the parts fill.
 */
public class ColumnGridLayout extends GridLayout {

  private static final long serialVersionUID = 1L;

  /**
   * @param rows the rows the caller expects; the grid takes as many as its
   *        parts fill
   * @param columns the number of columns
   */
  public ColumnGridLayout(int rows, int columns) {
    this(rows, columns, false);
  }

  /**
   * @param rows the rows the caller expects; the grid takes as many as its
   *        parts fill
   * @param columns the number of columns
   * @param spaced whether the cells keep a gap of a few pixels
   */
  public ColumnGridLayout(int rows, int columns, boolean spaced) {
    super(0, columns, spaced ? 4 : 0, spaced ? 4 : 0);
  }
}
