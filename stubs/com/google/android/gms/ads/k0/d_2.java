package com.google.android.gms.ads.k0;

import com.google.android.gms.ads.n;

/** Stand-in for the ads SDK's rewarded ad load callback: failed, or loaded. */
public interface d_2 {

    void a(n loadAdError);

    void b(c_2 ad);
}
