/*
 * Lets a channel receive the game activity's lifecycle. The channel registers a subclass through
 * BelbeTorSDK.setActivityCallback, and BelbeTorSDK then forwards every call here except onCreate,
 * which it has no forwarder for; it drops all of them while none is registered.
 */
package com.belbetor.sdk;

import android.content.Intent;

/**
 * The game activity's lifecycle, as BelbeTorSDK hands it on to a channel.
 */
public abstract class BelbeTorActivityCallback {

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onNewIntent(Intent newIntent);

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onRestart();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
