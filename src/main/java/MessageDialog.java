import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A window with a message and a button that closes it. It does not block
 * the caller.
 */
public class MessageDialog extends Dialog implements ActionListener {

  private static final long serialVersionUID = 1L;

  /**
   * @param owner the frame the message belongs to, or <code>null</code>
   * @param title the title of the window
   * @param message the message
   */
  public MessageDialog(Frame owner, String title, String message) {
    this(owner, title, message, new String[] {"OK"});
  }

  /**
   * @param owner the frame the message belongs to, or <code>null</code>
   * @param title the title of the window
   * @param message the message
   * @param buttons the texts of the buttons, each of which closes it
   */
  protected MessageDialog(Frame owner, String title, String message,
                          String[] buttons) {
    super(owner, title, false);
    add("Center", new Label(message, Label.CENTER));
    Panel buttonPanel = new Panel();
    for (int i = 0; i < buttons.length; i++) {
      Button button = new Button(buttons[i]);
      button.setActionCommand(String.valueOf(i));
      button.addActionListener(this);
      buttonPanel.add(button);
    }
    add("South", buttonPanel);
    pack();
    addWindowListener(new WindowCloser(this));
  }

  /**
   * Returns the frame that holds a component.
   *
   * @param c the component, or <code>null</code>
   * @return the frame, or <code>null</code> if no frame holds it
   */
  public static Frame findFrame(Component c) {
    while (c != null && !(c instanceof Frame)) {
      c = c.getParent();
    }
    return (Frame) c;
  }

  public void actionPerformed(ActionEvent e) {
    setVisible(false);
    dispose();
  }
}
