// Stand-in for Google Mobile Ads (the ad service): an ad request. Every request of the stand-in
// fills with a placeholder ad, so test devices change nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
