/* Stand-in for Google Mobile Ads (an ad service that is not rebuilt here): only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /**
     * A no-op here, unlike the real SDK start.
     */
    public static void initialize(Context context, String applicationId) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
