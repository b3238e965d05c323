/*
 * Tells whether runtime permissions still need requesting, and holds the request code and storage
 * permission pair used with such requests.
 */
package com.brimevia.mycase.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionHelper {

    /**
     * Only the first entry is checked; below Android M, or with an empty array, the result is
     * false.
     */
    public static boolean shouldWeAskForPermission(Context context, String[] permissionsToCheck) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                permissionsToCheck.length > 0 &&
                context.checkSelfPermission(permissionsToCheck[0]) !=
                        PackageManager.PERMISSION_GRANTED);
    }

    public final static int PermsRequestCode = 200;
    public final static String[] PermissionReadWriteExternalStorage = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

}
