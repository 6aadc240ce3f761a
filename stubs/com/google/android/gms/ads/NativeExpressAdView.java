// Stand-in for Google Mobile Ads, which no registry here serves: a plain native ad view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
