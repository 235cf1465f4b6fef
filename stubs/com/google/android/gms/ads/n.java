package com.google.android.gms.ads;

/** Stand-in for the ads SDK's load error. */
public class n extends b_2 {

    public n(String message) {
        super(message);
    }
}
