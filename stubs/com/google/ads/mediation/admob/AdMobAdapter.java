/* Stand-in for the Google Mobile Ads SDK: the adapter whose class names the network extras of a request. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
