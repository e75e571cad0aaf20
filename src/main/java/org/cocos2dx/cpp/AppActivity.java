/*
 * Launch activity built on AdActivity, plus a static purchase check that reads a flag from private
 * preferences named after the package, giving false when the flag was never stored.
 */
package org.cocos2dx.cpp;

import android.content.SharedPreferences;

/**
 * The game's launcher activity. The ads are carried by AdActivity.
 */
public class AppActivity extends AdActivity {
    /** The user's answer on personalised ads: 1 asks for non-personalised requests. */
    static int UserNPAResponse;

    /** True once ads have been bought: reads the flag that hideAd() stores. */
    static boolean checkAd() {
        SharedPreferences pref = test1.getSharedPreferences(test1.getPackageName(), MODE_PRIVATE);
        return pref.getBoolean("IS_AD_PURCHASED", false);
    }
}
