package com.google.android.gms.ads.k0;

/** Stand-in for the ads SDK's reward item: the stand-in's reward has no amount. */
public class b_2 {
}
