/*
 * Shows the user's games in two views at once, a vertical list and a four-column grid, both filled
 * from one items list loaded from the LitePal database. loadGameList reads every stored
 * AppListBean, wrapped as AppListItem, then every OfficialGamePresetDataBean, wrapped as
 * AddGameItem, hands the result to both adapters and appends one PlaceholderItem to each. Clicks
 * pass through dispatcher listeners into the static handleItemChildClick and dispatchSquareClick.
 * These either start a game or preset directly or pass the action to app.actions.ActionDispatcher.
 * updateList receives UpdateHomeListBean events and opens, renames or deletes an entry by
 * position, keeping both adapters and the database in step. Several EventBus events reload the
 * whole list.
 */
package com.qx.shootingplus.ui.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.ActionCallback;
import app.base.RequestHelper;
import app.dialog.ChoiceDialog;
import app.dialog.PopupMenu;
import app.dispatch.ActionDispatcher;
import app.dispatch2.EventDispatcher;
import app.dispatch2.EventDispatcher2;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import app.tutorial2.OfficialPresetLoader;
import app.tutorial2.DialogConfirmListener;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.adapter.MyGameAdapter;
import com.qx.shootingplus.adapter.MoreConfigSquareModeAdapter;
import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.bean.evnetbus.UpdateHomeListBean;
import com.qx.shootingplus.ui.AddGameActivity;
import com.qx.shootingplus.ui.AppInstalledActivity;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentCustomBinding;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.list.item.PlaceholderItem;
import app.list.item.AddGameItem;
import app.list.item.AppListItem;

import app.dispatch6.DialogDismissListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class CustomFragment extends BaseFragment<RequestHelper, FragmentCustomBinding> implements ActionCallback {

    /**
     * Rebuilt from scratch by each loadGameList call and passed to both adapters.
     */
    public final ArrayList<MultiItemEntity> items = new ArrayList<>();
    public MyGameAdapter gameAdapter;
    public MoreConfigSquareModeAdapter squareAdapter;
    public OfficialPresetLoader presenter9;

    public PopupMenu dialog;

    /**
     * Starts true, is cleared after the first load in onResume and is never set back to true here,
     * so later reloads rely on the EventBus handlers.
     */
    public boolean needRefresh = true;

    @Override
    public final RequestHelper createPresenter() {
        // handleItemChildClick uses presenter9 for installed-app entries, while preset entries get
        // a new loader on each click.
        this.presenter9 = new OfficialPresetLoader(this, true);
        return this.presenter9;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_custom;
    }

    @Override
    public final void initData() {
        LinearLayoutManager itemLayoutManager = new LinearLayoutManager(this.getContext());
        this.binding.rvCustom.setLayoutManager(itemLayoutManager);
        this.gameAdapter = new MyGameAdapter();
        this.binding.rvCustom.setAdapter(this.gameAdapter);
        // Every listed view id raises a child click, and all of them go to EventDispatcher in mode
        // 1 with this fragment.
        this.gameAdapter.addChildClickViewIds(R.id.tv_game_connect, R.id.tv_revise_name, R.id.tv_game_delete, R.id.tv_game_share, R.id.iv_game_connect, R.id.iv_revise_name, R.id.iv_game_delete, R.id.iv_game_share, R.id.btn_game, R.id.item_add_game_default);
        this.gameAdapter.setOnItemChildClickListener(new EventDispatcher(1, this));
        // The grid has four columns, and only the item_grid view raises clicks there.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 4);
        this.binding.rvGridMode.setLayoutManager(gridLayoutManager);
        this.squareAdapter = new MoreConfigSquareModeAdapter();
        this.binding.rvGridMode.setAdapter(this.squareAdapter);
        this.squareAdapter.addChildClickViewIds(R.id.item_grid);
        this.squareAdapter.setOnItemChildClickListener(new EventDispatcher2(1, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        int connectionState = MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
        // Loads once on the first resume; later refreshes come from the events
        // below.
        if (needRefresh) {
            loadGameList(); // 加载游戏列表
            needRefresh = false;
        }
    }

    @Override
    public final void initView() {
        DeviceUtils.registerEventBusIfNeeded(this);
        this.binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this.getActivity()));
        // A pull-to-refresh is passed to ActionDispatcher in mode 1 with this fragment.
        this.binding.refreshLayout.setOnRefreshListener(new ActionDispatcher(1, this));
    }

    @Override
    public final void run() {
    }

    public final void loadGameList() {
        // The list is cleared first so repeated loads add no duplicates. Installed apps are added
        // before presets, so app entries take the lowest positions.
        this.items.clear();
        // 查询用户安装的游戏
        List<AppListBean> appListBeanList = LitePal.findAll(AppListBean.class);
        if (appListBeanList != null && appListBeanList.size() > 0) {
            boolean hasItems = appListBeanList.size() > 0;
            for (AppListBean appBean : appListBeanList) {
                AppListItem appItem = new AppListItem();
                appItem.data = appBean;
                this.items.add(appItem);
            }
        }

        // 查询用户添加的预设
        List<OfficialGamePresetDataBean> presetBeanList = LitePal.findAll(OfficialGamePresetDataBean.class);
        if (presetBeanList != null && presetBeanList.size() > 0) {
            int totalItems = presetBeanList.size();
            for (OfficialGamePresetDataBean presetBean : presetBeanList) {
                AddGameItem addGameItem = new AddGameItem();
                addGameItem.presetBean = presetBean;
                this.items.add(addGameItem);
            }
        }
        int totalCount = this.items.size();
        if (this.gameAdapter != null) {
            // Both adapters get the same items, so a position refers to the same entry in each.
            // updateList and deleteItem depend on this when they index one adapter and change
            // both.
            this.gameAdapter.setList(this.items);
        }
        int itemSize = this.items.size();
        if (this.squareAdapter != null) {
            this.squareAdapter.setList(this.items);
        }
        int size = this.items.size();
        if (this.gameAdapter != null) {
            // The placeholder is added after the data, so it takes the last position. For example,
            // 2 apps and 1 preset give apps at 0 and 1, the preset at 2 and the placeholder at 3
            // in both adapters.
            this.gameAdapter.addData(new PlaceholderItem());
        }
        if (this.squareAdapter != null) {
            getString(R.string.custom_add_game);
            this.squareAdapter.addData(new PlaceholderItem());
        }
        int finalCount = this.items.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePresetList(String updatePresetList) {
        // Every String event on the bus reaches this handler, and only the exact value
        // updateCustomList reloads the list.
        if (!TextUtils.isEmpty(updatePresetList) && updatePresetList.equals("updateCustomList")) {
            loadGameList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateCustomList(AppListBean appListBean) {
        // Any AppListBean event reloads the whole list; its content is not read.
        loadGameList();
    }

    // 预设传输导入，更新自定义
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateCustomListByPresetTransmission(String upDateCustomListByPresetTransmission) {
        // Only the exact string upDateCustomListByPresetTransmission triggers a reload here. Other
        // strings are ignored.
        if (!TextUtils.isEmpty(upDateCustomListByPresetTransmission) && "upDateCustomListByPresetTransmission".equals(upDateCustomListByPresetTransmission)) {
            loadGameList();
        }
    }

    /**
     * Items of type 18 are cast to AddGameItem and items of type 17 to AppListItem. Any other
     * type, including the placeholder unless it reports one of these, is ignored.
     */
    public static void handleItemChildClick(CustomFragment customFragment, int position, int viewId, MultiItemEntity item) {
        if (item.getItemType() == 18) {
            AddGameItem addGameItem = (AddGameItem) item;
            OfficialGamePresetDataBean presetBean = addGameItem.presetBean;
            // The start button needs connection state 1, no mute and permission to draw overlays.
            // A missing overlay permission opens a ChoiceDialog with a DialogConfirmListener in
            // mode 4, and each other failure shows a toast.
            if (viewId == R.id.btn_game) {
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1) {
                    MyApplication.showToast(customFragment.getString(R.string.connect_device_tips));
                } else if (MyApplication.instance.isMuted) {
                    MyApplication.showToast(customFragment.getString(R.string.mode_error));
                } else if (!DeviceUtils.canDrawOverlays(customFragment.getContext())) {
                    FragmentActivity activity = customFragment.getActivity();
                    ChoiceDialog choiceDialog = new ChoiceDialog(activity, 0);
                    choiceDialog.callback = new DialogConfirmListener(activity, choiceDialog, 4);
                    choiceDialog.show();
                } else {
                    OfficialGamePresetDataBean officialPresetBean = addGameItem.presetBean;
                    String presetUrl = officialPresetBean.getPresetUrl();
                    // With a preset URL, MainActivity.instance.run() is called and a new loader
                    // loads the preset, and the bean is marked as not custom-added. Without a URL,
                    // the game's package is launched directly and the bean is marked custom-added.
                    if (StringUtils.isNotEmpty(presetUrl)) {
                        MainActivity activity = MainActivity.instance;
                        customFragment.getString(R.string.wait);
                        activity.run();
                        OfficialPresetLoader presenter = new OfficialPresetLoader(customFragment, true);
                        AppListBean appListBean = new AppListBean();
                        appListBean.setPresetData(presetUrl);
                        appListBean.setPackageName(officialPresetBean.getPkgname());
                        presenter.loadMyPreset(appListBean);
                        officialPresetBean.setCustomAddGame(false);
                    } else {
                        DeviceUtils.launchAppByPackage(customFragment.getActivity(), presetBean.getPkgname());
                        officialPresetBean.setCustomAddGame(true);

                    }
                    DialogDismissListener dialogDismissListener = DialogDismissListener.getInstance();
                    String gameName = officialPresetBean.getName();
                    // The preset bean becomes the target of the shared DialogDismissListener.
                    dialogDismissListener.target = officialPresetBean;
                }
            } else {
                // Any other button builds a new AppListBean that carries only the preset URL, when
                // there is one, and dispatches it with kind 18 and page type 2.
                AppListBean appListBean = new AppListBean();
                if (StringUtils.isNotEmpty(presetBean.getPresetUrl())) {
                    appListBean.setPresetData(presetBean.getPresetUrl());
                }
                app.actions.ActionDispatcher pageAction = new app.actions.ActionDispatcher(position, 18, 2);
                pageAction.dispatch(customFragment.getActivity(), viewId, appListBean);
            }
        } else if (item.getItemType() == 17) {
            AppListItem appListItem = (AppListItem) item;
            AppListBean appListBean = appListItem.data;
            // Type 17 entries that are not marked isCustomInstalledApp ignore every click.
            if (appListBean.isCustomInstalledApp()) {
                if (viewId == R.id.btn_game) {
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1) {
                        MyApplication.showToast(customFragment.getString(R.string.connect_device_tips));
                    } else if (MyApplication.instance.isMuted) {
                        MyApplication.showToast(customFragment.getString(R.string.mode_error));
                    } else if (!DeviceUtils.canDrawOverlays(customFragment.getContext())) {
                        FragmentActivity activity = customFragment.getActivity();
                        ChoiceDialog choiceDialog = new ChoiceDialog(activity, 0);
                        choiceDialog.callback = new DialogConfirmListener(activity, choiceDialog, 4);
                        choiceDialog.show();
                    } else {
                        // An entry with preset data that did not come from transmission is loaded
                        // through presenter9. A transmitted entry is downloaded instead. An entry
                        // with no preset data that was not transmitted does nothing.
                        if (!TextUtils.isEmpty(appListBean.getPresetData()) && !appListBean.isFromPresetTransmission()) {
                            MainActivity activity = MainActivity.instance;
                            customFragment.getString(R.string.wait);
                            activity.run();
                            customFragment.presenter9.loadMyPreset(appListBean);
                        }
                        if (appListBean.isFromPresetTransmission()) {
                            MainActivity activity = MainActivity.instance;
                            customFragment.getString(R.string.wait);
                            activity.run();
                            customFragment.presenter9.downloadOfficialPreset(appListBean);
                        }
                    }
                } else {
                    // Buttons other than start dispatch the stored bean with kind 17 and page type
                    // 2.
                    app.actions.ActionDispatcher pageAction = new app.actions.ActionDispatcher(position, 17, 2);
                    pageAction.dispatch(customFragment.getActivity(), viewId, appListBean);
                }
            }
        }
    }

    public static void dispatchSquareClick(CustomFragment customFragment, int viewId, int index, int position, AppListBean appListBean) {
        // Grid clicks skip the connection checks and go straight to the dispatcher with the given
        // index as the kind and page type 2.
        app.actions.ActionDispatcher pageAction = new app.actions.ActionDispatcher(position, index, 2);
        pageAction.dispatch(customFragment.getActivity(), viewId, appListBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateHomeListBean updateHomeListBean) {
        // Only page type 2 is handled. position indexes gameAdapter's data, and the same position
        // is used for squareAdapter.
        if (updateHomeListBean.getPageType() == 2) {
            int id = updateHomeListBean.getId();
            int position = updateHomeListBean.getPosition();
            MultiItemEntity item = this.gameAdapter.getData().get(position);
            int operateType = updateHomeListBean.getOperateType();
            // id picks the entry kind (17 for app, 18 for preset), and operateType picks the
            // action: 17 opens a detail activity, 18 renames and 19 deletes.
            if (id == 17) {
                AppListBean appListBean = ((AppListItem) item).data;
                switch (operateType) {
                    case 17:
                        AppInstalledActivity.start(this.getActivity(), appListBean);
                        break;
                    case 18:
                        // The rename changes the bean in memory, refreshes that row in both
                        // adapters, saves reviseName by row id and then posts updateMyGameList.
                        appListBean.setReviseName(updateHomeListBean.getRevisedGameName());
                        this.gameAdapter.notifyItemChanged(position);
                        this.squareAdapter.notifyItemChanged(position);
                        ContentValues values = new ContentValues();
                        values.put("reviseName", updateHomeListBean.getRevisedGameName());
                        LitePal.update(AppListBean.class, values, appListBean.getId());
                        DeviceUtils.postEvent("updateMyGameList"); // 通知数据更新了
                        break;
                    case 19:
                        this.deleteItem(position, id);
                        DeviceUtils.postEvent("updateMyGameList");
                        break;
                }
            } else if (id == 18) {
                switch (operateType) {
                    case 17:
                        OfficialGamePresetDataBean presetBean = ((AddGameItem) item).presetBean;
                        Context context = this.getContext();
                        OfficialGamePresetDataBean officialPresetBean = AddGameActivity.presetData;
                        Intent intent = new Intent(context, AddGameActivity.class);
                        intent.addFlags(268435456);
                        // The preset reaches AddGameActivity through its static presetData field,
                        // which is set before the activity starts.
                        AddGameActivity.presetData = presetBean;
                        long id2 = presetBean.getId();
                        context.startActivity(intent);
                        break;
                    case 18:
                        presetBean = ((AddGameItem) item).presetBean;
                        // The new preset name is written to the bean, refreshed in both adapters
                        // and saved to the name column by row id.
                        presetBean.setName(updateHomeListBean.getRevisedGameName());
                        this.gameAdapter.notifyItemChanged(position);
                        this.squareAdapter.notifyItemChanged(position);
                        ContentValues values = new ContentValues();
                        values.put("name", updateHomeListBean.getRevisedGameName());
                        LitePal.update(OfficialGamePresetDataBean.class, values, presetBean.getId());
                        DeviceUtils.postEvent("updateMyGameList");
                        break;
                    case 19:
                        this.deleteItem(position, id);
                        DeviceUtils.postEvent("updateMyGameList");
                        break;
                }
            }
        } else {
        }
    }

    public final void deleteItem(int position, int itemType) {
        // The item is read from gameAdapter before removal. itemType selects both the cast and the
        // table the row is deleted from.
        int resourceId = MyApplication.instance.gravityFlags;
        MultiItemEntity item = this.gameAdapter.getData().get(position);
        if (itemType == 17) {
            AppListBean appListBean = ((AppListItem) item).data;
            // The same position is removed from both adapters so they stay aligned, then the
            // database row is deleted by id. For example, deleting position 2 removes index 2 in
            // both lists, and the placeholder moves up by one.
            this.gameAdapter.removeAt(position);
            this.squareAdapter.removeAt(position);
            LitePal.delete(AppListBean.class, appListBean.getId());
        } else if (itemType == 18) {
            AddGameItem addGameItem = (AddGameItem) item;
            OfficialGamePresetDataBean presetBean = addGameItem.presetBean;
            this.gameAdapter.removeAt(position);
            this.squareAdapter.removeAt(position);
            LitePal.delete(OfficialGamePresetDataBean.class, presetBean.getId());
        }
    }

}
