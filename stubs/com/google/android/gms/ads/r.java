package com.google.android.gms.ads;

import com.google.android.gms.ads.k0.b_2;

/** Stand-in for the ads SDK's reward listener. */
public interface r {

    void a(b_2 rewardItem);
}
