package com.android.billingclient.api;

/** Stand-in for the billing library's consume parameters: the purchase token. */
public class h_2 {

    final String purchaseToken;

    private h_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {

        private String purchaseToken;

        public a_2 b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Builds with no token set; the billing library's builder throws instead.
         */
        public h_2 a() {
            return new h_2(purchaseToken);
        }
    }
}
