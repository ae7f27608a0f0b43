/*
 * Mirrors four Application lifecycle callbacks into the BelbeTorSDK singleton. Each override calls
 * the superclass first, then forwards the event only when the process check passes, so the SDK
 * sees each event after the base class has handled it.
 */
package com.belbetor.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.belbetor.sdk.log.Log;
import com.belbetor.sdk.utils.BelbeTorGUtils;
import com.kyzh.gamesdk.SDKApplication;

/**
 * Routes application lifecycle events to BelbeTorSDK, but only in the main app process, so other
 * processes of the same app never run SDK hooks.
 */
public class BelbeTorApplication extends SDKApplication {

  private static final String TAG = BelbeTorApplication.class.getSimpleName();

  @Override
  public void onCreate() {
    super.onCreate();
    if (BelbeTorGUtils.isCurrentAppMainProcess(this)) {
      BelbeTorSDK.getInstance().onAppCreate(this);
    }
    Log.d(TAG, "onCreate ---------->");
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    Log.d(TAG, "attachBaseContext ---------->");
    // Passes this application and the raw base context as two separate arguments; this check runs
    // before onCreate has been called.
    if (BelbeTorGUtils.isCurrentAppMainProcess(this)) {
      BelbeTorSDK.getInstance().onAppAttachBaseContext(this, base);
    }
  }
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Log.d(TAG, "onConfigurationChanged ---------->");
    if (BelbeTorGUtils.isCurrentAppMainProcess(this)) {
      BelbeTorSDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    Log.d(TAG, "onTerminate ---------->");
    if (BelbeTorGUtils.isCurrentAppMainProcess(this)) {
      BelbeTorSDK.getInstance().onTerminate();
    }
  }
}
