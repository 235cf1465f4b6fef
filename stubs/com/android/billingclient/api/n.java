package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library's purchases-updated listener. */
public interface n {

    void a(g_2 billingResult, List<Purchase> purchases);
}
