/*
 * Runs once per process: onCreate hands the application and a listener that ignores its result to
 * MobileAds.a, then builds an AppOpenManager, which registers itself with the lifecycles and so
 * needs no stored reference.
 */
package oil.painting.color.by.number.ads;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.a(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        new AppOpenManager(this);
    }
}
