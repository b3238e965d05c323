/*
 * Checks that both device-id helpers return Settings.Secure.ANDROID_ID. It also checks that the
 * permission check answers true for the storage set until READ_EXTERNAL_STORAGE is granted, and
 * false for an empty array.
 */
package com.brimevia.mycase.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import com.brimevia.mycase.webview.common.AppDeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndPermissionTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceIdsReadAndroidId() {
        // Robolectric's settings provider accepts a written ANDROID_ID, so both helpers can be
        // compared against a known value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c9e2a");
        assertEquals("5f1c9e2a", AndroidModelId.getAndroidModelID(context));
        assertEquals("5f1c9e2a", AppDeviceId.getDeviceId(context));
    }

    @Test
    public void storagePermissionIsAskedForUntilGranted() {
        assertTrue(PermissionHelper.shouldWeAskForPermission(context, PermissionHelper.PermissionReadWriteExternalStorage));
        // With no permissions to ask for, the answer is false.
        assertFalse(PermissionHelper.shouldWeAskForPermission(context, new String[0]));

        // Granting READ_EXTERNAL_STORAGE alone is enough to turn the answer for the storage set to
        // false.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(PermissionHelper.shouldWeAskForPermission(context, PermissionHelper.PermissionReadWriteExternalStorage));
    }
}
