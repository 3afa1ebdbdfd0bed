/*
 * Holds one list entry's position, item type and page type, fixed at construction, plus the bean
 * and revised name filled in later. dispatch first maps the clicked view's id, text or icon alike,
 * to a code from 1 to 4. The code then either posts an event at once or builds and shows a dialog.
 * The rename dialog keeps this object as its callback. post sends whatever revisedName holds at
 * that moment, which is null until something sets it.
 */
package app.actions;

import android.app.Activity;
import android.os.Looper;

import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.evnetbus.UpdateHomeListBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogPreinstallBinding;
import com.qx.shootingplusv5application.databinding.WindowShareMyPresetBinding;

import org.greenrobot.eventbus.EventBus;

import app.dialog.ChoiceDialog;
import app.dialog.PresetNameListener;
import app.gamepad.dialog.MessageHandler;
import app.gamepad.dialog.PresetShareClickListener;
import app.gamepad.dialog.SharePresetDialog2;
import app.tutorial2.SettingPresenter;

/**
 * The actions on one game entry in the recommended (pageType 1) or custom (pageType 2) list, for
 * the entry's item type and position, chosen by a button of the entry or by a menu code (1
 * associate, 2 rename, 3 delete, 4 share): associate opens it (17), rename asks for the new name
 * (18), delete removes it (19), each posted as an UpdateHomeListBean that the list's page applies;
 * share opens the share dialog for the entry's preset.
 */
public final class ActionDispatcher {
    public final int position;
    public final int itemType;
    public final int pageType;
    public AppListBean bean;
    public String revisedName;

    public ActionDispatcher(int position, int itemType, int pageType) {
        this.position = position;
        this.itemType = itemType;
        this.pageType = pageType;
    }

    public void dispatch(Activity activity, int viewId, AppListBean bean) {
        this.bean = bean;
        // The raw value is kept when no button id matches, so a code from 1 to 4 passes straight
        // through. Any other unmatched value falls through every branch and does nothing.
        int action = viewId;
        if (viewId == R.id.tv_game_connect || viewId == R.id.iv_game_connect) {
            action = 1;
        } else if (viewId == R.id.tv_revise_name || viewId == R.id.iv_revise_name) {
            action = 2;
        } else if (viewId == R.id.tv_game_delete || viewId == R.id.iv_game_delete) {
            action = 3;
        } else if (viewId == R.id.tv_game_share || viewId == R.id.iv_game_share) {
            action = 4;
        }
        if (action == 1) {
            post(17);
        } else if (action == 2) {
            ChoiceDialog dialog = new ChoiceDialog(activity);
            dialog.callback = this;
            DialogPreinstallBinding binding = (DialogPreinstallBinding) dialog.binding;
            // With no bean, the name field keeps whatever text the layout starts with.
            if (bean != null) {
                binding.reviseNameEditText.setText(bean.getReviseName());
            }
            // Both buttons share one listener class and are told apart only by the second
            // argument.
            binding.cancelButton.setOnClickListener(new PresetNameListener(dialog, 0));
            binding.confirmButton.setOnClickListener(new PresetNameListener(dialog, 1));
            dialog.show();
        } else if (action == 3) {
            post(19);
        } else if (action == 4) {
            SharePresetDialog2 dialog = new SharePresetDialog2(activity);
            dialog.listener = new MessageHandler(dialog, Looper.getMainLooper(), 3);
            dialog.selectedApp = bean;
            ((WindowShareMyPresetBinding) dialog.binding).cancelButton.setOnClickListener(new PresetShareClickListener(dialog, 1));
            ((WindowShareMyPresetBinding) dialog.binding).sureButton.setOnClickListener(new PresetShareClickListener(dialog, 0));
            // The presenter and the dialog point at each other: the presenter's view and callback
            // are the dialog, and the dialog keeps the presenter as its data manager. All of this
            // is wired before show.
            SettingPresenter presenter = new SettingPresenter();
            presenter.view = dialog;
            presenter.setCallback(dialog);
            dialog.dataManager = presenter;
            dialog.show();
        }
    }

    /** Tells the list page what happened to the entry; a rename carries revisedName. */
    public void post(int operateType) {
        // Each post builds a fresh event from the fixed position, item type and page type, so one
        // dispatcher always reports against the same list slot.
        EventBus.getDefault().post(new UpdateHomeListBean(pageType, itemType, position, operateType, revisedName));
    }
}
