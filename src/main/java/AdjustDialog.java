import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A window with a message and a button for each choice. A choice closes it
 * and sends the listener an ActionEvent whose source is this dialog and
 * whose id is the index of the choice.
 */
public class AdjustDialog extends MessageDialog {

  private static final long serialVersionUID = 1L;

  private ActionListener listener;

  /**
   * @param owner the frame the question belongs to
   * @param title the title of the window
   * @param message the question
   * @param choices the texts of the choices
   */
  public AdjustDialog(Frame owner, String title, String message,
                      String[] choices) {
    super(owner, title, message, choices);
  }

  /**
   * @param l the listener told of the choice
   */
  public void setListener(ActionListener l) {
    listener = l;
  }

  public void actionPerformed(ActionEvent e) {
    super.actionPerformed(e);
    listener.actionPerformed(new ActionEvent(this,
        Integer.parseInt(e.getActionCommand()), e.getActionCommand()));
  }
}
