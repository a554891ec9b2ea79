// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.CustomDialog), under the obfuscated names the project calls:
// a dialog whose content is a layout of the app. build() inflates the layout and lets the caller bind it; show()
// shows it as an android.app.Dialog placed by the chosen alignment.
package c.h.a.i;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class b_2 extends c.h.a.h.a_2 {

    // CustomDialog.OnBindView
    public interface b_3 {
        // onBind(dialog, customView)
        void a(b_2 dialog, View v);
    }

    private final View customView;

    private b_2(AppCompatActivity activity, int layoutId) {
        super(activity);
        FrameLayout sizingParent = new FrameLayout(activity);
        customView = LayoutInflater.from(activity).inflate(layoutId, sizingParent, false);
        dialog.setContentView(customView, customView.getLayoutParams());
    }

    // build(activity, layoutResId, onBindView)
    public static b_2 r(AppCompatActivity activity, int layoutId, b_3 onBind) {
        b_2 customDialog = new b_2(activity, layoutId);
        if (onBind != null) {
            onBind.a(customDialog, customDialog.customView);
        }
        return customDialog;
    }

    // setAlign(align)
    public b_2 t(c.h.a.h.a_2.c_2 align) {
        applyAlign(align);
        return this;
    }

    // setCancelable(cancelable)
    public b_2 u(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    // show()
    public b_2 v() {
        dialog.show();
        return this;
    }
}
