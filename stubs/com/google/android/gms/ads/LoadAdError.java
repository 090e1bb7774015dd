/* Stand-in for Google Mobile Ads (an ad service that is not rebuilt here): only the members the app calls. */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
