// Stand-in for the xl IAP library's Play billing IabResult: the outcome of store setup.
package com.xl.libs.iap.play.util;

/**
 * Success flag plus a message.
 */
public class IabResult {

    private final boolean success;
    private final String message;

    public IabResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
