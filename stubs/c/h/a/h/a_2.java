// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.BaseDialog), under the obfuscated name the project calls:
// the common part of the stand-in dialogs. Each one is a real android.app.Dialog (no title, transparent window)
// holding the library's content view.
package c.h.a.h;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

public abstract class a_2 {

    // BaseDialog.ALIGN. The project only uses `b`; taken as the default (centred) alignment.
    public enum c_2 {
        b(Gravity.CENTER);

        final int gravity;

        c_2(int gravity) {
            this.gravity = gravity;
        }
    }

    protected final Dialog dialog;

    protected a_2(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    protected void applyAlign(c_2 align) {
        Window window = dialog.getWindow();
        if (window != null && align != null) {
            window.setGravity(align.gravity);
        }
    }

    // doDismiss()
    public void f() {
        dialog.dismiss();
    }
}
