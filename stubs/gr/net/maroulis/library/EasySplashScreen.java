// Stand-in for EasySplashScreen (gr.net.maroulis.library.EasySplashScreen): builds a
// full-screen splash view in code (background + header/before-logo/after-logo/footer texts) and, once shown,
// opens the target activity after the timeout and finishes the splash activity.
package gr.net.maroulis.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Unlike the library, which also shows a logo image between the before-logo and after-logo texts,
 * this stub has no logo: it builds a plain FrameLayout in code, with the header text at the top,
 * the before-logo and after-logo texts stacked in the centre, and the footer text at the bottom.
 */
public class EasySplashScreen {
    private final Activity activity;
    private final TextView headerText;
    private final TextView footerText;
    private final TextView beforeLogoText;
    private final TextView afterLogoText;
    private Class<?> targetActivity;
    private int splashTimeOut = 2000;
    private int backgroundResource;

    public EasySplashScreen(Activity activity) {
        this.activity = activity;
        headerText = new TextView(activity);
        footerText = new TextView(activity);
        beforeLogoText = new TextView(activity);
        afterLogoText = new TextView(activity);
        for (TextView text : new TextView[]{headerText, footerText, beforeLogoText, afterLogoText}) {
            text.setGravity(Gravity.CENTER);
        }
    }

    public EasySplashScreen withFullScreen() {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        return this;
    }

    public EasySplashScreen withTargetActivity(Class<?> targetActivity) {
        this.targetActivity = targetActivity;
        return this;
    }

    /** timeout in ms */
    public EasySplashScreen withSplashTimeOut(int timeout) {
        this.splashTimeOut = timeout;
        return this;
    }

    public EasySplashScreen withBackgroundResource(int resId) {
        this.backgroundResource = resId;
        return this;
    }

    public EasySplashScreen withHeaderText(String text) {
        headerText.setText(text);
        return this;
    }

    public EasySplashScreen withFooterText(String text) {
        footerText.setText(text);
        return this;
    }

    public EasySplashScreen withBeforeLogoText(String text) {
        beforeLogoText.setText(text);
        return this;
    }

    public EasySplashScreen withAfterLogoText(String text) {
        afterLogoText.setText(text);
        return this;
    }

    public TextView getAfterLogoTextView() {
        return afterLogoText;
    }

    /** Returns the splash view and starts the timer that opens the target activity. */
    public View create() {
        FrameLayout root = new FrameLayout(activity);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (backgroundResource != 0) {
            root.setBackgroundResource(backgroundResource);
        }
        root.addView(headerText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout middle = new LinearLayout(activity);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.addView(beforeLogoText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        middle.addView(afterLogoText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(middle, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(footerText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (targetActivity != null) {
                    activity.startActivity(new Intent(activity, targetActivity));
                }
                activity.finish();
            }
        }, splashTimeOut);
        return root;
    }
}
