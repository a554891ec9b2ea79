// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.BottomMenu):
// a dialog at the bottom of the screen listing text entries; a click reports the entry to the listener and closes
// the menu. An optional custom view (setCustomView) is shown above the entries.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class BottomMenu extends BaseDialog {

    public interface OnBindView {
        void onBind(BottomMenu menu, View v);
    }

    private final AppCompatActivity activity;
    private final FrameLayout customViewHolder;

    private BottomMenu(AppCompatActivity activity, final String[] items, final OnMenuItemClickListener listener) {
        super(activity);
        this.activity = activity;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());

        // Only the custom view holder and the entries are laid out in this stub, whereas the
        // library's menu also adds a cancel button and follows DialogSettings.style.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        customViewHolder = new FrameLayout(activity);
        root.addView(customViewHolder, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView item = new TextView(activity);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.DKGRAY);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(items[index], index);
                    }
                    doDismiss();
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Builds the menu and shows it
    public static BottomMenu show(AppCompatActivity activity, String[] items, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(activity, items, listener);
        menu.dialog.show();
        return menu;
    }

    public BottomMenu setCustomView(int layoutId, OnBindView onBind) {
        View customView = LayoutInflater.from(activity).inflate(layoutId, customViewHolder, false);
        customViewHolder.removeAllViews();
        customViewHolder.addView(customView);
        if (onBind != null) {
            onBind.onBind(this, customView);
        }
        return this;
    }
}
