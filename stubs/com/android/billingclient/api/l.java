package com.android.billingclient.api;

/** Stand-in for the billing library's product-details listener. */
public interface l {

    void a(g_2 billingResult, p productDetails);
}
