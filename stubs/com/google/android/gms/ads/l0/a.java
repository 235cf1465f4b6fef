package com.google.android.gms.ads.l0;

import android.content.Context;

import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.j;

/** Stand-in for the ads SDK's rewarded interstitial ad: a load delivers an ad at once. */
public class a extends j {

    public static void b(Context context, String adUnitId, g_2 request, b_2 callback) {
        callback.b(new a());
    }
}
