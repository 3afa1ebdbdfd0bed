/*
 * Lists presets passed in through the intent so the user can select some or all of them. initData
 * copies the presets from the getSyncPresetSuccess extra into presetList and puts that list into a
 * DownloadPresetAdapter. It hooks the back button, the select-all label and pswText to
 * DownloadPresetClickListener, and taps on an item's select area to an ActionDispatcher. The
 * selectAll field drives toggleSelectAll, which checks or unchecks every preset, and
 * updateSelectIcon, which swaps the select-all icon. run shows a ProgressPopup centred over the
 * container.
 */
package com.qx.shootingplus.ui.setting;

import app.dispatch.ActionDispatcher;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.MarkerCallback;

import app.callback2.DownloadPresetClickListener;

import com.qx.shootingplus.adapter.DownloadPresetAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.GetSyncPresetBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityDownloadPresetBinding;

import app.base.RequestHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import app.collections.KeyMapUtils;

import app.activity.ProgressPopup;

import app.tutorial2.BaseHelper;

public class DownloadPresetActivity extends BaseActivity<RequestHelper, ActivityDownloadPresetBinding> implements MarkerCallback {
    public DownloadPresetAdapter presetAdapter;
    public final ArrayList presetList = new ArrayList();
    public ProgressPopup popupWindow;
    /**
     * Target state for select-all; toggleSelectAll and updateSelectIcon read it but never change
     * it, so callers set it first.
     */
    public boolean selectAll = false;
    public final ArrayList selectedPresets = new ArrayList();
    public boolean allChecked = false;
    public final ArrayList downloadList = new ArrayList();

    @Override
    public final RequestHelper createPresenter() {
        return new BaseHelper();
    }

    @Override
    public final int getLayoutId() {
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(4);
        } else {
            setRequestedOrientation(1);
        }
        return R.layout.activity_download_preset;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        Serializable getSyncPresetSuccess = getIntent().getSerializableExtra("getSyncPresetSuccess");
        // A missing extra gives null and leaves presetList empty; toggleSelectAll later casts each
        // element to GetSyncPresetBean.
        ArrayList data = (ArrayList) getSyncPresetSuccess;
        // Cleared before filling so that running initData again does not duplicate presets.
        this.presetList.clear();
        if (data != null && data.size() > 0) {
            this.presetList.addAll(data);
        }

        (this.binding).layoutPresetTransmissionPublicHeader.ivBack.setOnClickListener((new DownloadPresetClickListener(this, 0)));
        (this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.presetAdapter = new DownloadPresetAdapter();
        (this.binding).recyclerView.setAdapter(this.presetAdapter);
        this.presetAdapter.setNewInstance(this.presetList);
        // Only taps on item_cl_preset_select inside an item reach the child click listener.
        this.presetAdapter.addChildClickViewIds(R.id.item_cl_preset_select);
        this.presetAdapter.setOnItemChildClickListener(new ActionDispatcher(3, this));

        (this.binding).layoutPresetTransmissionPublicHeader.tvAllIn.setOnClickListener(new DownloadPresetClickListener(this, 1));

        (this.binding).pswText.setOnClickListener(new DownloadPresetClickListener(this, 2));
    }

    public final void updateSelectIcon() {
        // The icon depends on selectAll alone: true shows the selected mipmap, false the default
        // one.
        Drawable drawable = ContextCompat.getDrawable(this, this.selectAll ? R.mipmap.icon_preset_transmission_select : R.mipmap.icon_preset_transmission_default);

        (this.binding).layoutPresetTransmissionPublicHeader.tvAllIn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public final void toggleSelectAll() {
        ArrayList list = this.presetList;
        // An empty list skips the adapter refresh entirely.
        if (list != null && list.size() > 0) {
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                GetSyncPresetBean bean = (GetSyncPresetBean) iterator.next();
                bean.setChecked(this.selectAll);
            }

            this.presetAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void run() {
        if (this.popupWindow == null) {
            this.popupWindow = new ProgressPopup(this, 0);
        }

        // Gravity 17 is Gravity.CENTER, so with zero offsets the popup sits in the middle of
        // containerLayout; it is built once and reused.
        this.popupWindow.showAtLocation((this.binding).containerLayout, 17, 0, 0);
    }
}
