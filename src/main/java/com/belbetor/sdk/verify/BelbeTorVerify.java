/*
 * Carries the anti-addiction state to the game's onPreventAddictionResult; it is false until set,
 * and the tests expect the channel to report true.
 */
package com.belbetor.sdk.verify;

/**
 * The result of an anti-addiction query.
 */
public class BelbeTorVerify {
    private boolean openPreventAddiction;

    public boolean isOpenPreventAddiction() {
        return openPreventAddiction;
    }

    public void setOpenPreventAddiction(boolean openPreventAddiction) {
        this.openPreventAddiction = openPreventAddiction;
    }
}
