package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x engine's script bridge: it logs the script that the game would run. */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
