package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's entry point (the ad service is not rebuilt here): initialization completes at once. */
public class MobileAds {

    public static void a(Context context, c_2 listener) {
        listener.a("READY");
    }
}
