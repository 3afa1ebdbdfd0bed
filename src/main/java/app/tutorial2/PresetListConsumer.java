/*
 * Turns a preset tutorial list response into the items shown by PresetDownloadGuideActivity. Each
 * tutorial is matched against MyApplication's gamepad list to pick a logo and an installed flag.
 * Installed entries are then moved first, and the result is pushed to the activity's view model.
 * Every path that reaches the activity dismisses and clears its helper, so loading ends whether or
 * not data arrived.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class PresetListConsumer implements Consumer {
    public final CountPresenter presenter;

    public PresetListConsumer(CountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object data) {
        TutorialListBean tutorialListBean = (TutorialListBean) data;

        if (tutorialListBean.getCode() == 1000) {
            if (presenter.callback != null) {
                List<TutorialListBean.DataBean> presetList_ = tutorialListBean.getData();

                PresetDownloadGuideActivity activity = presenter.activity;
                // A null or empty list only dismisses the helper; the view model keeps its
                // previous items.
                if (presetList_ != null && tutorialListBean.getData().size() > 0) {
                    List<TutorialListBean.DataBean> dataBeans = new ArrayList<>();

                    List<OfficialGamePresetDataBean> gamepadList = MyApplication.instance.gamepadList;

                    MyApplication application = MyApplication.instance;
                    if (gamepadList != null && gamepadList.size() > 0) {
                        if (tutorialListBean.getData() != null && tutorialListBean.getData().size() > 0) {
                            for (TutorialListBean.DataBean tutorial : tutorialListBean.getData()) {
                                // A tutorial is kept only if some gamepad has the same game id,
                                // and the first match wins. For example, tutorials with ids 5, 7
                                // and 9 and gamepads for 5 and 9 give two entries; 7 is dropped.
                                for (OfficialGamePresetDataBean gamepad : gamepadList) {
                                    if (gamepad.getGameId() == tutorial.getGameId()) {
                                        tutorial.setLogo(gamepad.getLogo_v5());
                                        String pkName = gamepad.getPkgname();
                                        boolean isInstall = false;
                                        try {
                                            // A game counts as installed when the package manager
                                            // returns a launch intent for its package name; any
                                            // exception counts as not installed.
                                            if (application.getPackageManager().getLaunchIntentForPackage(pkName) != null) {
                                                isInstall = true;
                                            }
                                        } catch (Exception e) {
                                            isInstall = false;
                                        }
                                        // The sort orders these 1/0 flags from high to low, and
                                        // Collections.sort is stable. In the example above, if
                                        // only 9 is installed the list becomes 9, 5, and ties keep
                                        // the response order.
                                        tutorial.setInstalled(isInstall ? 1 : 0);
                                        dataBeans.add(tutorial);
                                        break;
                                    }
                                }
                            }

                            // Installed games come first; the order applies only to the filtered
                            // list.
                            Collections.sort(dataBeans, (first, second) -> Integer.compare(second.getInstalled(), first.getInstalled()));
                        }
                    } else {
                        // With no gamepad list, every tutorial is kept in response order, uses its
                        // own pic as logo and is marked not installed.
                        for (TutorialListBean.DataBean tutorial : tutorialListBean.getData()) {
                            tutorial.setLogo(tutorial.getPic());
                            tutorial.setInstalled(0);
                            dataBeans.add(tutorial);
                        }
                    }

                    if (activity.helper != null) {
                        activity.helper.dismiss();
                        activity.helper = null;
                    }

                    // The beans set here are the same objects from the response that were changed
                    // above, and they are set only after the helper is dismissed.
                    activity.viewModel.items.setValue(dataBeans);
                } else {
                    if (activity.helper != null) {
                        activity.helper.dismiss();
                        activity.helper = null;
                    }
                }
            }
        } else {
            // A non-1000 code still dismisses the helper, but only while the presenter's callback
            // is set.
            if (presenter.callback != null) {
                PresetDownloadGuideActivity activity = presenter.activity;
                if (activity.helper != null) {
                    activity.helper.dismiss();
                    activity.helper = null;
                }
            }
        }
    }
}
