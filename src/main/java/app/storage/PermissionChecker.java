/*
 * Checks for storage write permission and asks for read and write storage access through a dialog
 * that cannot be cancelled. needsStoragePermission is false below API 23. Pressing OK requests
 * both permissions with request code 1 and stores false under "marshmallow_permission_check" in
 * the default shared preferences.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.draririo.format.converter.motion.avi.format.compressor.R;

@SuppressLint("NewApi")
public class PermissionChecker {
    public class PermissionDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            ((Activity) PermissionChecker.this.context).requestPermissions(PermissionChecker.storagePermissions, 1);
            PermissionChecker.this.prefs.edit().putBoolean("marshmallow_permission_check", false).commit();
        }
    }

    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public Context context;
    public SharedPreferences prefs;

    public PermissionChecker(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean needsStoragePermission() {
        // Only write access is checked, although the dialog requests both permissions.
        return Build.VERSION.SDK_INT >= 23 && this.context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
    }

    public void showPermissionDialog() {
        new AlertDialog.Builder(this.context, R.style.Theme_MovieMaker_AlertDialog).setTitle(R.string.permission_check_title).setMessage(R.string.permission_check_message).setPositiveButton(R.string.ok, new PermissionDialogListener()).setCancelable(false).create().show();
    }
}
