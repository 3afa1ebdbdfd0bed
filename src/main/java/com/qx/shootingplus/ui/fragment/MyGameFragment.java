/*
 * Lists the user's games, meaning custom presets and added apps stored with LitePal, in a vertical
 * list and a four-column grid. It also downloads an official preset's config file and opens,
 * renames and deletes entries. createPresenter prepares a MyGameCallback with a
 * UseOfficialPresetModel. initView creates the adapters and listeners and registers on the event
 * bus. initData attaches the adapters and starts a server load unless the application is updating.
 * refreshList rebuilds itemList from the database and gives it to both adapters. updateList and
 * removeItem then apply one position to both adapters, so they rely on the two adapters holding
 * rows in the same order.
 */
package com.qx.shootingplus.ui.fragment;

import app.callbacks.ListenerDispatcher;
import app.callbacks.CallbackDispatcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.ResultCallback;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.adapter.MoreConfigSquareModeAdapter;
import com.qx.shootingplus.adapter.MyGameAdapter;
import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.bean.evnetbus.UpdateHomeListBean;
import com.qx.shootingplus.model.GetGamePresetListModel;
import com.qx.shootingplus.model.UseOfficialPresetModel;
import com.qx.shootingplus.ui.AddGameActivity;
import com.qx.shootingplus.ui.AppInstalledActivity;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentRecommendBinding;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.list.item.PlaceholderItem;
import app.list.item.AddGameItem;
import app.list.item.AppListItem;

import app.base.RequestHelper;

import app.dispatch3.DeviceUtils;

import app.dispatch6.DialogDismissListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import app.tutorial2.MyGameCallback;

import app.dispatch4.LambdaDispatcher;
import org.greenrobot.eventbus.Subscribe;

public class MyGameFragment extends BaseFragment<RequestHelper, FragmentRecommendBinding> implements ResultCallback {
    /**
     * Kept as a MyGameCallback so loadGameList and onPresetSelected can set its fields.
     * loadGameList does nothing while it is null.
     */
    public MyGameCallback presenter11;
    public MyGameAdapter gameAdapter;
    public MoreConfigSquareModeAdapter squareAdapter;
    public int gameId;
    /**
     * Cleared by reloadList and refreshList. refreshList refills it with the custom presets read
     * from the database.
     */
    public final ArrayList gameList = new ArrayList();

    public boolean loadingGameList = false;
    /**
     * Rows in a fixed order: custom presets first, then added apps, then a single placeholder at
     * the end.
     */
    public final ArrayList itemList = new ArrayList();

    @Override
    public final void run() {
    }

    @Override
    public final RequestHelper createPresenter() {
        MyGameCallback presenter = new MyGameCallback();
        // filePath starts out null. onPresetSelected sets it before any download.
        presenter.filePath = null;
        presenter.setCallback(this);
        // The model performs the config download in onPresetSelected.
        presenter.model = new UseOfficialPresetModel();
        this.presenter11 = presenter;
        return presenter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public final void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvCustom.setLayoutManager(manager);
        // gameAdapter is created in initView, so initView must run before initData.
        binding.rvCustom.setAdapter(gameAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        binding.rvGridMode.setLayoutManager(gridLayoutManager);
        binding.rvGridMode.setAdapter(squareAdapter);

        boolean updating = MyApplication.instance.isUpdating;
        // The server load is skipped while the application's isUpdating flag is set.
        if (!MyApplication.instance.isUpdating) {
            loadGameList();
        }
    }

    @Override
    public final void initView() {
        DeviceUtils.registerEventBusIfNeeded(this);
        gameAdapter = new MyGameAdapter();
        // Only these child views produce child-click events, all routed to ListenerDispatcher mode
        // 0.
        gameAdapter.addChildClickViewIds(R.id.btn_game, R.id.tv_star_count, R.id.tv_download_count, R.id.tv_game_connect, R.id.tv_revise_name, R.id.tv_game_delete, R.id.tv_game_share, R.id.iv_game_connect,
                R.id.iv_revise_name, R.id.iv_game_delete, R.id.iv_game_share, R.id.item_add_game_default);
        gameAdapter.setOnItemChildClickListener(new ListenerDispatcher(0,this));

        squareAdapter = new MoreConfigSquareModeAdapter();
        squareAdapter.addChildClickViewIds(R.id.item_grid);
        // Whole-item clicks in the grid go to DialogDismissListener mode 1.
        squareAdapter.setOnItemClickListener(new DialogDismissListener(1, this));

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Pulling down to refresh is handled by CallbackDispatcher mode 0.
        binding.refreshLayout.setOnRefreshListener(new CallbackDispatcher(0, this));


    }

    public final void loadGameList() {
        if (presenter11 != null) {
            // Parameters are sent as a map, and the response is subscribed with dispatchers tagged
            // 19 and 21, both bound to the presenter.
            HashMap<String, Object> map = new GetGamePresetListModel().createParamsByHashMap();
            presenter11.observeResponse(RequestHelper.getApiService().getPresetListByMap(map)).subscribe(new CallbackDispatcher(19, presenter11), new LambdaDispatcher(21, presenter11));
        }
    }

    /**
     * Runs MainActivity, then copies the preset's key, macro and macro-point limits and the device
     * project name into the presenter. A non-empty eurl is downloaded to
     * <filesDir>/<projectName>.txt. Otherwise url is downloaded to a file with an .ini extension.
     * For example, project "X1" with no eurl gives filesDir/X1.ini. If the chosen URL is empty,
     * nothing is downloaded and the popup is dismissed.
     */
    public static void onPresetSelected(MyGameFragment fragment, OfficialGamePresetDataBean preset) {
        // 点击配置列表 开始下载 开始配置
        MainActivity.instance.run();
        fragment.gameId = preset.getGameId();
        MyGameCallback presenter = fragment.presenter11;
        presenter.preset = preset;
        presenter.maxKey = presenter.preset.getMaxKey();
        presenter.maxMacro = presenter.preset.getMaxMacro();
        presenter.maxMacroPoint = presenter.preset.getMaxMacroPoint();
        presenter.projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
        String downloadUrl;
        if (!TextUtils.isEmpty(presenter.preset.getEurl())) {
            downloadUrl = presenter.preset.getEurl();
            presenter.filePath = MyApplication.instance.getFilesDir().getPath() + "/" + presenter.projectName + ".txt";
        } else {
            downloadUrl = presenter.preset.getUrl();
            presenter.filePath = MyApplication.instance.getFilesDir().getPath() + "/" + presenter.projectName + ".ini";
        }
        if (!TextUtils.isEmpty(downloadUrl)) {
            preset.getName();
            File dst = new File(presenter.filePath);
            // Any earlier file at the same path is deleted first, so the download does not start
            // from stale content. The delete result is not checked.
            if (dst.exists()) {
                dst.delete();
            }
            String path = presenter.filePath;
            // The download reports back through MultiCallback mode 21, which is bound to the
            // presenter.
            app.ads.MultiCallback multiCallback = new app.ads.MultiCallback(21, presenter);
            presenter.model.downloadFile(downloadUrl, path, multiCallback);
        } else {
            MainActivity.instance.dismissPopup();
        }
    }

    public static void onAppSelected(MyGameFragment fragment, int position, int appId, int confId, AppListBean appListBean) {
        // The configuration id, app id and 1 select the action, which gets the activity, the row
        // position and the app bean.
        new app.actions.ActionDispatcher(confId, appId, 1).dispatch(fragment.getActivity(), position, appListBean);
    }

    /**
     * Drops the cached presets and requests the list from the server again.
     */
    public final void reloadList() {
        gameList.clear();
        loadGameList();
    }

    /**
     * Rebuilds both lists only from the database, not from the server, and dismisses
     * MainActivity's popup first.
     */
    public final void refreshList() {
        MainActivity.instance.dismissPopup();

        int modeValue = DeviceUtils.MODE_ZERO;
        gameList.clear();
        itemList.clear();
        List customGames = LitePal.findAll(OfficialGamePresetDataBean.class);
        // With no stored presets, no preset rows are added and the apps follow directly.
        if (customGames.size() > 0) {
            Iterator iterator = customGames.iterator();

            while (iterator.hasNext()) {
                OfficialGamePresetDataBean customGame = (OfficialGamePresetDataBean) iterator.next();
                AddGameItem item0 = new AddGameItem();
                item0.presetBean = customGame;
                itemList.add(item0);
            }
        }
        customGames.size();
        modeValue = DeviceUtils.MODE_ZERO;
        gameList.addAll(customGames);
        List appList = LitePal.findAll(AppListBean.class);
        // A null or empty app list adds no app rows.
        if (appList != null && appList.size() > 0) {
            Iterator iterator1 = appList.iterator();

            while (iterator1.hasNext()) {
                AppListBean appListBean = (AppListBean) iterator1.next();
                AppListItem appListItem = new AppListItem();
                appListItem.data = appListBean;
                itemList.add(appListItem);
            }
        }
        getString(R.string.custom_add_game);
        // The placeholder always comes last. For example, two presets and one app give four rows:
        // presets at 0 and 1, the app at 2 and the placeholder at 3.
        itemList.add(new PlaceholderItem());
        gameAdapter.setList(itemList);
        squareAdapter.setList(itemList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateHomeListBean bean) {
        int pageType = bean.getPageType();
        if (pageType == 1) {
            int itemType = bean.getId();
            int position = bean.getPosition();
            // The position must index gameAdapter's data, and the row there must match the id's
            // item class, or the cast below throws.
            MultiItemEntity multiItemEntity = gameAdapter.getData().get(position);
            int itemTypeStatus = bean.getOperateType();
            if (itemType == 17) {
                AppListBean appBean = ((AppListItem) multiItemEntity).data;
                if (itemTypeStatus == 17) {
                    AppInstalledActivity.start(getActivity(), appBean);
                } else if (itemTypeStatus == 18) {
                    // A rename updates the bean, redraws the row in both adapters, writes the new
                    // name to the database by id, and then posts "updateCustomList".
                    appBean.setReviseName(bean.getRevisedGameName());
                    gameAdapter.notifyItemChanged(position);
                    squareAdapter.notifyItemChanged(position);
                    ContentValues values = new ContentValues();
                    values.put("reviseName", bean.getRevisedGameName());
                    LitePal.update(AppListBean.class, values, appBean.getId());
                    DeviceUtils.postEvent("updateCustomList");
                } else if (itemTypeStatus == 19) {
                    removeItem(position, itemType);
                    DeviceUtils.postEvent("updateCustomList");
                }
            } else if (itemType == 18) {
                if (itemTypeStatus == 17) {
                    Context context = getContext();
                    OfficialGamePresetDataBean preset = ((AddGameItem) multiItemEntity).presetBean;
                    OfficialGamePresetDataBean previousPreset = AddGameActivity.presetData;
                    Intent intent = new Intent(context, AddGameActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The preset reaches AddGameActivity through this static field, not through
                    // intent extras, and it is assigned before the activity starts.
                    AddGameActivity.presetData = preset;
                    preset.getId();
                    context.startActivity(intent);
                } else if (itemTypeStatus == 18) {
                    OfficialGamePresetDataBean preset = ((AddGameItem) multiItemEntity).presetBean;
                    preset.setName(bean.getRevisedGameName());
                    gameAdapter.notifyItemChanged(position);
                    squareAdapter.notifyItemChanged(position);
                    ContentValues values = new ContentValues();
                    values.put("name", bean.getRevisedGameName());
                    // Only the name column is updated, for the row with this preset's id.
                    LitePal.update(OfficialGamePresetDataBean.class, values, preset.getId());
                    DeviceUtils.postEvent("updateCustomList");
                } else if (itemTypeStatus == 19) {
                    removeItem(position, itemType);
                    DeviceUtils.postEvent("updateCustomList");
                }
            }

        } else {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePresetList(String type) {
        // Any of these three strings reloads from the server. Other strings are ignored.
        if (!TextUtils.isEmpty(type) && type.equals("updateMyGameList")) {
            reloadList();
        }
        if (!TextUtils.isEmpty(type) && "upDateCustomListByPresetTransmission".equals(type)) {
            reloadList();
        }
        if (!TextUtils.isEmpty(type) && "upDateCustomListByAppInstalled".equals(type)) {
            reloadList();
        }
    }

    /**
     * Type 17 removes an app row and type 18 removes a preset row. Any other type does nothing.
     */
    public final void removeItem(int position, int type) {
        int g = MyApplication.instance.gravityFlags;
        // The row is read before removal, because removeAt shifts the later positions down.
        MultiItemEntity multiItemEntity = gameAdapter.getData().get(position);
        if (type == 17) {
            AppListBean appBean = ((AppListItem) multiItemEntity).data;
            // The same position is removed from both adapters, and then the database row is
            // deleted by id.
            gameAdapter.removeAt(position);
            squareAdapter.removeAt(position);
            LitePal.delete(AppListBean.class, appBean.getId());
        } else if (type == 18) {
            OfficialGamePresetDataBean preset = ((AddGameItem) multiItemEntity).presetBean;
            gameAdapter.removeAt(position);
            squareAdapter.removeAt(position);
            LitePal.delete(OfficialGamePresetDataBean.class, preset.getId());
        }
    }
}
