/*
 * Stand-in for the Google Mobile Ads SDK: a banner. Once loaded it shows a plain placeholder at its size, one solid
 * colour with the word "Ad".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The SDK's AdView is a ViewGroup holding the loaded creative. This one is a TextView whose own
 * text, colour and pixel size, scaled from the dp AdSize, show the ad.
 */
public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean impressionDue;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.load(adUnitId, () -> {
            float density = getResources().getDisplayMetrics().density;
            setWidth(Math.round(adSize.width * density));
            setHeight(Math.round(adSize.height * density));
            setBackgroundColor(Color.rgb(255, 193, 7));
            setTextColor(Color.BLACK);
            setText("Ad");
            impressionDue = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /** Each loaded ad reports one impression, the first time it is made visible. */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && impressionDue && adListener != null) {
            impressionDue = false;
            post(adListener::onAdImpression);
        }
    }

    /** The stand-in does not refresh its banners, so there is nothing to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
        setText(null);
        setBackground(null);
    }
}
