/* Stand-in for the Google Mobile Ads SDK: a native ad's video. The stand-in's ads carry none. */
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallback callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallback callbacks) {
        // Kept but never called, so onVideoEnd never fires here.
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallback {
        public void onVideoEnd() {
        }
    }
}
