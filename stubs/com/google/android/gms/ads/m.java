package com.google.android.gms.ads;

/** Stand-in for the ads SDK's full-screen callback. */
public interface m {

    void a();

    void b();

    void c(b_2 adError);

    void d();

    void e();
}
