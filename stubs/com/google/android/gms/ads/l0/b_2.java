package com.google.android.gms.ads.l0;

import com.google.android.gms.ads.n;

/** Stand-in for the ads SDK's rewarded interstitial load callback: failed, or loaded. */
public interface b_2 {

    void a(n loadAdError);

    void b(a ad);
}
