import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

/** Finds the parts of a window and clicks its buttons, as a user would. */
class Windows {

  static <T> List<T> find(Container c, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component part : c.getComponents()) {
      if (type.isInstance(part)) {
        found.add(type.cast(part));
      } else if (part instanceof Container) {
        found.addAll(find((Container) part, type));
      }
    }
    return found;
  }

  static void click(Button b) {
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED,
        b.getActionCommand()));
  }
}
