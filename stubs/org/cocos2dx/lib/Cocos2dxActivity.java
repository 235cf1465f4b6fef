package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): it shows the GL view as its content
 * and runs runOnGLThread's work on the main looper.
 */
public class Cocos2dxActivity extends Activity {

    private final Handler glThread = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new Cocos2dxGLSurfaceView(this));
    }

    public void runOnGLThread(Runnable runnable) {
        glThread.post(runnable);
    }
}
