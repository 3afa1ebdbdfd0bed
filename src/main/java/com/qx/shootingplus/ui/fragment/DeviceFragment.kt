/*
 * Hosts the home device screen: onCreateView sets the top bar below the status bar and builds
 * three tabs. It then either starts a first-install guide overlay or, on later launches, loads
 * help data and prepares the connect-tip animation. The MMKV store "MyID" holds the shared flags:
 * isFirstInstall picks that branch, show_adapter_info drives the adapter panel and isAllHelpRead
 * records the help state. While the guide runs, MyApplication.instance.isUpdating stays true,
 * which makes setAnimationVisibility ignore requests; refreshAfterInstall clears it and writes
 * isFirstInstall as 2. EventBus string events and device LiveData observers feed later updates
 * until onDestroyView unregisters the fragment.
 */
package com.qx.shootingplus.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.Callback2
import app.callbacks.DeviceFragmentRef
import app.callbacks.DeviceStateObserver
import app.callbacks.GuideClickListener
import app.callbacks.MainTabsController
import com.qx.shootingplus.base.MyApplication
import com.qx.shootingplus.bean.AppHelpInfoListBean
import com.qx.shootingplus.bean.ProblemTutorialReadStateBean
import com.qx.shootingplus.ui.MainActivity
import com.qx.shootingplusv5application.R
import com.qx.shootingplusv5application.databinding.FragmentDeviceBinding
import com.tencent.mmkv.MMKV
import app.guide.ExpandablePanel
import app.guide.GuideStep
import guide.GuideHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import org.litepal.LitePalApplication
import org.greenrobot.eventbus.Subscribe
import app.tutorial2.HelpListRequest
import app.dispatch3.DeviceUtils
import java.lang.ref.WeakReference
import java.util.Locale

class DeviceFragment : Fragment(), Callback2 {

    // ViewBinding 变量
    lateinit var binding: FragmentDeviceBinding
    @JvmField var tabManager: MainTabsController? = null //选项卡管理器。
    /**
     * Created in onCreateView only when still null; on first install it stays detached until
     * refreshAfterInstall gives it a container.
     */
    var connectAnimationView: HomeConnectAnimationView? = null
    /**
     * Set only in the first-install branch; bindGuideButtons dereferences it with !!, so it must
     * run only after that branch has set it.
     */
    var guideOverlay: ExpandablePanel? = null //新手引导
    var permissionMode = 0

    var currentTab = 0
    var lastUpdateTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeviceBinding.inflate(inflater, container, false)
        val params = binding.topBar.layoutParams as ViewGroup.MarginLayoutParams
        var statusBarHeight = 0
        val context = LitePalApplication.getContext()
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, and then
        // statusBarHeight stays 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")

        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        // A found height gets 10 px added, so 63 px becomes a 73 px top margin; when none is found
        // a fixed 100 px margin is used.
        statusBarHeight = if (statusBarHeight > 0) {
            statusBarHeight + 10
        } else {
            100
        }
        params.topMargin = statusBarHeight
        binding.topBar.layoutParams = params
        val root = binding.root

        binding.setViewModel(DeviceFragmentRef(this))
        // TabManager
        tabManager = MainTabsController(
            activity,
            binding.viewPager,
            binding.tabLayout
        )
        // Tabs are added in this order, and refreshAfterInstall casts fragments[0], [1] and [2] to
        // these same classes, so reordering these calls breaks those casts.
        tabManager!!.addTab(
            MyGameFragment(),
            resources.getString(R.string.tab_recommend)
        )
        tabManager!!.addTab(
            CustomFragment(),
            resources.getString(R.string.tab_custom)
        )
        tabManager!!.addTab(
            MoreConfigFragment(),
            resources.getString(R.string.tab_more_config)
        )
        val defaultMessage = false
        tabManager!!.setupTabs(defaultMessage)
        binding.viewPager.currentItem = 0


        //新人引导
        val kv = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE)
        // A missing key decodes as 1, so a fresh install takes the guide branch;
        // refreshAfterInstall writes 2, and any value other than 1 takes the normal branch.
        val firstInstallFlag = kv.decodeInt("isFirstInstall", 1)

        if (connectAnimationView == null) {
            connectAnimationView = HomeConnectAnimationView(requireContext())
        }

        if (firstInstallFlag == 1) { //首次安装
            // applyTabBackgrounds later sets rootLayout back to white.
            binding.rootLayout.setBackgroundResource(R.drawable.home_guide_bg)
            val hostActivity = requireActivity()
            // 构建引导遮罩：先以内容根视图为锚点，再切换到引导目标视图
            val panel = ExpandablePanel()
            panel.interceptEnabled = true
            panel.autoRemove = true
            panel.nextMode = false
            panel.maskEnabled = false
            panel.activity = hostActivity
            panel.points = ArrayList()
            // The panel first anchors to the activity's content root, then switches to
            // the fragment's root. It stays registered as a global layout listener on both views.
            panel.anchorView = hostActivity.findViewById<View>(android.R.id.content)
            // The handler holds the panel only through a WeakReference, so it does not keep the
            // overlay reachable on its own.
            val handler = GuideHandler()
            handler.panelRef = WeakReference(panel)
            panel.anchorView.viewTreeObserver.addOnGlobalLayoutListener(panel)
            panel.anchorView = binding.rootLayout
            panel.anchorView.viewTreeObserver.addOnGlobalLayoutListener(panel)
            // These assignments override the ones made above, so the panel ends with autoRemove
            // off and interception, next mode and the mask on.
            panel.autoRemove = false
            panel.interceptEnabled = true
            panel.nextMode = true
            panel.maskEnabled = true
            // The message obtained from the handler wraps a GuideLayoutCallback bound to this
            // fragment, which adds the guide steps, shows the panel and binds its buttons.
            panel.layoutMessage = handler.obtainMessage(68, GuideLayoutCallback(this))
            guideOverlay = panel
            MainActivity.instance.setOverlay(false)
            // isUpdating stays true for the whole guide, so setAnimationVisibility does nothing
            // until refreshAfterInstall resets it.
            MyApplication.instance.isUpdating = true
        } else {
            (activity as MainActivity).processLogic()
            initPermissionHelper()
            // Setting GONE on a still-VISIBLE tip takes the override's detach path, where
            // removeView finds nothing to remove, and leaves it GONE; a later VISIBLE then
            // attaches it to animationContainer and starts the pulse.
            connectAnimationView!!.parentContainer = binding.animationContainer
            connectAnimationView!!.visibility = View.GONE // 隐藏连接动画文本
        }
        // Pairs with the unregister in onDestroyView; all three String subscribers below receive
        // every posted String, and each acts only on its own exact text.
        DeviceUtils.registerEventBusIfNeeded(this)

        // A missing key decodes as 1, so the adapter info panel shows unless the flag holds
        // another value; adapterShow repeats this check when its event arrives.
        val mIsShowAdapterInfo = kv.decodeInt("show_adapter_info", 1)
        if (mIsShowAdapterInfo == 1) {
            binding.adapterInfoLayout.visibility = View.VISIBLE
        } else {
            binding.adapterInfoLayout.visibility = View.GONE
        }
        // Observers are attached only when a device bean with deviceInfo exists at view creation;
        // codes 0 and 1 go to DeviceStateObserver with the connection and battery streams, and
        // observation follows the fragment's lifecycle.
        if (MyApplication.instance.gameDeviceBean != null) {
            if (MyApplication.instance.gameDeviceBean!!.deviceInfo != null) {
                MyApplication.instance.gameDeviceBean!!.deviceInfo.connectionStateLiveData.observe(
                    this,
                    DeviceStateObserver(this, 0))
                MyApplication.instance.gameDeviceBean!!.deviceInfo.batteryStateLiveData.observe(
                    this,
                    DeviceStateObserver(this, 1))
            }
        }

        return root
    }

    override fun onDestroyView() {
        // Undoes the registration made in onCreateView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Resets the guide styling: the three tab views get color_translate, the two guide targets and
     * the root white, and both info panels the permission background.
     */
    fun applyTabBackgrounds() {
        val id = R.color.color_translate
        val whiteColor = R.color.white
        val permissionBg = R.drawable.open_permission_bg

        (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).setBackgroundResource(
            id)
        (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).setBackgroundResource(
            id)
        (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(2).setBackgroundResource(
            id)
        binding.lastGuideTarget.setBackgroundResource(whiteColor)
        binding.firstGuideTarget.setBackgroundResource(whiteColor)
        binding.permissionLayout.setBackgroundResource(permissionBg)
        binding.adapterInfoLayout.setBackgroundResource(permissionBg)
        binding.rootLayout.setBackgroundResource(whiteColor)
    }


    /**
     * Issues two help-list loads, with arguments 1 and 2, through a HelpListRequest holding this
     * fragment; it runs on every non-first launch and again from refreshAfterInstall.
     */
    fun initPermissionHelper() {
        val h = HelpListRequest(this)
        h.loadAppHelp(1)
        h.loadAppHelp(2)
    }

    /**
     * requireViewById throws if tv_know or tv_last is absent from the panel's info layout; codes 0
     * and 1 are passed to GuideClickListener for the two buttons.
     */
    fun bindGuideButtons() {
        guideOverlay!!.getInfoLayout().let {
            val btnKnow =
                it.requireViewById<TextView>(R.id.tv_know)
            val btnLast =
                it.requireViewById<TextView>(R.id.tv_last)
            btnKnow.setOnClickListener(GuideClickListener(this, 0))
            btnLast.setOnClickListener(GuideClickListener(this, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        // 设置应用的语言
        val locale = DeviceUtils.getSavedLanguage(getActivity())
        var appLocale: Locale
        if (locale != null && "" != locale) {
            if (locale.equals("zh_CN", ignoreCase = true)) {
                appLocale = Locale("zh", "CN")
            } else if (locale.equals("zh_HK", ignoreCase = true)) {
                appLocale = Locale("zh", "HK")
            } else if (locale.equals("zh_TW", ignoreCase = true)) {
                appLocale = Locale("zh", "TW")
            } else {
                appLocale = Locale(locale)
            }
            // Sets the JVM default, the activity locale through DeviceUtils and this fragment's
            // Resources configuration, so getString below resolves in the chosen language.
            Locale.setDefault(appLocale)
            DeviceUtils.setAppLocale(activity, appLocale)
            val res = resources
            val dm = res.displayMetrics
            val conf = res.configuration
            conf.setLocale(appLocale)
            res.updateConfiguration(conf, dm)
        } else {
            appLocale = MyApplication.defaultLocale
            Locale.setDefault(appLocale)
            DeviceUtils.setAppLocale(activity, appLocale)
            val res = resources
            val dm = res.displayMetrics
            val conf = res.configuration
            conf.setLocale(appLocale)
            res.updateConfiguration(conf, dm)
        }

        // Both outcomes show the panel: a granted permission picks text set 1, otherwise set 2.
        if ((activity as MainActivity).hasGrantedPermission()) {
            updatePermissionPanel(1)
        } else {
            updatePermissionPanel(2)
        }

        // Like onCreateView, this tolerates a missing gameDeviceBean and then treats the device as
        // not connected.
        val gameDeviceInfo = MyApplication.instance.gameDeviceBean?.deviceInfo
        // A missing bean or deviceInfo yields null, which does not equal 1, so the connected
        // branch is skipped.
        val isDeviceConnected =
            gameDeviceInfo?.connectionState == 1
        val mute = MyApplication.instance.isMuted
        // Only the connected, unmuted case changes the header; otherwise the views keep what they
        // showed before.
        if (isDeviceConnected && !mute) {
            binding.tvConnectTips.text = getString(R.string.tips_connected)
            binding.connectedIndicator.visibility = View.VISIBLE
            // Reaching this line requires isDeviceConnected, which is only true when
            // gameDeviceBean and its deviceInfo were non-null.
            val deviceName: String? = MyApplication.instance.gameDeviceBean!!.deviceInfo.getmBluetoothName()
            binding.tvDeviceName.text = deviceName
            binding.tvDeviceName.setTextColor(requireActivity().getColor(R.color.color_333333))
            // The tip's setVisibility override also detaches it from its container.
            connectAnimationView!!.visibility = View.GONE
        }
    }

    /**
     * Otherwise the value goes to the tip's setVisibility override, which attaches or detaches it
     * on a GONE transition.
     */
    fun setAnimationVisibility(visibility: Int) {
        //首次安装不显示
        val isFirstTime = MyApplication.instance.isUpdating

        if (isFirstTime) {
            return
        }
        if (connectAnimationView != null) {
            connectAnimationView!!.visibility = visibility
        }
    }

    /**
     * 根据传入的参数更新权限面板的显示内容和状态.
     * @param state 1 或 2，决定面板显示的文本；其他值不做处理
     */
    fun updatePermissionPanel(state: Int) {
        // 防空安全：若权限面板为空，直接返回
        binding.permissionLayout?.let {
            if (state == 1) {
                // 显示权限面板并设置相关文本内容
                it.visibility = View.VISIBLE
                binding.tvPermissionTip.setText(R.string.sp_permission_request)
                binding.tvPermissionAction.setText(R.string.to_open)
            } else if (state == 2) {
                // 显示权限面板并设置相关文本内容
                it.visibility = View.VISIBLE
                binding.tvPermissionTip.setText(R.string.device_permission_introduction)
                binding.tvPermissionAction.setText(R.string.device_permission_check)
            }
        }
    }



    /**
     * 刷新帮助阅读状态函数
     * 该函数用于检查并更新帮助列表中的阅读状态，并保存是否全部已读
     */
    fun refreshHelpReadState() {
        // 查询数据库中所有阅读状态记录
        val dbRecords =
            LitePal.findAll(
                ProblemTutorialReadStateBean::class.java)
        val dbSize = dbRecords.size

        // 从应用全局变量中获取帮助列表数据
        val dataList = MyApplication.instance.historyList

        // 校验数据是否为空
        if (!dbRecords.isEmpty() && !dataList.isEmpty()) {
            // 遍历数据库记录，同步阅读状态到帮助列表中
            for (dbRecord in dbRecords) {
                // Matching is by title, and the break stops at the first item with that title;
                // isReadCurrentItem is only ever set true here, never cleared.
                for (dataItem in dataList) {
                    if (dbRecord.currentItemTitle == dataItem.title) {
                        dataItem.isReadCurrentItem = true
                        break
                    }
                }
            }
        }

        // 统计已阅读的帮助数量
        var readCount = 0
        // Example: 4 help items of which 3 are marked read give readCount 3, so allHelpRead is
        // false; an empty historyList gives 0 == 0, so it is true.
        for (dataItem in dataList) {
            if (dataItem.isReadCurrentItem) {
                readCount++
            }
        }

        // 判断是否所有帮助都已阅读
        val allHelpRead = readCount == dataList.size

        dataList.size
        // 保存“全部已读”状态到配置中
        val config =
            MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE)
        // Stored in the same MyID store as the install and adapter flags.
        config.encode("isAllHelpRead", allHelpRead)
        // 根据阅读状态设置帮助提示视图的显示/隐藏
        if (allHelpRead) {
            binding.helpRedPoint.visibility = View.GONE
        } else {
            binding.helpRedPoint.visibility = View.GONE
        }
    }


    // 关闭引导状态并刷新各页签
    fun refreshAfterInstall() {
        // Ends the guide state so setAnimationVisibility takes effect again.
        MyApplication.instance.isUpdating = false

        // 调用待同步函数（如果有）
        if (tabManager != null) {
            val list = tabManager!!.fragments
            // A null list or a null first entry skips the reloads; otherwise the three entries are
            // cast by position to the classes added in onCreateView.
            if (list != null && list[0] != null) {
                (tabManager!!.fragments[0] as MyGameFragment).loadGameList()
                (tabManager!!.fragments[1] as CustomFragment).loadGameList()
                (tabManager!!.fragments[2] as MoreConfigFragment).loadPresetList()
            }
        }

        val kv = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE)
        // Writing 2 makes later onCreateView calls take the non-guide branch.
        kv.encode("isFirstInstall", 2)
        initPermissionHelper()

        connectAnimationView!!.parentContainer = binding.animationContainer
        // GONE first puts the tip in the state from which the override's VISIBLE path acts: a new
        // tip starts VISIBLE, so GONE detaches it (nothing to remove), and the VISIBLE below
        // attaches it to animationContainer and starts the pulse.
        connectAnimationView!!.visibility = View.GONE // 隐藏连接动画文本

        connectAnimationView!!.visibility = View.VISIBLE

    }


    /**
     * 更新帮助阅读点的事件处理方法
     * @param event 事件字符串，用于确定是否需要更新帮助阅读状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 在主线程中执行
    fun updateHelpReadPoint(event: String?) {
        // 防空安全：检查事件字符串不为空
        if (!TextUtils.isEmpty(event)) {
            // 检查特定事件
            if (event == "updateHelpReadPoint") {
                // 刷新帮助阅读状态
                refreshHelpReadState()
            }
        }
    }

    /**
     * Acts only on showAdapterInfo, re-reading show_adapter_info with the same default of 1 as
     * onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adapterShow(event: String?) {
        // 防空安全：检查事件字符串不为空
        if (!TextUtils.isEmpty(event)) {
            // 检查特定事件
            if (event == "showAdapterInfo") {
                // 根据配置显示或隐藏适配器信息
                val kv = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE)
                val mIsShowAdapterInfo =
                    kv.decodeInt("show_adapter_info", 1)
                if (mIsShowAdapterInfo == 1) {
                    binding.adapterInfoLayout.visibility = View.VISIBLE
                } else {
                    binding.adapterInfoLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Callback2's run is implemented empty, so calls through that interface have no effect here.
     */
    override fun run() {
    }

    /**
     * Runs once the guide's anchor has been laid out: one step per guide target, in the order the
     * guide buttons walk them, then the first tip is shown and its buttons bound.
     */
    class GuideLayoutCallback(val fragment: DeviceFragment) : Runnable {
        override fun run() {
            // Returns when there is no guide panel, or when it already reports showing, so a call
            // after the panel is up adds no duplicate steps.
            val panel = fragment.guideOverlay ?: return
            if (panel.showing) {
                return
            }
            val b = fragment.binding
            val tabStrip = b.tabLayout.getChildAt(0) as ViewGroup
            // targets[i] pairs with layouts[i] and step id i; both hold eight entries, and layouts
            // is indexed by targets' indices, so the two lists must keep the same length.
            val targets = listOf<View>(b.rootLayout, b.firstGuideTarget, b.permissionLayout,
                b.adapterInfoLayout, tabStrip.getChildAt(0), tabStrip.getChildAt(1),
                tabStrip.getChildAt(2), b.lastGuideTarget)
            val layouts = intArrayOf(R.layout.view_guide1, R.layout.view_guide2, R.layout.view_guide3,
                R.layout.view_guide4, R.layout.view_guide5, R.layout.view_guide6, R.layout.view_guide7,
                R.layout.view_guide8)
            for (i in targets.indices) {
                panel.points.add(GuideStep(i, targets[i], layouts[i]))
            }
            panel.show()
            fragment.bindGuideButtons()
        }
    }

    /**
     * Acts only on updateNewVersion and only while tabManager exists; refreshVersionBadge is
     * called on MainTabsController itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNewVersion(event: String?) {
        if (!TextUtils.isEmpty(event)) {
            if (event == "updateNewVersion") {
                if (tabManager != null) {
                    MainTabsController.refreshVersionBadge()
                }
            }
        }
    }

    // help-list loads answered so far (TaskDispatcher kind 16); the read state refreshes at the second
    @JvmField
    var version = 0
}
