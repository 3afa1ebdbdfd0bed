/*
 * A popup window that only holds state for editing a key: buttons, two seek bars, three text
 * views, a layout, a key list, the selected key, and row, column and multiple values. It adds no
 * behaviour beyond passing the context to PopupWindow.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;

public final class KeyEditPopup2 extends PopupWindow {
   public Button cancelButton;
   public Button confirmButton;
   public int rowIndex;
   public int columnIndex;
   public CallbackDispatcher editor;
   /**
    * This is a raw ArrayList, so its elements come out as Object and need a cast.
    */
   public ArrayList keyList;
   public CustomSeekBarAddSub widthSeekBar;
   public CustomSeekBarAddSub heightSeekBar;
   public CommonAdvancedKeyView selectedKey;
   public LinearLayout keyListLayout;
   public TextView hintView;
   public TextView titleView;
   public TextView valueView;

   public KeyEditPopup2(Context context) {
      super(context);
   }

   /** The step multiple the seek bar sets (at least 1); the value shown is 15 times it. */
   public int multiple;
}
