/*
 * Helpers an activity uses around preset fetching: showDialog builds a ChoiceDialog, wires a
 * DialogConfirmListener to it and shows it, and showNoNetwork posts a toast.
 */
package app.tutorial2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.base.RequestHelper;
import app.dialog.ChoiceDialog;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;

public final class DialogLauncher extends RequestHelper {
    public final void showDialog(Activity activity) {
        ChoiceDialog dialog = new ChoiceDialog(activity, 0);
        // The callback is set before show, so a tap always finds a listener; activity must be a
        // FragmentActivity or the cast throws.
        dialog.callback = new DialogConfirmListener((FragmentActivity) activity, dialog, 0);
        dialog.show();
    }

    /** Tells the user that a preset cannot be fetched without a network. */
    public final void showNoNetwork(Activity activity) {
        MyApplication.showToast(activity.getString(R.string.no_network));
    }
}
