/*
 * Callback that carries a message string from native code back to Unity.
 */
package com.lanridex.bha.huawei;

public interface ExActivityListener {
    public void sendToUnity(String msg);
}
