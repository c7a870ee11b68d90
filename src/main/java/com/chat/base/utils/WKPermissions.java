/*
 * Requests runtime permissions behind an explanation dialog and reports the outcome through
 * IPermissionResult.
 */
package com.chat.base.utils;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.chat.base.R;

public class WKPermissions {
    private static final WKPermissions instance = new WKPermissions();

    public static WKPermissions getInstance() {
        return instance;
    }

    /**
     * With every permission already granted the result comes at once; otherwise the reason is
     * shown first, and a confirm asks the system for them.
     */
    public void checkPermissionsV2(IPermissionResult result, ComponentActivity activity, String title, String message, String... permissions) {
        // Every permission must already be granted to skip the dialog, and an empty list counts as
        // granted.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            result.onResult(true);
            return;
        }
        // Cancel reports clickResult(true) and never calls onResult. Dismissing the dialog with
        // back or an outside touch calls neither method.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, (d, which) -> result.clickResult(true))
                .setPositiveButton(R.string.sure, (d, which) -> {
                    // clickResult(false) is called before the system request starts.
                    result.clickResult(false);
                    // The result is true only if the system returned grants and none is false. For
                    // example, camera granted but microphone denied gives false.
                    WKActivityResult.launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), permissions,
                            grants -> result.onResult(!grants.isEmpty() && !grants.containsValue(false)));
                })
                .show();
    }

    public interface IPermissionResult {
        void onResult(boolean result);

        void clickResult(boolean isCancel);
    }
}
