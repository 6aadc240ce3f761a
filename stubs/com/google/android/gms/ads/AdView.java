// Stand-in for Google Mobile Ads, which no registry here serves: a plain banner view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
