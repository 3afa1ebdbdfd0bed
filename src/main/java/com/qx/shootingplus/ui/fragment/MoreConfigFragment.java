/*
 * Shows downloadable presets in two recycler views, a vertical list and a four-column grid, with
 * pull-to-refresh, and loads the preset list from the server. createPresenter builds a
 * DialogLauncher with this fragment as its callback and keeps it in presenter10. initView creates
 * both adapters and their listeners. initData attaches the adapters, registers on the event bus
 * and starts the first load. initData therefore depends on initView having run, because it
 * dereferences squareAdapter. A posted "updateMorePresetList" string starts another load.
 */
package com.qx.shootingplus.ui.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.MoreConfigCallback;

import com.qx.shootingplus.adapter.MoreConfigAdapter;
import com.qx.shootingplus.adapter.SquareModeAdapter;
import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.bean.entities.GetGamePresetListEntity;
import com.qx.shootingplus.model.GetGamePresetListModel;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentMoreConfigBinding;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.base.RequestHelper;

import app.dispatch3.ActionDispatcher;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.tutorial2.DialogLauncher;
import app.tutorial2.PresetDownloader;

import org.greenrobot.eventbus.Subscribe;

public class MoreConfigFragment extends BaseFragment<RequestHelper, FragmentMoreConfigBinding> implements MoreConfigCallback {

    public DialogLauncher presenter10;
    public MoreConfigAdapter moreAdapter;
    public SquareModeAdapter squareAdapter;
    public List gameList = new ArrayList();
    /**
     * The game of the preset most recently handed to PresetDownloader by onPresetClicked.
     */
    public int gameId;
    public boolean loadingPresetList = false;
    public boolean listRefreshed = false;

    /**
     * Only clears the preset-loading flag.
     */
    @Override
    public final void run() {
        if (loadingPresetList) {
            loadingPresetList = false;
        }
    }

    @Override
    public final RequestHelper createPresenter() {
        DialogLauncher presenter = new DialogLauncher();
        presenter.setCallback(this);
        new GetGamePresetListModel();
        // The presenter is also kept as a DialogLauncher so loadPresetList and onPresetClicked can
        // reach it. loadPresetList does nothing while it is null.
        this.presenter10 = presenter;
        return presenter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_more_config;
    }

    @Override
    public final void initData() {
        // Registration lets updatePresetList receive strings posted on the event bus.
        DeviceUtils.registerEventBusIfNeeded(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvGridMode.setLayoutManager(manager);
        binding.rvGridMode.setAdapter(moreAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        binding.rvMoreConfig.setLayoutManager(gridLayoutManager);
        binding.rvMoreConfig.setAdapter(squareAdapter);
        // Clicks on item_grid views inside grid rows are reported as child clicks.
        squareAdapter.addChildClickViewIds(R.id.item_grid);
        // The first load is skipped while the application's isUpdating flag is set.
        if (!MyApplication.instance.isUpdating) {
            loadPresetList();
        }
    }

    @Override
    public final void initView() {
        moreAdapter = new MoreConfigAdapter();
        moreAdapter.addChildClickViewIds(R.id.btn_game, R.id.tv_star_count, R.id.tv_download_count);
        // Child clicks in the list and item clicks in the grid both go to ActionDispatcher mode 1
        // with this fragment.
        moreAdapter.setOnItemChildClickListener(new ActionDispatcher(1, this));
        squareAdapter = new SquareModeAdapter();
        squareAdapter.setOnItemClickListener(new ActionDispatcher(1, this));

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Pulling down to refresh is handled by CallbackDispatcher mode 1.
        binding.refreshLayout.setOnRefreshListener(new CallbackDispatcher(1, this));
    }

    public final void loadPresetList() {
        if (presenter10 != null) {
            // Request parameters are built fresh on each load.
            GetGamePresetListEntity entity = new GetGamePresetListModel().createParams();
            // The request is wrapped by the presenter's observeResponse and subscribed with two
            // dispatchers, tagged 22 and 23, both bound to the presenter.
            presenter10.observeResponse(RequestHelper.getApiService().getPresetList(entity)).subscribe(new app.dispatch5.ActionDispatcher(22, presenter10), new app.dispatch.ActionDispatcher(23, presenter10));
        }
    }

    /**
     * There are three outcomes. If the app is not installed, it shows the preset name with the
     * install message and opens the store page for its package. If the app is installed but
     * overlay drawing is not allowed, the presenter shows a dialog. Otherwise it records the game
     * id, hands the preset to PresetDownloader with true, and runs MainActivity.
     */
    public static void onPresetClicked(MoreConfigFragment fragment, OfficialGamePresetDataBean preset) {
        if (preset.isInstalledApp()) {
            if (!DeviceUtils.canDrawOverlays(fragment.getContext())) {
                fragment.presenter10.showDialog(fragment.getActivity());
            } else {
                fragment.gameId = preset.getGameId();
                PresetDownloader presetInstaller = new PresetDownloader(fragment);
                presetInstaller.setPreset(preset, true);
                MainActivity.instance.run();
            }
        } else {
            MyApplication.showToast(preset.getName() + MyApplication.instance.getString(R.string.install_content));
            StringUtils.openAppStore(fragment.getActivity(), preset.getPkgname());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePresetList(String type) {
        // The isEmpty check filters out null and empty strings before the comparison.
        if (!TextUtils.isEmpty(type) && type.equals("updateMorePresetList")) {
            loadPresetList();
        }
    }

    /** A favourite request of the list is on its way; no second one is sent until it ends. */
    public boolean isCollecting;
}
