/*
 * Passes lifecycle events from the AndroidX lifecycle library to an AppOpenManager. Only ON_START
 * is handled and calls its onStart; any-event calls return at once. When a logger is supplied, its
 * approveCall decides whether the call goes ahead.
 */
package com.lanridex.bha.huawei;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) { this.mReceiver = receiver; }


    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) { return; }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {this.mReceiver.onStart();}
        }

    }
}
