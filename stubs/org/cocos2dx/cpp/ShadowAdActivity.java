/*
 * Stand-in for the game's native (C++) side: receives AdActivity's native calls under Robolectric
 * and records, in order, what the game was told. The game itself is not here.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AdActivity.class)
public class ShadowAdActivity extends ShadowActivity {
    /** What the game was told, one entry a call, such as "RewardPurchased coins". */
    public static final List<String> calls = new ArrayList<>();

    /**
     * Logs and records the call without reaching any game code; the list is static and only grows
     * here, so each test must clear it itself.
     */
    private static void tell(String call) {
        Log.i("Game", call);
        calls.add(call);
    }

    @Implementation
    protected static void Resume() {
        tell("Resume");
    }

    @Implementation
    protected static void Pause() {
        tell("Pause");
    }

    @Implementation
    protected static void RewardPurchased(String callback) {
        tell("RewardPurchased " + callback);
    }

    @Implementation
    protected static void alertDidDismiss(String alert, int index) {
        tell("alertDidDismiss " + alert + " " + index);
    }

    @Implementation
    protected static void isInterstitialAvailable(boolean available) {
        tell("isInterstitialAvailable " + available);
    }
}
