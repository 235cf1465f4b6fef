package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library's owned-purchases listener. */
public interface m {

    void a(g_2 billingResult, List<Purchase> purchases);
}
