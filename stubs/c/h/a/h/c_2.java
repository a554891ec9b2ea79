// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.DialogSettings), under the obfuscated name the project
// calls: only the global dialog style setting the project assigns. The stand-in dialogs have one look, so the
// value is only kept.
package c.h.a.h;

public class c_2 {

    // DialogSettings.STYLE; the project only uses `d`
    public enum a_2 {
        d
    }

    // DialogSettings.style
    public static a_2 c_4;
}
