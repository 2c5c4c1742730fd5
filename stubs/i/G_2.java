// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder (appcompat Toolbar internals only).
package i;

public class G_2 {
}
