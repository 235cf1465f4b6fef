package com.android.billingclient.api;

/** Stand-in for the billing library's consume listener. */
public interface i {

    void a(g_2 billingResult, String purchaseToken);
}
