/*
 * The game implements this and registers it with BelbeTorSDK.setSDKListener; BelbeTorSDK calls it
 * for each channel result and skips every call while no listener is set.
 */
package com.belbetor.sdk;

import com.belbetor.sdk.verify.BelbeTorVerify;

/**
 * The game's listener for the SDK's results.
 */
public interface IBelbeTorSDKListener {

    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onSwitchAccount(String result);

    void onLogout();

    void onPreventAddictionResult(BelbeTorVerify verify);
}
