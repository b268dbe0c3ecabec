package com.huawei.wearengine;

/**
 * Stand-in for Huawei Wear Engine's WearEngineException (not served): a failure with its error
 * code.
 */
public class WearEngineException extends Exception {

    private final int errorCode;

    public WearEngineException(int errorCode) {
        super("Wear Engine error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
