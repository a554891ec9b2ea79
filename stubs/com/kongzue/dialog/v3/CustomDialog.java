// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.CustomDialog):
// a dialog whose content is a layout of the app. build() inflates the layout and lets the caller bind it; show()
// shows it as an android.app.Dialog placed by the chosen alignment.
package com.kongzue.dialog.v3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final View customView;

    private CustomDialog(AppCompatActivity activity, int layoutId) {
        super(activity);
        FrameLayout sizingParent = new FrameLayout(activity);
        customView = LayoutInflater.from(activity).inflate(layoutId, sizingParent, false);
        dialog.setContentView(customView, customView.getLayoutParams());
    }

    public static CustomDialog build(AppCompatActivity activity, int layoutId, OnBindView onBind) {
        CustomDialog customDialog = new CustomDialog(activity, layoutId);
        if (onBind != null) {
            onBind.onBind(customDialog, customDialog.customView);
        }
        return customDialog;
    }

    public CustomDialog setAlign(BaseDialog.ALIGN align) {
        applyAlign(align);
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CustomDialog show() {
        dialog.show();
        return this;
    }
}
