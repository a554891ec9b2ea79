/*
 * Keeps one app-open ad loaded and shows it when the app process comes back to the foreground. The
 * constructor registers the instance for activity callbacks, which track the activity to show on,
 * and for process lifecycle events, whose ON_START reaches onStart through the lifecycle adapter.
 * onStart skips ads when a stored boolean flag is true; otherwise showAdIfAvailable shows the
 * cached ad or starts loading one. A loaded ad counts as available for four hours, and the
 * callbacks discard it after dismissal or a show failure and load the next.
 */
package oil.painting.color.by.number.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import common.text.decoder.StringDecoder;

import java.util.Date;

import oil.painting.color.by.number.R;
import oil.painting.color.by.number.storage.SettingsStore;

/** Prefetches App Open Ads. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Static, so shared by every instance; set in the show callback's c() body and cleared in its
     * a() body.
     */
    private static boolean isShowingAd = false;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication application;
    private Activity currentActivity;
    /**
     * Wall-clock milliseconds when the current ad arrived; stays 0 until the first load succeeds.
     */
    private long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public void loadAd() {
        // A fresh ad already cached makes this a no-op, so repeated calls do not replace it.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // The four-hour window starts when the ad arrives, not when it was
                        // requested.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = createAdRequest();
        // Loads with the ad unit id from the admob_openads_id string resource and the stored load
        // callback.
        AppOpenAd.load(
                this.application, StringUtils.getString(R.string.admob_openads_id), request, 1, this.loadCallback);
    }

    /** Creates and returns ad request. */
    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null && isLoadTimeWithin(4);
    }

    private boolean isLoadTimeWithin(long numHours) {
        // Example: loaded at 10:00 and checked at 13:59, the difference is 14,340,000 ms, below 4
        // × 3,600,000 = 14,400,000, so true; at 14:00 it is equal and returns false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(TAG, StringDecoder.decode(""));
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        // Clearing the ad and the flag before loadAd lets loadAd pass its
                        // availability check and request a replacement.
                        @Override
                        public void a() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // This path clears the ad and reloads but leaves isShowingAd as it
                            // was.
                            AppOpenManager.this.appOpenAd = null;
                            loadAd();
                        }

                        @Override
                        public void c() {
                            isShowingAd = true;
                        }
                    };
            // Shown over whichever activity most recently started or resumed.
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            // Also reached while an ad is showing; loadAd then returns at once if the cached ad is
            // still fresh.
            Log.d(TAG, StringDecoder.decode(""));
            loadAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        SettingsStore settingsStore = new SettingsStore(application);
        // getBoolean defaults to false, so ads are shown until this flag is stored as true.
        Boolean isPurchased = settingsStore.getBoolean(StringDecoder.decode(""));
        if (!isPurchased) {
            showAdIfAvailable();
            Log.d(TAG, StringDecoder.decode(""));
        }
    }
    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on start and resume; onActivityDestroyed clears it for whichever activity is
        // destroyed.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
