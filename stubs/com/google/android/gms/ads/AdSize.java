// Stand-in for Google Mobile Ads (the ad service): a banner size. The placeholder banner is as
// wide as its parent and as high as its text, like a smart banner.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
