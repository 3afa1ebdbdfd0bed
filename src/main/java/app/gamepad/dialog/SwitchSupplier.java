/*
 * Kotlin Function0 whose result depends only on the type given at construction. Types 0, 7 and
 * above, and any negative type return Unit. Types 1, 3 and 5 return Boolean.TRUE, types 2 and 4
 * return null, and type 6 returns a new UsbController on every call.
 */
package app.gamepad.dialog;

import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.usb.UsbDetacheReceiver;

import kotlin.jvm.functions.Function0;
import app.bytes.UsbController;
import kotlin.Unit;

public final class SwitchSupplier implements Function0<Object> {
   public final int type;

   public SwitchSupplier(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke() {
      // Stays null for type 4 and is set to TRUE only for type 5; every other type returns from
      // inside the switch.
      Boolean result = null;
      Unit unit = Unit.INSTANCE;
      switch (this.type) {
         case 0: {
            int mode = PresetSaveDialog.DEFAULT_MODE;
            return unit;
         }
         case 1: {
            int mode = PresetSaveDialog.DEFAULT_MODE;
            return Boolean.TRUE;
         }
         case 2: {
            MessageHandler handler = GpSetupDialog.uiHandler;
            return null;
         }
         case 3: {
            MessageHandler handler = GpSetupDialog.uiHandler;
            return Boolean.TRUE;
         }
         case 4:
            break;
         case 5:
            result = Boolean.TRUE;
            break;
         case 6:
            return new UsbController();
         default: {
            int status = UsbDetacheReceiver.status;
            return unit;
         }
      }

      return result;
   }
}
