/*
 * Shows a full-screen, non-cancelable dialog from a Bluetooth service context, and only when the
 * app may draw overlays. The dialog's window is set up in onCreate: layout, window flags, window
 * type, system UI visibility, cutout mode from API 28 and alpha 0.8 from API 31. onCreate then
 * puts a new MessageHandler in the static handler field and posts it a delayed message after 300
 * ms, so that message arrives only after the window is set up. show() writes a value to the
 * application instance before the overlay check.
 */
package app.gamepad.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.base.SystemUiVisibilityListener;
import app.dispatch3.DeviceUtils;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;

import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

public final class GpIndicatorDialog extends AlertDialog {
   /**
    * Static, so every instance shares it, and each onCreate replaces it with a handler bound to
    * the newest dialog.
    */
   public static MessageHandler handler = null;
   public static boolean initialized;
   public RelativeLayout layout = null;
   public Context context = null;
   /**
    * Starts empty; nothing in this class adds to it.
    */
   public ArrayList<CommonAdvancedKeyView> items = new ArrayList();

   public GpIndicatorDialog(MyBluetoothService service) {
      super(service, R.style.MyDialog);
      this.context = service;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.gp_indicator_main);
      this.getWindow().setLayout(-1, -1);
      this.getWindow().setFlags(8, 8);
      this.getWindow().setFlags(16, 16);
      // Huawei notch handling is applied first, then the cutout mode for API 28 and up is set on
      // the same window attributes.
      if (DeviceUtils.hasHuaweiNotch(this.context)) {
         DeviceUtils.enableHuaweiFullscreen(this.getWindow());
      }

      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 28) {
         WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
         attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
         if (sdkInt >= 31) {
            attributes.alpha = 0.8F;
         }

         this.getWindow().setAttributes(attributes);
      }

      // The window type is set in onCreate, which runs from super.show(), so show() must pass the
      // overlay check before this line ever runs.
      this.getWindow().setType(2038);
      this.setCancelable(false);
      View decorView = this.getWindow().getDecorView();
      decorView.setSystemUiVisibility(5894);
      // The listener gets the same decor view whose visibility was just set.
      decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 2));
      this.layout = (RelativeLayout)this.findViewById(R.id.i_Layout);
      handler = new MessageHandler(this);
      // The delay is 300 ms.
      handler.sendEmptyMessageDelayed(201859, 300L);
   }

   @Override
   public final void show() {
      // Written before the permission check, so it changes even when the dialog is not shown.
      MyApplication.instance.mtuValue = 2;
      if (Settings.canDrawOverlays(this.context)) {
         super.show();
      }
   }
}
