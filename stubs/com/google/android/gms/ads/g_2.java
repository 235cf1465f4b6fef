package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad request: the stand-in targets nothing. */
public class g_2 {

    public static class a {

        public g_2 k() {
            return new g_2();
        }
    }
}
