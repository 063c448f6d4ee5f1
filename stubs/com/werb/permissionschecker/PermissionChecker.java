package com.werb.permissionschecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the werb permissions checker, which no registry serves. It asks Android for the
 * permissions that are missing, with request code 0, and tells the user which ones the app needs.
 */
public class PermissionChecker {

    private final Activity activity;
    private String[] lacking = new String[0];

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    /** Remembers which of these permissions are not granted; true when any is missing. */
    public boolean isLackPermissions(String[] permissions) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        lacking = missing.toArray(new String[0]);
        return lacking.length > 0;
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, lacking, 0);
    }

    public boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void showDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("Permissions needed")
                .setMessage("This app needs: " + TextUtils.join(", ", lacking))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
