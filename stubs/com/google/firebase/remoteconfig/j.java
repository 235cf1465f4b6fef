package com.google.firebase.remoteconfig;

import android.app.Activity;

/** Stand-in for the task that a fetch-and-activate returns: it is done when made, so each listener runs at once. */
public class j {

    public j b(Activity activity, a_2 listener) {
        listener.a(this);
        return this;
    }

    public interface a_2 {

        void a(j task);
    }
}
