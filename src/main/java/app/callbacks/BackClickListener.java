/*
 * One View.OnClickListener class stands in for many. onClick switches on the fixed kind and casts
 * target to the screen, dialog or holder that kind expects, so a kind paired with the wrong target
 * throws ClassCastException. Kinds with no case, such as 2, 8 to 10, 17 to 19 and anything above
 * 25, do nothing. Some cases use their screen directly; others go through a small holder whose
 * activity or fragment field they read. After the one-argument constructor, target stays null
 * until a bind sets it, and a click before then ends in a NullPointerException.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import app.callback2.AboutAppRef;
import app.callback2.ActionHandler;
import app.callback2.PrivacyPolicyHolder;
import app.config.ApiConfig;
import app.dialog.ChoiceDialog;
import app.dialog.DialogHolder2;
import app.dialog.HelpGuideDialog;
import app.dialog.ModeSettingsDialog;
import app.dialog.MultiLayoutDialog;
import app.dialog.PasswordCallback;
import app.dialog.PromptDialog;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.listeners.AppBackPresenter;
import app.listeners.ProblemTutorialActivityHolder;
import app.video.BluetoothState;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.AdapterActivity;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.PermissionRequestActivity;
import com.qx.shootingplus.ui.ProblemTutorialActivity;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.setting.AboutAppActivity;
import com.qx.shootingplus.ui.setting.CommonProblemActivity;
import com.qx.shootingplus.ui.setting.LanguageSelectActivity;
import com.qx.shootingplus.ui.setting.NetworkSettingActivity;
import com.qx.shootingplus.ui.setting.PrivacyPolicyActivity;
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity;
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingNew1Activity;
import com.qx.shootingplus.ui.view.ProblemTutorialVideoPlayer;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityAboutAppBinding;
import com.qx.shootingplusv5application.databinding.ActivityPrivacyPolicyBinding;
import com.qx.shootingplusv5application.databinding.DialogSwitchToEngineBinding;

/**
 * Click handler shared by toolbars, dialogs and data-bound layouts; kind picks the action and the
 * type target is cast to. The binding classes create it without a target and set target on each
 * bind.
 */
public final class BackClickListener implements View.OnClickListener {

    public final int kind;
    public Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public BackClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Seven quick taps on the header ask for the test firmware list, which
                // setVersionList then shows in the settings rows.
                AboutFragment fragment = (AboutFragment) target;
                long now = System.currentTimeMillis();
                // A gap of more than a second restarts the count, so taps at 0, 0.5 and 1.8
                // seconds count 1, 2, then 1 again. A gap of exactly 1000 ms keeps the streak.
                if (now - fragment.lastClickTime > 1000L) {
                    fragment.clickCount = 0;
                }
                // The time is stamped on every tap, so the one-second window runs from the
                // previous tap, not from the first tap of the streak.
                fragment.lastClickTime = now;
                if (++fragment.clickCount >= 7) {
                    // The count is reset before the request, so an eighth tap starts a new streak
                    // instead of asking again.
                    fragment.clickCount = 0;
                    fragment.presenter8.reportDeviceParams();
                }
                return;
            }
            case 1: {
                // Stick calibration: the controller takes its sticks' rest position as centre.
                com.qx.shootingplus.ui.fragment.RockerCalibrationFragment fragment =
                        (com.qx.shootingplus.ui.fragment.RockerCalibrationFragment) target;
                com.qx.shootingplus.protocol.service.manager.BleCommands.sendBytes(
                        com.qx.shootingplus.protocol.service.manager.BleCommands.CMD_46);
                // The toast follows the send at once; nothing here waits for the controller to
                // answer.
                MyApplication.showToast(fragment.getString(R.string.rocker_calibration_done));
                return;
            }
            case 3: {
                // Saves the chosen language and restarts the main screen so every page takes it.
                LanguageSelectActivity activity = (LanguageSelectActivity) target;
                // With no selection, the screen closes without saving or restarting.
                if (activity.selectedLanguage == null) {
                    activity.finish();
                    return;
                }
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putString("language", activity.selectedLanguage);
                // apply updates the in-memory preferences at once, so any reader in the process
                // sees the new language even though the disk write finishes later.
                editor.apply();
                DeviceUtils.postEvent("FINISH_ACTIVITY");
                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity of the task before
                // MainActivity starts, so no open screen keeps the old language.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 4: {
                // The new line takes effect after a restart, so the user confirms first;
                // BluetoothState(4) saves it.
                NetworkSettingActivity activity = (NetworkSettingActivity) target;
                // An empty or missing server choice closes the screen without asking.
                if (!StringUtils.isNotEmpty(activity.selectedServer)) {
                    activity.finish();
                    return;
                }
                PromptDialog dialog = new PromptDialog(activity, R.string.dialog_tips, R.string.restart_the_app_tips, true);
                dialog.owner = new BluetoothState(4, activity, dialog);
                dialog.show();
                return;
            }
            case 5:
                ((ProblemFeedbackActivity) target).finish();
                return;
            case 6: {
                // BluetoothState(5) applies the stored choice and reads the activity back
                // through this listener's target.
                ScreenAdapterSettingNew1Activity activity = (ScreenAdapterSettingNew1Activity) target;
                PromptDialog dialog = new PromptDialog(activity, R.string.dialog_tips, R.string.change_model_save_tips, true);
                // Kind 4 hands BluetoothState the activity, but this kind hands it the listener
                // itself, so target must still point at the activity when the dialog is answered.
                dialog.owner = new BluetoothState(5, this, dialog);
                dialog.show();
                return;
            }
            case 7: {
                // The bottom button plays and pauses like the player's own start button.
                ProblemTutorialVideoPlayer player = (ProblemTutorialVideoPlayer) target;
                // Any state other than playing or paused, such as never started, begins playback
                // from the start logic.
                int state = player.getCurrentState();
                if (state == ProblemTutorialVideoPlayer.CURRENT_STATE_PLAYING) {
                    player.onVideoPause();
                } else if (state == ProblemTutorialVideoPlayer.CURRENT_STATE_PAUSE) {
                    player.onVideoResume(false);
                } else {
                    player.startPlayLogic();
                }
                // The state is read again after the call, so the button shows 1 only if the player
                // is already playing. A start that has not yet reached the playing state shows 0.
                player.setBottomPlayOrPauseByState(player.getCurrentState() == ProblemTutorialVideoPlayer.CURRENT_STATE_PLAYING ? 1 : 0);
                return;
            }
            case 11: {
                // The first two links open the agreements, the third the privacy policy screen.
                AboutAppActivity activity = ((AboutAppRef) target).activity;
                ActivityAboutAppBinding binding = activity.binding;
                // Views are matched by identity against the binding. Any other view this listener
                // is set on, not only the third link, opens the privacy policy screen.
                if (view == binding.tvFirstLink) {
                    openPage(activity, ApiConfig.userAgreementUrl, activity.getString(R.string.user_services_agreement));
                } else if (view == binding.tvSecondLink) {
                    openPage(activity, ApiConfig.privacyPolicyUrl, activity.getString(R.string.privacy_policy));
                } else {
                    activity.navigateTo(PrivacyPolicyActivity.class);
                }
                return;
            }
            case 12:
                ((AppBackPresenter) target).activity.finish();
                return;
            case 13: {
                // The connection mode rows: direct (V3.1) connection or screen projection.
                com.qx.shootingplus.ui.setting.ConnectionModeActivity activity = ((app.callback2.ConnectionModeRef) target).activity;
                // Any view other than the direct-mode layout passes false.
                activity.setDirectMode(view == activity.binding.directModeLayout);
                return;
            }
            case 14: {
                PrivacyPolicyActivity activity = ((PrivacyPolicyHolder) target).activity;
                // Every view except clickableLayoutA opens the privacy policy page.
                if (view == activity.binding.clickableLayoutA) {
                    openPage(activity, ApiConfig.userAgreementUrl, activity.getString(R.string.user_services_agreement));
                } else {
                    openPage(activity, ApiConfig.privacyPolicyUrl, activity.getString(R.string.privacy_policy));
                }
                return;
            }
            case 15: {
                // The two tab layouts switch the list between tutorials (type 1) and problems
                // (type 2).
                ProblemTutorialActivity activity = ((ProblemTutorialActivityHolder) target).activity;
                // Only topLayout selects tutorials; any other view selects problems.
                boolean tutorial = view == activity.binding.topLayout;
                activity.selectedTab = tutorial ? R.id.cl_tab_use_tutorial : R.id.cl_tab_use_problem;
                activity.tabType = tutorial ? 1 : 2;
                ProblemTutorialActivity.updateTabState(activity);
                activity.filterByType();
                return;
            }
            case 16: {
                // The Device tab's banners open their screens; a tap lands on a view inside the banner.
                DeviceFragment fragment = ((DeviceFragmentRef) target).fragment;
                // Walks from the tapped view up through its parents, so a tap on an icon or text
                // inside a banner still finds a known id. The walk ends at the first parent that
                // is not a View, such as the view root.
                for (View banner = view; banner != null; banner = banner.getParent() instanceof View ? (View) banner.getParent() : null) {
                    int id = banner.getId();
                    Class<?> page;
                    if (id == R.id.cl_permission_check) {
                        page = PermissionRequestActivity.class;
                    } else if (id == R.id.cl_adapter_info) {
                        page = AdapterActivity.class;
                    } else if (id == R.id.cl_tutorial_problem || id == R.id.iv_icon_device_problem_tutorial
                            || id == R.id.tv_device_problem_tutorial || id == R.id.device_tool_bar) {
                        page = ProblemTutorialActivity.class;
                    } else {
                        // An id not in the table moves the walk on to the parent. If the walk
                        // finds no known id, nothing opens.
                        continue;
                    }
                    fragment.startActivity(new Intent(fragment.getActivity(), page));
                    return;
                }
                return;
            }
            case 20:
                ((ChoiceDialog) target).dismiss();
                return;
            case 21:
                ((ModeSettingsDialog) target).dismiss();
                return;
            case 22:
                ((HelpGuideDialog) target).dismiss();
                return;
            case 23: {
                // The engine dialog hands the typed password to its owner.
                PromptDialog dialog = (PromptDialog) target;
                // The text is not checked here; an empty field is passed on as an empty string.
                // The dialog's owner must implement PasswordCallback or the cast throws.
                String password = ((DialogSwitchToEngineBinding) dialog.binding).passwordInput.getText().toString();
                ((PasswordCallback) dialog.owner).onInput(password);
                return;
            }
            case 24:
                ((MultiLayoutDialog) target).dismiss();
                return;
            case 25: {
                DialogHolder2 dialog = (DialogHolder2) target;
                // Only the confirm button runs the listener, and only when one is set. Every
                // click, confirm or not, dismisses the dialog afterwards.
                if (view == dialog.confirmButton && dialog.confirmListener != null) {
                    dialog.confirmListener.onAction();
                }
                dialog.dismiss();
                return;
            }
            default:
                return;
        }
    }

    private static void openPage(com.qx.shootingplus.base.BaseActivity<?, ?> activity, String url, String title) {
        // Both agreement pages go through this helper, so CommonProblemActivity always receives
        // its page under the keys url and title.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        activity.navigateTo(CommonProblemActivity.class, bundle);
    }
}
