// Stand-in: the real decoder of the plugin's hidden class, method and listener names is not written.
// It hands its first argument back unchanged.
package com.adbridge.client.sdk.common.util;

public class AdSdkNames {
    public static String decode(String value, String key) {
        // Returns value exactly as passed in, so decode(name, anyKey) yields name itself.
        return value;
    }
}
