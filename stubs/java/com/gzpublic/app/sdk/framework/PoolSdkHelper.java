/* Small replacement for the publisher's platform SDK (com.gzpublic.app.sdk.framework): not that SDK. */
package com.gzpublic.app.sdk.framework;

public class PoolSdkHelper {

    /**
     * The config's gameChannelId, "" when it has none.
     */
    public static String getGameChannelId() {
        return PoolSdkConfig.CONFIG.getProperty("gameChannelId", "");
    }
}
