package com.google.firebase;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Firebase app (the service can't be had here): starting it logs the app it starts for. */
public class i {

    public static i n(Context context) {
        Log.i("FirebaseApp", "started for " + context.getPackageName());
        return new i();
    }
}
