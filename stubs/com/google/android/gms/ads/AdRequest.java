// Stand-in for Google Mobile Ads: AdRequest and its Builder. The app calls the builder's members under their real
// names (build) and their obfuscated ones (c = addTestDevice, d = build).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {
    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<>(testDevices));
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        // addTestDevice(String)
        public Builder c(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }

        public AdRequest d() {
            return build();
        }
    }
}
