import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes a window from its close button.
 */
public class WindowCloser extends WindowAdapter {

  private Window window;

  /**
   * @param window the window to close
   */
  public WindowCloser(Window window) {
    this.window = window;
  }

  public void windowClosing(WindowEvent e) {
    window.setVisible(false);
    window.dispose();
  }
}
