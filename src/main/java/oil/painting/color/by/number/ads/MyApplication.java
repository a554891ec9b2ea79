package oil.painting.color.by.number.ads;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.z.b_2;
import com.google.android.gms.ads.z.c_2;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.a(
                this,
                new c_2() {
                    @Override
                    public void a(b_2 initializationStatus) {
                    }
                });

        new AppOpenManager(this);
    }
}
