/* Stand-in for the 59you channel SDK (com.kyzh.gamesdk), a sign-in and billing service: not that SDK. */
package com.kyzh.gamesdk.listener;

public interface PurchaseCallBackListener {
    void onSuccess();

    void onFailure(int code, String msg);

    void onCancel();

    void onOrderId(String orderId);

    void onComplete();
}
