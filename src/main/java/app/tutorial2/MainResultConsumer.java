/*
 * Handles several main-screen request results in one RxJava consumer, with caseIndex choosing the
 * branch: 0 the MTK chip list, 1 its error, 2 the presentation settings, 3 the help-info list. Any
 * other index is an error whose handler does nothing. The chip list is matched against this
 * phone's Build values, and the match or null goes to MainActivity.showMtkChipDialog. Presentation
 * data is written into the ProjectionManager singleton, which may confirm a showing projection
 * dialog or show a fold-screen tip. Help data opens ProblemTutorialDetailsActivity.
 */
package app.tutorial2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.qx.baselib.WindowManagerConfig;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.MtkListBean;
import com.qx.shootingplus.bean.PresentationBean;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplusv5application.R;

import app.callback.OptionCallback;
import app.dialog.PromptDialog;
import app.dispatch3.ModelToggleListener;
import app.dispatch3.ProjectionManager;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.Objects;

public final class MainResultConsumer implements Consumer {

    /**
     * Fixed per instance. It must match the type subscribed, since each branch casts obj directly.
     */
    public final int caseIndex;
    public final MainDeviceController presenter;

    public MainResultConsumer(MainDeviceController device, int index) {
        this.caseIndex = index;
        this.presenter = device;
    }

    @Override
    public final void accept(Object obj) {
        MainDeviceController controller = this.presenter;
        switch (this.caseIndex) {
            case 0: {
                MtkListBean mtkListBean = (MtkListBean) obj;
                controller.getClass();
                int code = mtkListBean.getCode();
                OptionCallback view = controller.view;
                if (code == 1000) {
                    if (view != null) {
                        // Stays null when the list is empty or nothing matches, and null is then
                        // passed on, the same value the failure paths pass.
                        MtkListBean.DataBean matched = null;
                        if (!mtkListBean.getData().isEmpty()) {
                            // The current device is described by Build.BRAND, Build.HARDWARE as
                            // model and Build.MODEL as phonemodel, so list entries are compared on
                            // those same fields.
                            MtkListBean.DataBean current = new MtkListBean.DataBean();
                            current.setBrand(Build.BRAND);
                            current.setModel(Build.HARDWARE);
                            current.setPhonemodel(Build.MODEL);
                            Iterator<MtkListBean.DataBean> iterator = mtkListBean.getData().iterator();
                            while (iterator.hasNext()) {
                                MtkListBean.DataBean item = iterator.next();
                                boolean matches;
                                if (item.getBrand().equalsIgnoreCase("ALL")) {
                                    // an "ALL" entry matches every brand using this chip
                                    matches = current.getModel().equalsIgnoreCase(item.getModel());
                                } else {
                                    // Otherwise brand, hardware and phone model must all match
                                    // ignoring case. The loop breaks on the first match, so the
                                    // earliest matching entry in list order wins.
                                    matches = current.getBrand().equalsIgnoreCase(item.getBrand())
                                            && current.getModel().equalsIgnoreCase(item.getModel())
                                            && current.getPhonemodel().equalsIgnoreCase(item.getPhonemodel());
                                }
                                if (matches) {
                                    matched = item;
                                    break;
                                }
                            }
                        }
                        Log.d("MainPresenter-getMtkList", "showMTKChipNotWorkDialog:" + matched);
                        ((MainActivity) view).showMtkChipDialog(matched);
                    }
                } else if (view != null) {
                    ((MainActivity) view).showMtkChipDialog(null);
                }
                return;
            }
            case 1: {
                // An error from the chip-list request shows the dialog with no match, just as a
                // non-1000 code does.
                Throwable th = (Throwable) obj;
                controller.getClass();
                com.umeng.analytics.pro.AppHelpers.logErrorAppended(new StringBuilder("accept: throwable-"), th,
                        "MainPresenter-getMtkList");
                OptionCallback view = controller.view;
                if (view != null) {
                    ((MainActivity) view).showMtkChipDialog(null);
                }
                return;
            }
            case 2: {
                PresentationBean presentationBean = (PresentationBean) obj;
                controller.getClass();
                // Acts only on code 1000 with an attached view. The dialogs are built on the
                // static MainActivity.instance, not on the view.
                if (presentationBean.getCode() == 1000 && controller.view != null) {
                    Log.d("MainPresenter-getPresent", "presentationBean:" + presentationBean);
                    ProjectionManager manager = ProjectionManager.getInstance();
                    MainActivity activity = MainActivity.instance;
                    manager.getClass();
                    // Any exception thrown while applying the settings is caught and only printed,
                    // so it does not propagate out of accept.
                    try {
                        if (presentationBean.getData() != null && !presentationBean.getData().isEmpty()) {
                            // Only the first entry of the data list is used, and it is kept on the
                            // manager for later reads.
                            manager.dataBean = presentationBean.getData().get(0);
                            manager.dataBean.toString();
                            // Requires bit 0x100 set, an existing projection display, and either
                            // no configured display name or one equal to that display's name. When
                            // all hold, a projection dialog that is already showing is confirmed
                            // with 0, false and null.
                            if ((manager.dataBean.getType() & 0x100) == 256 && manager.projectionDisplay != null
                                    && (TextUtils.isEmpty(manager.dataBean.getDisplayPresentName())
                                    || manager.projectionDisplay.getName().equals(manager.dataBean.getDisplayPresentName()))) {
                                Dialog dialog = manager.dialog;
                                if (dialog != null && dialog.isShowing()) {
                                    manager.confirmProjection(manager.context, 0, false, null);
                                }
                            }
                            // Bit 0x10 is checked independently of 0x100. Fold state 2 picks the
                            // flat-screen tip and 0 the normal tip; other states leave
                            // helpDialogHolder as it was and show that.
                            if ((manager.dataBean.getType() & 0x10) == 16) {
                                int foldState = WindowManagerConfig.Companion.getDEFAULT().getFoldState();
                                if (foldState == 2) {
                                    manager.helpDialogHolder = new PromptDialog(activity, R.string.reminder,
                                            R.string.home_main_fold_screen_flat_tip, true);
                                } else if (foldState == 0) {
                                    manager.helpDialogHolder = new PromptDialog(activity, R.string.reminder,
                                            R.string.home_main_fold_screen_normal_tip, true);
                                }
                                PromptDialog tipDialog = manager.helpDialogHolder;
                                // The listener receives the same fold state that chose the tip
                                // text.
                                tipDialog.owner = new ModelToggleListener(manager, foldState);
                                tipDialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 3: {
                AppHelpInfoListBean helpInfoListBean = (AppHelpInfoListBean) obj;
                OptionCallback view = controller.view;
                if (view != null) {
                    Objects.toString(helpInfoListBean);
                    // On code 1000 the first help entry, when non-null, goes under the helpInfo
                    // extra to ProblemTutorialDetailsActivity, which is started from the activity
                    // itself.
                    if (helpInfoListBean.getCode() == 1000) {
                        Context context = (MainActivity) view;
                        AppHelpInfoListBean.DataBean dataBean = helpInfoListBean.getData().get(0);
                        if (dataBean != null) {
                            Intent intent = new Intent(context, ProblemTutorialDetailsActivity.class);
                            intent.putExtra("helpInfo", dataBean);
                            context.startActivity(intent);
                        }
                    }
                }
                return;
            }
            default: {
                Throwable th = (Throwable) obj;
                OptionCallback view = controller.view;
                return;
            }
        }
    }
}
