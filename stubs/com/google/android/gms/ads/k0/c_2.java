package com.google.android.gms.ads.k0;

import android.content.Context;

import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.j;

/** Stand-in for the ads SDK's rewarded ad: a load delivers an ad at once. */
public class c_2 extends j {

    public static void b(Context context, String adUnitId, g_2 request, d_2 callback) {
        callback.b(new c_2());
    }
}
