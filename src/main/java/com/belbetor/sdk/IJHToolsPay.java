/*
 * Implemented by the channel pay plugin that BelbeTorSDK.init creates.
 */
package com.belbetor.sdk;

/**
 * A channel's pay plugin.
 */
public interface IJHToolsPay {

    boolean isSupportMethod(String methodName);

    void pay(BelbeTorPayParams data);
}
