/*
 * Non-cancelable loading dialog that shows the message field in its info text view when the dialog
 * is created.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public final class LoadingDialog extends Dialog {
    /**
     * Read only in onCreate, so it must be set before the dialog is first shown; later changes do
     * not update the view.
     */
    public String message;
    public TextView infoView;
    public Handler handler;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);

        infoView = (TextView) findViewById(R.id.tv_loading_info);
        infoView.setText(message);
    }

}
