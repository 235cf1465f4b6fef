package com.google.android.gms.ads;

/** Stand-in for the ads SDK's initialization listener: it gets the status. */
public interface c_2 {

    void a(String status);
}
