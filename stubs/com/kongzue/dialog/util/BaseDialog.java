// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.BaseDialog):
// the common part of the stand-in dialogs. Each one is a real android.app.Dialog (no title, transparent window)
// holding the library's content view.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

public abstract class BaseDialog {

    // The project only uses DEFAULT, the default (centred) alignment.
    public enum ALIGN {
        DEFAULT(Gravity.CENTER);

        final int gravity;

        ALIGN(int gravity) {
            this.gravity = gravity;
        }
    }

    protected final Dialog dialog;

    protected BaseDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    protected void applyAlign(ALIGN align) {
        Window window = dialog.getWindow();
        if (window != null && align != null) {
            window.setGravity(align.gravity);
        }
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
