// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.interfaces.OnMenuItemClickListener), under the obfuscated
// name the project calls: told which BottomMenu entry was clicked.
package c.h.a.g;

public interface e_2 {
    // onClick(text, index)
    void a(String text, int index);
}
