/*
 * Holds the current device id and name in static fields, so every instance and caller shares one
 * process-wide value.
 */
package com.brimevia.mycase.core;

import java.io.Serializable;

public class CurrentDevice implements Serializable {

    /**
     * Starts at 0, and the name starts at null, until a setter runs.
     */
    private static int currentDeviceId;
    private static String currentDeviceName;

    public static int getCurrentDeviceId() {
        return currentDeviceId;
    }

    public static void setCurrentDeviceId(final int currentDeviceId) {
        CurrentDevice.currentDeviceId = currentDeviceId;
    }

    public static String getCurrentDeviceName() {
        return currentDeviceName;
    }

    public static void setCurrentDeviceName(final String currentDeviceName) {
        CurrentDevice.currentDeviceName = currentDeviceName;
    }
}
