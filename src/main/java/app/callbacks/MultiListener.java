/*
 * Routes many unrelated framework callbacks through one class: each instance pairs an int type
 * with an owner object. Every callback method casts owner to the class it expects, and where it
 * switches on type it picks a branch by that number. Row and child clicks on BaseQuickAdapter
 * lists open settings screens, toggle preset selection in a save dialog, open help articles or
 * confirm projection. The other methods label tabs, forward to owner, or record state on the
 * application object. Nothing checks the pairing at construction, so a type and owner that do not
 * match fail with ClassCastException only when the callback fires.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.GetAppHelpRelatedListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.bean.ProblemTutorialReadStateBean;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.gamepad.view.MyFloatManager;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.ProblemTutorialActivity;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.setting.AboutAppActivity;
import com.qx.shootingplus.ui.setting.AdvancedSettingsActivity;
import com.qx.shootingplus.ui.setting.ConnectionModeActivity;
import com.qx.shootingplus.ui.setting.DirectionAttributeActivity;
import com.qx.shootingplus.ui.setting.FunctionIntroductionActivity;
import com.qx.shootingplus.ui.setting.LanguageSelectActivity;
import com.qx.shootingplus.ui.setting.ModeSwitchSettingsActivity;
import com.qx.shootingplus.ui.setting.NetworkSettingActivity;
import com.qx.shootingplus.ui.setting.PresetTransmissionActivity;
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity;
import com.qx.shootingplus.ui.setting.ProjectionSettingsActivity;
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingActivity;
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingNew1Activity;
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingNewActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FloatWindowSettingDialogBinding;
import com.qx.shootingplusv5application.databinding.WindowSaveAsPresetBinding;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.ads.MultiCallback;
import app.base.OrientationController;
import app.callback2.AboutAppUpdateCallback;
import app.callback2.AdvancedSettingsCallback;
import app.dialog.ChoiceDialog;
import app.dialog.HelpActionListener;
import app.dialog.HelpDialog;
import app.dialog.ProjectionStatusDialog;
import app.dialog.PromptDialog;
import app.dispatch3.DeviceUtils;
import app.dispatch3.PresentationDialogCallback;
import app.dispatch3.ProjectionManager;
import app.dispatch3.StateChangeListener;
import app.tutorial2.DialogConfirmListener;
import app.collections.KeyMapUtils;
import app.list.item.AppListItem2;
import app.list.item.OfficialPresetItem;
import kotlin.jvm.functions.Function2;
import app.gamepad.dialog.DialogCallback;
import app.gamepad.dialog.SavePresetDialog;
import app.gamepad.dialog.UnassociatedPresetTutorialDialog;
import app.dispatch6.ConfirmCallback;

import okhttp3.Call;
import okhttp3.EventListener;

import org.litepal.LitePalApplication;

/**
 * Owner class needed per method and type: onItemClick 7 AboutAppActivity, 14 SavePresetDialog, 15
 * UnassociatedPresetTutorialDialog, 17 ProblemTutorialActivity, 18 ProblemTutorialDetailsActivity,
 * 19 ProjectionStatusDialog, any other HelpDialog; onItemChildClick 8 AdvancedSettingsActivity,
 * any other ScreenAdapterSettingNewActivity; onConfigureTab 0 TabPagerController, any other
 * MainTabsController; setMode acts only for 13, with MyApplication. onStateChanged,
 * getInterpolation, onFragmentResult, onNavigationItemSelected and create ignore type and need
 * MyApplication, a String, a Function2, a NavController and an EventListener respectively.
 */
public final class MultiListener implements TabLayoutMediator.TabConfigurationStrategy, Interpolator, FragmentResultListener, NavigationView.OnNavigationItemSelectedListener, OnItemClickListener, OnItemChildClickListener, StateChangeListener, EventListener.Factory {
    /**
     * Branch selector, meaningful only to the methods that switch on it; a type 8 instance
     * registered as a row-click listener would fall into the HelpDialog branch.
     */
    public final int type;
    /**
     * Held as Object and cast on every call, so it stays referenced for as long as this listener
     * is registered anywhere.
     */
    public final Object owner;

    /**
     * Stores both values as given; no check ties type to the owner's class.
     */
    public MultiListener( int type, Object owner ) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Records the new state on the application as both current and last state, then turns on
     * orientation tracking for MainActivity.instance before any state-specific work.
     */
    @Override
    public void onStateChanged(int state) {
        MyApplication app = (MyApplication) this.owner;
        app.currentState = state;
        app.lastState = state;
        new OrientationController(MainActivity.instance).enable();
        // State 0 closes the status dialog held statically by MyBluetoothService; the null and
        // isShowing checks let this run when no dialog was ever created or it is already closed.
        if (state == 0) {
            Dialog dialog = MyBluetoothService.statusDialog;
            if (dialog != null && dialog.isShowing()) {
                MyBluetoothService.statusDialog.dismiss();
            }
        }
        // The follow-up work is posted to the handler rather than run here, and only when an
        // activity is current and the state is 1: the current screen takes the orientation
        // MainActivity starts with, landscape on a large screen and portrait otherwise.
        if (app.currentActivity != null && app.currentState == 1) {
            // Copied to a local so the posted task uses the activity current at this moment, even
            // if currentActivity changes before the handler runs.
            Activity activity = app.currentActivity;
            LitePalApplication.sHandler.post(() -> activity.setRequestedOrientation(KeyMapUtils.runsInLandscape(activity) ? 0 : 1));
        }
    }

    /**
     * Called by TabLayoutMediator once per page to set that tab's label from titles.get(position).
     * Type 0 reads TabPagerController's list and any other type MainTabsController's, so that list
     * needs an entry for every page the pager adapter reports.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.type) {
            case 0:
                TabPagerController ref = (TabPagerController) this.owner;
                tab.setText((CharSequence) ref.titles.get(position));
                return;
            default:
                MainTabsController ref2 = (MainTabsController) this.owner;
                tab.setText((CharSequence) ref2.titles.get(position));
                return;
        }
    }

    /**
     * The owner string is handed to Easing.getInterpolator on every call, and its double result
     * for progress f is narrowed to float.
     */
    @Override
    public float getInterpolation(float f) {
        return (float) Easing.getInterpolator((String) this.owner).get(f);
    }

    /**
     * Passes the request key and bundle to the owner function unchanged; its return value is
     * dropped.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        Function2<String, Bundle, Object> ref = (Function2<String, Bundle, Object>) this.owner;
        ref.invoke(requestKey, result);
    }

    /**
     * NavigationUI navigates to the destination whose id matches the menu item; its boolean is
     * returned as is, so the item is shown selected only when that navigation succeeded.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController ref = (NavController) this.owner;
        return NavigationUI.onNavDestinationSelected(menuItem, ref);
    }

    /**
     * Whole-row clicks. Each branch indexes its owner's own list or adapter with position and
     * never the adapter passed in, so that list must be the one bound to the clicked view.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.type) {
            case 7: {
                AboutAppActivity ref = (AboutAppActivity) this.owner;
                SettingItemBean itemBean = ref.settingAdapter.getItem(position);
                // Maps the row's flag to a small index, -1 for an unknown flag so the second
                // switch does nothing; for example "software_upgrade" gives 1.
                int MODE_ZERO = -1;
                switch (itemBean.flag) {
                    case "problem_feedback":
                        MODE_ZERO = 0;
                        break;
                    case "software_upgrade":
                        MODE_ZERO = 1;
                        break;
                    case "function_introduction":
                        MODE_ZERO = 2;
                        break;
                    default:
                        break;
                }
                switch (MODE_ZERO) {
                    case 0:
                        ref.navigateTo(ProblemFeedbackActivity.class);
                        break;
                    case 1:
                        // With fromUpdate false the new-version prompt is built from ref.appInfo;
                        // with it true only a toast from the latest-version string appears.
                        if (!ref.fromUpdate) {
                            // Chinese notes are picked when the default locale string contains
                            // zh_CN, zh_HK or zh_TW: "zh_TW_#Hant" gets getContent(), while
                            // "en_US", and plain "zh" with no country, get getEnglish_content().
                            String language = Locale.getDefault().toString();
                            String content = !language.contains("zh_CN") && !language.contains("zh_HK") && !language.contains("zh_TW")
                                    ? ref.appInfo.getEnglish_content() : ref.appInfo.getContent();
                            PromptDialog dialog = new PromptDialog(ref, ref.getString(R.string.new_version_found), content, true);
                            // Captions are talk-later first and update-now second; the prompt's
                            // owner, AboutAppUpdateCallback, receives both the activity and this
                            // dialog.
                            dialog.setTexts(ref.getString(R.string.talk_later), ref.getString(R.string.update_now));
                            dialog.owner = new AboutAppUpdateCallback(ref, dialog);
                            dialog.show();
                            break;
                        }
                        MyApplication.showToast(ref.getString(R.string.is_latest_version));
                        break;
                    case 2:
                        ref.navigateTo(FunctionIntroductionActivity.class);
                        break;
                    default:
                        break;
                }
                return;
            }
            case 14: {
                SavePresetDialog ref = (SavePresetDialog) this.owner;
                // Single selection across two lists: the clicked row toggles, every other row in
                // both lists is unchecked, and the name field mirrors the clicked row.
                // selectedItem is set to the clicked entity whether it ends checked or unchecked.
                MultiItemEntity entity = ref.presetAdapter.getData().get(position);
                int itemType = entity.getItemType();
                // 32: app preset item, 33: official preset item
                if (itemType == 32) {
                    // An app preset was clicked, so every official preset is cleared first.
                    for (OfficialGamePresetDataBean data : (ArrayList<OfficialGamePresetDataBean>) ref.loadedPresets) {
                        data.setCheck(false);
                    }

                    AppListItem2 appItem = (AppListItem2) entity;
                    AppListBean itemBean = appItem.bean;

                    for (AppListBean data : (ArrayList<AppListBean>) ref.savedPresets) {
                        // Rows are matched by id and the clicked bean's flag is inverted: a second
                        // click on a checked row turns true into false and empties the name field.
                        if (itemBean.getId() == data.getId()) {
                            boolean checked = !itemBean.isChecked();
                            data.setChecked( checked );
                            // App presets fill the field with their revised name; official presets
                            // below use getName().
                            String reviseName = data.getReviseName();
                            ref.selectedItem = entity;
                            if (checked) {
                                ((WindowSaveAsPresetBinding) ref.binding).nameEditText.setText( reviseName );
                            } else {
                                ((WindowSaveAsPresetBinding) ref.binding).nameEditText.setText( "" );
                            }
                        } else {
                            data.setChecked(false);
                        }
                    }
                } else if (entity.getItemType() == 33) {
                    // Mirror of the branch above: every app preset is cleared, then the matching
                    // official preset toggles.
                    Iterator iterator = ref.savedPresets.iterator();

                    while (iterator.hasNext()) {
                        AppListBean data = (AppListBean) iterator.next();
                        data.setChecked(false);
                    }

                    OfficialPresetItem presetItem = ( OfficialPresetItem ) entity;
                    OfficialGamePresetDataBean presetBean = presetItem.bean;
                    iterator = ref.loadedPresets.iterator();

                    while (iterator.hasNext()) {
                        OfficialGamePresetDataBean data = (OfficialGamePresetDataBean) iterator.next();
                        if (presetBean.getId() == data.getId()) {
                            boolean checked = !presetBean.isCheck();
                            data.setCheck(checked);
                            String name = data.getName();
                            ref.selectedItem = entity;
                            if (checked) {
                                ((WindowSaveAsPresetBinding) ref.binding).nameEditText.setText( name );
                            } else {
                                ((WindowSaveAsPresetBinding) ref.binding).nameEditText.setText( "" );
                            }
                        } else {
                            data.setCheck(false);
                        }
                    }
                }

                // Redraws every row, since check marks in both lists may have changed.
                ref.presetAdapter.notifyDataSetChanged();
                return;
            }
            case 15: {
                UnassociatedPresetTutorialDialog ref = (UnassociatedPresetTutorialDialog) this.owner;
                DialogCallback callback = ref.callback;
                // Nothing happens when the dialog has no callback. The callback must be a
                // ConfirmCallback; the entry at position opens through MainActivity.instance with
                // mode 2, then the dialog held by that callback is dismissed.
                if (callback != null) {
                    AppHelpInfoListBean.DataBean bean = (AppHelpInfoListBean.DataBean) ref.items.get(position);
                    ConfirmCallback helpCallback = (ConfirmCallback) callback;
                    MainActivity.openHelpInfo(2, MainActivity.instance, bean);
                    helpCallback.dialog.dismiss();
                }
                return;
            }
            case 17: {
                ProblemTutorialActivity ref = (ProblemTutorialActivity) this.owner;
                // When data is present, a read-state record is saved with the clicked title and
                // the tab type as text (tab 2 is stored as "2") before the list's read marks are
                // refreshed.
                if ( !ref.adapter.getData().isEmpty() ) {
                    ProblemTutorialReadStateBean readStateBean = new ProblemTutorialReadStateBean();
                    readStateBean.setRead( true );
                    readStateBean.setCurrentItemTitle( ref.adapter.getData().get( position ).getTitle() );
                    readStateBean.setCurrentValue( "" + ref.tabType );
                    readStateBean.save();
                    ref.refreshReadState();
                }
                // Opens the details screen with the clicked entry under the "helpInfo" extra, the
                // same key case 18 fills.
                AppHelpInfoListBean.DataBean listDetail = ref.adapter.getData().get(position);
                Intent intent = new Intent(ref, ProblemTutorialDetailsActivity.class);
                intent.putExtra("helpInfo", listDetail);
                ref.startActivity(intent);
                return;
            }
            case 18: {
                ProblemTutorialDetailsActivity ref = (ProblemTutorialDetailsActivity) this.owner;
                Intent intent = new Intent(ref, ProblemTutorialDetailsActivity.class);
                // A related article is turned into a new AppHelpInfoListBean.DataBean with seven
                // fields copied, use_type going to currentType, so the details screen receives the
                // same extra type that case 17 sends.
                AppHelpInfoListBean.DataBean newBean = new AppHelpInfoListBean.DataBean();
                GetAppHelpRelatedListBean.DataBean listBean = ref.list.get( position );
                newBean.setCurrentType(listBean.getUse_type());
                newBean.setContent_title(listBean.getContent_title());
                newBean.setHelp_id(listBean.getHelp_id());
                newBean.setImgtext_web_view(listBean.getImgtext_web_view());
                newBean.setQuestion_type(listBean.getQuestion_type());
                newBean.setVideo_pic(listBean.getVideo_pic());
                newBean.setVideo_url(listBean.getVideo_url());
                intent.putExtra("helpInfo", newBean);
                ref.startActivity(intent);
                // Finishing the current details screen keeps one details screen on the back stack
                // instead of one per related click.
                ref.finish();
                return;
            }
            case 19: {
                ProjectionStatusDialog ref = (ProjectionStatusDialog) this.owner;
                // Works from the tutorial at position plus the context, dialog type and
                // ProjectionManager held by the dialog's selectedItem.
                ArrayList tutorials = ref.tutorials;
                ((AppHelpInfoListBean.DataBean) tutorials.get(position)).toString();
                AppHelpInfoListBean.DataBean bean = (AppHelpInfoListBean.DataBean) tutorials.get(position);
                // The last argument is true only when projectionState is 2.
                PresentationDialogCallback callback = ref.selectedItem;
                ProjectionManager projection = callback.projection;
                projection.confirmProjection(callback.context, callback.dialogType, projection.projectionState == 2, bean);
                return;
            }
            default: {
                // A HelpDialog owner passes the picked entry to its listener; nothing happens when
                // no listener is set.
                HelpDialog ref = (HelpDialog) this.owner;
                HelpActionListener listener = ref.listener;
                if (listener != null) {
                    listener.onItemSelected(ref.adapter.getData().get(position));
                }
                return;
            }
        }
    }

    /**
     * Clicks on a child view inside a row. Here the item comes from the adapter passed in; type 8
     * serves AdvancedSettingsActivity and any other type ScreenAdapterSettingNewActivity.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int MODE_ZERO;
        switch (this.type) {
            case 8: {
                AdvancedSettingsActivity ref = (AdvancedSettingsActivity) this.owner;
                SettingItemBean itemBean = ( SettingItemBean ) baseQuickAdapter.getItem( i );
                MODE_ZERO = -1;
                // Same flag-to-index scheme as onItemClick; an unknown flag leaves -1, which
                // reaches the default branch and returns.
                switch (itemBean.flag) {
                    case "mode_switch":
                        MODE_ZERO = 0;
                        break;
                    case "screen_project_setting":
                        MODE_ZERO = 1;
                        break;
                    case "floating_button_switch":
                        MODE_ZERO = 2;
                        break;
                    case "screen_adaptation":
                        MODE_ZERO = 3;
                        break;
                    case "battery_optimization":
                        MODE_ZERO = 4;
                        break;
                    case "configure_mutual_transmission":
                        MODE_ZERO = 5;
                        break;
                    case "restore_factory":
                        MODE_ZERO = 6;
                        break;
                    case "restore_app_settings":
                        MODE_ZERO = 7;
                        break;
                    case "language_selection":
                        MODE_ZERO = 8;
                        break;
                    case "change_network":
                        MODE_ZERO = 9;
                        break;
                    case "connection_mode":
                        MODE_ZERO = 10;
                }
                switch (MODE_ZERO) {
                    case 0: {
                        // Device mode 3 opens mode settings at position 0 and mode 4 at position
                        // 1; any other mode passes -1.
                        int modePosition = -1;
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 3) {
                            modePosition = 0;
                        } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 4) {
                            modePosition = 1;
                        }

                        Bundle modeBundle = new Bundle();
                        modeBundle.putInt("modeSwitchSettingPosition", modePosition);
                        ref.navigateTo(ModeSwitchSettingsActivity.class, modeBundle);
                        return;
                    }
                    case 1: {
                        // Projection mode 2 selects position 1; every other mode selects 0.
                        int projectionPosition = ProjectionManager.getInstance().projectionMode == 2 ? 1 : 0;
                        Bundle bundle = new Bundle();
                        bundle.putInt("projectionSettingPosition", projectionPosition);
                        ref.navigateTo(ProjectionSettingsActivity.class, bundle);
                        return;
                    }
                    case 2: {
                        // A new floating-button dialog is built on each click.
                        ChoiceDialog dlg = new ChoiceDialog((Context) ref);
                        ViewDataBinding binding = dlg.binding;
                        // The dialog keeps ref as its context, which its listeners read.
                        dlg.gravity = 17;
                        dlg.setWidthRatio(0.8f);
                        // The status text is the base label followed by the activated or unopened
                        // string.
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(ref.getString(R.string.floating_button_switch1));
                        // Without overlay permission the switch starts off whatever is stored.
                        // With it, the stored float_window value decides (1 when none is saved): 2
                        // means on, anything else off, and the same read also sets the manager's
                        // floatMode.
                        if (DeviceUtils.hasOverlayPermission(ref)) {
                            MyFloatManager manager = MyFloatManager.getInstance(MyApplication.instance);
                            int floatMode = manager.floatMode = MMKV.mmkvWithID("float_window", 2).decodeInt("float_window", 1);
                            if (floatMode == 2) {
                                ((FloatWindowSettingDialogBinding) binding).switchView.setChecked(true);
                                buffer.append(ref.getString(R.string.activated));
                            } else {
                                ((FloatWindowSettingDialogBinding) binding).switchView.setChecked(false);
                                buffer.append(ref.getString(R.string.unopened));
                            }
                        } else {
                            ((FloatWindowSettingDialogBinding) binding).switchView.setChecked(false);
                            buffer.append(ref.getString(R.string.unopened));
                        }
                        ((FloatWindowSettingDialogBinding) binding).statusText.setText(buffer);
                        FloatWindowSettingDialogBinding settingBinding = (FloatWindowSettingDialogBinding) binding;
                        settingBinding.button.setOnClickListener(new BackClickListener(20, dlg));
                        // The switch hands each change to the dialog's callback.
                        CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) ->
                                ((CompoundButton.OnCheckedChangeListener) dlg.callback).onCheckedChanged(buttonView, isChecked);
                        // Installed only after the initial setChecked calls, so those fire
                        // nothing; the listener reads dlg.callback each time it fires, which is
                        // why the callback assigned next still takes effect.
                        settingBinding.switchView.setOnCheckedChangeListener(checkedListener);
                        // On shows the floating button and keeps that choice (float_dialog_check,
                        // which MainActivity.onResume follows); without overlay permission the
                        // permission guide opens instead. Off removes the button.
                        dlg.callback = (CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) -> {
                            MyFloatManager floatManager = MyFloatManager.getInstance(MyApplication.instance);
                            StringBuffer status = new StringBuffer(ref.getString(R.string.floating_button_switch1));
                            if (isChecked) {
                                // Turning on without overlay permission closes this dialog and
                                // shows the permission guide, returning before the stored choice
                                // or status text change.
                                if (!DeviceUtils.hasOverlayPermission(ref)) {
                                    dlg.dismiss();
                                    ChoiceDialog guide = new ChoiceDialog(ref, 0);
                                    guide.callback = new DialogConfirmListener(ref, guide, 1);
                                    guide.show();
                                    return;
                                }
                                // On: save setting 2, add the button to the window, make it
                                // visible, then persist the check flag. Off: remove the button
                                // first, then save setting 1 and clear the flag.
                                floatManager.setFloatWindowSetting(2);
                                floatManager.addToWindow();
                                floatManager.setVisibility(View.VISIBLE);
                                MMKV.mmkvWithID("MyID", 2).encode("float_dialog_check", true);
                                status.append(ref.getString(R.string.activated));
                            } else {
                                floatManager.removeFromWindow();
                                floatManager.setFloatWindowSetting(1);
                                MMKV.mmkvWithID("MyID", 2).encode("float_dialog_check", false);
                                status.append(ref.getString(R.string.unopened));
                            }
                            // Updates the status line of the dialog that owns this switch.
                            settingBinding.statusText.setText(status);
                        };
                        dlg.show();
                        return;
                    }
                    case 3:
                        // Screen adaptation needs connection state 1 and starts at the current
                        // v31Mode as its position; otherwise a disconnected toast is shown.
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                            Bundle x = new Bundle();
                            x.putInt("screenAdapterPosition", ProjectionManager.getInstance().v31Mode);
                            ref.navigateTo(ScreenAdapterSettingNew1Activity.class, x);
                            return;
                        }
                        MyApplication.showToast(ref.getString(R.string.bluetooth_disconnected));
                        return;
                    case 4:
                        // Only while battery optimizations still apply: a prompt still showing
                        // from ref.dialogBuilder is closed and replaced, so at most one is open,
                        // and MultiCallback type 2 becomes its owner. Otherwise a toast from the
                        // optimization string appears.
                        if (!DeviceUtils.isIgnoringBatteryOptimizations()) {
                            Dialog currentDialog = ref.dialogBuilder;
                            if (currentDialog != null && currentDialog.isShowing()) {
                                ref.dialogBuilder.dismiss();
                            }
                            ref.dialogBuilder = new PromptDialog(ref, ref.getResources().getString(R.string.battery_optimization_hint), ref.getResources().getString(R.string.battery_optimization_hint_msg), true);
                            ref.dialogBuilder.setTexts(ref.getString(R.string.refuse), ref.getString(R.string.permit));
                            PromptDialog promptDialog = ref.dialogBuilder;
                            promptDialog.owner = new MultiCallback(2, ref);
                            promptDialog.show();
                            return;
                        }

                        MyApplication.showToast(ref.getString(R.string.optimization));
                        return;
                    case 5:
                        ref.navigateTo(PresetTransmissionActivity.class);
                        return;
                    case 6:
                        // Factory restore needs connection state 1 and uses
                        // AdvancedSettingsCallback with 1; the app-settings restore below has no
                        // connection check and uses 0.
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1) {
                            MyApplication.showToast(ref.getString(R.string.bluetooth_disconnected));
                            return;
                        } else {
                            PromptDialog dlg = new PromptDialog(ref, ref.getResources().getString(R.string.dialog_tips), ref.getResources().getString(R.string.hint_restore_factory), true);
                            dlg.owner = new AdvancedSettingsCallback(ref, dlg, 1);
                            dlg.show();
                            return;
                        }
                    case 7: {
                        PromptDialog dlg = new PromptDialog(ref, ref.getResources().getString(R.string.dialog_tips), ref.getResources().getString(R.string.app_settings_will_be_restored), true);
                        dlg.owner = new AdvancedSettingsCallback(ref, dlg, 0);
                        dlg.show();
                        return;
                    }
                    case 8:
                        ref.navigateTo(LanguageSelectActivity.class);
                        return;
                    case 9:
                        ref.navigateTo(NetworkSettingActivity.class);
                        return;
                    case 10:
                        ref.navigateTo(ConnectionModeActivity.class);
                        return;
                    default:
                        return;
                }
            }
            default: {
                ScreenAdapterSettingNewActivity ref = (ScreenAdapterSettingNewActivity) this.owner;
                SettingItemBean itemBean = ( SettingItemBean ) baseQuickAdapter.getItem( i );
                MODE_ZERO = -1;
                // coordinate_properties opens the coordinate screen with v31Mode as its position;
                // direction_attribute opens direction settings; any other flag does nothing.
                switch (itemBean.flag) {
                    case "coordinate_properties":
                        MODE_ZERO = 0;
                        break;
                    case "direction_attribute":
                        MODE_ZERO = 1;
                }
                switch (MODE_ZERO) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putInt("screenAdapterPosition", ProjectionManager.getInstance().v31Mode);
                        ref.navigateTo(ScreenAdapterSettingActivity.class, bundle);
                        return;
                    case 1:
                        ref.navigateTo(DirectionAttributeActivity.class);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public EventListener create(Call call) {
        // OkHttp asks the factory once per Call; every call receives the same owner instance, so
        // whatever state that listener keeps is shared across calls.
        return (EventListener) this.owner;
    }

    /**
     * Told each display rotation (0..3) by RotationWatcher; type 13 keeps it as the app-wide
     * orientation that the key-map overlay reads.
     */
    public void setMode(int mode) {
        // Any type other than 13 ignores the rotation.
        switch (type) {
            case 13:
                ((MyApplication) owner).orientation = mode;
                break;
            default:
                break;
        }
    }
}
