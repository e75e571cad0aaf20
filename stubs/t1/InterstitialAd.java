/* Stand-in for the Google Mobile Ads SDK: an interstitial ad. */
package t1;

import android.content.Context;

import g1.AdRequest;
import g1.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        request.load(adUnitId, () -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }
}
