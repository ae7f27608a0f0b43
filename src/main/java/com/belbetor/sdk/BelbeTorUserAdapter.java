/*
 * Base class for a channel's user plugin, which the game reaches through BelbeTorSDK.getUser; the
 * methods return nothing, and outcomes reach the game through BelbeTorSDK's listener.
 */
package com.belbetor.sdk;

/**
 * A channel's user plugin; each method does nothing until the channel overrides it.
 */
public abstract class BelbeTorUserAdapter {

    public void login() {
    }

    public void switchLogin() {
    }

    public void logout(boolean isCallback) {
    }

    public void submitExtraData(BelbeTorUserExtraData extraData) {
    }

    public void exit() {
    }

    /**
     * False by default, so a channel must override it for each method it handles.
     */
    public boolean isSupportMethod(String methodName) {
        return false;
    }
}
