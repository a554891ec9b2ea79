/*
 * Shows a full-screen splash screen for three seconds, then opens TabMainActivity. onCreate first
 * calls MobileAds.a and then seeds default settings through initDefaults. Next it builds the
 * splash view with an upward-sliding text animation. Last, it adds one to a count kept in
 * SettingsStore and logs it. Each SettingsStore here is built fresh from this activity, so the two
 * methods share state only through what is stored.
 */
package oil.painting.color.by.number;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import gr.net.maroulis.library.EasySplashScreen;

import oil.painting.color.by.number.storage.SettingsStore;
import oil.painting.color.by.number.tabmain.TabMainActivity;

import common.text.decoder.StringDecoder;

public class MainActivity extends AppCompatActivity {

    /**
     * Initialize default values
     */
    private void initDefaults(){

        SettingsStore settingsStore = new SettingsStore(this);

        // The block below runs only when the stored boolean reads false; it then writes true and
        // two integer settings of 3.
        Boolean isFirstTime = Boolean.valueOf(settingsStore.getBoolean(StringDecoder.decode("")));
        if(isFirstTime.booleanValue() == false){
            settingsStore.putBoolean2(StringDecoder.decode(""),true);
            settingsStore.putInt2(StringDecoder.decode(""), 3);
            settingsStore.putInt2(StringDecoder.decode(""), 3);
        }
    }

    /**
     * This function animates the texview used in splash screen
     * @param textView the animated textview
     */
    private void animateView(TextView textView){
        //animate tv
        TranslateAnimation anim = new TranslateAnimation(0, 0, 480, 0);
        // Moves the view vertically from 480 pixels below its laid-out place up to that place; at
        // 1200 ms the slide ends well inside the 3000 ms splash timeout.
        anim.setDuration(1200);
        textView.startAnimation(anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shown only until setContentView below replaces it with the splash view.
        setContentView(R.layout.activity_main);



        // The completion listener is empty, so nothing waits on it and initDefaults runs straight
        // after.
        MobileAds.a(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) { }

        });
        initDefaults();

        EasySplashScreen sc = new EasySplashScreen(this);
        sc.withFullScreen();
        sc.withTargetActivity(TabMainActivity.class);
        sc.withSplashTimeOut(3000);
        sc.withBackgroundResource(R.drawable.splashimage);
        sc.withHeaderText("");
        sc.withFooterText("");
        sc.withBeforeLogoText("");
        sc.withAfterLogoText("");

        TextView textView = sc.getAfterLogoTextView();
        this.animateView(textView);

        View oView = sc.create();
        setContentView(oView);

        SettingsStore settingsStore = new SettingsStore(this);
        // Adds one to the stored count on every onCreate, including when the activity is
        // re-created after a configuration change, and writes it back.
        int count = settingsStore.getInt(StringDecoder.decode("")) + 1;
        settingsStore.putInt2(StringDecoder.decode(""), count);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + count);
    }
}
