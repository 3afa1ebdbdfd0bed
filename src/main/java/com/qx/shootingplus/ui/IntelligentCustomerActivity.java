/*
 * Runs a help chat screen with four shortcut rows, horizontal lists of matching titles and a
 * message list. All messages live in the shared messages list, and after each change the list is
 * passed back to the adapter with setList. initView wires the click dispatchers and sends a
 * hot-question request. sendMessage appends the user's text, saves it as a record, shows the
 * loading dialog and posts the question to the help API. presenter35 handles both replies with
 * code 21 and calls back into this activity through TagCallback. showFailedReply closes the
 * dialog, clears the input, and appends and saves a fixed failure text.
 */
package com.qx.shootingplus.ui;

import app.callbacks.DeadZoneClickListener;
import app.callbacks.ListenerDispatcher;

import android.content.pm.ActivityInfo;

import androidx.activity.StringConcat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TagCallback;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.adapter.AppHelpInfoMatchTitleListAdapter;
import com.qx.shootingplus.adapter.IntelligentCustomerAdapter;
import com.qx.shootingplus.adapter.NewMatchTitleListAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoHotBean;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.AppHelpQAInfoBean;
import com.qx.shootingplus.bean.IntelligentMessageBean;
import com.qx.shootingplus.bean.MessageFailedBean;
import com.qx.shootingplus.bean.MessageTipsBean;
import com.qx.shootingplus.bean.SendMessageBean;
import com.qx.shootingplus.bean.entities.AppHelpQAInfoEntity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityIntelligentCustomerBinding;

import app.list.item.ArrivedMessageEntity;
import app.list.item.ArrivedGzhMessageEntity;
import app.list.item.DefaultMessageEntity;
import app.list.item.MessageFailedEntity;
import app.list.item.MessageTipsEntity;
import app.list.item.SendMessageEntity;

import app.dispatch3.LocaleManager;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.StringUtils;
import app.dispatch3.ActionDispatcher2;
import app.dispatch3.ActionDispatcher;

import app.base.RequestHelper;
import app.dispatch2.EventDispatcher;
import app.dispatch2.EventDispatcher2;
import app.dialog.LoadingProgressDialog;
import app.gamepad.dialog.LayoutChangeListener;
import app.tutorial2.CustomerPresenter;
import app.tutorial.SendMessageItemClickListener;

import app.listeners.HelpPresenter;
import app.listeners.ScrollToBottomRunnable;
import app.listeners.HelpSearchTextWatcher;
import app.listeners.RightInsetsListener;
import app.listeners.TouchHideKeyboardListener;
import app.listeners.SearchEditorActionListener;
import app.listeners.IntelligentCustomerClickListener;

import java.util.ArrayList;

import app.collections.KeyMapUtils;

public class IntelligentCustomerActivity extends BaseActivity<CustomerPresenter, ActivityIntelligentCustomerBinding> implements TagCallback {

    public int pageIndex;
    public NewMatchTitleListAdapter newMatchTitleAdapter;
    public CustomerPresenter presenter35;
    public IntelligentCustomerAdapter intelligentAdapter;
    public boolean hasPendingRequest;
    public AppHelpInfoMatchTitleListAdapter matchTitleAdapter;
    public LoadingProgressDialog loadingDialog;
    public boolean isFirstLoad;
    /**
     * Assigned by reference in initView, so it is the same list object the application holds, not
     * a copy.
     */
    public ArrayList<AppHelpInfoListBean.DataBean> hotList;
    /**
     * addWelcomeMessage reads hotBean.getData(), so this must be assigned before that call or it
     * throws NullPointerException.
     */
    public AppHelpInfoHotBean hotBean;
    public AppHelpQAInfoBean helpQaInfo;
    /**
     * Single backing list for the chat. Entries are appended and never replaced, and each append
     * here is followed by setList on the adapter.
     */
    public final ArrayList messages;
    /**
     * Built in the constructor with this activity and attached to etInput in initView.
     */
    public final HelpSearchTextWatcher textWatcher;

    public IntelligentCustomerActivity() {
        messages = new ArrayList(0);
        textWatcher = new HelpSearchTextWatcher(this);
    }

    @Override
    public final RequestHelper createPresenter() {
        presenter35 = new CustomerPresenter();
        // Setting the listener lets the presenter report results back to this activity.
        presenter35.listener = this;
        return presenter35;
    }

    @Override
    public final int getLayoutId() {
        final IntelligentCustomerActivity activity = IntelligentCustomerActivity.this;
        // The orientation is requested before the layout id is returned: sensor-driven when
        // runsInLandscape is true, portrait otherwise.
        if (KeyMapUtils.runsInLandscape(activity)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_intelligent_customer;
    }

    @Override
    public final void initView() {
        binding.getRoot().findViewById(R.id.ll_bottom).setOnClickListener(new DeadZoneClickListener(1));
        // All four click targets share one listener class and differ only by the index 0 to 3
        // passed with this activity.
        binding.layoutHeader.ivBack.setOnClickListener(new IntelligentCustomerClickListener(this, 0));
        binding.basicUsageGuideRl.setOnClickListener(new IntelligentCustomerClickListener(this, 1));
        binding.presetDownloadGuideRl.setOnClickListener(new IntelligentCustomerClickListener(this, 2));
        binding.askMeRl.setOnClickListener(new IntelligentCustomerClickListener(this, 3));
        hotList = MyApplication.instance.hotList;

        LinearLayoutManager layoutManager = new LinearLayoutManager(IntelligentCustomerActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvMatchTitle.setLayoutManager(layoutManager);
        matchTitleAdapter = new AppHelpInfoMatchTitleListAdapter();
        binding.rvMatchTitle.setAdapter(matchTitleAdapter);
        // Both title lists dispatch with code 25 but through different dispatcher classes, so
        // their clicks stay separate.
        matchTitleAdapter.setOnItemClickListener(new ActionDispatcher2(25, IntelligentCustomerActivity.this));

        newMatchTitleAdapter = new NewMatchTitleListAdapter();
        binding.rvNewMatchTitle.setAdapter(newMatchTitleAdapter);
        newMatchTitleAdapter.setOnItemClickListener(new CallbackDispatcher(25, IntelligentCustomerActivity.this));

        binding.rvMessages.setLayoutManager(new LinearLayoutManager(IntelligentCustomerActivity.this));
        intelligentAdapter = new IntelligentCustomerAdapter();
        binding.rvMessages.setAdapter(intelligentAdapter);
        // With this adapter library, only child views registered here fire the child-click
        // listener (code 23). Other children of the row do not.
        intelligentAdapter.addChildClickViewIds(R.id.cl_faq_item_bg);
        intelligentAdapter.setOnItemChildClickListener(
            new ListenerDispatcher(23, IntelligentCustomerActivity.this));

        intelligentAdapter.setOnRelatedItemClickListener(
            new EventDispatcher2(27, IntelligentCustomerActivity.this));

        intelligentAdapter.setOnContentItemClickListener(new HelpPresenter(this));

        intelligentAdapter.setOnSendMessageItemClickListener(
            new SendMessageItemClickListener() { });

        getString(R.string.wait);
        showLoading();

        // The same helpRequest base entity is used by sendMessage, which also sets the question on
        // its params.
        AppHelpQAInfoEntity entity = app.tutorial2.TutorialPresenter.helpRequest();

        // Hot-list results and errors go to presenter35 with code 21, the same code the question
        // request uses, but through other dispatcher classes.
        presenter35.observeResponse(RequestHelper.getApiService()
            .getAppHelpInfoHotList(entity))
            .subscribe(
                new EventDispatcher2(21, presenter35),
                new ActionDispatcher(21, presenter35)
            );

        // messages is still empty at this point, so the list starts blank until entries are
        // appended.
        intelligentAdapter.setList(messages);

        intelligentAdapter.setOnItemClickListener(new ActionDispatcher(27, IntelligentCustomerActivity.this));

        binding.etInput.addTextChangedListener(textWatcher);
        binding.layoutRoot.getViewTreeObserver()
            .addOnGlobalLayoutListener(new LayoutChangeListener(IntelligentCustomerActivity.this, 3));
    }

    @Override
    public final void initData() {
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new RightInsetsListener());

        getWindow().getDecorView()
            .setOnTouchListener(new TouchHideKeyboardListener(IntelligentCustomerActivity.this, 0));

        // The decor view and the message list share one touch listener class, told apart by mode 0
        // and 1.
        binding.rvMessages.setOnTouchListener(new TouchHideKeyboardListener(IntelligentCustomerActivity.this, 1));

        binding.etInput.setOnEditorActionListener(new SearchEditorActionListener(IntelligentCustomerActivity.this, 0));
    }

    /**
     * Builds a tips entry from a fixed text and the hot bean's data and appends it to messages. It
     * does not call setList, so the caller must refresh the adapter for the entry to show.
     */
    public final void addWelcomeMessage() {
        MessageTipsEntity tipsEntity = new MessageTipsEntity();
        MessageTipsBean tipsBean = new MessageTipsBean();

        String tipsMessage = "\u4f60\u597d\u5440\uff01\u5f88\u9ad8\u5174\u4e3a\u4f60\u670d\u52a1\uff01\u8bf7\u628a\u4f60\u9047\u5230\u7684\u95ee\u9898\u53d1\u7ed9\u6211\u5427~";
        tipsBean.setContent(tipsMessage);
        tipsBean.setHotBeanList(hotBean.getData());
        tipsEntity.message = tipsBean;

        messages.add(tipsEntity);
    }

    /**
     * Static helper that works only through the activity passed in. It uses that activity's
     * message list, adapter, binding and presenter.
     */
    public static void sendMessage(IntelligentCustomerActivity activity, String messageText) {
        final long currentTime = System.currentTimeMillis();
        SendMessageEntity messageEntity = new SendMessageEntity();
        SendMessageBean messageBean = new SendMessageBean();
        messageBean.setContent(messageText);
        messageBean.setCreateTimeMillis(currentTime);

        // The date is shown when more than five minutes passed since the last message
        boolean shouldShowDate = false;
        // With no earlier message, setShowDate is never called on the bean, and the saved record
        // gets false.
        if (!activity.messages.isEmpty()) {
            // Each branch casts by item type: 34, 37, 39, 40 and 41 map to their entity classes.
            // Any other type is cast to MessageTipsEntity, so a new item type must extend that
            // class or this throws ClassCastException.
            MultiItemEntity lastMessage = (MultiItemEntity) StringConcat.nthFromEnd(activity.messages, 1);
            if (lastMessage.getItemType() == 34) {
                // Integer division truncates to whole minutes. For example, 359,000 ms gives 359
                // s, then 5 min, so no date; 360,000 ms gives 6 min, so the date shows. Dates
                // therefore appear only after six full minutes.
                final long diff = (currentTime - ((ArrivedMessageEntity) lastMessage).message.getCreateTimeMillis()) / 1000 / 60;
                shouldShowDate = diff > 5;
                messageBean.setShowDate(shouldShowDate);
            } else if (lastMessage.getItemType() == 37) {
                final long diff = (currentTime - ((SendMessageEntity) lastMessage).message.getCreateTimeMillis()) / 1000 / 60;
                shouldShowDate = diff > 5;
                messageBean.setShowDate(shouldShowDate);
            } else if (lastMessage.getItemType() == 39) {
                final long diff = (currentTime - ((MessageFailedEntity) lastMessage).message.getCreateTimeMillis()) / 1000 / 60;
                shouldShowDate = diff > 5;
                messageBean.setShowDate(shouldShowDate);
            } else if (lastMessage.getItemType() == 40) {
                final long diff = (currentTime - ((DefaultMessageEntity) lastMessage).message.getCreateTimeMillis()) / 1000 / 60;
                shouldShowDate = diff > 5;
                messageBean.setShowDate(shouldShowDate);
            } else if (lastMessage.getItemType() == 41) {
                final long diff = (currentTime - ((ArrivedGzhMessageEntity) lastMessage).message.getCreateTimeMillis()) / 1000 / 60;
                shouldShowDate = diff > 5;
                messageBean.setShowDate(shouldShowDate);
            } else {
                final long diff = (currentTime - ((MessageTipsEntity) lastMessage).message.getCreateTimeMillis()) / 1000 / 60;
                shouldShowDate = diff > 5;
                messageBean.setShowDate(shouldShowDate);
            }
        }

        messageEntity.message = messageBean;
        activity.messages.add(messageEntity);
        activity.intelligentAdapter.setList(activity.messages);
        // Scrolling is posted to the list's queue so it runs after setList has updated the rows.
        activity.binding.rvMessages.post(new ScrollToBottomRunnable(activity, 2));

        IntelligentMessageBean dbBean = new IntelligentMessageBean();
        dbBean.setMessageContent(messageText);
        dbBean.setCreateTimeMillis(currentTime);
        dbBean.setShowDate(shouldShowDate);
        // Type 0 marks the user's own text; showFailedReply saves failures as type 2.
        dbBean.setMessageType(0);
        dbBean.save();

        activity.getString(R.string.wait);
        activity.showLoading();

        AppHelpQAInfoEntity entity = app.tutorial2.TutorialPresenter.helpRequest();
        entity.getParams().setQuestion(messageText);

        // The answer and its error reach presenter35 with code 21, through dispatchers from a
        // different package than those used for the hot list.
        activity.presenter35.observeResponse(RequestHelper.getApiService()
            .requestAppHelpInfo(entity))
            .subscribe(
                new app.dispatch.ActionDispatcher(21, activity.presenter35),
                new EventDispatcher(21, activity.presenter35)
            );
    }

    /**
     * Splits both strings on "-" and pairs the parts by position. For example, "A-B" and "7-9"
     * give [A/7, B/9]. ids needs at least as many parts as titles: extra ids are ignored, and too
     * few throw ArrayIndexOutOfBoundsException. A title containing "-" is split into two entries,
     * and trailing empty parts are dropped by split.
     */
    public static ArrayList buildRelatedList(String titleStr, String idStr) {
        ArrayList resultList = new ArrayList(0);
        String[] titles = titleStr.split("-");
        String[] ids = idStr.split("-");

        int idx = 0;
        for (String title : titles) {
            AppHelpQAInfoBean.RelatedListBean bean = new AppHelpQAInfoBean.RelatedListBean();
            bean.setTitle(title);
            bean.setHelp_id(ids[idx]);
            idx++;
            resultList.add(bean);
        }
        return resultList;
    }

    @Override
    public final void showLoading() {
        // The dialog is created once and reused. Later calls only show it if it is hidden and
        // restart its rotation.
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(this, 1);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.startRotation();
    }

    public final void dismissDialog() {
        // Safe to call before any loading was shown, because a null or hidden dialog is skipped.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showFailedReply() {
        dismissDialog();

        binding.etInput.setText("");
        StringUtils.hideKeyboard(binding.etInput, IntelligentCustomerActivity.this);

        // Fixed failure text, saved below exactly as shown in the list.
        String errorMsg = "\u62b1\u6b49\uff0c\u4eb2\u7231\u7684\u73a9\u5bb6\uff0c\u6682\u65f6\u56de\u7b54\u4e0d\u4e86\u8fd9\u4e2a\u95ee\u9898\u5462~\u8bf7\u6362\u4e2a\u95ee\u9898\u8bd5\u8bd5\u5427";
        MessageFailedEntity failedEntity = new MessageFailedEntity();
        MessageFailedBean failedBean = new MessageFailedBean();
        failedBean.setContent(errorMsg);
        failedBean.setCreateTimeMillis(System.currentTimeMillis());
        failedEntity.message = failedBean;

        messages.add(failedEntity);
        intelligentAdapter.setList(messages);
        // Scrolls straight to the last index. With one entry, getItemCount() - 1 is 0.
        binding.rvMessages.scrollToPosition(intelligentAdapter.getItemCount() - 1);

        IntelligentMessageBean errBean = new IntelligentMessageBean();
        errBean.setMessageContent(errorMsg);
        errBean.setCreateTimeMillis(System.currentTimeMillis());
        // Type 2 marks failure replies in the saved records, alongside type 0 for sent text.
        errBean.setMessageType(2);
        errBean.save();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public static final int initialValue;

    static {
        initialValue = 0;
    }

    /**
     * Whether the last answer matched an official-account entry; the fuzzy reply is added only
     * when it did not.
     */
    public boolean matchedWechat;
}
