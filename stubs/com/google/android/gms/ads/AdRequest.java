/* Stand-in for Google Mobile Ads (an ad service that is not rebuilt here): only the members the app calls. */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The device id is ignored here, unlike the real builder.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
