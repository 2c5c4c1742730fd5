// Stand-in for an unidentified library popup controller (library internals only).
package popup;

public class PopupController {
    public void setActive(boolean active) {
    }
}
