/*
 * Handles clicks on the upload-preset screen, and action chooses between closing it, toggling
 * select-all and uploading. An upload gathers the chosen entries into activity.items and marks the
 * screen busy through isAllSelected. It then hands each entry either to a silent callback or to
 * the UploadPresetPresenter. While isAllSelected is true, upload clicks do nothing.
 */
package app.callback2;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.UploadFileBean;
import com.qx.shootingplus.ui.setting.UploadPresetActivity;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;

import app.callback.SilentCallback;
import app.list.item.AddGameItem;
import app.list.item.AppListItem;
import app.tutorial2.UploadPresetPresenter;

public final class UploadPresetClickListener implements View.OnClickListener {
    public final int action;
    public final UploadPresetActivity activity;

    /**
     * mode becomes action: 0 closes the screen, 1 toggles select-all, and any other value uploads.
     */
    public UploadPresetClickListener(UploadPresetActivity activity, int mode) {
        this.action = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The flag is flipped before the icon and list calls, so both see the new value.
                activity.isSelectAll = !activity.isSelectAll;
                activity.updateSelectAllIcon();
                activity.toggleSelectAll();
                return;

            default:
                // isAllSelected works as a busy guard: a second upload click is ignored until the
                // flag is reset, as the non-silent path below does.
                if (!activity.isAllSelected) {
                    activity.isUploading = false;
                    activity.items.clear();
                    activity.selectedFiles.clear();
                    // With select-all on, every entry is taken. Otherwise a type 17 entry counts
                    // when its AppListItem data is checked, and any other type is cast to
                    // AddGameItem and counts when its preset is checked.
                    if (activity.isSelectAll) {
                        activity.items.addAll(activity.appItems);
                    } else if (!activity.appItems.isEmpty()) {
                        for (MultiItemEntity entity : (ArrayList<MultiItemEntity>) activity.appItems) {
                            if (entity.getItemType() == 17) {
                                if (((AppListItem) entity).data.isChecked()) {
                                    activity.items.add(entity);
                                }
                            } else if (((AddGameItem) entity).presetBean.isCheck()) {
                                activity.items.add(entity);
                            }
                        }
                    }
                    activity.items.size();
                    // When nothing is chosen, the busy flag stays unset and the upload_preset_hint
                    // toast is shown.
                    if (!activity.items.isEmpty()) {
                        activity.isAllSelected = true;
                        activity.run();
                        //上传预设文件
                        UploadPresetPresenter temp = activity.uploadPresetPresenter;
                        if (!activity.items.isEmpty()) {
                            for (final MultiItemEntity item : (ArrayList<MultiItemEntity>) activity.items) {
                                if (item.getItemType() == 17) {
                                    AppListItem appListItem = (AppListItem) item;
                                    AppListBean appListBean = appListItem.data;
                                    // Only app items that come from preset transmission are
                                    // uploaded as they are; all others have their preset file uploaded by the presenter.
                                    if (appListBean.isFromPresetTransmission()) {
                                        UploadFileBean uploadFileBean = new UploadFileBean();
                                        uploadFileBean.setId(appListBean.getId());
                                        uploadFileBean.setPresetName(appListBean.getReviseName());
                                        uploadFileBean.setGame(appListBean.getAppName());
                                        uploadFileBean.setPkgname(appListBean.getPackageName());
                                        uploadFileBean.setUrl(appListBean.getPresetUrlByTransmission());
                                        // 假如有回调，而且回调是静默上传
                                        if (temp.callback != null && temp.callback instanceof SilentCallback) {
                                            uploadFileBean.getUrl();
                                            uploadFileBean.getPresetName();
                                            ((UploadPresetActivity) (SilentCallback) temp.callback).onFileUploaded(uploadFileBean);
                                        } else {
                                            // This path uses this listener's activity; it resets
                                            // the busy flag and closes the popup.
                                            UploadPresetActivity callbackActivity = activity;
                                            callbackActivity.isAllSelected = false;
                                            if (callbackActivity.popup != null) {
                                                callbackActivity.popup.dismiss();
                                            }
                                        }
                                    } else {
                                        temp.uploadPresetFile(item);
                                    }
                                } else {
                                    temp.uploadPresetFile(item);
                                }
                            }
                        }
                    } else {
                        MyApplication.showToast(activity.getString(R.string.upload_preset_hint));
                    }
                }
                return;
        }
    }
}
