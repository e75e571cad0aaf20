/* Stand-in for the Google Mobile Ads SDK: the answer to an interstitial's load. */
package t1;

import g1.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
