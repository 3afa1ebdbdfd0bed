/*
 * Lists local app presets and official presets so the user can pick some and upload them. initView
 * loads both LitePal tables into appItems: app rows become AppListItem, and official presets with
 * an empty preset URL become AddGameItem; rows are told apart by item type 17. onFileUploaded
 * collects results and, once their count equals items' size, walks the checked rows. It either
 * reports a transmission-sourced preset straight to onPresetUploaded or asks the presenter to
 * upload its icon. onPresetUploaded counts results and schedules a DeferredTask one second later
 * at most once, guarded by isUploading.
 */
package com.qx.shootingplus.ui.setting;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.SilentCallback;

import app.callback2.UploadPresetClickListener;

import app.callbacks.DeferredTask;
import app.callbacks.ListenerDispatcher;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.adapter.UploadPresetAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.bean.UploadFileBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityUploadPresetBinding;

import app.list.item.AddGameItem;
import app.list.item.AppListItem;

import app.base.RequestHelper;
import app.base.Callback2;

import app.dispatch3.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.collections.KeyMapUtils;

import app.activity.ProgressPopup;

import org.litepal.LitePal;

import app.tutorial2.UploadPresetPresenter;

public class UploadPresetActivity extends BaseActivity<RequestHelper, ActivityUploadPresetBinding> implements SilentCallback {
    public static final int DEFAULT_VALUE = 0;
    public UploadPresetAdapter adapter;
    public ProgressPopup popup;
    public UploadPresetPresenter uploadPresetPresenter;
    public boolean isAllSelected = false;
    public boolean isSelectAll = false;
    /**
     * items sets the target count that both upload callbacks compare selectedFiles against, while
     * appItems holds the rows the adapter shows.
     */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList appItems = new ArrayList<>();
    public final ArrayList selectedFiles = new ArrayList<>();
    public final ArrayList uploadedFiles = new ArrayList<>();
    /**
     * Becomes true the first time onPresetUploaded's completion test passes, so later results
     * don't schedule the deferred task again.
     */
    public boolean isUploading = false;

    @Override
    public final RequestHelper createPresenter() {
        uploadPresetPresenter = new UploadPresetPresenter();
        // Registering this activity as the callback lets onFileUploaded reach onPresetUploaded
        // through presenter.callback.
        uploadPresetPresenter.setCallback(this);
        return uploadPresetPresenter;
    }

    @Override
    public final int getLayoutId() {
        // The orientation rule is the same as on the screen-adaptation screen: sensor when KeyMapUtils.runsInLandscape
        // passes, portrait otherwise.
        if (KeyMapUtils.runsInLandscape(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_upload_preset;
    }

    @Override
    public final void initView() {

        binding.presetList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UploadPresetAdapter();
        binding.presetList.setAdapter(adapter);
        // Cleared first so that running initView again doesn't duplicate rows.
        appItems.clear();
        List<AppListBean> appList = LitePal.findAll(AppListBean.class);
        if (!(appList == null || appList.isEmpty())) {
            for (AppListBean appDbBean : appList) {
                AppListItem item = new AppListItem();
                item.data = appDbBean;
                appItems.add(item);
                appDbBean.getPresetData();
                appDbBean.getAppName();
                appDbBean.getPresetTransmissionUrl();
                appDbBean.isFromPresetTransmission();
            }
        }
        List<OfficialGamePresetDataBean> officialPresetList = LitePal.findAll(OfficialGamePresetDataBean.class);
        if (!(officialPresetList == null || officialPresetList.isEmpty())) {
            for (OfficialGamePresetDataBean appDbBean : officialPresetList) {
                // Official presets that already have a preset URL are skipped, so only those with
                // an empty URL become rows.
                if (StringUtils.isNotEmpty(appDbBean.getPresetUrl())) {
                    continue;
                }
                AddGameItem item = new AddGameItem();
                item.presetBean = appDbBean;
                appItems.add(item);
            }
        }

        adapter.setList(appItems);
        adapter.addChildClickViewIds(R.id.item_cl_preset_select);
        // Only taps on an item's item_cl_preset_select view reach the listener.
        adapter.setOnItemChildClickListener(new ListenerDispatcher(3, this));
    }

    @Override
    public final void initData() {
        binding.presetPublicHeader.ivBack.setOnClickListener(new UploadPresetClickListener(this, 0));
        binding.presetPublicHeader.tvAllIn.setOnClickListener(new UploadPresetClickListener(this, 1));
        binding.presetTitle.setOnClickListener(new UploadPresetClickListener(this, 2));
    }


    @Override
    public final void run() {
        // The popup is created on first use and reused on later calls.
        if (popup == null) {
            popup = new ProgressPopup(this, 0);
        }
        popup.showAtLocation(binding.layoutRoot, 17, 0, 0);
    }

    /**
     * Writes the current isSelectAll value into every row's check state; it doesn't change the
     * flag, so the flag must already hold the wanted state.
     */
    public final void toggleSelectAll() {
        List<MultiItemEntity> currentList = adapter.getData();
        if (currentList.isEmpty()) return;

        // 根据当前的 isSelectAll 状态设置新状态
        for (MultiItemEntity entity : currentList) {
            // Rows of type 17 are cast to AppListItem and every other type to AddGameItem, so any
            // third row type would throw ClassCastException.
            if (entity.getItemType() == 17) {
                ((AppListItem) entity).data.setChecked(isSelectAll);
            } else {
                ((AddGameItem) entity).presetBean.setCheck(isSelectAll);
            }
        }

        // The full list is refreshed because any row's check mark may have changed.
        adapter.notifyDataSetChanged();
    }


    public final void onFileUploaded(UploadFileBean result) {
        selectedFiles.add(result);
        // The loop runs when the counts first match; with 3 items it runs on the third result, and
        // a fourth makes the counts 4 and 3, so it doesn't run again.
        if (selectedFiles.size() == items.size()) {
            if (selectedFiles.isEmpty()) return;  // 无文件可上传
            UploadPresetPresenter presenter = this.uploadPresetPresenter;
            if (!items.isEmpty()) {
                for (MultiItemEntity entity : (ArrayList<MultiItemEntity>) items) {
                    boolean checked = entity.getItemType() == 17
                            ? ((AppListItem) entity).data.isChecked()
                            : ((AddGameItem) entity).presetBean.isCheck();
                    // Unchecked rows are skipped, so only the user's selection is uploaded.
                    if (!checked) {
                        continue;
                    }
                    if (entity.getItemType() == 17) {
                        AppListBean appBean = ((AppListItem) entity).data;
                        // 来自预设传输的方案直接回传，其余的先上传
                        if (appBean.isFromPresetTransmission()) {
                            // Builds the result from the local record, with the transmission URL
                            // as the icon, and reports it without a network upload.
                            UploadFileBean fileBean = new UploadFileBean();
                            fileBean.setId(appBean.getId());
                            fileBean.setPresetName(appBean.getReviseName());
                            fileBean.setGame(appBean.getAppName());
                            fileBean.setPkgname(appBean.getPackageName());
                            fileBean.setGame_icon(appBean.getPresetTransmissionUrl());
                            Callback2 view = presenter.callback;
                            // presenter.callback is this activity as set in createPresenter, which
                            // is why the cast back to UploadPresetActivity holds.
                            if (view != null && view instanceof SilentCallback) {
                                fileBean.getGame_icon();
                                fileBean.getPresetName();
                                ((UploadPresetActivity) (SilentCallback) presenter.callback).onPresetUploaded(fileBean);
                            }
                            continue;
                        }
                        appBean.getPresetData();
                        // Other app presets go through presenter.uploadIcon with their id, revised
                        // name, app name and package.
                        presenter.uploadIcon(appBean.getId(), appBean.getReviseName(), appBean.getAppName(), appBean.getPackageName());
                        continue;
                    }
                    OfficialGamePresetDataBean presetBean = ((AddGameItem) entity).presetBean;
                    presetBean.getPresetUrl();
                    // Official presets are uploaded the same way, using their name and pkgname
                    // fields.
                    presenter.uploadIcon(presetBean.getId(), presetBean.getReviseName(), presetBean.getName(), presetBean.getPkgname());
                }
            }
        }
    }


    public final void onPresetUploaded(UploadFileBean result) {
        uploadedFiles.add(result);

        // 当上传都完成后（例如选中的所有方案都已成功上传）
        if (uploadedFiles.size() > 0 && selectedFiles.size() == items.size() && !isUploading) {
            // Set before posting so that results arriving during the one-second delay can't post a
            // second task.
            isUploading = true;
            // 延迟 1 秒再执行
            binding.presetList.postDelayed(new DeferredTask(3,this), 1000L);
        }
    }

    public final void updateSelectAllIcon() {
        // The icon follows isSelectAll and is drawn at the left of tvAllIn.
        Drawable drawable = ContextCompat.getDrawable(this, isSelectAll ? R.mipmap.icon_preset_transmission_select : R.mipmap.icon_preset_transmission_default);
        binding.presetPublicHeader.tvAllIn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
