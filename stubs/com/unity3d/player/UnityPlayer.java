// Stand-in for Unity's player: a plain coloured view that logs each call it gets.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF203040);
    }

    /**
     * Each call only logs here, whereas Unity's real player drives the engine.
     */
    public void destroy() { Log.d(TAG, "destroy"); }
    public void pause() { Log.d(TAG, "pause"); }
    public void resume() { Log.d(TAG, "resume"); }
    public void start() { Log.d(TAG, "start"); }
    public void stop() { Log.d(TAG, "stop"); }
    public void lowMemory() { Log.d(TAG, "lowMemory"); }
    public void configurationChanged(Configuration newConfig) { Log.d(TAG, "configurationChanged"); }
    public void windowFocusChanged(boolean hasFocus) { Log.d(TAG, "windowFocusChanged " + hasFocus); }

    public boolean injectEvent(InputEvent event) {
        Log.d(TAG, "injectEvent " + event);
        return true;
    }
}
