/*
 * A click handler for the test upload preset dialog, where mode picks the action. Mode 0 dismisses
 * the dialog. Mode 1 encodes the dialog's preset list, writes it to a file and uploads that file.
 * Modes 2 and 3 set keyType to 32 or 33 and show the preset popup with that value. Mode 4 and any
 * higher mode call updateSelection with the select and default cover icons in opposite orders,
 * depending on selectedMode.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.view.View;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplusv5application.R;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.base.RequestHelper;
import app.dispatch3.StringUtils;
import app.tutorial2.RequestManager;
import app.tutorial2.PresetUploadObserver;
import keymap.KeyLayoutUtils;
import app.collections.KeyMapUtils;

public final class PresetOptionClickListener implements View.OnClickListener {
   public final int mode;
   public final TestUploadPresetDialog dialog;

   public PresetOptionClickListener(TestUploadPresetDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            this.dialog.dismiss();
            break;
         case 1:
            // encode the preset to a temp file and upload it
            TestUploadPresetDialog uploadDialog = this.dialog;
            Context context = uploadDialog.context;
            int sizeMode;
            // Size mode 1 is used while connected over Bluetooth and 2 otherwise. The returned
            // pair's first entry is used as the encode width and its second as the height.
            if (MyBluetoothService.isConnected(context)) {
               sizeMode = 1;
            } else {
               sizeMode = 2;
            }

            int[] size = StringUtils.getProjectionSize(sizeMode);
            DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
            // The application's connection flag is refreshed here as a side effect of building the
            // upload.
            MyApplication.instance.isConnected = MyBluetoothService.isConnected(context);
            int width = size[0];
            int height = size[1];
            int mapVersion = deviceInfo.getMapVersion();
            int maxKey = deviceInfo.getMaxKey();
            int maxMacro = deviceInfo.getMaxMacro();
            int maxMacroPoint = deviceInfo.getMaxMacroPoint();
            // Device info supplies the map version and the key, macro and macro-point limits that
            // go to the encoder along with the size.
            byte[] layoutData = KeyLayoutUtils.encodeKeyLayout(uploadDialog.presetList, width, height, mapVersion, maxKey, maxMacro, maxMacroPoint);
            StringBuilder pathBuilder = (new StringBuilder()).append(context.getFilesDir());
            String separator = File.separator;
            // The path is always the same name under the app's files directory, so each upload
            // reuses it.
            uploadDialog.filePath = androidx.activity.StringConcat.appendTwo(pathBuilder, separator, "txtTemp.txt");
            RequestHelper requestHelper = new RequestManager();
            // The bytes are written to the path before a File for that path is built and sent to
            // uploadFile.
            KeyMapUtils.writeFile(uploadDialog.filePath, layoutData);
            String filePath = uploadDialog.filePath;
            File file = new File(filePath);
            RequestBody.create(MediaType.parse("multipart/form-data"), file);
            requestHelper.uploadFile(file, new PresetUploadObserver(uploadDialog));
            break;
         case 2:
            this.dialog.keyType = 32;
            TestUploadPresetDialog.showPresetPopup(this.dialog, 32);
            break;
         case 3:
            this.dialog.keyType = 33;
            TestUploadPresetDialog.showPresetPopup(this.dialog, 33);
            break;
         case 4:
            if (this.dialog.selectedMode == 0) {
               // For selectedMode 0 the select icon is passed first; for other modes it is passed
               // second. The default branch below reverses both orders.
               this.dialog.updateSelection(0, R.mipmap.icon_cover_preset_select, R.mipmap.icon_cover_preset_default);
            } else {
               this.dialog.updateSelection(1, R.mipmap.icon_cover_preset_default, R.mipmap.icon_cover_preset_select);
            }
            break;
         default:
            if (this.dialog.selectedMode == 0) {
               this.dialog.updateSelection(0, R.mipmap.icon_cover_preset_default, R.mipmap.icon_cover_preset_select);
            } else {
               this.dialog.updateSelection(1, R.mipmap.icon_cover_preset_select, R.mipmap.icon_cover_preset_default);
            }
      }

   }
}
