/*
 * Wires the game screen to the SDK singleton: onCreate registers a listener that writes every SDK
 * result to the log under the GameActivity tag, then calls init. Each later lifecycle, new-intent,
 * activity-result and permission callback goes to BelbeTorSDK after the platform's own handling.
 * The tests read those log lines to see what reached the game, so their text format matters.
 */
package com.belbetor.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.belbetor.sdk.BelbeTorSDK;
import com.belbetor.sdk.IBelbeTorSDKListener;
import com.belbetor.sdk.verify.BelbeTorVerify;

/**
 * The game that embeds the SDK, its part only: it logs each result, starts the SDK and forwards
 * its lifecycle; Back asks the channel to exit.
 */
public class GameActivity extends Activity {
    /**
     * The tests look up logs for the literal tag "GameActivity", so renaming this breaks
     * BelbeTorSDKTest and WJYouProxyTest.
     */
    private static final String TAG = "GameActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set before init because BelbeTorSDK drops results while it has none; a
        // result reported during init, which the tests expect as "onResult: 1 init success.",
        // reaches the game only in this order.
        BelbeTorSDK.getInstance().setSDKListener(new IBelbeTorSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                Log.d(TAG, "onResult: " + code + " " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                // The result is JSON text; the tests parse its uid and ticket after the
                // "onLoginResult: " prefix.
                Log.d(TAG, "onLoginResult: " + result);
            }

            @Override
            public void onSwitchAccount(String result) {
                Log.d(TAG, "onSwitchAccount: " + result);
            }

            @Override
            public void onLogout() {
                Log.d(TAG, "onLogout");
            }

            @Override
            public void onPreventAddictionResult(BelbeTorVerify verify) {
                Log.d(TAG, "onPreventAddictionResult: " + verify.isOpenPreventAddiction());
            }
        });
        BelbeTorSDK.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BelbeTorSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        BelbeTorSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BelbeTorSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BelbeTorSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BelbeTorSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BelbeTorSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BelbeTorSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BelbeTorSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform's plural callback name maps to the SDK's singular
        // onRequestPermissionResult.
        BelbeTorSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity does not finish on its own; whether the game
        // ends is left to the channel's exit, and the tests expect cancelling its dialog to keep
        // the game running.
        BelbeTorSDK.getInstance().getUser().exit();
    }
}
