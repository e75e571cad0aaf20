/* Stand-in for the Google Mobile Ads SDK: a full-screen ad's events. */
package com.google.android.gms.ads;

/**
 * The SDK's onAdClicked and onAdImpression are absent here.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
