// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.BottomMenu), under the obfuscated names the project calls:
// a dialog at the bottom of the screen listing text entries; a click reports the entry to the listener and closes
// the menu. An optional custom view (setCustomView) is shown above the entries.
package c.h.a.i;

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

public class a_2 extends c.h.a.h.a_2 {

    // BottomMenu.OnBindView
    public interface k {
        // onBind(menu, customView)
        void a(a_2 menu, View v);
    }

    private final AppCompatActivity activity;
    private final FrameLayout customViewHolder;

    private a_2(AppCompatActivity activity, final String[] items, final c.h.a.g.e_2 listener) {
        super(activity);
        this.activity = activity;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());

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
                        listener.a(items[index], index);
                    }
                    f();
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

    // show(activity, menuTexts, onMenuItemClickListener): builds the menu and shows it
    public static a_2 e0(AppCompatActivity activity, String[] items, c.h.a.g.e_2 listener) {
        a_2 menu = new a_2(activity, items, listener);
        menu.dialog.show();
        return menu;
    }

    // setCustomView(layoutResId, onBindView)
    public a_2 d0(int layoutId, k onBind) {
        View customView = LayoutInflater.from(activity).inflate(layoutId, customViewHolder, false);
        customViewHolder.removeAllViews();
        customViewHolder.addView(customView);
        if (onBind != null) {
            onBind.a(this, customView);
        }
        return this;
    }
}
