/*
 * Dispatches a single view click to one of fourteen UI actions, chosen by the integer kind and
 * applied to the target object. That object is cast to the type each action expects. Actions
 * navigate to a screen, close or step back from an activity, toggle a popup, submit the feedback
 * form, or restart paging on a load-more module. Two actions mark every item of a list as read.
 * They save a read-state record per item, store an all-read flag in MMKV, post an event, and
 * refresh the activity's list.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.qx.shootingplus.base.BaseActivity
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.AppIntroductionListBean
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.qx.shootingplus.bean.FunctionIntroductionReadStateBean
import com.qx.shootingplus.bean.ProblemTutorialReadStateBean
import com.qx.shootingplus.ui.IntelligentCustomerActivity
import com.qx.shootingplus.ui.ProblemTutorialActivity
import com.qx.shootingplus.ui.fragment.TutorialFragment
import com.qx.shootingplus.ui.setting.FunctionIntroductionActivity
import com.qx.shootingplus.ui.setting.ModeSettingsActivity
import com.qx.shootingplus.ui.setting.ModelHelpActivity
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.ActivityProblemFeedbackBinding
import com.tencent.mmkv.MMKV
import app.dispatch3.DeviceUtils
import app.dispatch3.StringUtils

/**
 * The kind and the target's runtime type must agree, because each branch casts target with as; a
 * mismatch throws ClassCastException when the click arrives.
 */
class ClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                navigateToIntelligentCustomer(target as TutorialFragment)
            }
            1 -> {
                // The clicked view locates the navigation controller here, so view must not be
                // null or the !! throws.
                Navigation.findNavController(view!!).navigate(target as NavDirections)
            }
            2 -> {
                markAllFunctionIntroductionAsRead(target as FunctionIntroductionActivity)
            }
            3 -> {
                handleModeSettingsBackAction(target as ModeSettingsActivity)
            }
            4 -> {
                finishModelHelpActivity(target as ModelHelpActivity)
            }
            5 -> {
                toggleProblemTypePopup(target as ProblemFeedbackActivity)
            }
            6 -> {
                submitFeedback(target as ProblemFeedbackActivity)
            }
            7 -> {
                closeFirmwareUpgradeActivity(target as FirmwareUpgradeActivity769)
            }
            8 -> {
                closeFirmwareUpgradeActivityUSB(target as FirmwareUpgradeActivityUSB)
            }
            9 -> {
                closeNewFirmwareUpgradeActivity(target as NewFirmwareUpgradeActivity769)
            }
            10 -> {
                closeOtaFirmwareUpgradeActivity(target as OtaFirmwareUpgradeActivity767)
            }
            11 -> {
                closeBaseActivity(target as BaseActivity<*, *>)
            }
            12 -> {
                loadMoreOnClick(target as BaseLoadMoreModule)
            }
            else -> {
                // Every kind not listed above, including negative values and values over 12, lands
                // here.
                markAllHelpItemsAsRead(target as ProblemTutorialActivity)
            }
        }
    }


    private fun markAllFunctionIntroductionAsRead(activity: FunctionIntroductionActivity) {
        // The first pass only checks for unread items. With an empty list, or with every item
        // already read, isReadState stays true and the no-unread toast is shown instead.
        val helpInfoList = activity.introductionList as ArrayList<AppIntroductionListBean.DataBean>
        var isReadState = true
        helpInfoList.forEach {
            if (!it.isRead) {
                isReadState = false
            }
        }
        if (isReadState) {
            MyApplication.showToast(activity.getString(R.string.no_has_unread))
        } else {
            // Each item is flagged in memory and also gets its own saved read-state record, keyed
            // by content and creation date, so one click saves as many records as the list holds.
            helpInfoList.forEach {
                it.isRead = true
                val bean = FunctionIntroductionReadStateBean()
                bean.content = it.content
                bean.isReadCurrentItem = true
                bean.functionDate = it.create_date
                bean.save()
            }
            //全部设置已读后，需要刷新页面数据
            activity.introductionAdapter.setNewInstance(helpInfoList)
            // The multi-process MMKV instance makes the all-read flag visible to every process of
            // the app that opens the same ID.
            MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE)
                .encode("all_function_read", true)
            MyApplication.showToast(activity.getString(R.string.is_all_read))
            DeviceUtils.postEvent("updateFunctionReadState")
        }
    }

    private fun markAllHelpItemsAsRead(activity: ProblemTutorialActivity) {
        val helpList = activity.helpList
        // Marking starts only if the current tab has at least one unread item. For example, if tab
        // 2 holds A (read) and B (unread), reaching B marks and saves both A and B, while items of
        // other tabs stay unchanged.
        helpList.forEach { yy ->
            if (!yy.isReadCurrentItem && yy.currentType == activity.tabType) {
                helpList.forEach { xx ->
                    if (activity.tabType == xx.currentType) {
                        xx.isReadCurrentItem = true
                        val bean = ProblemTutorialReadStateBean()
                        bean.currentValue = activity.tabType.toString()
                        bean.currentItemTitle = xx.title
                        bean.isRead = true
                        bean.save()
                    }
                }
                // This check spans the whole list, not just the current tab, so isAllHelpRead is
                // stored only once no tab has an unread item left.
                var result = true
                helpList.forEach {
                    if (!it.isReadCurrentItem) {
                        result = false
                    }
                }
                if (result) {
                    MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE)
                        .encode("isAllHelpRead", true)
                    DeviceUtils.postEvent("updateHelpReadPoint")
                }
                MyApplication.showToast(activity.getString(R.string.is_all_read))
                activity.filterByType()
                // Returning after the first unread match keeps the outer loop from marking the tab
                // again and from falling through to the no-unread toast.
                return
            }
        }

        // This is reached only when the current tab has no unread item, and also when helpList is
        // empty.
        MyApplication.showToast(activity.getString(R.string.no_has_unread))
    }

    private fun navigateToIntelligentCustomer(fragment: TutorialFragment) {
        val intent = Intent(fragment.context, IntelligentCustomerActivity::class.java)
        // 启动IntelligentCustomerActivity
        fragment.startActivity(intent)
    }

    private fun handleModeSettingsBackAction(activity: ModeSettingsActivity) {
        activity.handleBack()
    }

    private fun finishModelHelpActivity(activity: ModelHelpActivity) {
        activity.finish()
    }

    // 先收起输入法，再切换问题类型弹窗的显示状态
    private fun toggleProblemTypePopup(activity: ProblemFeedbackActivity) {
        StringUtils.hideKeyboard((activity.binding as ActivityProblemFeedbackBinding).firstEditText, activity)
        val popup = activity.problemTypePopup
        // A popup that is null or hidden is shown again, so the first click always opens it.
        if (popup != null && popup.isShowing) {
            popup.dismiss()
        } else {
            activity.showProblemTypePopup()
        }
    }

    // The content must not be empty and the e-mail must match EMAIL_PATTERN; a form already sent
    // waits for its reply (pendingFlag) before it can be sent again.
    private fun submitFeedback(activity: ProblemFeedbackActivity) {
        val binding = activity.binding as ActivityProblemFeedbackBinding
        // Trimming means whitespace-only content counts as empty: "   " becomes "" and triggers
        // the empty-content toast.
        val content = binding.firstEditText.text.toString().trim()
        val email = binding.secondEditText.text.toString().trim()
        if (content.isEmpty()) {
            MyApplication.showToast(activity.getString(R.string.feedback_content_empty))
        } else if (!ProblemFeedbackActivity.EMAIL_PATTERN.matcher(email).matches()) {
            MyApplication.showToast(activity.getString(R.string.email_format_error))
        } else if (!activity.pendingFlag) {
            activity.pendingFlag = true
            // The images come from a member reached through the class rather than through the
            // activity instance.
            activity.presenter17.addFeedback(activity.selectedTypeIndex, content, email, ProblemFeedbackActivity.imageList)
        }
    }

    /**
     * Kinds 7 to 11 all just call finish(); the separate methods differ only in the type the
     * target is cast to.
     */
    private fun closeFirmwareUpgradeActivity(activity: FirmwareUpgradeActivity769) {
        activity.finish()
    }

    private fun closeFirmwareUpgradeActivityUSB(activity: FirmwareUpgradeActivityUSB) {
        activity.finish()
    }

    private fun closeNewFirmwareUpgradeActivity(activity: NewFirmwareUpgradeActivity769) {
        activity.finish()
    }

    private fun closeOtaFirmwareUpgradeActivity(activity: OtaFirmwareUpgradeActivity767) {
        activity.finish()
    }

    private fun closeBaseActivity(activity: BaseActivity<*, *>) {
        activity.finish()
    }

    // A click on the load-more row retries after a failure or a finished page, and after the end
    // only when end clicks are enabled.
    private fun loadMoreOnClick(module: BaseLoadMoreModule) {
        if (module.loadMoreStatus == LoadMoreStatus.Fail || module.loadMoreStatus == LoadMoreStatus.Complete ||
            (module.enableLoadMoreEndClick && module.loadMoreStatus == LoadMoreStatus.End)
        ) {
            // When the status is Loading, or is End with end clicks disabled, this call is
            // skipped, so clicking during a load does not start another one.
            module.loadMoreToLoading()
        }
    }
}
