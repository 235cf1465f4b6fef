package com.android.billingclient.api;

/** Stand-in for the billing library's connection listener: set up, and disconnected. */
public interface e_2 {

    void a(g_2 billingResult);

    void b();
}
