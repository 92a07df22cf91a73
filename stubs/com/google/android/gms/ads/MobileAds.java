// Stand-in for Google Mobile Ads' set-up call, which is not served: there is no ad service to
// start, so it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
