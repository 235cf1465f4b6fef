package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library's product-details result. */
public class p {

    private final List<k> productDetails;

    p(List<k> productDetails) {
        this.productDetails = productDetails;
    }

    public List<k> a() {
        return productDetails;
    }
}
