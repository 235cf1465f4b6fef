/*
 * Game activity that, after the engine's own onCreate, makes an Admob helper, initializes it with
 * this activity, and calls its fixWindowSize on every resume.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    private Admob admob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        admob = new Admob();
        admob.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        admob.fixWindowSize();
    }
}
