/* Small replacement for the publisher's platform SDK (com.gzpublic.app.sdk.framework): not that SDK. */
package com.gzpublic.app.sdk.framework;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The platform's config, read from assets poolsdk.properties.
 */
public class PoolSdkConfig {
    static final Properties CONFIG = new Properties();

    public static void readPoolSdkConfigData(Context context) {
        try (InputStream in = context.getAssets().open("poolsdk.properties")) {
            CONFIG.clear();
            CONFIG.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
