// Stand-in for anjlab android-inapp-billing-v3 (1.x): BillingProcessor and its IBillingHandler. There is no Play
// billing service: the processor reports itself initialised (later, on the main looper), the owned-purchases refresh
// loads an empty list, nothing is ever owned, and a subscription request completes nothing.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingProcessor {

    public interface IBillingHandler {
        // onPurchaseHistoryRestored()
        void a();

        void onBillingError(int errorCode, Throwable error);

        // onBillingInitialized()
        void c();

        void onProductPurchased(String productId, TransactionDetails details);
    }

    public BillingProcessor(Context context, String licenseKey, String merchantId, final IBillingHandler handler) {
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    handler.c();
                }
            });
        }
    }

    // isIabServiceAvailable(Context)
    public static boolean r(Context context) {
        return true;
    }

    // loadOwnedPurchasesFromGoogle(): the (empty) list of owned purchases loads; v() still answers no
    public boolean w() {
        return true;
    }

    // isSubscribed(String) / isPurchased(String)
    public boolean v(String productId) {
        return false;
    }

    // subscribe(Activity, String): no billing flow exists, so nothing is bought
    public boolean D(Activity activity, String productId) {
        return false;
    }
}
