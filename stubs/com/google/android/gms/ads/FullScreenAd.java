/*
 * Stand-in for the Google Mobile Ads SDK: what its interstitial, rewarded and app-open ads share. Each shows as a
 * plain full-screen dialog of one solid colour with the word "Ad"; a tap or Back closes it.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class FullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    protected Dialog dialog;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * A show here always succeeds, so onAdFailedToShowFullScreenContent is never called, while the
     * SDK calls it when an ad cannot show.
     */
    public void show(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(30, 60, 140));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }
}
