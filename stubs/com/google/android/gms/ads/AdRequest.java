/*
 * Stand-in for the Google Mobile Ads SDK: an ad request, and the ad service's answer to a load. The service is not
 * reachable here and not rebuilt: a load answers later on the main looper, failing for a null or
 * empty ad unit id and loading for any other.
 */
package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    private final Bundle networkExtras;

    private AdRequest(Bundle networkExtras) {
        this.networkExtras = networkExtras;
    }

    /** Answers a load for the unit, never inside the call. */
    public void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    public static class Builder {
        private final Bundle networkExtras = new Bundle();

        /**
         * The adapter class is ignored and all extras merge into one bundle that nothing reads,
         * unlike the SDK, which keeps extras per adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            networkExtras.putAll(extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(networkExtras);
        }
    }
}
