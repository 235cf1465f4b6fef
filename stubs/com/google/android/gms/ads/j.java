package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in for the ads SDK's full-screen ad: it shows once (shown, impression, reward, dismissed), and a second show
 * of the same ad fails to show.
 */
public abstract class j {

    private m callback;
    private boolean shown;

    public void c(m callback) {
        this.callback = callback;
    }

    public void d(Activity activity, r listener) {
        if (shown) {
            callback.c(new b_2("The ad has already been shown."));
            return;
        }
        shown = true;
        callback.e();
        callback.d();
        listener.a(new com.google.android.gms.ads.k0.b_2());
        callback.b();
    }
}
