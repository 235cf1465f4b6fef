package com.android.billingclient.api;

/** Stand-in for the billing library's purchase: order id, state (1 purchased) and token. */
public class Purchase {

    private final String orderId;
    private final int state;
    private final String purchaseToken;

    Purchase(String orderId, int state, String purchaseToken) {
        this.orderId = orderId;
        this.state = state;
        this.purchaseToken = purchaseToken;
    }

    public String b() {
        return orderId;
    }

    public int c() {
        return state;
    }

    public String d() {
        return purchaseToken;
    }
}
