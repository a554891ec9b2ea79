// Stand-in for Google Mobile Ads: AdRequest (obfuscated as e_2) and its Builder (e_2.a_2).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class e_2 {
    private final List<String> testDevices;

    private e_2(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<>(testDevices));
    }

    // AdRequest.Builder
    public static class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        // addTestDevice(String)
        public a_2 c(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        // build()
        public e_2 d() {
            return new e_2(testDevices);
        }
    }
}
