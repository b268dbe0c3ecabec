package com.norrovio.lib;

import android.content.Context;

import com.norrovio.exception.NotFoundRequiredPropertiesException;

/**
 * Stand-in for the NorroVio monitoring SDK (not served): hands out the monitor that logs events.
 */
public final class AmMonitor {

    private AmMonitor() {
    }

    public static AmMonitoring initLibrary(Context context) throws NotFoundRequiredPropertiesException {
        if (context == null) {
            throw new NotFoundRequiredPropertiesException("context");
        }
        return new AmMonitoring();
    }
}
