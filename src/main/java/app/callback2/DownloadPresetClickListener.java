/*
 * Button handler for the preset download screen, by mode: 0 closes the screen, 1 flips select-all
 * and refreshes the icon and list, and any other mode starts a download. The download branch
 * gathers either every preset or only the checked ones into selectedPresets. If none are gathered,
 * it shows a hint toast. Otherwise it sets allChecked, builds a presenter with an
 * UseOfficialPresetModel bound to the activity, shows loading and asks the model to download each
 * preset to its own file. DownloadPresetRunnable mode 0 clears allChecked again.
 */
package app.callback2;

import android.view.View;

import app.dispatch3.PendingInstallInfo;
import app.dispatch3.StringUtils;
import app.tutorial2.PermissionRequestPresenter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.GetSyncPresetBean;
import com.qx.shootingplus.model.UseOfficialPresetModel;
import com.qx.shootingplus.ui.setting.DownloadPresetActivity;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class DownloadPresetClickListener implements View.OnClickListener {
    public final int mode;
    public final DownloadPresetActivity activity;

    public DownloadPresetClickListener(DownloadPresetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DownloadPresetActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.selectAll = !activity.selectAll;
                activity.updateSelectIcon();
                activity.toggleSelectAll();
                break;
            default:
                // allChecked is set when a batch starts, so download presses made before it is
                // cleared do nothing.
                if (!activity.allChecked) {
                    ArrayList selectedPresets = activity.selectedPresets;
                    // Both lists are emptied first so selections from an earlier press never carry
                    // into this batch.
                    selectedPresets.clear();
                    activity.downloadList.clear();
                    if (activity.selectAll) {
                        selectedPresets.addAll(activity.presetList);
                    } else {
                        ArrayList presetList = activity.presetList;
                        // A null or empty presetList leaves selectedPresets empty, which leads to
                        // the hint toast below.
                        if (presetList != null && presetList.size() > 0) {
                            Iterator it = presetList.iterator();
                            while (it.hasNext()) {
                                GetSyncPresetBean  getSyncPresetBean = (GetSyncPresetBean) it.next();
                                if (getSyncPresetBean.isChecked()) {
                                    selectedPresets.add(getSyncPresetBean);
                                }
                            }
                        }
                    }
                    if (selectedPresets.size() > 0) {
                        activity.allChecked = true;
                        PermissionRequestPresenter presenter = new PermissionRequestPresenter();
                        presenter.model = new UseOfficialPresetModel();
                        presenter.view = activity;
                        activity.showLoading();
                        if (selectedPresets.size() > 0) {
                            Iterator it2 = selectedPresets.iterator();
                            int index = 0;
                            while (it2.hasNext()) {
                                GetSyncPresetBean  getSyncPresetBean2 = (GetSyncPresetBean) it2.next();
                                int size = selectedPresets.size();
                                String url = getSyncPresetBean2.getUrl();
                                // Each file is named from the current time plus its position in
                                // this batch, so downloads started together get distinct paths.
                                String format = StringUtils.dateFormat.format(new Date());
                                String path = MyApplication.instance.getFilesDir().getPath();
                                // index starts at 0 for each batch. For example, three presets
                                // started within the same formatted time become <time>_0.txt,
                                // <time>_1.txt and <time>_2.txt in the app's files directory.
                                String filePath = path + "/" + format + "_" + index++ + ".txt";
                                // Each download gets a PendingInstallInfo holding its path, the
                                // shared presenter and its preset bean. This object is passed to
                                // downloadFile with the URL and path.
                                PendingInstallInfo pendingInstallInfo = new PendingInstallInfo(11, filePath, presenter, getSyncPresetBean2);
                                presenter.model.downloadFile(url, filePath, pendingInstallInfo);
                            }
                            break;
                        }
                    } else {
                        MyApplication.showToast(activity.getString(R.string.download_preset_hint));
                        break;
                    }
                }
                break;
        }
    }
}
