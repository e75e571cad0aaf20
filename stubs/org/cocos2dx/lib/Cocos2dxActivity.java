/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity: keeps the activity for the engine's
 * helpers and shows the game's surface, a plain placeholder. The engine is not rebuilt here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxHelper.init(this);
        // The engine's onCreate also loads native code and builds a GL renderer; this one only
        // shows the view.
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}
