/*
 * Shows help articles under two tabs, filters them by tabType and tracks which ones the user has
 * read. initView reuses the application's cached historyList when it is non-empty; otherwise it
 * asks HelpListRequest to load types 1 and 2. refreshReadState marks items as read by matching
 * titles stored with LitePal, redraws the filtered list, and records in MMKV when every item has
 * been read. initData must run before initView, because filterByType uses the adapter that
 * initData creates. updateTabState restyles the two tab headers according to selectedTab.
 */
package com.qx.shootingplus.ui;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.RequestHelper;
import app.callbacks.ClickListener;
import app.callbacks.MultiListener;
import app.dispatch3.DeviceUtils;
import app.listeners.ProblemTutorialActivityHolder;
import app.tutorial2.HelpListRequest;

import com.qx.shootingplus.adapter.ProblemTutorialAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.ProblemTutorialReadStateBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialBinding;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.collections.KeyMapUtils;

import org.litepal.LitePal;

public class ProblemTutorialActivity extends BaseActivity<RequestHelper, ActivityProblemTutorialBinding> {

    public HelpListRequest presenter;

    public ProblemTutorialAdapter adapter;
    /**
     * Holds every loaded help item of both types; in this class the adapter only ever receives a
     * filtered copy of it.
     */
    public final ArrayList<AppHelpInfoListBean.DataBean> helpList = new ArrayList();
    public int unreadCount;
    /**
     * filterByType shows the items whose getCurrentType equals this value; it starts at 1.
     */
    public int tabType = 1;
    @IdRes
    public int selectedTab = R.id.cl_tab_use_tutorial;

    // 根据当前选中的标签切换两个标签的样式
    public static void updateTabState(ProblemTutorialActivity activity) {
        // Only the two known tab ids change anything; any other id leaves the views untouched.
        // Only the tutorial branch also sets both text sizes to 14sp.
        int selectedTab = activity.selectedTab;
        if (selectedTab == R.id.cl_tab_use_tutorial) {
            activity.binding.topLayout.setBackgroundColor(activity.getColor(R.color.transparent));
            activity.binding.firstImage.setImageResource(R.mipmap.icon_tab_use_tutorial_selected);
            activity.binding.titleText.setTextColor(activity.getColor(R.color.color_1a));
            activity.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            activity.binding.titleText.setTypeface(null, Typeface.BOLD);
            activity.binding.bottomLayout.setBackgroundResource(R.mipmap.bg_tab_use_problem);
            activity.binding.secondImage.setImageResource(R.mipmap.icon_tab_use_problem_normal);
            activity.binding.subtitleText.setTextColor(activity.getColor(R.color.color_33));
            activity.binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            activity.binding.subtitleText.setTypeface(null, Typeface.NORMAL);
        } else if (selectedTab == R.id.cl_tab_use_problem) {
            activity.binding.bottomLayout.setBackgroundColor(activity.getColor(R.color.transparent));
            activity.binding.secondImage.setImageResource(R.mipmap.icon_tab_use_problem_selected);
            activity.binding.subtitleText.setTextColor(activity.getColor(R.color.color_1a));
            activity.binding.subtitleText.setTypeface(null, Typeface.BOLD);
            activity.binding.topLayout.setBackgroundResource(R.mipmap.bg_tab_use_tutorial);
            activity.binding.firstImage.setImageResource(R.mipmap.icon_tab_use_tutorial_normal);
            activity.binding.titleText.setTextColor(activity.getColor(R.color.color_33));
            activity.binding.titleText.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public final int getLayoutId() {
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(SCREEN_ORIENTATION_SENSOR);
        }
        else {
            setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_problem_tutorial;
    }


    @Override
    public final void initView() {
        binding.layoutAllReadHeader.tvTitle.setText(getString(R.string.problem_tutorial_title));
        binding.layoutAllReadHeader.toolbar.setBackgroundColor(getColor(R.color.color_f5f5f5));
        binding.layoutAllReadHeader.getRoot().findViewById(R.id.iv_all_read).setVisibility(View.GONE);
        // Cached items are copied into helpList and shown at once. When the cache is empty, two
        // load requests are issued instead, one per type.
        if (!MyApplication.instance.historyList.isEmpty()) {
            helpList.clear();
            helpList.addAll(MyApplication.instance.historyList);
            refreshReadState();
        }
        else {
            presenter.loadAppHelp(1);
            presenter.loadAppHelp(2);
        }

    }

    @Override
    public final void run() {

    }

    @Override
    public final void initData() {
        // The layout's data variable gets a holder bound to this activity.
        binding.setData(new ProblemTutorialActivityHolder(this));
        // 创建 recycler View
        binding.tutorialList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProblemTutorialAdapter();
        binding.tutorialList.setAdapter(adapter);
        // Row clicks go to MultiListener with type 17, and the back arrow goes to ClickListener
        // with type 13.
        adapter.setOnItemClickListener(new MultiListener(17, this));
        binding.layoutAllReadHeader.ivBack.setOnClickListener(new ClickListener(13,this));

    }


    /**
     * Copies the items whose current type equals tabType into a new list, keeping their order, and
     * gives it to the adapter as its new data. For example, types [1,2,1] with tabType 1 show
     * items 0 and 2.
     */
    public final void filterByType() {
        ArrayList newList2 = new ArrayList();
        ArrayList<AppHelpInfoListBean.DataBean> helpList2 = this.helpList;
        Iterator it = helpList2.iterator();
        while (true) {
            boolean hasData = it.hasNext();
            if (!hasData) {
                break;
            }
            AppHelpInfoListBean.DataBean data = (AppHelpInfoListBean.DataBean) it.next();
            if (data.getCurrentType() == this.tabType) {
                newList2.add(data);
            }
        }
        adapter.setNewInstance(newList2);
    }



    public final void refreshReadState() {
        boolean isAllRead = false;
        // Every stored read record is loaded; each one carries the title of an item the user has
        // opened.
        List<ProblemTutorialReadStateBean> items = LitePal.findAll(ProblemTutorialReadStateBean.class);
        items.size();
        boolean isEmpty = items.isEmpty();
        ArrayList<AppHelpInfoListBean.DataBean> helpList2 = this.helpList;
        if (!isEmpty) {
            // For each stored record, only the first help item with an equal title is marked as
            // read; a later item with the same title stays unread. equals is called on the stored
            // title, so that title must be non-null.
            for (ProblemTutorialReadStateBean readState : items) {
                Iterator dataList = helpList2.iterator();
                while (true) {
                    boolean hasNext = dataList.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    AppHelpInfoListBean.DataBean data = (AppHelpInfoListBean.DataBean) dataList.next();
                    if (readState.getCurrentItemTitle().equals(data.getTitle())) {
                        data.setReadCurrentItem(true);
                        break;
                    }
                }
            }
        }
        // Filtering runs after the marking, so the adapter receives the updated read flags.
        filterByType();

        // Counts read items across both types, not just the visible tab.
        int i = 0;
        Iterator dataList2 = helpList2.iterator();
        while (true) {
            boolean hasMore = dataList2.hasNext();
            if (!hasMore) {
                break;
            }
            if (((AppHelpInfoListBean.DataBean) dataList2.next()).isReadCurrentItem()) {
                i++;
            }
        }
        // Everything counts as read when the count equals the size of helpList, for example 5 of
        // 5. An empty helpList gives 0 == 0 and also counts as all read.
        if (i == helpList2.size()) {
            isAllRead = true;
        }
        helpList2.size();
        if (isAllRead) {
            // The flag is only ever set to true here, in the MMKV instance "MyID" opened with mode
            // 2; this class never clears it.
            MMKV mmkv = MMKV.mmkvWithID("MyID", 2);
            mmkv.encode("isAllHelpRead", true);
        }
        // The event is posted whether or not everything has been read, so listeners always
        // re-check the read indicator.
        DeviceUtils.postEvent("updateHelpReadPoint");
    }




    @Override
    public final RequestHelper createPresenter() {
        // HelpListRequest receives this activity directly; initView uses this field to request the
        // help lists.
        presenter = new HelpListRequest(this);
        return presenter;
    }

}
