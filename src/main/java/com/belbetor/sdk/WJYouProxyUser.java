/*
 * User adapter that forwards login, switch, logout, role data and exit to the WJYouProxySDK
 * singleton and reports support for the five names in supportedMethods. Building one starts SDK
 * init with BelbeTorSDK's params, so each new instance runs initSDK again.
 */
package com.belbetor.sdk;

import android.app.Activity;

import com.belbetor.sdk.utils.Arrays;

public class WJYouProxyUser extends BelbeTorUserAdapter {

    private String[] supportedMethods = {
        "login",
        "logout",
        "switchLogin",
        "exit",
        "submitExtraData"
    };

    public WJYouProxyUser(Activity activity){
        WJYouProxySDK.getInstance().initSDK( BelbeTorSDK.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        WJYouProxySDK.getInstance().login();
    }

    @Override
    public void switchLogin() {
        WJYouProxySDK.getInstance().switchLogin();
    }

    @Override
    public void logout(boolean isCallback) {
        // The base logout runs before the SDK call, with the same flag.
        super.logout(isCallback);
        WJYouProxySDK.getInstance().logout(isCallback);
    }

    @Override
    public void submitExtraData(BelbeTorUserExtraData extraData) {
        WJYouProxySDK.getInstance().submitExtraData(extraData);
    }

    @Override
    public void exit() {
        WJYouProxySDK.getInstance().exit();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods,methodName);
    }
}
