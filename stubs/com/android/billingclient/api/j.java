package com.android.billingclient.api;

/** Stand-in for the billing library's pending-purchases parameters: the stand-in keeps no pending purchases. */
public class j {

    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {

        public a_2 b() {
            return this;
        }

        public j a() {
            return new j();
        }
    }
}
