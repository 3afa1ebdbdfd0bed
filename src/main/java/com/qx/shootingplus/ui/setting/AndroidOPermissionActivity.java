/*
 * Shows a dialog that cannot be cancelled, whose permit and refuse buttons are handled by
 * AndroidOPermissionClickListener kinds 0 and 1. When the screen started for request code 1
 * returns, the stored pending install is replayed through ServiceRequest.onReceive, but only if
 * installs from this app are now allowed. Either way, that result closes the activity.
 */
package com.qx.shootingplus.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.qx.shootingplus.protocol.service.manager.ServiceRequest;
import com.qx.shootingplusv5application.R;

import app.callback2.AndroidOPermissionClickListener;
import app.dispatch3.PendingInstallInfo;

/**
 * Asks for the "install unknown apps" permission (Android 8+) that a downloaded update needs.
 * pendingInstall holds the install that waits for it: the receiver in context, its Context in
 * data and the install intent in extra. Once granted, the receiver runs the install again.
 */
public class AndroidOPermissionActivity extends AppCompatActivity {

    /**
     * This is static so the install can be stored before this activity exists. It is cleared
     * before the replay so the install runs only once.
     */
    public static PendingInstallInfo pendingInstall;

    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new AlertDialog.Builder(this)
            .setTitle(R.string.dialog_tips)
            .setMessage(R.string.install_content)
            .setPositiveButton(R.string.permit, new AndroidOPermissionClickListener(this, 0))
            .setNegativeButton(R.string.refuse, new AndroidOPermissionClickListener(this, 1))
            .setCancelable(false)
            .create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for any other request code leaves the activity open.
        if (requestCode == 1) {
            PendingInstallInfo pending = pendingInstall;
            // If the permission is still missing, the pending install stays stored and nothing is
            // installed.
            if (pending != null && getPackageManager().canRequestPackageInstalls()) {
                pendingInstall = null;
                ((ServiceRequest) pending.context).onReceive((Context) pending.data, (Intent) pending.extra);
            }
            finish();
        }
    }
}
