/*
 * Handles the four buttons of a preset's action menu (use, rename, share and delete) for whatever
 * list item was last stored in selectedItem. Items of type 32 are cast to AppListItem2 and already
 * carry an AppListBean. Any other type is treated as an OfficialPresetItem whose preset data must
 * first be found through findPresetUrl in the LitePal table of official presets. Use hands a bean
 * to OfficialPresetLoader and hides the menu. Rename and share build a dialog, keep it in a field
 * and register a SetupDismissListener pointing back here, while delete only shows a confirmation
 * PresetDialog.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.WindowDeleteMyPresetBinding;
import com.qx.shootingplusv5application.databinding.WindowRevisePresetBinding;
import com.qx.shootingplusv5application.databinding.WindowShareMyPresetBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

import app.base.Callback2;
import app.callbacks.CallbackDispatcher;
import app.dispatch6.DialogDismissListener;
import app.dispatch3.StringUtils;
import app.list.item.AppListItem2;
import app.list.item.OfficialPresetItem;
import app.tutorial2.OfficialPresetLoader;
import app.tutorial2.SettingPresenter;

public final class PresetMenuListener implements Callback2, View.OnClickListener {
   public final RadioGroup presetGroup;
   public CallbackDispatcher presetAdapter;
   public final Context context;
   /**
    * Must be set before any menu button is clicked, because every branch of onClick calls
    * getItemType on it with no null check, and that type decides which cast is made.
    */
   public MultiItemEntity selectedItem;
   public SharePresetDialog2 shareDialog;
   public PresetDialog renameDialog;

   /**
    * Only the context and the RadioGroup are kept. The four buttons are looked up inside the group
    * by id, so the group must contain all four or findViewById returns null and setOnClickListener
    * throws.
    */
   public PresetMenuListener(Context context, ArrayList officialItems, RadioGroup presetGroup) {
      this.context = context;
      this.presetGroup = presetGroup;
      RadioButton usePreset = presetGroup.findViewById(R.id.rb_use_preset);
      RadioButton renamePreset = presetGroup.findViewById(R.id.rb_rename_preset);
      RadioButton sharePreset = presetGroup.findViewById(R.id.rb_share_preset);
      RadioButton deletePreset = presetGroup.findViewById(R.id.rb_delete_preset);
      usePreset.setOnClickListener(this);
      renamePreset.setOnClickListener(this);
      sharePreset.setOnClickListener(this);
      deletePreset.setOnClickListener(this);
   }

   @Override
   public final void onClick(View v) {
      if (v.getId() == R.id.rb_use_preset) {
         OfficialPresetLoader loader = new OfficialPresetLoader(this, false);
         AppListBean data;
         // A custom preset (type 32) already holds its bean. An official one gets a fresh
         // AppListBean built from its package name and the preset path found in the database.
         if (this.selectedItem.getItemType() == 32) {
            data = ((AppListItem2) this.selectedItem).bean;
         } else {
            OfficialGamePresetDataBean item = ((OfficialPresetItem) this.selectedItem).bean;
            String presetStr = findPresetUrl(item);
            // With no preset path found, showUnassociatedDialog is given the preset's revise name
            // and code 1 (share uses 2), and the return skips hiding the menu, so it stays open.
            if (!StringUtils.isNotEmpty(presetStr)) {
               DialogDismissListener.showUnassociatedDialog(this.context, item.getReviseName(), 1);
               return;
            }

            data = new AppListBean();
            data.setPackageName(item.getPkgname());
            data.setPresetData(presetStr);
         }

         loader.loadMyPreset(data);
         this.presetGroup.setVisibility(View.GONE);
      } else if (v.getId() == R.id.rb_rename_preset) {
         int titleRes = R.string.dialog_preset_name;
         int hintRes = R.string.dialog_revise_hint;
         MultiItemEntity data = this.selectedItem;
         // Built on the application instance, not this.context. Mode 1 goes with the rename
         // layout, since the binding is cast to WindowRevisePresetBinding below; delete uses mode
         // 0 with WindowDeleteMyPresetBinding.
         PresetDialog dialog = new PresetDialog(MyApplication.instance, 1);
         ViewDataBinding binding = dialog.binding;
         dialog.pendingItem = data;
         dialog.gravity = 17;
         dialog.setWidthRatio(1.0F);
         dialog.setHeightRatio(1.0F);
         dialog.setCanceledOnTouchOutside(true);
         dialog.applyWindowSettings();
         ((WindowRevisePresetBinding) binding).titleText.setText(titleRes);
         ((WindowRevisePresetBinding) binding).nameEditText.setHint(hintRes);
         // The name box starts filled with the current name: the revise name for a custom preset,
         // but the plain name for an official one.
         String reviseName;
         if (data.getItemType() == 32) {
            reviseName = ((AppListItem2) data).bean.getReviseName();
         } else {
            reviseName = ((OfficialPresetItem) data).bean.getName();
         }

         ((WindowRevisePresetBinding) binding).nameEditText.setText(reviseName);
         ((WindowRevisePresetBinding) binding).sureButton.setOnClickListener(dialog);
         ((WindowRevisePresetBinding) binding).cancelButton.setOnClickListener(dialog);
         ((WindowRevisePresetBinding) binding).outsideTouchView.setOnTouchListener(new DismissTouchListener(3, dialog));
         ((WindowRevisePresetBinding) binding).blankTouchView.setOnTouchListener(new ConsumeTouchListener(3));
         // Kept in renameDialog, with SetupDismissListener mode 0; the share dialog gets mode 1.
         this.renameDialog = dialog;
         dialog.setOnDismissListener(new SetupDismissListener(this, 0));
         this.renameDialog.show();
      } else if (v.getId() == R.id.rb_share_preset) {
         // Built the same way as for the use action, except that a missing official preset path
         // reports code 2.
         AppListBean shareData;
         if (this.selectedItem.getItemType() == 32) {
            shareData = ((AppListItem2) this.selectedItem).bean;
         } else {
            OfficialGamePresetDataBean item = ((OfficialPresetItem) this.selectedItem).bean;
            String presetStr = findPresetUrl(item);
            if (!StringUtils.isNotEmpty(presetStr)) {
               DialogDismissListener.showUnassociatedDialog(this.context, item.getReviseName(), 2);
               return;
            }

            shareData = new AppListBean();
            shareData.setPackageName(item.getPkgname());
            shareData.setPresetData(presetStr);
         }

         SharePresetDialog2 dialog = new SharePresetDialog2(MyApplication.instance);
         ViewDataBinding windowBinding = dialog.binding;
         // The share dialog's listener is a MessageHandler created on the main looper, with mode
         // 3.
         dialog.listener = new MessageHandler(dialog, Looper.getMainLooper(), 3);
         dialog.selectedApp = shareData;
         ((WindowShareMyPresetBinding) windowBinding).cancelButton.setOnClickListener(new PresetShareClickListener(dialog, 1));
         ((WindowShareMyPresetBinding) windowBinding).sureButton.setOnClickListener(new PresetShareClickListener(dialog, 0));
         // The presenter and dialog are wired both ways: the presenter holds the dialog as its
         // view and its callback, and the dialog holds the presenter as dataManager.
         SettingPresenter presenter = new SettingPresenter();
         presenter.view = dialog;
         presenter.setCallback(dialog);
         dialog.dataManager = presenter;
         ((WindowShareMyPresetBinding) windowBinding).outsideTouchView.setOnTouchListener(new DismissTouchListener(6, dialog));
         ((WindowShareMyPresetBinding) windowBinding).blankTouchView.setOnTouchListener(new ConsumeTouchListener(6));
         dialog.gravity = 17;
         dialog.setWidthRatio(1.0F);
         dialog.setHeightRatio(1.0F);
         dialog.setCanceledOnTouchOutside(true);
         dialog.applyWindowSettings();
         this.shareDialog = dialog;
         dialog.setOnDismissListener(new SetupDismissListener(this, 1));
         this.shareDialog.show();
      } else if (v.getId() == R.id.rb_delete_preset) {
         // The delete dialog is neither stored in a field nor given a dismiss listener. Both of
         // its buttons go to the PresetDialog's own click handler, with the item left in
         // pendingItem.
         MultiItemEntity data = this.selectedItem;
         PresetDialog dialog = new PresetDialog(MyApplication.instance, 0);
         ViewDataBinding binding = dialog.binding;
         dialog.gravity = 17;
         dialog.setWidthRatio(1.0F);
         dialog.setHeightRatio(1.0F);
         dialog.setCanceledOnTouchOutside(true);
         dialog.applyWindowSettings();
         dialog.pendingItem = data;
         ((WindowDeleteMyPresetBinding) binding).sureButton.setOnClickListener(dialog);
         ((WindowDeleteMyPresetBinding) binding).cancelButton.setOnClickListener(dialog);
         ((WindowDeleteMyPresetBinding) binding).outsideTouchView.setOnTouchListener(new DismissTouchListener(0, dialog));
         ((WindowDeleteMyPresetBinding) binding).blankTouchView.setOnTouchListener(new ConsumeTouchListener(0));
         dialog.show();
      }

   }

   /**
    * Loads every official preset row and returns the preset URL of the row with the same id, even
    * if that URL is empty. With no id match it falls back to the item's own URL when that is
    * non-empty. An empty or null table returns "" without checking the item's own URL, and callers
    * treat "" as unassociated. Example: an item with id 5 and stored rows 3 and 5 returns row 5's
    * URL.
    */
   public static String findPresetUrl(OfficialGamePresetDataBean item) {
      List appList = LitePal.findAll(OfficialGamePresetDataBean.class, new long[0]);
      if (appList != null && !appList.isEmpty()) {
         Iterator appListItem = appList.iterator();

         while(appListItem.hasNext()) {
            OfficialGamePresetDataBean data = (OfficialGamePresetDataBean)appListItem.next();
            if (data.getId() == item.getId()) {
               data.getId();
               item.getId();
               data.getPresetUrl();
               return data.getPresetUrl();
            }
         }

         if (StringUtils.isNotEmpty(item.getPresetUrl())) {
            return item.getPresetUrl();
         }
      }

      return "";
   }

   @Override
   public final void run() {
   }
}
