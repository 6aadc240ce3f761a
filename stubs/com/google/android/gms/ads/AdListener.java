// Stand-in for Google Mobile Ads, which no registry here serves: called members only, no ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
