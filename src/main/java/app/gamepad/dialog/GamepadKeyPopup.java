/*
 * Popup window for one gamepad key's settings: text views, a radio group of three motor-mode
 * buttons, the key view and an action dispatcher, all held in public fields that other code fills
 * in. A static helper turns raw button names into on-screen labels.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

import app.dispatch5.ActionDispatcher;

public final class GamepadKeyPopup extends PopupWindow {
   public View contentView;
   public CommonAdvancedKeyView keyView;
   public RadioGroup modeGroup;
   public TextView titleText;
   public TextView subtitleText;
   public TextView valueText;
   public RadioButton offButton;
   public RadioButton downGoButton;
   public RadioButton downGoUpStopButton;
   public ActionDispatcher keyMapping;

   /**
    * Matching ignores case, so "r2" gives "RT" and "left" gives "◀". Null or empty input gives "",
    * and any unmatched name such as "A" comes back unchanged.
    */
   public static String toDisplayLabel(String value) {
      if (TextUtils.isEmpty(value)) {
         return "";
      } else if (value.equalsIgnoreCase("R1")) {
         return "RB";
      } else if (value.equalsIgnoreCase("R2")) {
         return "RT";
      } else if (value.equalsIgnoreCase("L1")) {
         return "LB";
      } else if (value.equalsIgnoreCase("L2")) {
         return "LT";
      } else if (value.equalsIgnoreCase("UP")) {
         return "▲";
      } else if (value.equalsIgnoreCase("DOWN")) {
         return "▼";
      } else if (value.equalsIgnoreCase("RIGHT")) {
         return "▶";
      } else {
         return value.equalsIgnoreCase("LEFT") ? "◀" : value;
      }
   }

   public GamepadKeyPopup(Context context) {
      super(context);
   }
}
