/*
 * Payment adapter that reports every method name as supported and passes each pay request to the
 * WJYouProxySDK singleton.
 */
package com.belbetor.sdk;

import android.app.Activity;

public class WJYouProxyPay implements IJHToolsPay {

	public WJYouProxyPay(Activity activity) {
	}
	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}

	@Override
	public void pay(BelbeTorPayParams data) {
		WJYouProxySDK.getInstance().pay(data);
	}



}
