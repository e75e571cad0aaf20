/* Stand-in for the Google Mobile Ads SDK: the request settings, of which only the test devices are set. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    /**
     * Unlike the SDK's Builder, this one has no build(), so the ids go nowhere.
     */
    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds.addAll(testDeviceIds);
            return this;
        }
    }
}
