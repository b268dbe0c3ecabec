package com.norrovio.exception;

/**
 * Stand-in for the NorroVio monitoring SDK (not served): thrown by AmMonitor.initLibrary when the
 * SDK's settings are missing.
 */
public class NotFoundRequiredPropertiesException extends Exception {

    public NotFoundRequiredPropertiesException(String message) {
        super(message);
    }
}
