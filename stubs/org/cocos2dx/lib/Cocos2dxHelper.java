/*
 * Stand-in for the cocos2d-x engine's Cocos2dxHelper: only the activity that Cocos2dxActivity
 * hands it. The engine is not rebuilt here.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    private static Activity sActivity;

    static void init(Activity activity) {
        // Only stores the activity; the engine's init also sets up assets and audio.
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }
}
