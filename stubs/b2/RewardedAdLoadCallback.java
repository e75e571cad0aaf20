/* Stand-in for the Google Mobile Ads SDK: the answer to a rewarded ad's load. */
package b2;

import g1.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
