package com.huawei.agconnect.applinking;

/**
 * Stand-in for AppGallery Connect App Linking's AppLinkingException (not served): a failure with
 * its error code.
 */
public class AppLinkingException extends Exception {

    public AppLinkingException(String message, int code) {
        super(message + " (" + code + ")");
    }
}
