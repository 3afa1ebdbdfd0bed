/*
 * Plain Android dialog whose public fields the caller fills before showing it; onCreate then
 * inflates the unauthorized-user layout, finds its views and applies the title, icon, message and
 * close-button flag. Android calls onCreate once, when the dialog is first created, so fields
 * changed after that do not reach the views.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback2.ActionHandler;
import app.callbacks.BackClickListener;
import com.qx.shootingplusv5application.R;

public final class DialogHolder2 extends Dialog {

    public Context activity;
    public Drawable icon;
    public TextView messageView;
    public Button cancelButton;
    public ActionHandler confirmListener;
    public boolean showCloseButton;
    public String message;
    public Button confirmButton;
    public String title;
    public ImageView iconView;
    public TextView titleView;

    public DialogHolder2(Context context) {
        super(context);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates with this.activity, not the Dialog's own context, so that field must be set
        // first. -2 is WRAP_CONTENT for both sizes.
        setContentView(((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(
                R.layout.user_unauthorized_dialog, null),
                new WindowManager.LayoutParams(-2, -2));
        // A transparent window background leaves only the inflated layout drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.iconView = (ImageView) findViewById(R.id.dialog_icon);
        this.titleView = (TextView) findViewById(R.id.dialog_title);
        this.messageView = (TextView) findViewById(R.id.dialog_message);
        this.cancelButton = (Button) findViewById(R.id.dialog_btn_cancel);
        this.confirmButton = (Button) findViewById(R.id.dialog_btn_sure);
        // The title also controls the icon: with no title both are hidden, and with a title the
        // icon shows whatever drawable is set, possibly none.
        if (this.title != null) {
            this.iconView.setImageDrawable(this.icon);
            this.titleView.setText(this.title);
        } else {
            this.iconView.setVisibility(View.GONE);
            this.titleView.setVisibility(View.GONE);
        }
        // Concatenation turns a null message into the text "null".
        this.messageView.setText(this.message + "");
        // The cancel button stays visible only when showCloseButton is true, but it gets a click
        // listener either way.
        if (!this.showCloseButton) {
            this.cancelButton.setVisibility(View.GONE);
        }
        this.cancelButton.setOnClickListener(new BackClickListener(25, this));
        this.confirmButton.setOnClickListener(new BackClickListener(25, this));
    }

    @Override // android.app.Dialog
    public final void show() {
        super.show();
    }
}
