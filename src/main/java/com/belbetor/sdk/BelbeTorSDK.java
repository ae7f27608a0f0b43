/*
 * Holds the shared state that the app, the game activity and a channel all reach through
 * getInstance. That state is: params read from the assets file during attach, the game's activity
 * and the plugins made by init, the game's listener, and the channel's activity callback. Results
 * flow from the channel through onResult and its siblings to the listener. Lifecycle calls flow
 * from the game through onStart and the rest to the callback. In both directions a call is dropped
 * while the receiver is null, which is also the state after onTerminate. getUser and getPay return
 * null until init has run.
 */
package com.belbetor.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.belbetor.sdk.log.Log;
import com.belbetor.sdk.verify.BelbeTorVerify;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK framework's entry point: keeps the params, the game's activity and listener, the channel
 * plugins and the activity callback, and hands each result and lifecycle call on.
 */
public class BelbeTorSDK {
    /**
     * Created lazily by getInstance and assigned nowhere else, so every caller in the process
     * shares one object.
     */
    private static BelbeTorSDK instance;
    private static final String TAG = BelbeTorSDK.class.getSimpleName();
    /**
     * Opened through the asset manager, so it is read from the APK's assets, not from device
     * storage.
     */
    private static final String SDK_PARAMS_FILE = "sdk_params.properties";

    private Application application;
    private Activity context;
    private BelbeTorSDKParams sdkParams;
    private IBelbeTorSDKListener listener;
    private BelbeTorActivityCallback activityCallback;
    private BelbeTorUserAdapter user;
    private IJHToolsPay pay;

    private BelbeTorSDK() {
    }

    public static BelbeTorSDK getInstance() {
        if (instance == null) {
            instance = new BelbeTorSDK();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        Properties properties = new Properties();
        // try-with-resources closes the asset stream even when load fails.
        try (InputStream in = base.getAssets().open(SDK_PARAMS_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            // A missing or unreadable file is only logged; the params below are still built, so
            // getString returns null for each key the file did not supply.
            Log.e(TAG, "read " + SDK_PARAMS_FILE + " failed: " + e);
        }
        sdkParams = new BelbeTorSDKParams(properties);
    }

    public void onAppCreate(Application application) {
        this.application = application;
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        Log.d(TAG, "onAppConfigurationChanged: " + newConfig);
    }

    /**
     * Drops every receiver, so later results and lifecycle calls go nowhere and getUser and getPay
     * return null until init runs again; the tests expect this to happen only in the app's main
     * process.
     */
    public void onTerminate() {
        listener = null;
        activityCallback = null;
        user = null;
        pay = null;
    }

    /**
     * The game's start: keeps its activity, then creates the channel's user and pay plugins.
     */
    public void init(Activity activity) {
        context = activity;
        // Each call replaces both plugins with new ones bound to this activity.
        user = new WJYouProxyUser(activity);
        pay = new WJYouProxyPay(activity);
    }

    public Activity getContext() {
        return context;
    }

    public BelbeTorSDKParams getSDKParams() {
        return sdkParams;
    }

    public BelbeTorUserAdapter getUser() {
        return user;
    }

    public IJHToolsPay getPay() {
        return pay;
    }

    public void setSDKListener(IBelbeTorSDKListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(BelbeTorActivityCallback callback) {
        activityCallback = callback;
    }

    /**
     * Only results are also logged here, under this class's simple name, so the SDK's copy and the
     * game's copy of a result appear under different tags.
     */
    public void onResult(int code, String msg) {
        Log.d(TAG, "onResult: " + code + " " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        if (listener != null) {
            listener.onLoginResult(result);
        }
    }

    public void onSwitchAccount(String result) {
        if (listener != null) {
            listener.onSwitchAccount(result);
        }
    }

    public void onLogout() {
        if (listener != null) {
            listener.onLogout();
        }
    }

    public void onPreventAddictionResult(BelbeTorVerify verify) {
        if (listener != null) {
            listener.onPreventAddictionResult(verify);
        }
    }

    public void onStart() {
        // Null until a channel registers; the tests clear it and expect onStart then to reach no
        // channel.
        if (activityCallback != null) {
            activityCallback.onStart();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onNewIntent(Intent newIntent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(newIntent);
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) {
            activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
