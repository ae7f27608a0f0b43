package com.belbetor.sdk;

import android.app.Activity;
import android.content.Intent;

import com.belbetor.sdk.log.Log;
import com.kyzh.gamesdk.api.SDKAPI;

/**
 * Forwards host activity lifecycle events to SDKAPI, always using the activity BelbeTorSDK holds at
 * the time of each call.
 */
public class WJYouProxyActivity extends BelbeTorActivityCallback {

	private static final String TAG = WJYouProxyActivity.class.getSimpleName();

	@Override
	public void onCreate() {
		// Requires BelbeTorSDK to already hold an activity; the log records whether it is null, and
		// the next line reads its intent extras.
		Activity activity = BelbeTorSDK.getInstance().getContext();
		Log.d(TAG,"onCreate ---------->"+(activity==null));
		// Intent extras of the current activity are handed over as the creation bundle.
		SDKAPI.getInstance().onCreate(activity,activity.getIntent().getExtras());
	}

	@Override
	public void onStart() {
		SDKAPI.getInstance().onStart(BelbeTorSDK.getInstance().getContext());
		Log.d(TAG,"onStart ---------->");
	}

	@Override
	public void onPause() {
		SDKAPI.getInstance().onPause(BelbeTorSDK.getInstance().getContext());
	}

	@Override
	public void onResume() {
		Log.d(TAG,"onResume ---------->");
		SDKAPI.getInstance().onResume(BelbeTorSDK.getInstance().getContext());

	}

	@Override
	public void onNewIntent(Intent newIntent) {
		SDKAPI.getInstance().onNewIntent(BelbeTorSDK.getInstance().getContext(),newIntent);
	}

	@Override
	public void onStop() {
		SDKAPI.getInstance().onStop(BelbeTorSDK.getInstance().getContext());
	}

	@Override
	public void onDestroy() {
		SDKAPI.getInstance().onDestroy(BelbeTorSDK.getInstance().getContext());
	}

	@Override
	public void onRestart() {
		SDKAPI.getInstance().onRestart(BelbeTorSDK.getInstance().getContext());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		SDKAPI.getInstance().onActivityResult(BelbeTorSDK.getInstance().getContext(),requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		// The callback name here differs from the SDKAPI method name ("Permission" vs
		// "Permissions").
		SDKAPI.getInstance().onRequestPermissionsResult(BelbeTorSDK.getInstance().getContext(), requestCode, permissions, grantResults);
	}
	
}
