package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad error: its message. */
public class b_2 {

    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
