// Stand-in for Google Mobile Ads, which no registry here serves: called members only, no ads.
package com.google.android.gms.ads;

public class AdSize {
    /** Full width, height chosen by the ad. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
