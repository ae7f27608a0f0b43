/* Stand-in for the 59you channel SDK (com.kyzh.gamesdk), a sign-in and billing service: not that SDK. */
package com.kyzh.gamesdk;

import android.app.Application;

public class SDKApplication extends Application {
}
