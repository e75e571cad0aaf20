/*
 * Stand-in for the cocos2d-x engine's Cocos2dxGLSurfaceView: a plain view of one solid colour in
 * place of the game's GL surface. It has no GL thread: queued events run on the main looper.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
    private static Cocos2dxGLSurfaceView mInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(40, 90, 60));
        mInstance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return mInstance;
    }

    /** Runs the event on the game's thread. */
    public void queueEvent(Runnable runnable) {
        // Runs on the main thread here, not on the engine's GL render thread.
        handler.post(runnable);
    }
}
