// Stand-in for anjlab android-inapp-billing-v3 (1.x): TransactionDetails. No purchase ever completes, so none is
// ever made; the app only receives it as a parameter.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
