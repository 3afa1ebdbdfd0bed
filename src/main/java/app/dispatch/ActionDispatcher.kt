/*
 * Routes callbacks from many sources (seek bars, list item clicks, firmware upgrade events, RxJava
 * emissions, Retrofit calls, pull-to-refresh, video download) through one object built from an
 * integer kind and a target. Each multi-branch callback switches on kind and casts target to the
 * type that branch expects, so the same method does unrelated work per kind, and a kind paired
 * with the wrong target throws at the cast. Several methods ignore kind and assume a single target
 * type: the byte helpers p, d, read and skip need an InputStream, parseIniFile needs a
 * LinkedHashMap of sections, and onResponse/onFailure need a CancellableContinuation that they
 * resume. The largest path, accept with kind 21, turns a help Q&A reply into one chat entry plus
 * one saved record on the customer screen.
 */
package app.dispatch

import android.bluetooth.BluetoothDevice
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.AppHelpQAInfoBean
import com.qx.shootingplus.bean.ArrivedMessageBean
import com.qx.shootingplus.bean.DefaultMessageBean
import com.qx.shootingplus.bean.GetAppConnectLogPwdBean
import com.qx.shootingplus.bean.GetSyncPresetBean
import com.qx.shootingplus.bean.IntelligentMessageBean
import com.qx.shootingplus.bean.OfficialGamePresetDataBean
import com.qx.shootingplus.bean.ResultMsg
import com.qx.shootingplus.ota.OtaCallback
import com.qx.shootingplus.ui.AddGameActivity
import com.qx.shootingplus.ui.IntelligentCustomerActivity
import com.qx.shootingplus.ui.MainActivity
import com.qx.shootingplus.ui.fragment.CustomFragment
import com.qx.shootingplus.ui.fragment.MoreConfigFragment
import com.qx.shootingplus.ui.fragment.MyGameFragment
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment
import com.qx.shootingplus.ui.setting.DownloadPresetActivity
import com.qx.shootingplus.ui.setting.PresetTransmissionActivity
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBinding
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.umeng.analytics.pro.AppHelpers
import app.list.item.ArrivedGzhMessageEntity
import app.list.item.ArrivedMessageEntity
import app.list.item.DefaultMessageEntity
import app.list.item.MessageFailedEntity
import app.list.item.MessageTipsEntity
import app.list.item.SendMessageEntity
import app.ui.listener.SeekBarCallback
import app.ui.listener.ValueListener
import app.dispatch3.DeviceUtils
import app.dispatch3.ErrorLogManager
import app.dispatch3.IniSection
import app.dispatch3.StringUtils
import app.callbacks.DeferredTask
import app.callback.OptionCallback
import app.resource.NameHolder
import app.video.DownloadCallback
import app.video.IntroduceDialog
import app.dialog.ConfirmCallback
import app.dialog.DialogCallback
import app.dialog.PromptDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.gamepad.dialog.KeyEditPopup
import app.gamepad.dialog.KeySettingPopup
import app.tutorial2.CustomerPresenter
import app.tutorial2.DialogLauncher
import app.tutorial2.FirmwarePresenter
import app.tutorial2.GameDownloadPresenter
import app.tutorial2.MainDeviceController
import app.tutorial2.ReceiverPresenter
import app.tutorial2.ScanCallback2
import io.reactivex.functions.Consumer
import com.qx.shootingplus.protocol.service.manager.ScanListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.litepal.LitePal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import java.io.BufferedReader
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ActionDispatcher @JvmOverloads constructor(val kind: Int, @JvmField var target: Any? = null) : SeekBarCallback,
    OnItemChildClickListener,
    DialogCallback,
    OtaCallback, ValueListener, ScanListener, DownloadCallback, Consumer<Any>, Callback<Any?>,
    ConfirmCallback, OnRefreshListener {

    /**
     * The kind argument is ignored and 24 is always used, which is the branch of accept that casts
     * target to GameDownloadPresenter.
     */
    constructor(presenter: GameDownloadPresenter, kind: Int) : this(
        kind = 24, target = presenter
    )

    companion object {
        @JvmField
        var sharedInstance: ActionDispatcher? = null
    }


    private fun reportEvent(first: String, second: String, third: String) {

    }

    private fun reportError(first: String, second: String, third: String) {

    }

    private fun onSeekTouchDown(bar: SeekBar) {

    }

    private fun onSeekTouchUp(bar: SeekBar) {

    }

    private fun onSeekProgressStart(bar: SeekBar) {

    }

    private fun onSeekProgressEnd(bar: SeekBar) {

    }

    /**
     * Starts the firmware download only when fwInfo is present; the upgrade button is reset in
     * either case.
     */
    override fun onValueChange(value: Int) {
        (target as OtaFirmwareUpgradeActivity767).apply {
            // Nothing is downloaded when fwInfo is null; only the button reset below runs.
            fwInfo?.let {
                val firmwareUrl = it.url
                // Removes any file left at tempFilePath before the new download is started into
                // the same path.
                deleteLocalFile(tempFilePath)
                // 202104 and 202105 are the message codes passed to handler for this
                // download.
                DeviceUtils.startThreadWithHandler(
                    202104, 202105, handler, firmwareUrl, tempFilePath
                )
            }
            resetButtons()
        }
    }

    /**
     * For kind 2 only, releasing the bar clears hasLoaded, and onSeekStart sets it again, so the
     * flag is true only while a drag is in progress. Every other kind ignores this event.
     */
    override fun onSeekStop(bar: SeekBar) {
        when (kind) {
            2 -> {
                (target as RockerDeadBandFragment).hasLoaded = false
            }
        }
    }

    /**
     * Kind 2 updates the left stick dead zone, kind 14 updates the speed label of KeySettingPopup,
     * and every other kind is treated as a KeyEditPopup, so a new kind added here without its own
     * branch reaches the KeyEditPopup cast.
     */
    override fun onSeekValue(progress: Int) {
        when (kind) {
            2 -> {
                (target as RockerDeadBandFragment).apply {
                    // A bar with max 100 reports the dead zone directly. Any other max counts in
                    // tens, so both the X progress and the Y bar's progress are multiplied by 10.
                    // Example: with max 20 and progress 7, the label shows "70",
                    // joystick1XDeadZone becomes 70, and a Y bar at 3 is passed as 30.
                    if (binding.joystick1XBar.max == 100) {
                        binding.joystick1XText.text = "$progress"
                        joystick1XDeadZone = progress
                        // The handle view is redrawn from the new X value and the Y bar's current
                        // progress, so moving X alone still redraws with the unchanged Y.
                        binding.handleView.updateLeftDeathZone(
                            progress, binding.joystick1YBar.progress
                        )
                    } else {
                        binding.joystick1XText.text = "${progress * 10}"
                        joystick1XDeadZone = progress * 10
                        binding.handleView.updateLeftDeathZone(
                            progress * 10,
                            binding.joystick1YBar.progress * 10
                        )
                    }
                }
            }

            // The label shows progress plus one, so a bar at 0 reads "1" and a bar at max reads
            // max + 1.
            14 -> {
                (target as KeySettingPopup).eyeKeySpeedText.text = "" + (progress + 1)
            }

            else -> {
                (target as KeyEditPopup).apply {
                    // The raw progress is stored in pressGunFlag before it is passed, together
                    // with frequencyValueText2, to AppHelpers.showAppended.
                    pressGunFlag = progress
                    AppHelpers.showAppended(StringBuilder(""), pressGunFlag, frequencyValueText2)
                }
            }
        }
    }

    /**
     * The main screen's controller scan is stopped before the upgrade screen opens; the second
     * argument is 1 for an upgrade target and 0 otherwise.
     */
    override fun onConfirm() {
        (target as MainActivity).apply {
            presenter2.stopScanning()
            if (!MainActivity.isUpgradeTarget(this)) {
                MainActivity.openFirmwareUpgrade(this, 0)
            } else {
                MainActivity.openFirmwareUpgrade(this, 1)
            }

        }
    }

    /**
     * Receives RxJava emissions. Kinds 19, 20 and 23 expect a Throwable, 21 expects an
     * AppHelpQAInfoBean, 22 and 24 expect a ResultMsg, and every other kind expects a
     * GetAppConnectLogPwdBean. The cast at the top of each branch throws if the emitted value is
     * of another type.
     */
    override fun accept(value: Any) {
        when (kind) {
            19 -> {
                // For kind 19 the target is itself another ActionDispatcher, whose own target must
                // be the PresetTransmissionActivity. The throwable is only cast here, and its
                // contents are not read.
                value as Throwable
                val presetActivity = target as ActionDispatcher?
                presetActivity?.let {
                    // A fixed toast is shown first, and then any open popup on the preset
                    // transmission screen is closed.
                    MyApplication.showToast("获取数据失败")
                    (presetActivity.target as PresetTransmissionActivity).apply {
                        popupWindow?.let {
                            // After dismissal the field is set to null, so the activity no longer
                            // holds the closed window and a later null check sees no popup.
                            it.dismiss()
                            popupWindow = null
                        }
                    }
                }
            }

            20 -> {
                // Logs the error under the tag shown and resets the firmware presenter's view.
                // When the view is null, nothing is reset.
                val throwable = value as Throwable
                AppHelpers.logErrorAppended(StringBuilder("accept: throwable-"), throwable, "FirmwareUpgradePresenter")
                (target as FirmwarePresenter).view?.reset()
            }

            21 -> {
                // Builds the assistant's reply on the customer screen. Success is only code 1000;
                // any other code shows the failed reply instead. When the presenter's listener is
                // null, nothing happens in either case.
                val body = value as AppHelpQAInfoBean
                if (body.code == 1000) {
                    (target as CustomerPresenter).listener?.let {
                        (it as IntelligentCustomerActivity).apply {
                            // The loading state, the input text and the soft keyboard are cleared
                            // before the reply is shown, whichever reply type follows.
                            dismissLoading()
                            binding.etInput.setText("")
                            StringUtils.hideSoftInput(binding.etInput, this)
                            helpQaInfo = body
                            // With null data no message is added, nothing is saved, and the list
                            // is not scrolled.
                            if (body.data != null) {
                                // Two or more entries are taken as a knowledge-base match, and the
                                // second entry carries the official-account content. If that entry
                                // or its wechatList is null, matchedWechat is still true, so no
                                // message is added here and the fuzzy-reply block below is skipped
                                // too.
                                if (helpQaInfo.data.size > 1) {
                                    //代表发现有匹配的知识库 并且优先第二个item
                                    matchedWechat = true
                                    val item: AppHelpQAInfoBean.DataBean? =
                                        helpQaInfo.data[1]
                                    //有匹配数据
                                    if (item != null) {
                                        if (item.wechatList != null) {
                                            val wechatListBean: AppHelpQAInfoBean.WechatListBean =
                                                item.wechatList
                                            val nowTimeMillis =
                                                System.currentTimeMillis()
                                            // One chat entry (ArrivedGzhMessageEntity with an
                                            // ArrivedMessageBean) is shown in the list, and a
                                            // separate IntelligentMessageBean record with the same
                                            // title and time flag is saved.
                                            val gzhMessageEntity =
                                                ArrivedGzhMessageEntity()
                                            val arrivedMessageBean =
                                                ArrivedMessageBean()

                                            arrivedMessageBean.content =
                                                wechatListBean.wechatTitle

                                            arrivedMessageBean.wechatListBean =
                                                wechatListBean

                                            arrivedMessageBean.createTimeMillis =
                                                nowTimeMillis

                                            var isShowTime =
                                                false

                                            // A date line is shown only when the previous message
                                            // is more than 5 minutes older. Example: last message
                                            // at 10:00:00 and now 10:05:59 gives 5 minutes after
                                            // integer division, so no date is shown; at 10:06:00
                                            // it gives 6, so the date is shown. With an empty list
                                            // the flag stays false.
                                            if (messages.size != 0) {
                                                val lastEntity =
                                                    messages[messages.size - 1] as MultiItemEntity
                                                // 按上一条消息的类型取它的创建时间
                                                val lastTimeMillis = when (lastEntity.itemType) {
                                                    // Item types 34, 37, 39, 40 and 41 map to their
                                                    // entity classes. Any other type is cast to
                                                    // MessageFailedEntity, so an entity of a new item
                                                    // type would throw at this cast. The same mapping is
                                                    // repeated in each reply branch below.
                                                    34 -> (lastEntity as ArrivedMessageEntity).message.createTimeMillis
                                                    37 -> (lastEntity as SendMessageEntity).message.createTimeMillis
                                                    39 -> (lastEntity as MessageTipsEntity).message.createTimeMillis
                                                    40 -> (lastEntity as DefaultMessageEntity).message.createTimeMillis
                                                    41 -> (lastEntity as ArrivedGzhMessageEntity).message.createTimeMillis
                                                    else -> (lastEntity as MessageFailedEntity).message.createTimeMillis
                                                }
                                                // Elapsed milliseconds are truncated to whole
                                                // minutes by integer division.
                                                val time =
                                                    (nowTimeMillis - lastTimeMillis) / 1000 / 60
                                                isShowTime = time > 5
                                                arrivedMessageBean.isShowDate =
                                                    isShowTime
                                            }

                                            // 保存知识库相关信息
                                            val intelligentMessageBean =
                                                IntelligentMessageBean()

                                            //把微信相关内容包装成一条消息
                                            val contentListBeans =
                                                wechatListBean.contentList
                                            // Titles are joined with "#" and no trailing
                                            // separator. Example: titles A, B, C give "A#B#C".
                                            // Links are joined the same way and in the same order,
                                            // so the n-th link belongs to the n-th title. A null
                                            // or empty list leaves both fields unset.
                                            if (contentListBeans != null && contentListBeans.isNotEmpty()) {
                                                val titleList =
                                                    StringBuilder()
                                                for ((i, titleBean) in contentListBeans.withIndex()) {
                                                    if (i != contentListBeans.size - 1) {
                                                        titleList.append(titleBean.title + "#")
                                                    } else {
                                                        titleList.append(titleBean.title)
                                                    }
                                                }
                                                //标题列表
                                                intelligentMessageBean.wechatTitleList =
                                                    titleList.toString()

                                                val linkList =
                                                    StringBuilder()
                                                for ((i, linkBean) in contentListBeans.withIndex()) {
                                                    if (i != contentListBeans.size - 1) {
                                                        linkList.append(linkBean.link + "#")
                                                    } else {
                                                        linkList.append(linkBean.link)
                                                    }
                                                }
                                                //链接列表
                                                intelligentMessageBean.linkList =
                                                    linkList.toString()
                                            }

                                            //标题
                                            intelligentMessageBean.messageContent =
                                                wechatListBean.wechatTitle
                                            //当前时间
                                            intelligentMessageBean.createTimeMillis =
                                                System.currentTimeMillis()
                                            //是否显示时间
                                            intelligentMessageBean.isShowDate =
                                                isShowTime
                                            //消息类型 （微信公众号消息类型—> 4）
                                            intelligentMessageBean.messageType =
                                                4
                                            // The record is stored with save() before the entry
                                            // reaches the adapter. The stored record and the
                                            // displayed entry are separate objects.
                                            intelligentMessageBean.save()

                                            gzhMessageEntity.message =
                                                arrivedMessageBean
                                            // The new entry is appended, and then the whole list
                                            // is handed to the adapter again instead of inserting
                                            // one row.
                                            messages.add(gzhMessageEntity)
                                            intelligentAdapter.setList(messages as List<MultiItemEntity>)
                                        }
                                    }
                                } else {
                                    //代表没有匹配的知识库
                                    matchedWechat = false
                                }
                                //模糊查询的回复
                                if (!matchedWechat && helpQaInfo.data.isNotEmpty()) {

                                    // Data has at least one entry here, because an empty list
                                    // skips this block.
                                    val item: AppHelpQAInfoBean.DataBean =
                                        helpQaInfo.data[0]
                                    // With a defaultList, the first entry becomes a vague-match
                                    // reply that lists defaultList. Without one, the reply depends
                                    // on whether bestReply is present.
                                    if (item.defaultList != null) {
                                        val nowTimeMillis =
                                            System.currentTimeMillis()
                                        val arrivedMessageEntity =
                                            DefaultMessageEntity()
                                        val defaultMessageBean =
                                            DefaultMessageBean()
                                        if (helpQaInfo.data != null && !helpQaInfo.data
                                                .isEmpty()
                                        ) {
                                            if (!matchedWechat) {
                                                // The vague title goes both on the displayed bean
                                                // and, further down, on the saved record's
                                                // messageContent.
                                                defaultMessageBean.content =
                                                    getString(R.string.vague_title)
                                            }
                                            defaultMessageBean.defaultList =
                                                item.defaultList
                                            defaultMessageBean.createTimeMillis =
                                                nowTimeMillis

                                            var isShowTime =
                                                false
                                            if (messages.size != 0) {
                                                val lastEntity =
                                                    messages[messages.size - 1] as MultiItemEntity
                                                val lastTimeMillis = when (lastEntity.itemType) {
                                                    34 -> (lastEntity as ArrivedMessageEntity).message.createTimeMillis
                                                    37 -> (lastEntity as SendMessageEntity).message.createTimeMillis
                                                    39 -> (lastEntity as MessageTipsEntity).message.createTimeMillis
                                                    40 -> (lastEntity as DefaultMessageEntity).message.createTimeMillis
                                                    41 -> (lastEntity as ArrivedGzhMessageEntity).message.createTimeMillis
                                                    else -> (lastEntity as MessageFailedEntity).message.createTimeMillis
                                                }
                                                val time =
                                                    (nowTimeMillis - lastTimeMillis) / 1000 / 60
                                                isShowTime = time > 5
                                                defaultMessageBean.isShowDate =
                                                    isShowTime
                                            }

                                            val intelligentMessageBean =
                                                IntelligentMessageBean()
                                            val relatedList =
                                                item.defaultList
                                            // Related titles and help ids are joined with "-"
                                            // here, unlike "#" for the official-account lists.
                                            // Example: titles "A", "B" and ids "3", "7" give "A-B"
                                            // and "3-7". Both loops walk the same list, so
                                            // positions line up.
                                            if (relatedList != null && !relatedList.isEmpty()) {
                                                val titleList =
                                                    StringBuilder()
                                                var i = 0
                                                while (i < relatedList.size) {
                                                    val titleBean =
                                                        relatedList[i]
                                                    if (i != relatedList.size - 1) {
                                                        titleList.append(
                                                            titleBean.title + "-"
                                                        )
                                                    } else {
                                                        titleList.append(
                                                            titleBean.title
                                                        )
                                                    }
                                                    i++
                                                }

                                                //标题列表
                                                intelligentMessageBean.titleList =
                                                    titleList.toString()

                                                val idList =
                                                    StringBuilder()
                                                i = 0
                                                while (i < relatedList.size) {
                                                    val idBean =
                                                        relatedList[i]
                                                    if (i != relatedList.size - 1) {
                                                        idList.append(
                                                            idBean.help_id + "-"
                                                        )
                                                    } else {
                                                        idList.append(
                                                            idBean.help_id
                                                        )
                                                    }
                                                    i++
                                                }
                                                //id列表
                                                intelligentMessageBean.idList =
                                                    idList.toString()
                                            }
                                            //当前时间
                                            intelligentMessageBean.createTimeMillis =
                                                System.currentTimeMillis()
                                            //是否显示时间
                                            intelligentMessageBean.isShowDate =
                                                isShowTime
                                            if (!matchedWechat) {
                                                intelligentMessageBean.messageContent =
                                                    getString(R.string.vague_title)
                                            }
                                            // Saved records are told apart by messageType: 4 for
                                            // official-account content, 1 for a best reply, and 3
                                            // for both the vague reply here and the no-match
                                            // reply, which additionally sets relatedType to 1.
                                            intelligentMessageBean.messageType =
                                                3
                                            intelligentMessageBean.save()
                                        }
                                        // The entry is added even if the data check above left the
                                        // bean unfilled, because the add sits outside that check.
                                        arrivedMessageEntity.message =
                                            defaultMessageBean
                                        messages.add(arrivedMessageEntity)
                                        intelligentAdapter.setList(messages as List<MultiItemEntity>)
                                    } else {
                                        // A best reply becomes a rich entry. With neither
                                        // defaultList nor bestReply, the fallback below shows
                                        // relatedList under the "like" title.
                                        if (item.bestReply != null) {
                                            //最佳回复有数据就添加最佳回复的数据
                                            val nowTimeMillis =
                                                System.currentTimeMillis()
                                            val arrivedMessageEntity =
                                                ArrivedMessageEntity()
                                            val arrivedMessageBean =
                                                ArrivedMessageBean()
                                            if (helpQaInfo.data != null && !helpQaInfo.data
                                                    .isEmpty()
                                            ) {
                                                // The displayed bean keeps the best reply and
                                                // relatedList as objects, while the saved record
                                                // copies the best reply's fields one by one and
                                                // flattens relatedList into joined strings.
                                                arrivedMessageBean.bestReply =
                                                    item.bestReply
                                                arrivedMessageBean.relatedList =
                                                    item.relatedList
                                                arrivedMessageBean.createTimeMillis =
                                                    nowTimeMillis

                                                var isShowTime = false
                                                if (messages.size != 0) {
                                                    val lastEntity =
                                                        messages[messages.size - 1] as MultiItemEntity
                                                    val lastTimeMillis = when (lastEntity.itemType) {
                                                        34 -> (lastEntity as ArrivedMessageEntity).message.createTimeMillis
                                                        37 -> (lastEntity as SendMessageEntity).message.createTimeMillis
                                                        39 -> (lastEntity as MessageTipsEntity).message.createTimeMillis
                                                        40 -> (lastEntity as DefaultMessageEntity).message.createTimeMillis
                                                        41 -> (lastEntity as ArrivedGzhMessageEntity).message.createTimeMillis
                                                        else -> (lastEntity as MessageFailedEntity).message.createTimeMillis
                                                    }
                                                    val time =
                                                        (nowTimeMillis - lastTimeMillis) / 1000 / 60
                                                    isShowTime = time > 5
                                                    arrivedMessageBean.isShowDate =
                                                        isShowTime
                                                }

                                                val intelligentMessageBean =
                                                    IntelligentMessageBean()
                                                val bestReplyBean: AppHelpQAInfoBean.BestReplyBean =
                                                    item.bestReply

                                                // Each field of the best reply is copied to the
                                                // record individually, so a field added to the reply
                                                // bean is not stored unless a line is added here.
                                                intelligentMessageBean.video_pic =
                                                    bestReplyBean.video_pic
                                                intelligentMessageBean.platform =
                                                    bestReplyBean.platform

                                                intelligentMessageBean.model =
                                                    bestReplyBean.model

                                                intelligentMessageBean.title =
                                                    bestReplyBean.title

                                                intelligentMessageBean.create_date =
                                                    bestReplyBean.create_date

                                                intelligentMessageBean.video_url =
                                                    bestReplyBean.video_url

                                                intelligentMessageBean.order_num =
                                                    bestReplyBean.order_num

                                                intelligentMessageBean.brand =
                                                    bestReplyBean.brand

                                                intelligentMessageBean.use_type =
                                                    bestReplyBean.use_type

                                                intelligentMessageBean.language =
                                                    bestReplyBean.language

                                                intelligentMessageBean.type =
                                                    bestReplyBean.type

                                                intelligentMessageBean.content_title =
                                                    bestReplyBean.content_title

                                                intelligentMessageBean.imgtext_web_view =
                                                    bestReplyBean.imgtext_web_view

                                                intelligentMessageBean.isReadCurrentItem =
                                                    bestReplyBean.isReadCurrentItem

                                                intelligentMessageBean.currentType =
                                                    bestReplyBean.currentType

                                                intelligentMessageBean.question_type =
                                                    bestReplyBean.question_type

                                                intelligentMessageBean.help_id =
                                                    bestReplyBean.help_id

                                                intelligentMessageBean.cover_image =
                                                    bestReplyBean.cover_image

                                                //相关话题
                                                val relatedList =
                                                    item.relatedList
                                                // Same "-" joining as in the vague reply: titles and
                                                // help ids in matching order, no trailing separator.
                                                if (relatedList != null && !relatedList.isEmpty()) {
                                                    val titleList =
                                                        StringBuilder()
                                                    var i = 0
                                                    while (i < relatedList.size) {
                                                        val titleBean =
                                                            relatedList[i]
                                                        if (i != relatedList.size - 1) {
                                                            titleList.append(
                                                                titleBean.title + "-"
                                                            )
                                                        } else {
                                                            titleList.append(
                                                                titleBean.title
                                                            )
                                                        }
                                                        i++
                                                    }

                                                    //标题列表
                                                    intelligentMessageBean.titleList =
                                                        titleList.toString()

                                                    val idList =
                                                        StringBuilder()
                                                    i = 0
                                                    while (i < relatedList.size) {
                                                        val idBean =
                                                            relatedList[i]
                                                        if (i != relatedList.size - 1) {
                                                            idList.append(
                                                                idBean.help_id + "-"
                                                            )
                                                        } else {
                                                            idList.append(
                                                                idBean.help_id
                                                            )
                                                        }
                                                        i++
                                                    }
                                                    //id列表
                                                    intelligentMessageBean.idList =
                                                        idList.toString()
                                                }
                                                //当前时间
                                                intelligentMessageBean.createTimeMillis =
                                                    System.currentTimeMillis()
                                                //是否显示时间
                                                intelligentMessageBean.isShowDate =
                                                    isShowTime
                                                // Type 1 marks the saved record as a best-reply
                                                // message.
                                                intelligentMessageBean.messageType =
                                                    1
                                                intelligentMessageBean.save()
                                            }
                                            arrivedMessageEntity.message =
                                                arrivedMessageBean
                                            messages.add(arrivedMessageEntity)
                                            intelligentAdapter.setList(messages as List<MultiItemEntity>)
                                        } else {
                                            //什么都没匹配到的情况


                                            val nowTimeMillis =
                                                System.currentTimeMillis()
                                            val arrivedMessageEntity =
                                                DefaultMessageEntity()
                                            val defaultMessageBean =
                                                DefaultMessageBean()
                                            if (helpQaInfo.data != null && !helpQaInfo.data
                                                    .isEmpty()
                                            ) {
                                                // In the fallback, relatedList is shown as the
                                                // default list under the "like" title, and the
                                                // displayed bean gets type 1.
                                                defaultMessageBean.content =
                                                    getString(R.string.like_title)
                                                defaultMessageBean.defaultList =
                                                    item.relatedList
                                                defaultMessageBean.createTimeMillis =
                                                    nowTimeMillis
                                                defaultMessageBean.type =
                                                    1
                                                var isShowTime = false
                                                if (messages.size != 0) {
                                                    val lastEntity =
                                                        messages[messages.size - 1] as MultiItemEntity
                                                    val lastTimeMillis = when (lastEntity.itemType) {
                                                        34 -> (lastEntity as ArrivedMessageEntity).message.createTimeMillis
                                                        37 -> (lastEntity as SendMessageEntity).message.createTimeMillis
                                                        39 -> (lastEntity as MessageTipsEntity).message.createTimeMillis
                                                        40 -> (lastEntity as DefaultMessageEntity).message.createTimeMillis
                                                        41 -> (lastEntity as ArrivedGzhMessageEntity).message.createTimeMillis
                                                        else -> (lastEntity as MessageFailedEntity).message.createTimeMillis
                                                    }
                                                    val time =
                                                        (nowTimeMillis - lastTimeMillis) / 1000 / 60
                                                    isShowTime = time > 5
                                                    defaultMessageBean.isShowDate =
                                                        isShowTime
                                                }

                                                val intelligentMessageBean =
                                                    IntelligentMessageBean()
                                                val relatedList = item.relatedList
                                                if (relatedList != null && !relatedList.isEmpty()) {
                                                    val titleList =
                                                        StringBuilder()
                                                    var i = 0
                                                    while (i < relatedList.size) {
                                                        val titleBean =
                                                            relatedList[i]
                                                        if (i != relatedList.size - 1) {
                                                            titleList.append(
                                                                titleBean.title + "-"
                                                            )
                                                        } else {
                                                            titleList.append(
                                                                titleBean.title
                                                            )
                                                        }
                                                        i++
                                                    }

                                                    //标题列表
                                                    intelligentMessageBean.titleList =
                                                        titleList.toString()

                                                    val idList =
                                                        StringBuilder()
                                                    i = 0
                                                    while (i < relatedList.size) {
                                                        val idBean =
                                                            relatedList[i]
                                                        if (i != relatedList.size - 1) {
                                                            idList.append(
                                                                idBean.help_id + "-"
                                                            )
                                                        } else {
                                                            idList.append(
                                                                idBean.help_id
                                                            )
                                                        }
                                                        i++
                                                    }
                                                    //id列表
                                                    intelligentMessageBean.idList =
                                                        idList.toString()
                                                }
                                                //当前时间
                                                intelligentMessageBean.createTimeMillis =
                                                    System.currentTimeMillis()
                                                //是否显示时间
                                                intelligentMessageBean.isShowDate =
                                                    isShowTime
                                                intelligentMessageBean.messageContent =
                                                    getString(R.string.like_title)
                                                intelligentMessageBean.messageType =
                                                    3
                                                // relatedType 1 is what separates this saved record
                                                // from a vague reply, because both use messageType
                                                // 3.
                                                intelligentMessageBean.relatedType =
                                                    1
                                                intelligentMessageBean.save()
                                            }
                                            arrivedMessageEntity.message =
                                                defaultMessageBean
                                            messages.add(arrivedMessageEntity)
                                            intelligentAdapter.setList(messages as List<MultiItemEntity>)
                                        }
                                    }
                                }
                                // Scrolls to the last row after whichever reply was added. This
                                // runs even when the branches above added nothing, as long as data
                                // was not null.
                                binding.rvMessages.scrollToPosition(intelligentAdapter.itemCount - 1)
                            }
                        }
                    }
                } else {
                    (target as CustomerPresenter).listener?.let {
                        (it as IntelligentCustomerActivity).showFailedReply()
                    }
                    body.code
                }
            }

            22 -> {
                // Loads the special device list. Code 1000 uses the returned data, and null data
                // falls back to StringUtils.initSpecialDeviceList(). Any other code always uses
                // the fallback. The cast throws if data is non-null and not an ArrayList.
                val msg = value as ResultMsg<*>
                Log.d("MainPresenter-getSpecialDeviceList", "accept:" + msg.toString())
                // When the controller has no view attached, neither the device list nor the scan
                // callback is set.
                val mainDeviceController = target as MainDeviceController
                if (msg.code == 1000) {
                    mainDeviceController.view?.let {
                        val list = msg.data as ArrayList<*>?
                        (it as MainActivity).apply {
                            MyApplication.deviceList = list ?: StringUtils.initSpecialDeviceList()
                            presenter2.apply {
                                // In both outcomes a ScanCallback2 wrapping presenter2 is
                                // registered as the scan result handler, and any exception from
                                // registering is swallowed.
                                try {
                                    model.setScanResult(ScanCallback2(this))
                                } catch (e: Exception) {
                                    // a failed registration is ignored
                                }
                            }
                        }
                    }
                } else {
                    mainDeviceController.view?.let {
                        (it as MainActivity).apply {
                            MyApplication.deviceList = StringUtils.initSpecialDeviceList()
                            presenter2.apply {
                                try {
                                    model.setScanResult(ScanCallback2(this))
                                } catch (e: Exception) {
                                    // a failed registration is ignored
                                }
                            }
                        }
                    }
                }
            }

            23 -> {
                // Logs a failed official preset load. The main screen's popup is dismissed only
                // when the launcher's callback is an OptionCallback; any other callback, or a null
                // one, leaves the popup as it is.
                val throwable = value as Throwable
                AppHelpers.logErrorAppended(StringBuilder("accept: throwable-"), throwable, "获取官方预设-更多配置")
                (target as DialogLauncher).callback?.let {
                    if (it is OptionCallback) {
                        MainActivity.instance.dismissPopup()
                    }
                }
            }

            24 -> {
                // On code 1000 the screen that asked reloads its own list and posts an event so
                // the other list refreshes too. MyGameFragment posts "updateMorePresetList", and
                // MoreConfigFragment posts "updateMyGameList". Other callbacks and other codes do
                // nothing.
                val msg = value as ResultMsg<*>
                msg.toString()
                if (msg.code == 1000) {
                    (target as GameDownloadPresenter).callback?.let {
                        when (it) {
                            is MyGameFragment -> {
                                (it as MyGameFragment).reloadList()
                                DeviceUtils.postEvent("updateMorePresetList")
                            }
                        }
                        when (it) {
                            is MoreConfigFragment -> {
                                (it as MoreConfigFragment).loadPresetList()
                                DeviceUtils.postEvent("updateMyGameList")
                            }
                        }
                    }
                }
            }

            else -> {
                // Any kind without its own branch lands here and expects a log password reply and
                // a ReceiverPresenter target. On code 1000 the returned pwd becomes the
                // ErrorLogManager listener's logTag.
                val body = value as GetAppConnectLogPwdBean
                val receiverPresenter = target as ReceiverPresenter
                if (body.code == 1000) {
                    receiverPresenter.listener?.let {
                        (it as ErrorLogManager).logTag = body.pwd
                    }
                } else {
                    receiverPresenter.listener
                }
            }
        }
    }

    /**
     * Ignores kind and always targets TestFirmwareUpgradeActivity766. Only a device named
     * "OTA_BM766", matched without regard to case, is forwarded to the activity's handler, with
     * the device as obj and 202107 as what. Names that fail StringUtils.isNotEmpty are skipped.
     */
    fun onDeviceFound(obj: BluetoothDevice) {
        if (StringUtils.isNotEmpty(obj.name) && obj.name.equals("OTA_BM766", ignoreCase = true)) {
            val message = Message()
            message.what = 202107
            message.obj = obj
            (target as TestFirmwareUpgradeActivity766).handler.sendMessage(message)
        }
    }

    override fun onProgress(progress: Int) {
        when (kind) {
            8 -> {
                (target as NewTestFirmwareUpgradeActivityNew769).apply {
                    // During step 2 of a running upgrade the progress fills one half of the bar.
                    // Example: device progress 40 gives 20, or 70 when updateCount is 1
                    // for the second half.
                    if (updateNum == 2 && hostInfo != null) {
                        if (updateCount == 1) {
                            currentProgress = 50 + (progress / 2)
                        } else {
                            currentProgress = progress / 2
                        }
                        binding.progressButton.setProgress(currentProgress)

                    } else {
                        // Outside step 2, or with no hostInfo, the device progress is shown
                        // unscaled.
                        currentProgress = progress
                        binding.progressButton.setProgress(currentProgress)
                    }
                }
            }

            else -> {
                (target as OtaFirmwareUpgradeNewActivity769).apply {
                    // currentProgress always takes the raw value, but the button is only updated
                    // for values up to 100, so 101 or more is kept in currentProgress and not
                    // drawn.
                    currentProgress = progress
                    if (progress < 101) {
                        binding.progressButton.setProgress(progress)
                    }
                }
            }
        }

    }

    /**
     * Reads two bytes with p() and combines them high byte first, since Kotlin evaluates the left
     * operand first. Example: bytes 0x12 then 0x34 give 0x1234 = 4660. The result is always in
     * 0..65535, and end of stream at either byte throws EOFException.
     */
    fun d(): Int {
        return p().toInt() shl 8 or p().toInt()
    }

    /**
     * Ignores kind and always targets IntroduceDialog. A null or empty path returns early and
     * leaves the player untouched.
     */
    override fun onDownloaded(path: String?) {
        (target as IntroduceDialog).apply {
            if (TextUtils.isEmpty(path)) return
            val binding = this.binding as WindowGameIntroduceVerticalLayoutBinding
            // The progress bar drawables are set before setUp, so the bar is styled from the first
            // frame.
            binding.videoPlayer.setBottomProgressBarDrawable(context.getDrawable(R.drawable.tutorial_video_play_progress))
            binding.videoPlayer.setBottomShowProgressBarDrawable(
                context.getDrawable(R.drawable.tutorial_video_play_progress),
                context.getDrawable(R.drawable.seekbar_thumb)
            )
            //设置视频地址
            binding.videoPlayer.setUp(path, true, "")
            //系统快进模式开启
            val nhc = NameHolder("enable-accurate-seek")
            val lph = arrayListOf<NameHolder?>(nhc)
            GSYVideoManager.instance().optionModelList = lph
            GSYVideoType.setShowType(4)
            //循环播放
            binding.videoPlayer.isLooping = true
            //开始播放
            binding.videoPlayer.startPlayLogic()
            // The label is built from the player's duration as read right after startPlayLogic,
            // with no unit conversion and padded to two digits. Example: a value of 7 gives
            // "00.00/00.07".
            binding.timeText.text =
                "00.00/00.${String.format("%02d", binding.videoPlayer.duration.toInt())}"
        }
    }

    /**
     * Kind 8 reports to NewTestFirmwareUpgradeActivityNew769, and every other kind to
     * OtaFirmwareUpgradeNewActivity769. Code 1 gets its own handling; other codes are posted as
     * message 202101 with the code as obj and the current progress in arg1.
     */
    override fun onError2(code: Int) {
        when (kind) {
            8 -> {
                (target as NewTestFirmwareUpgradeActivityNew769).apply {
                    if (code == 1) {
                        // For code 1 a DeferredTask with kind 14 and this dispatcher is run on the
                        // UI thread.
                        runOnUiThread(DeferredTask(14, this@ActionDispatcher))
                    } else {
                        val message = Message()
                        message.what = 202101
                        message.obj = code
                        message.arg1 = currentProgress
                        messageHandler.sendMessage(message)
                    }
                }
            }

            else -> {
                (target as OtaFirmwareUpgradeNewActivity769).apply {
                    if (code == 1) {
                        // For code 1 the dialog depends on the stored device connection state:
                        // state 1 asks for a controller restart, and any other state asks for a
                        // rescan.
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                            val content = getString(R.string.reset_the_controller_tips)
                            showRestartDialog(content)
                        } else {
                            val content = getString(R.string.rescan_for_upgrade_tips)
                            // The tips dialog is created once and reused on later errors. Its
                            // button texts are set again each time, and a dialog that is still
                            // showing is dismissed before it is shown again.
                            if (tipsDialog == null) {
                                tipsDialog = PromptDialog(this, getString(R.string.dialog_tips), content, 9)
                            }
                            tipsDialog!!.setTexts(getString(R.string.cancel), getString(R.string.sure))
                            if (tipsDialog!!.isShowing) {
                                tipsDialog!!.dismiss()
                            }
                            val dialog = tipsDialog!!
                            // The owner is an app.dispatch3.ActionDispatcher, a different class
                            // that shares this simple name, built with kind 10 and the activity.
                            dialog.owner = app.dispatch3.ActionDispatcher(10, this)
                            dialog.show()
                        }

                    } else {
                        val message = Message()
                        message.what = 202101
                        message.obj = code
                        message.arg1 = currentProgress
                        stateCallback.sendMessage(message)
                    }
                }

            }
        }

    }

    /**
     * Kind 6 starts the upgrade on FirmwareUpgradeActivity769, and every other kind starts the
     * local upgrade on NewFirmwareUpgradeActivity769.
     */
    override fun onResult() {
        when (kind) {
            6 -> {
                (target as FirmwareUpgradeActivity769).startUpgrade()
            }

            else -> {
                (target as NewFirmwareUpgradeActivity769).startLocalUpgrade()
            }
        }
    }

    override fun onDeviceInfo(type: String?, id: String?, path: String?) {
        when (kind) {

        }
    }

    /**
     * Resumes the waiting coroutine with the network failure. Together with onResponse this makes
     * a Retrofit call complete a suspended caller, so the target must be a
     * CancellableContinuation.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWithException(t)
    }

    /**
     * Kind 3 toggles preset selection on DownloadPresetActivity, and every other kind treats the
     * click as a game chosen on AddGameActivity.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                // Only clicks on the select area are handled, and other child views of the row are
                // ignored.
                if (view.id == R.id.item_cl_preset_select) {
                    (target as DownloadPresetActivity).apply {
                        val checked = (presetList[position] as GetSyncPresetBean).isChecked
                        (presetList[position] as GetSyncPresetBean).isChecked = !checked
                        // Passing the icon id as payload lets the adapter rebind that row
                        // partially instead of fully.
                        presetAdapter.notifyItemChanged(
                            position,
                            R.id.item_iv_preset_select
                        )
                        val list = presetList
                        // selectAll becomes true only when every preset is checked. An empty or
                        // null list skips this, so selectAll and the icon keep their previous
                        // state.
                        if (list != null && list.size > 0
                        ) {
                            //所有都选中了才能把全选图标亮起来
                            selectAll = list
                                .all { data ->
                                    (data as GetSyncPresetBean).isChecked
                                }
                            updateSelectIcon()
                        }
                    }
                }
            }

            else -> {
                (target as AddGameActivity).apply {
                    // The clicked app is read from the adapter's data at the given position.
                    val item = this.adapter.data[position]
                    // Without an existing preset, a new record is built from the clicked app and
                    // saved, marked as installed and as coming from add-game.
                    if (AddGameActivity.presetData == null) {
                        val bean = OfficialGamePresetDataBean()
                        bean.isInstalledApp = true
                        bean.isUseCurrentPreset = false
                        bean.name = item.appName
                        bean.reviseName = item.appName
                        bean.pkgname = item.packageName
                        bean.logo_v5 = item.game_icon
                        bean.maxKey = item.maxKey
                        bean.maxMacro = item.maxMacro
                        bean.maxMacroPoint = item.maxMacroPoint
                        bean.url = item.presetData
                        bean.isFromAddGame = true
                        bean.save()
                    } else {
                        // With an existing preset, only package name, name, logo and reviseName
                        // are updated, on the row whose id is presetData's. The key, macro and url
                        // fields stay unchanged.
                        val values = ContentValues()
                        values.put("pkgname", item.packageName)
                        values.put("name", item.appName)
                        values.put("logo_v5", item.game_icon)
                        values.put("reviseName", item.appName)
                        LitePal.update(
                            OfficialGamePresetDataBean::class.java,
                            values,
                            AddGameActivity.presetData!!.id.toLong()
                        )
                    }
                    // Both lists are told to refresh before the screen closes, in either case.
                    DeviceUtils.postEvent("updateMyGameList")
                    DeviceUtils.postEvent("updateCustomList")
                    item.appName
                    finish()
                }
            }
        }


    }

    /**
     * Posts the success text as message 202101 with the current progress in arg1. The error path
     * uses the same what code, with obj holding the error code instead of this string. Kind 8
     * posts to messageHandler, and every other kind to stateCallback.
     */
    override fun onSuccess() {
        when (kind) {
            8 -> {
                val message = Message()
                message.what = 202101
                val activity = target as NewTestFirmwareUpgradeActivityNew769
                message.obj =
                    activity.resources.getString(R.string.upgrade_success)
                message.arg1 = activity.currentProgress
                activity.messageHandler.sendMessage(message)
            }

            else -> {
                val message = Message()
                message.what = 202101
                val activity = target as OtaFirmwareUpgradeNewActivity769
                message.obj =
                    activity.resources.getString(R.string.upgrade_success)
                message.arg1 = activity.currentProgress
                activity.stateCallback.sendMessage(message)
            }
        }
    }

    /**
     * Reads one unsigned byte (0..255) from the wrapped InputStream. End of stream is raised as
     * EOFException rather than returned as -1, so callers never see a negative value.
     */
    fun p(): Short {
        val b = (target as InputStream).read()
        if (b == -1) {
            throw EOFException()
        }
        return b.toShort()
    }

    /**
     * Ends the pull-to-refresh indicator with a 500 ms delay and reloads the game list on
     * CustomFragment. onRefresh calls this.
     */
    fun refreshCustomList() {
        (target as CustomFragment).apply {
            binding.refreshLayout.finishRefresh(500)
            loadGameList()
        }
    }

    /**
     * Fills targetBuffer from offset 0 until expected bytes are read or the stream ends, so a
     * short count is returned only at end of stream. Example: expected 10 with 4 bytes left
     * returns 4, and the next call throws EOFException because its first read gets -1 with nothing
     * read. expected 0 returns 0 without reading. The buffer must hold at least expected bytes.
     */
    fun read(targetBuffer: ByteArray, expected: Int): Int {
        var total = 0
        var read = 0
        while (total < expected) {
            read = (target as InputStream).read(
                targetBuffer, total, expected - total
            )
            if (read == -1) {
                break
            }
            total += read
        }
        if (total == 0 && read == -1) {
            throw EOFException()
        }
        return total
    }

    /**
     * Negative counts skip nothing and return 0.
     */
    fun skip(bytesToSkip: Long): Long {
        if (bytesToSkip < 0) {
            return 0
        }
        var bytesLeft = bytesToSkip
        while (bytesLeft > 0) {
            val toSkip = (target as InputStream).skip(
                bytesLeft
            )
            // Skip has no specific contract as to what happens when you reach the end of
            // the stream. To differentiate between temporarily not having more data and
            // having finished the stream, we read a single byte when we fail to skip any
            // amount of data.
            if (toSkip > 0) {
                bytesLeft -= toSkip
            } else {
                val testEofByte = (target as InputStream).read()
                bytesLeft = if (testEofByte == -1) {
                    break
                } else {
                    // A successful probe read consumes one byte, so it counts as one byte skipped.
                    bytesLeft - 1
                }
            }
        }
        // Returns how many bytes were actually skipped. Example: asking for 100 when 30 remain
        // returns 30.
        return bytesToSkip - bytesLeft
    }

    /**
     * A 2xx response with a body resumes the coroutine with that body. A 2xx with a null body
     * resumes with KotlinNullPointerException naming the service class and method, taken from the
     * Invocation tag that Retrofit attaches to the request. Any non-2xx response resumes with an
     * HttpException wrapping the response.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = target as CancellableContinuation<Any?>
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                val invocation = call.request().tag(
                    Invocation::class.java
                )!!
                val e = KotlinNullPointerException(
                    "Response from " + invocation.method().declaringClass.name + "." + invocation.method().name + " was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(
                HttpException(
                    response
                )
            )
        }
    }

    /**
     * Fills the target map (a LinkedHashMap of section name to IniSection) from bracketed section
     * headers and key=value lines. Lines before the first header are dropped. A repeated section
     * name replaces the earlier section, and a repeated key keeps the last value.
     */
    fun parseIniFile(reader: BufferedReader) {
        val iniPattern = Pattern.compile("^\\[.*\\]$")
        var section: IniSection? = null
        var line: String?
        try {
            while (reader.readLine().also { line = it } != null) {
                val matcher = iniPattern.matcher(line)
                // The header test runs on the untrimmed line, and the name is the text between the
                // brackets. Example: "[video]" gives "video".
                if (matcher.matches()) {
                    line = line!!.trim { it <= ' ' }
                    section = IniSection()
                    // Each section gets a fresh ordered map before any of its keys are read.
                    section.values = LinkedHashMap()
                    val sectionName = line!!.substring(1, line!!.length - 1)
                    (target as LinkedHashMap<String, IniSection?>).put(
                        sectionName, section
                    )
                } else {
                    // trailing empty parts are dropped, as String.split does
                    val keyValuePair = line!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Only lines that split into exactly two parts are stored, with key and value
                    // untrimmed. Example: "a=b" stores a to b, "a = b" stores "a " to " b",
                    // "a=b=c" is ignored, and "a=" splits to one part after empty trailing parts
                    // are dropped, so it is ignored.
                    if (keyValuePair.size == 2 && section != null) {
                        val key = keyValuePair[0]
                        val value = keyValuePair[1]
                        section.values.put(key, value)
                    }
                }
            }
            // The reader is closed only after a full read. On IOException the stack trace is
            // printed, the reader is left open, and the map keeps whatever was parsed so far.
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * For kind 2 this marks the start of a drag, and onSeekStop clears the flag again; other kinds
     * ignore it.
     */
    override fun onSeekStart(bar: SeekBar) {
        when (kind) {
            2 -> {
                (target as RockerDeadBandFragment).hasLoaded = true
            }
        }
    }


    /**
     * Pull-to-refresh goes straight to refreshCustomList, so the target must be a CustomFragment
     * whatever the kind.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshCustomList()
    }
}
