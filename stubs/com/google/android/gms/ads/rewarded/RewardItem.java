/* Stand-in for the Google Mobile Ads SDK: what a rewarded ad pays. */
package com.google.android.gms.ads.rewarded;

/**
 * Carries no amount or type, unlike the SDK's RewardItem.
 */
public class RewardItem {
}
