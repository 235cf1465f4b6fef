package com.android.billingclient.api;

/** Stand-in for the billing library's result: code (0 OK, 1 cancelled by the user) and message. */
public class g_2 {

    private final int code;
    private final String message;

    g_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int c() {
        return code;
    }

    public String a() {
        return message;
    }
}
