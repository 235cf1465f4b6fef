package com.android.billingclient.api;

/** Stand-in for the billing library's acknowledge listener. */
public interface b {

    void a(g_2 billingResult);
}
