package com.android.billingclient.api;

/** Stand-in for the billing library's owned-purchases query: every product the stand-in sells is one-time. */
public class q {

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {

        public a_2 b(String type) {
            return this;
        }

        public q a() {
            return new q();
        }
    }
}
