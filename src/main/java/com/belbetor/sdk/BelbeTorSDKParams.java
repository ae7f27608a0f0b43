/*
 * Wraps the loaded Properties by reference, so later changes to that same object show through;
 * getString returns null for an absent key.
 */
package com.belbetor.sdk;

import java.util.Properties;

/**
 * The key/values of the SDK's params file.
 */
public class BelbeTorSDKParams {
    private final Properties properties;

    public BelbeTorSDKParams(Properties properties) {
        this.properties = properties;
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }
}
