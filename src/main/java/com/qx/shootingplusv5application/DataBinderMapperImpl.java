/*
 * Builds typed view-binding objects for 125 Android layouts, so the data binding runtime can turn
 * an inflated view into its matching BindingImpl. The static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP, pairing each R.layout id with a dense local number from 1 to 125.
 * getDataBinder reads that number and requires a tag on the view. It sends numbers 1–50 and 51–100
 * to the two static createBindingForLayouts methods and builds 101–125 itself. Each branch
 * compares the tag with a "layout/<name>_0" string, builds the BindingImpl, sets its dirty flags,
 * attaches it to the root view and invalidates it. getLayoutId, convertBrIdToString and
 * collectDependencies answer the other lookups from the shared BindingIdMap and LayoutFileMap
 * tables and name one further mapper.
 */
package com.qx.shootingplusv5application;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qx.shootingplus.gamepad.player.CustomSurfaceView;
import com.qx.shootingplus.gamepad.player.GameIntroductionVideoPlayer;
import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplus.ui.view.ForbidDragSeekBar;
import com.qx.shootingplus.ui.view.HandleView;
import com.qx.shootingplus.ui.view.KeyTestHandleView;
import com.qx.shootingplus.ui.view.ProblemTutorialVideoPlayer;
import com.qx.shootingplus.ui.view.ProgressButton;
import com.qx.shootingplus.ui.view.TasksCompletedView;
import com.qx.shootingplus.ui.view.TriggerBgFrameLayout;
import com.qx.shootingplusv5application.databinding.ActivityAboutAppBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityAdapterBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityAddGameBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityAdvancedSettingsBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityAppInstalledBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityBasicUsageGuideBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityCommonProblemBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityConnectionModeBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityDeviceInfoBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityDirectionAttributeBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityDownloadPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade763BindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade766BindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769BindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgradeBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityFullscreenBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityFunctionIntroductionBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityFunctionIntroductionDetailsBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityHardwareSetupBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityIntelligentCustomerBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityKeyTestBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityKeyTestByDesignBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityLanguageSelectBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityMainBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityModeSettingsBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityModeSwitchSettingBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityModelHelpBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityNetworkSettingBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityPermissionRequestBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityPresetDownloadGuideBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityPresetTransmissionBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityPrivacyPolicyBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityProblemFeedbackBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialDetailsBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialSearchLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityScreenAdapterSettingBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityScreenAdapterSettingNew1BindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityScreenAdapterSettingNewBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityTestFirmwareUpgradeBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityUploadPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.ActivityWebLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.ComkeyMotorTypeSetupLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.DialgGenerateShareCodeBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogAimkeyOrBindSensorTipsBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogAppNewVersionLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogAppVersionLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogAssociatedWithPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogBindSensorViewBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogChangeModelTipsBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogCheckScreenProjectionStatusBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogConnectLogBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogCoveredSaveAsTipsBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogErrorLogUploadBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogFirmwareUpgradeFailedLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogFwUpdateHintBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogFwUpdateTipsBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogHintBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogInputBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogInputScreenMsgBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogInputUploadPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogModeSettingsListBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogModeSwitchBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogModelHelpGuideBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogMtkChipNoWorkBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogPermissionDescriptionBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogPermissionGuideBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogPolicyHintBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogPreinstallBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogPressGunViewBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogRotationListenerBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogSwitchConnectModeBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogSwitchConnectModeNewBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogSwitchToEngineBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogTakePhotoBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogTestUploadPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogTipsBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogUnassociatedWithPresetTutorialLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogUploadPresetSuccessBindingImpl;
import com.qx.shootingplusv5application.databinding.DialogVideoTutorialTipsBindingImpl;
import com.qx.shootingplusv5application.databinding.DownloadAppFileDialogBindingImpl;
import com.qx.shootingplusv5application.databinding.FloatWindowSettingDialogBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentAboutBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentAdapterInfoBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentCustomBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentDeviceBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentFaqBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentLightingSettingBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentMoreConfigBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentMotorSettingsBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentPresetTutorialBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentProblemTutorialBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentRecommendBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentRockerCalibrationBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentRockerDeadbandBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentTriggerDeadbandBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentTutorialBindingImpl;
import com.qx.shootingplusv5application.databinding.FragmentTutorialNewBindingImpl;
import com.qx.shootingplusv5application.databinding.ItemDialogCoverCustomPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.ItemProblemTypeBindingImpl;
import com.qx.shootingplusv5application.databinding.ItemTestUploadPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.LayoutAllReadPublicHeaderBinding;
import com.qx.shootingplusv5application.databinding.LayoutAllReadPublicHeaderBindingImpl;
import com.qx.shootingplusv5application.databinding.LayoutDeviceInfoDialogBindingImpl;
import com.qx.shootingplusv5application.databinding.LayoutGetSharePresetWindowBindingImpl;
import com.qx.shootingplusv5application.databinding.LayoutInteligentCustomerHeaderBinding;
import com.qx.shootingplusv5application.databinding.LayoutInteligentCustomerHeaderBindingImpl;
import com.qx.shootingplusv5application.databinding.LayoutPresetTransmissionPublicHeaderBinding;
import com.qx.shootingplusv5application.databinding.LayoutPresetTransmissionPublicHeaderBindingImpl;
import com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding;
import com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBindingImpl;
import com.qx.shootingplusv5application.databinding.SetupMainBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowCancelPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowChoiceRadiusSwitchKeyBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowDeleteMyPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowFloatBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceLayoutNewBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowHotListBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowMacroSetupBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowPermissionPurposeBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowPresetGuideLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowPresetImageTextGuideLayoutBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowProblemTypeBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowRevisePresetBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowSaveAsPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowShareMyPresetBindingImpl;
import com.qx.shootingplusv5application.databinding.WindowTestUploadPresetBindingImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

import app.binding.BindingIdMap;
import app.binding.LayoutFileMap;

/**
 * Holds no instance state; every lookup goes through static tables, so any instance behaves the
 * same. The two createBindingForLayouts helpers are public static and can be called without an
 * instance, though they then skip the null-tag check that getDataBinder does first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
   * put. getDataBinder treats any value not above 0 as an unknown layout and returns null, so a
   * layout numbered 0 could never be built. The numbers rise with the sort order of the layout
   * file names, not the class names.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYADAPTER = 2;

  private static final int LAYOUT_ACTIVITYADDGAME = 3;

  private static final int LAYOUT_ACTIVITYADVANCEDSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYAPPINSTALLED = 5;

  private static final int LAYOUT_ACTIVITYBASICUSAGEGUIDE = 6;

  private static final int LAYOUT_ACTIVITYCOMMONPROBLEM = 7;

  private static final int LAYOUT_ACTIVITYCONNECTIONMODE = 8;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 9;

  private static final int LAYOUT_ACTIVITYDIRECTIONATTRIBUTE = 10;

  private static final int LAYOUT_ACTIVITYDOWNLOADPRESET = 11;

  /**
   * activity_firmware_upgrade sorts before every name that extends it, so it gets 12, ahead of the
   * three numbered firmware layouts that follow.
   */
  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE = 12;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE766 = 13;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE769 = 14;

  /**
   * activity_firmware_upgrade_763 gets 15, after activity_firmware_upgrade766 (13) and
   * activity_firmware_upgrade769 (14). In the name sort the underscore ranks after the digits,
   * even though 763 is the smallest number of the three.
   */
  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE763 = 15;

  private static final int LAYOUT_ACTIVITYFULLSCREEN = 16;

  private static final int LAYOUT_ACTIVITYFUNCTIONINTRODUCTION = 17;

  private static final int LAYOUT_ACTIVITYFUNCTIONINTRODUCTIONDETAILS = 18;

  private static final int LAYOUT_ACTIVITYHARDWARESETUP = 19;

  private static final int LAYOUT_ACTIVITYINTELLIGENTCUSTOMER = 20;

  private static final int LAYOUT_ACTIVITYKEYTEST = 21;

  private static final int LAYOUT_ACTIVITYKEYTESTBYDESIGN = 22;

  private static final int LAYOUT_ACTIVITYLANGUAGESELECT = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMODESETTINGS = 25;

  private static final int LAYOUT_ACTIVITYMODESWITCHSETTING = 26;

  private static final int LAYOUT_ACTIVITYMODELHELP = 27;

  private static final int LAYOUT_ACTIVITYNETWORKSETTING = 28;

  private static final int LAYOUT_ACTIVITYPERMISSIONREQUEST = 29;

  private static final int LAYOUT_ACTIVITYPRESETDOWNLOADGUIDE = 30;

  private static final int LAYOUT_ACTIVITYPRESETTRANSMISSION = 31;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 32;

  private static final int LAYOUT_ACTIVITYPROBLEMFEEDBACK = 33;

  private static final int LAYOUT_ACTIVITYPROBLEMTUTORIAL = 34;

  private static final int LAYOUT_ACTIVITYPROBLEMTUTORIALDETAILS = 35;

  private static final int LAYOUT_ACTIVITYPROBLEMTUTORIALSEARCHLAYOUT = 36;

  private static final int LAYOUT_ACTIVITYSCREENADAPTERSETTING = 37;

  /**
   * activity_screen_adapter_setting_new is 38 and _new1 is 39, because the shorter name sorts
   * first. The imports list the New1 class first, so don't read the order from them.
   */
  private static final int LAYOUT_ACTIVITYSCREENADAPTERSETTINGNEW = 38;

  private static final int LAYOUT_ACTIVITYSCREENADAPTERSETTINGNEW1 = 39;

  private static final int LAYOUT_ACTIVITYTESTFIRMWAREUPGRADE = 40;

  private static final int LAYOUT_ACTIVITYUPLOADPRESET = 41;

  private static final int LAYOUT_ACTIVITYWEBLAYOUT = 42;

  private static final int LAYOUT_COMKEYMOTORTYPESETUPLAYOUT = 43;

  /**
   * The layout name is dialg_generate_share_code, spelled as it stands. It sorts before every
   * dialog_ name because "dialg" ranks below "dialo", which is why it takes 44 and the dialog_
   * layouts start at 45.
   */
  private static final int LAYOUT_DIALGGENERATESHARECODE = 44;

  private static final int LAYOUT_DIALOGAIMKEYORBINDSENSORTIPS = 45;

  private static final int LAYOUT_DIALOGAPPNEWVERSIONLAYOUT = 46;

  private static final int LAYOUT_DIALOGAPPVERSIONLAYOUT = 47;

  private static final int LAYOUT_DIALOGASSOCIATEDWITHPRESET = 48;

  private static final int LAYOUT_DIALOGBINDSENSORVIEW = 49;

  /**
   * This is the last number in the first group: (50 - 1) / 50 = 0, so createBindingForLayouts1To50
   * must hold its case. A case for this layout placed in any other method would never be reached.
   */
  private static final int LAYOUT_DIALOGCHANGEMODELTIPS = 50;

  /**
   * (51 - 1) / 50 = 1 sends this layout and every number up to 100 to
   * createBindingForLayouts51To100. If a renumbering moved a layout across 50 or 100, its case
   * would have to move too. Otherwise the call would land in the other method's default branch and
   * return null.
   */
  private static final int LAYOUT_DIALOGCHECKSCREENPROJECTIONSTATUS = 51;

  private static final int LAYOUT_DIALOGCONNECTLOG = 52;

  private static final int LAYOUT_DIALOGCOVEREDSAVEASTIPS = 53;

  private static final int LAYOUT_DIALOGERRORLOGUPLOAD = 54;

  private static final int LAYOUT_DIALOGFIRMWAREUPGRADEFAILEDLAYOUT = 55;

  private static final int LAYOUT_DIALOGFWUPDATEHINT = 56;

  private static final int LAYOUT_DIALOGFWUPDATETIPS = 57;

  private static final int LAYOUT_DIALOGHINT = 58;

  private static final int LAYOUT_DIALOGINPUT = 59;

  private static final int LAYOUT_DIALOGINPUTSCREENMSG = 60;

  private static final int LAYOUT_DIALOGINPUTUPLOADPRESET = 61;

  private static final int LAYOUT_DIALOGMODESETTINGSLIST = 62;

  private static final int LAYOUT_DIALOGMODESWITCH = 63;

  private static final int LAYOUT_DIALOGMODELHELPGUIDE = 64;

  private static final int LAYOUT_DIALOGMTKCHIPNOWORK = 65;

  private static final int LAYOUT_DIALOGPERMISSIONDESCRIPTION = 66;

  private static final int LAYOUT_DIALOGPERMISSIONGUIDE = 67;

  private static final int LAYOUT_DIALOGPOLICYHINT = 68;

  private static final int LAYOUT_DIALOGPREINSTALL = 69;

  private static final int LAYOUT_DIALOGPRESSGUNVIEW = 70;

  private static final int LAYOUT_DIALOGROTATIONLISTENER = 71;

  private static final int LAYOUT_DIALOGSWITCHCONNECTMODE = 72;

  private static final int LAYOUT_DIALOGSWITCHCONNECTMODENEW = 73;

  private static final int LAYOUT_DIALOGSWITCHTOENGINE = 74;

  private static final int LAYOUT_DIALOGTAKEPHOTO = 75;

  private static final int LAYOUT_DIALOGTESTUPLOADPRESET = 76;

  private static final int LAYOUT_DIALOGTIPS = 77;

  private static final int LAYOUT_DIALOGUNASSOCIATEDWITHPRESETTUTORIALLAYOUT = 78;

  private static final int LAYOUT_DIALOGUPLOADPRESETSUCCESS = 79;

  private static final int LAYOUT_DIALOGVIDEOTUTORIALTIPS = 80;

  private static final int LAYOUT_DOWNLOADAPPFILEDIALOG = 81;

  private static final int LAYOUT_FLOATWINDOWSETTINGDIALOG = 82;

  private static final int LAYOUT_FRAGMENTABOUT = 83;

  private static final int LAYOUT_FRAGMENTADAPTERINFO = 84;

  private static final int LAYOUT_FRAGMENTCUSTOM = 85;

  private static final int LAYOUT_FRAGMENTDEVICE = 86;

  private static final int LAYOUT_FRAGMENTFAQ = 87;

  private static final int LAYOUT_FRAGMENTLIGHTINGSETTING = 88;

  private static final int LAYOUT_FRAGMENTMORECONFIG = 89;

  private static final int LAYOUT_FRAGMENTMOTORSETTINGS = 90;

  private static final int LAYOUT_FRAGMENTPRESETTUTORIAL = 91;

  private static final int LAYOUT_FRAGMENTPROBLEMTUTORIAL = 92;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 93;

  private static final int LAYOUT_FRAGMENTROCKERCALIBRATION = 94;

  private static final int LAYOUT_FRAGMENTROCKERDEADBAND = 95;

  private static final int LAYOUT_FRAGMENTTRIGGERDEADBAND = 96;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 97;

  private static final int LAYOUT_FRAGMENTTUTORIALNEW = 98;

  private static final int LAYOUT_ITEMDIALOGCOVERCUSTOMPRESET = 99;

  /**
   * This is the last number of the middle group, since (100 - 1) / 50 = 1. item_problem_type is
   * therefore the final case of createBindingForLayouts51To100.
   */
  private static final int LAYOUT_ITEMPROBLEMTYPE = 100;

  /**
   * (101 - 1) / 50 = 2, so this number and all later ones are handled by the switch written
   * directly inside getDataBinder, not by a helper method.
   */
  private static final int LAYOUT_ITEMTESTUPLOADPRESET = 101;

  private static final int LAYOUT_LAYOUTALLREADPUBLICHEADER = 102;

  private static final int LAYOUT_LAYOUTDEVICEINFODIALOG = 103;

  private static final int LAYOUT_LAYOUTGETSHAREPRESETWINDOW = 104;

  private static final int LAYOUT_LAYOUTINTELIGENTCUSTOMERHEADER = 105;

  private static final int LAYOUT_LAYOUTPRESETTRANSMISSIONPUBLICHEADER = 106;

  private static final int LAYOUT_LAYOUTPUBLICHEADER = 107;

  private static final int LAYOUT_SETUPMAIN = 108;

  private static final int LAYOUT_WINDOWCANCELPRESET = 109;

  private static final int LAYOUT_WINDOWCHOICERADIUSSWITCHKEY = 110;

  private static final int LAYOUT_WINDOWDELETEMYPRESET = 111;

  private static final int LAYOUT_WINDOWFLOAT = 112;

  private static final int LAYOUT_WINDOWGAMEINTRODUCELAYOUT = 113;

  private static final int LAYOUT_WINDOWGAMEINTRODUCELAYOUTNEW = 114;

  private static final int LAYOUT_WINDOWGAMEINTRODUCEVERTICALLAYOUT = 115;

  private static final int LAYOUT_WINDOWHOTLIST = 116;

  private static final int LAYOUT_WINDOWMACROSETUP = 117;

  private static final int LAYOUT_WINDOWPERMISSIONPURPOSE = 118;

  private static final int LAYOUT_WINDOWPRESETGUIDELAYOUT = 119;

  private static final int LAYOUT_WINDOWPRESETIMAGETEXTGUIDELAYOUT = 120;

  private static final int LAYOUT_WINDOWPROBLEMTYPE = 121;

  private static final int LAYOUT_WINDOWREVISEPRESET = 122;

  private static final int LAYOUT_WINDOWSAVEASPRESET = 123;

  private static final int LAYOUT_WINDOWSHAREMYPRESET = 124;

  /**
   * This is the highest local number. It equals the count of put calls in the static block and the
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP, both 125. The dispatch index for it is (125 - 1)
   * / 50 = 2.
   */
  private static final int LAYOUT_WINDOWTESTUPLOADPRESET = 125;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The static block fills
   * the map once, and both getDataBinder overloads read it. Capacity 125 matches the number of
   * entries put, so filling it needs no growth. A key never put reads back as 0, which every
   * caller treats as "not ours". The field is public and its type allows further puts, so nothing
   * here stops later changes to the map.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

  static {
    // Each put pairs one resource id with one local number. A layout left out of this block makes
    // getDataBinder return null for it even if a case exists, because the absent key reads as 0
    // and stops dispatch before any tag is checked.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_adapter, LAYOUT_ACTIVITYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_add_game, LAYOUT_ACTIVITYADDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_advanced_settings, LAYOUT_ACTIVITYADVANCEDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_app_installed, LAYOUT_ACTIVITYAPPINSTALLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_basic_usage_guide, LAYOUT_ACTIVITYBASICUSAGEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_common_problem, LAYOUT_ACTIVITYCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_connection_mode, LAYOUT_ACTIVITYCONNECTIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_direction_attribute, LAYOUT_ACTIVITYDIRECTIONATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_download_preset, LAYOUT_ACTIVITYDOWNLOADPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_firmware_upgrade, LAYOUT_ACTIVITYFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_firmware_upgrade766, LAYOUT_ACTIVITYFIRMWAREUPGRADE766);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_firmware_upgrade769, LAYOUT_ACTIVITYFIRMWAREUPGRADE769);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_firmware_upgrade_763, LAYOUT_ACTIVITYFIRMWAREUPGRADE763);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_fullscreen, LAYOUT_ACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_function_introduction, LAYOUT_ACTIVITYFUNCTIONINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_function_introduction_details, LAYOUT_ACTIVITYFUNCTIONINTRODUCTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_hardware_setup, LAYOUT_ACTIVITYHARDWARESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_intelligent_customer, LAYOUT_ACTIVITYINTELLIGENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_key_test, LAYOUT_ACTIVITYKEYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_key_test_by_design, LAYOUT_ACTIVITYKEYTESTBYDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_language_select, LAYOUT_ACTIVITYLANGUAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_mode_settings, LAYOUT_ACTIVITYMODESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_mode_switch_setting, LAYOUT_ACTIVITYMODESWITCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_model_help, LAYOUT_ACTIVITYMODELHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_network_setting, LAYOUT_ACTIVITYNETWORKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_permission_request, LAYOUT_ACTIVITYPERMISSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_preset_download_guide, LAYOUT_ACTIVITYPRESETDOWNLOADGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_preset_transmission, LAYOUT_ACTIVITYPRESETTRANSMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_problem_feedback, LAYOUT_ACTIVITYPROBLEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_problem_tutorial, LAYOUT_ACTIVITYPROBLEMTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_problem_tutorial_details, LAYOUT_ACTIVITYPROBLEMTUTORIALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_problem_tutorial_search_layout, LAYOUT_ACTIVITYPROBLEMTUTORIALSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_screen_adapter_setting, LAYOUT_ACTIVITYSCREENADAPTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_screen_adapter_setting_new, LAYOUT_ACTIVITYSCREENADAPTERSETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_screen_adapter_setting_new1, LAYOUT_ACTIVITYSCREENADAPTERSETTINGNEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_test_firmware_upgrade, LAYOUT_ACTIVITYTESTFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_upload_preset, LAYOUT_ACTIVITYUPLOADPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.activity_web_layout, LAYOUT_ACTIVITYWEBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.comkey_motor_type_setup_layout, LAYOUT_COMKEYMOTORTYPESETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialg_generate_share_code, LAYOUT_DIALGGENERATESHARECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_aimkey_or_bind_sensor_tips, LAYOUT_DIALOGAIMKEYORBINDSENSORTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_app_new_version_layout, LAYOUT_DIALOGAPPNEWVERSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_app_version_layout, LAYOUT_DIALOGAPPVERSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_associated_with_preset, LAYOUT_DIALOGASSOCIATEDWITHPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_bind_sensor_view, LAYOUT_DIALOGBINDSENSORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_change_model_tips, LAYOUT_DIALOGCHANGEMODELTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_check_screen_projection_status, LAYOUT_DIALOGCHECKSCREENPROJECTIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_connect_log, LAYOUT_DIALOGCONNECTLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_covered_save_as_tips, LAYOUT_DIALOGCOVEREDSAVEASTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_error_log_upload, LAYOUT_DIALOGERRORLOGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_firmware_upgrade_failed_layout, LAYOUT_DIALOGFIRMWAREUPGRADEFAILEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_fw_update_hint, LAYOUT_DIALOGFWUPDATEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_fw_update_tips, LAYOUT_DIALOGFWUPDATETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_hint, LAYOUT_DIALOGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_input_screen_msg, LAYOUT_DIALOGINPUTSCREENMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_input_upload_preset, LAYOUT_DIALOGINPUTUPLOADPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_mode_settings_list, LAYOUT_DIALOGMODESETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_mode_switch, LAYOUT_DIALOGMODESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_model_help_guide, LAYOUT_DIALOGMODELHELPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_mtk_chip_no_work, LAYOUT_DIALOGMTKCHIPNOWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_permission_description, LAYOUT_DIALOGPERMISSIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_permission_guide, LAYOUT_DIALOGPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_policy_hint, LAYOUT_DIALOGPOLICYHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_preinstall, LAYOUT_DIALOGPREINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_press_gun_view, LAYOUT_DIALOGPRESSGUNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_rotation_listener, LAYOUT_DIALOGROTATIONLISTENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_switch_connect_mode, LAYOUT_DIALOGSWITCHCONNECTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_switch_connect_mode_new, LAYOUT_DIALOGSWITCHCONNECTMODENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_switch_to_engine, LAYOUT_DIALOGSWITCHTOENGINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_take_photo, LAYOUT_DIALOGTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_test_upload_preset, LAYOUT_DIALOGTESTUPLOADPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_unassociated_with_preset_tutorial_layout, LAYOUT_DIALOGUNASSOCIATEDWITHPRESETTUTORIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_upload_preset_success, LAYOUT_DIALOGUPLOADPRESETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.dialog_video_tutorial_tips, LAYOUT_DIALOGVIDEOTUTORIALTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.download_app_file_dialog, LAYOUT_DOWNLOADAPPFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.float_window_setting_dialog, LAYOUT_FLOATWINDOWSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_adapter_info, LAYOUT_FRAGMENTADAPTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_custom, LAYOUT_FRAGMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_lighting_setting, LAYOUT_FRAGMENTLIGHTINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_more_config, LAYOUT_FRAGMENTMORECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_motor_settings, LAYOUT_FRAGMENTMOTORSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_preset_tutorial, LAYOUT_FRAGMENTPRESETTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_problem_tutorial, LAYOUT_FRAGMENTPROBLEMTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_rocker_calibration, LAYOUT_FRAGMENTROCKERCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_rocker_deadband, LAYOUT_FRAGMENTROCKERDEADBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_trigger_deadband, LAYOUT_FRAGMENTTRIGGERDEADBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.fragment_tutorial_new, LAYOUT_FRAGMENTTUTORIALNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.item_dialog_cover_custom_preset, LAYOUT_ITEMDIALOGCOVERCUSTOMPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.item_problem_type, LAYOUT_ITEMPROBLEMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.item_test_upload_preset, LAYOUT_ITEMTESTUPLOADPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.layout_all_read_public_header, LAYOUT_LAYOUTALLREADPUBLICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.layout_device_info_dialog, LAYOUT_LAYOUTDEVICEINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.layout_get_share_preset_window, LAYOUT_LAYOUTGETSHAREPRESETWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.layout_inteligent_customer_header, LAYOUT_LAYOUTINTELIGENTCUSTOMERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.layout_preset_transmission_public_header, LAYOUT_LAYOUTPRESETTRANSMISSIONPUBLICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.layout_public_header, LAYOUT_LAYOUTPUBLICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.setup_main, LAYOUT_SETUPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_cancel_preset, LAYOUT_WINDOWCANCELPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_choice_radius_switch_key, LAYOUT_WINDOWCHOICERADIUSSWITCHKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_delete_my_preset, LAYOUT_WINDOWDELETEMYPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_float, LAYOUT_WINDOWFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_game_introduce_layout, LAYOUT_WINDOWGAMEINTRODUCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_game_introduce_layout_new, LAYOUT_WINDOWGAMEINTRODUCELAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_game_introduce_vertical_layout, LAYOUT_WINDOWGAMEINTRODUCEVERTICALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_hot_list, LAYOUT_WINDOWHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_macro_setup, LAYOUT_WINDOWMACROSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_permission_purpose, LAYOUT_WINDOWPERMISSIONPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_preset_guide_layout, LAYOUT_WINDOWPRESETGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_preset_image_text_guide_layout, LAYOUT_WINDOWPRESETIMAGETEXTGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_problem_type, LAYOUT_WINDOWPROBLEMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_revise_preset, LAYOUT_WINDOWREVISEPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_save_as_preset, LAYOUT_WINDOWSAVEASPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_share_my_preset, LAYOUT_WINDOWSHAREMYPRESET);
    // This is the last of 125 puts, one for each LAYOUT_ constant above; no local number is used
    // twice. Two layouts sharing one number would send both to a single case, and the other
    // layout's tag would then fail that case's tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qx.shootingplusv5application.R.layout.window_test_upload_preset, LAYOUT_WINDOWTESTUPLOADPRESET);
  }

  /**
   * Returns the binding for one inflated root view, or null when the layout id is not in the
   * lookup. The layout id picks the case, and the tag must then equal that layout's
   * "layout/<name>_0" string. Example: a fragment_faq view tagged "layout/fragment_faq_0" maps to
   * 87; (87 - 1) / 50 = 1, so createBindingForLayouts51To100 returns a FragmentFaqBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any id not put in the static block. An unknown layout
    // therefore skips the whole block and reaches the final return null without its tag being
    // read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a null tag is rejected here. A non-null tag that names another layout passes this
      // check and is rejected later, inside its case, with an IllegalArgumentException that quotes
      // it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Numbers 1 to 50 give index 0. For example, activity_main is 24 and (24 - 1) / 50 = 0.
      // Integer division truncates, so every number from 1 to 50 lands here.
      if (methodIndex == 0) {
        return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Numbers 51 to 100 give index 1. For example, fragment_device is 86 and 85 / 50 = 1.
      if (methodIndex == 1) {
        return createBindingForLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Index 2 would cover 101 to 150, but only 101 to 125 are assigned. This switch has no
      // default branch, so a number without a case falls out of it to the final return null.
      if (methodIndex == 2) {
        switch(localizedLayoutId) {
          // This layout has two slots: the root at 0, which the tag clear below casts to
          // ConstraintLayout, and a TextView at 1. The constructor takes the component, the view
          // and the literal 0 instead of any looked-up view.
          case  LAYOUT_ITEMTESTUPLOADPRESET: {
            if ("layout/item_test_upload_preset_0".equals(tag)) {
              // The count argument sizes the array that mapBindings returns. Here it is 2, and
              // indexes 0 and 1 are read. Keep the count above the highest index a case reads; an
              // index that grows in sViewsWithIds without a larger count would overrun the array.
              Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, ItemTestUploadPresetBindingImpl.sViewsWithIds);
              TextView textView1 = (TextView) bindings[1];
              ItemTestUploadPresetBindingImpl impl = new ItemTestUploadPresetBindingImpl(component, view, 0);
              // -1L sets all 64 bits of mDirtyFlags before invalidateAll runs. Every mapped case
              // below repeats the same closing order: set the dirty flags, clear the root's tag,
              // call setRootTag, then call invalidateAll.
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              // setRootTag runs after the root's layout tag has been cleared. invalidateAll comes
              // last, once the binding is attached to its view.
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            // Reached when the tag is present but is not exactly this layout's _0 string. A tag
            // such as "layout/item_test_upload_preset_1" would land here, because equals accepts
            // only the one string. The message includes the tag that was actually received.
            throw new IllegalArgumentException("The tag for item_test_upload_preset is invalid. Received: " + tag);
          }
          // This layout has six slots with a LinearLayout root. The constructor takes the slot 4
          // image, slot 5 view, slot 3 text and slot 1 toolbar in that order, which is not slot
          // order. When the layout changes, keep the casts and this argument list in step.
          case  LAYOUT_LAYOUTALLREADPUBLICHEADER: {
            if ("layout/layout_all_read_public_header_0".equals(tag)) {
              // Each cast below checks the view found at its slot. If the layout changes a view's
              // type, the cast throws ClassCastException right here, before any binding object
              // exists.
              Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, LayoutAllReadPublicHeaderBindingImpl.sViewsWithIds);
              ImageView imageView4 = (ImageView) bindings[4];
              ImageView imageView2 = (ImageView) bindings[2];
              View childView5 = (View) bindings[5];
              TextView textView3 = (TextView) bindings[3];
              Toolbar toolbar1 = (Toolbar) bindings[1];
              LayoutAllReadPublicHeaderBindingImpl impl = new LayoutAllReadPublicHeaderBindingImpl(component, view, imageView4, childView5, textView3, toolbar1);
              impl.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for layout_all_read_public_header is invalid. Received: " + tag);
          }
          // The root is a RelativeLayout at slot 0. Only the two plain views at slots 2 and 4 go
          // to the constructor, in the order slot 2 then slot 4. The three TextViews are cast but
          // not passed.
          case  LAYOUT_LAYOUTDEVICEINFODIALOG: {
            if ("layout/layout_device_info_dialog_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, LayoutDeviceInfoDialogBindingImpl.sViewsWithIds);
              TextView textView5 = (TextView) bindings[5];
              TextView textView3 = (TextView) bindings[3];
              View childView2 = (View) bindings[2];
              View childView4 = (View) bindings[4];
              TextView textView1 = (TextView) bindings[1];
              LayoutDeviceInfoDialogBindingImpl impl = new LayoutDeviceInfoDialogBindingImpl(component, view, childView2, childView4);
              impl.mDirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for layout_device_info_dialog is invalid. Received: " + tag);
          }
          // This layout has six slots and a ConstraintLayout root. The constructor receives the
          // two buttons from slots 4 and 5, then the EditText from slot 3. The inner
          // ConstraintLayout at slot 2 and the TextView at slot 1 are cast but not passed.
          case  LAYOUT_LAYOUTGETSHAREPRESETWINDOW: {
            if ("layout/layout_get_share_preset_window_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, LayoutGetSharePresetWindowBindingImpl.sViewsWithIds);
              Button button4 = (Button) bindings[4];
              Button button5 = (Button) bindings[5];
              ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
              EditText editText3 = (EditText) bindings[3];
              TextView textView1 = (TextView) bindings[1];
              LayoutGetSharePresetWindowBindingImpl impl = new LayoutGetSharePresetWindowBindingImpl(component, view, button4, button5, editText3);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for layout_get_share_preset_window is invalid. Received: " + tag);
          }
          // This layout has five slots; the highest index read is 4. Only the slot 4 ImageView
          // reaches the constructor. The layout and class names are spelled "Inteligent", and that
          // spelling is used as it stands.
          case  LAYOUT_LAYOUTINTELIGENTCUSTOMERHEADER: {
            if ("layout/layout_inteligent_customer_header_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, LayoutInteligentCustomerHeaderBindingImpl.sViewsWithIds);
              ImageView imageView4 = (ImageView) bindings[4];
              ImageView imageView2 = (ImageView) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              Toolbar toolbar1 = (Toolbar) bindings[1];
              LayoutInteligentCustomerHeaderBindingImpl impl = new LayoutInteligentCustomerHeaderBindingImpl(component, view, imageView4);
              impl.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for layout_inteligent_customer_header is invalid. Received: " + tag);
          }
          // This header's root is a ConstraintLayout, unlike the LinearLayout roots of the other
          // two header layouts above. The constructor gets the slot 2 image and the slot 4 text.
          // Several screens include this header and cast their slot 1 to
          // LayoutPresetTransmissionPublicHeaderBinding.
          case  LAYOUT_LAYOUTPRESETTRANSMISSIONPUBLICHEADER: {
            if ("layout/layout_preset_transmission_public_header_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, LayoutPresetTransmissionPublicHeaderBindingImpl.sViewsWithIds);
              ImageView imageView2 = (ImageView) bindings[2];
              Toolbar toolbar1 = (Toolbar) bindings[1];
              TextView textView3 = (TextView) bindings[3];
              TextView textView4 = (TextView) bindings[4];
              LayoutPresetTransmissionPublicHeaderBindingImpl impl = new LayoutPresetTransmissionPublicHeaderBindingImpl(component, view, imageView2, textView4);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for layout_preset_transmission_public_header is invalid. Received: " + tag);
          }
          // Many screens include this header layout; their cases cast slot 1 (or another slot) to
          // LayoutPublicHeaderBinding and link it with setContainedBinding. Its own binding takes
          // image 2, view 5, text 3 and toolbar 1, in that order.
          case  LAYOUT_LAYOUTPUBLICHEADER: {
            if ("layout/layout_public_header_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, LayoutPublicHeaderBindingImpl.sViewsWithIds);
              ImageView imageView2 = (ImageView) bindings[2];
              View childView5 = (View) bindings[5];
              TextView textView3 = (TextView) bindings[3];
              Toolbar toolbar1 = (Toolbar) bindings[1];
              TextView textView4 = (TextView) bindings[4];
              LayoutPublicHeaderBindingImpl impl = new LayoutPublicHeaderBindingImpl(component, view, imageView2, childView5, textView3, toolbar1);
              impl.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for layout_public_header is invalid. Received: " + tag);
          }
          // This is the largest layout handled here. Besides the usual slot casts, slot 2 holds an
          // included layout whose children are checked by id before the binding is built.
          case  LAYOUT_SETUPMAIN: {
            if ("layout/setup_main_0".equals(tag)) {
              // A 67-slot map. The indexes in this block must line up with
              // SetupMainBindingImpl.sViewsWithIds, and each cast must match the view type in the
              // layout, or a ClassCastException is thrown.
              Object[] bindings = BindingAccess.mapBindings(component, view, 67, null, SetupMainBindingImpl.sViewsWithIds);
              // The casts run in the order written, not in numeric slot order. The first view
              // whose type does not match throws before the included layout at slot 2 is examined.
              Button button65 = (Button) bindings[65];
              Button button64 = (Button) bindings[64];
              LinearLayout linearLayout47 = (LinearLayout) bindings[47];
              LinearLayout linearLayout1 = (LinearLayout) bindings[1];
              LinearLayout linearLayout3 = (LinearLayout) bindings[3];
              ImageView imageView22 = (ImageView) bindings[22];
              FrameLayout frameLayout60 = (FrameLayout) bindings[60];
              View childView17 = (View) bindings[17];
              View childView16 = (View) bindings[16];
              LinearLayout linearLayout48 = (LinearLayout) bindings[48];
              LinearLayout linearLayout62 = (LinearLayout) bindings[62];
              LinearLayout linearLayout56 = (LinearLayout) bindings[56];
              LinearLayout linearLayout50 = (LinearLayout) bindings[50];
              RelativeLayout relativeLayout59 = (RelativeLayout) bindings[59];
              LinearLayout linearLayout53 = (LinearLayout) bindings[53];
              ImageView imageView14 = (ImageView) bindings[14];
              ImageView imageView15 = (ImageView) bindings[15];
              ImageView imageView49 = (ImageView) bindings[49];
              ImageView imageView63 = (ImageView) bindings[63];
              ImageView imageView58 = (ImageView) bindings[58];
              ImageView imageView57 = (ImageView) bindings[57];
              ImageView imageView52 = (ImageView) bindings[52];
              ImageView imageView51 = (ImageView) bindings[51];
              ImageView imageView61 = (ImageView) bindings[61];
              ImageView imageView55 = (ImageView) bindings[55];
              ImageView imageView54 = (ImageView) bindings[54];
              ImageFilterView imageFilterView66 = (ImageFilterView) bindings[66];
              RadioButton radioButton8 = (RadioButton) bindings[8];
              RadioButton radioButton12 = (RadioButton) bindings[12];
              RecyclerView recyclerView20 = (RecyclerView) bindings[20];
              ConstraintLayout constraintLayout19 = (ConstraintLayout) bindings[19];
              // Slot 2 is read as a plain Object. When it is null the whole id check is skipped,
              // so a variant of the layout without that include still binds.
              Object includedView = bindings[2];
              if (includedView != null) {
                // The cast assumes slot 2 holds a View and not an included layout's binding
                // object.
                View includedRoot = (View) includedView;
                // The included layout must contain every one of these views
                int[] requiredIds = {
                    com.qx.shootingplusv5application.R.id.btn_next_page,
                    com.qx.shootingplusv5application.R.id.dialog_mine_preset_container,
                    com.qx.shootingplusv5application.R.id.dialog_official_preset_container,
                    com.qx.shootingplusv5application.R.id.ll_key_warehouse_container,
                    com.qx.shootingplusv5application.R.id.rb_key_warehouse,
                    com.qx.shootingplusv5application.R.id.rb_my_preset,
                    com.qx.shootingplusv5application.R.id.rb_official_preset,
                    com.qx.shootingplusv5application.R.id.rg_key_warehouse_left,
                    com.qx.shootingplusv5application.R.id.rv_com_key_warehouse_right,
                    com.qx.shootingplusv5application.R.id.rv_key_warehouse_left,
                    com.qx.shootingplusv5application.R.id.rv_key_warehouse_right,
                    com.qx.shootingplusv5application.R.id.rv_mine_preset_dialog,
                    com.qx.shootingplusv5application.R.id.rv_office_preset_dialog,
                    com.qx.shootingplusv5application.R.id.tv_get_share_preset,
                    com.qx.shootingplusv5application.R.id.tv_upload_preset
                };
                // Checks the fifteen ids in array order and stops at the first one missing.
                // ViewBindings.findChildViewById searches among the children of includedRoot, so
                // each id must sit inside that included tree. The same id placed elsewhere in
                // setup_main does not satisfy the check.
                for (int requiredId : requiredIds) {
                  if (ViewBindings.findChildViewById(includedRoot, requiredId) == null) {
                    // getResourceName turns the int id into its full "<package>:id/<name>" form,
                    // for example the one ending in id/btn_next_page. That names the missing view
                    // in the exception message instead of showing a raw number.
                    throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(requiredId)));
                  }
                }
                // After all fifteen ids are found, the included root must also be a LinearLayout,
                // or this cast throws ClassCastException.
                LinearLayout includedLayout = (LinearLayout) includedRoot;
              }
              // Casting resumes after the include check. A type error in these later slots
              // therefore surfaces only once the included ids have passed.
              TextView textView34 = (TextView) bindings[34];
              LinearLayout linearLayout35 = (LinearLayout) bindings[35];
              RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
              LinearLayout linearLayout18 = (LinearLayout) bindings[18];
              RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
              ImageView imageView28 = (ImageView) bindings[28];
              Button button41 = (Button) bindings[41];
              LinearLayout linearLayout25 = (LinearLayout) bindings[25];
              ImageView imageView26 = (ImageView) bindings[26];
              TextView textView24 = (TextView) bindings[24];
              Button button40 = (Button) bindings[40];
              RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
              RadioGroup radioGroup30 = (RadioGroup) bindings[30];
              RadioGroup radioGroup36 = (RadioGroup) bindings[36];
              TextView textView21 = (TextView) bindings[21];
              LinearLayout linearLayout29 = (LinearLayout) bindings[29];
              RadioButton radioButton9 = (RadioButton) bindings[9];
              RadioButton radioButton46 = (RadioButton) bindings[46];
              RadioButton radioButton11 = (RadioButton) bindings[11];
              RadioButton radioButton31 = (RadioButton) bindings[31];
              RadioButton radioButton33 = (RadioButton) bindings[33];
              RadioButton radioButton32 = (RadioButton) bindings[32];
              RadioButton radioButton13 = (RadioButton) bindings[13];
              RadioButton radioButton37 = (RadioButton) bindings[37];
              RadioButton radioButton38 = (RadioButton) bindings[38];
              RadioButton radioButton39 = (RadioButton) bindings[39];
              RadioButton radioButton44 = (RadioButton) bindings[44];
              RadioButton radioButton10 = (RadioButton) bindings[10];
              RadioButton radioButton45 = (RadioButton) bindings[45];
              RadioButton radioButton43 = (RadioButton) bindings[43];
              RadioGroup radioGroup42 = (RadioGroup) bindings[42];
              RadioGroup radioGroup7 = (RadioGroup) bindings[7];
              RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
              // Slot 27 must be the custom ForbidDragSeekBar class. A plain SeekBar in the layout
              // would fail this cast.
              ForbidDragSeekBar forbidDragSeekBar27 = (ForbidDragSeekBar) bindings[27];
              TextView textView23 = (TextView) bindings[23];
              // Only five looked-up views reach the constructor: the slot 1 LinearLayout, the slot
              // 60 FrameLayout, the views at slots 17 and 16, and the slot 0 RelativeLayout root.
              SetupMainBindingImpl impl = new SetupMainBindingImpl(component, view, linearLayout1, frameLayout60, childView17, childView16, relativeLayout0);
              impl.mDirtyFlags = -1L;
              // These two tags are cleared through fields of the binding rather than through the
              // array. The constructor must have stored non-null views in linearLayout and
              // relativeLayout, or these calls throw NullPointerException.
              impl.linearLayout.setTag(null);
              impl.relativeLayout.setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for setup_main is invalid. Received: " + tag);
          }
          // This layout has six slots with a ConstraintLayout root. As in item_test_upload_preset,
          // the constructor takes the literal 0 instead of views, and the root's tag is cleared by
          // casting slot 0.
          case  LAYOUT_WINDOWCANCELPRESET: {
            if ("layout/window_cancel_preset_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, WindowCancelPresetBindingImpl.sViewsWithIds);
              Button button4 = (Button) bindings[4];
              Button button5 = (Button) bindings[5];
              ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              WindowCancelPresetBindingImpl impl = new WindowCancelPresetBindingImpl(component, view, 0);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_cancel_preset is invalid. Received: " + tag);
          }
          // This layout has three slots. The LinearLayout at slot 0 and the RecyclerView at slot 2
          // go to the constructor. The tag is then cleared through impl.linearLayout instead of
          // through the array.
          case  LAYOUT_WINDOWCHOICERADIUSSWITCHKEY: {
            if ("layout/window_choice_radius_switch_key_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, WindowChoiceRadiusSwitchKeyBindingImpl.sViewsWithIds);
              LinearLayout linearLayout0 = (LinearLayout) bindings[0];
              RecyclerView recyclerView2 = (RecyclerView) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              WindowChoiceRadiusSwitchKeyBindingImpl impl = new WindowChoiceRadiusSwitchKeyBindingImpl(component, view, linearLayout0, recyclerView2);
              impl.mDirtyFlags = -1L;
              impl.linearLayout.setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_choice_radius_switch_key is invalid. Received: " + tag);
          }
          // This layout has seven slots, with three ConstraintLayouts at 0, 1 and 4. The
          // constructor takes buttons 5 and 6 and then the layouts at 1 and 0. The tag is cleared
          // on the binding's outsideTouchView field.
          case  LAYOUT_WINDOWDELETEMYPRESET: {
            if ("layout/window_delete_my_preset_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, WindowDeleteMyPresetBindingImpl.sViewsWithIds);
              Button button5 = (Button) bindings[5];
              Button button6 = (Button) bindings[6];
              ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
              ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              TextView textView2 = (TextView) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              WindowDeleteMyPresetBindingImpl impl = new WindowDeleteMyPresetBindingImpl(component, view, button5, button6, constraintLayout1, constraintLayout0);
              impl.mDirtyFlags = -1L;
              impl.outsideTouchView.setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_delete_my_preset is invalid. Received: " + tag);
          }
          // This layout has five slots and a ConstraintLayout root. The constructor receives the
          // buttons at 3 and 4 and then the TextView at 2; the TextView at 1 is cast but not
          // passed.
          case  LAYOUT_WINDOWFLOAT: {
            if ("layout/window_float_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, WindowFloatBindingImpl.sViewsWithIds);
              Button button3 = (Button) bindings[3];
              Button button4 = (Button) bindings[4];
              TextView textView2 = (TextView) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              WindowFloatBindingImpl impl = new WindowFloatBindingImpl(component, view, button3, button4, textView2);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_float is invalid. Received: " + tag);
          }
          // This layout has eight slots. Slot 4 must be a CustomSurfaceView here, whereas the _new
          // and vertical variants expect a GameIntroductionVideoPlayer at that slot. The three
          // layouts share slot numbers but not that view type. Only the slot 0 root reaches this
          // constructor.
          case  LAYOUT_WINDOWGAMEINTRODUCELAYOUT: {
            if ("layout/window_game_introduce_layout_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, WindowGameIntroduceLayoutBindingImpl.sViewsWithIds);
              ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              ImageView imageView2 = (ImageView) bindings[2];
              ImageView imageView5 = (ImageView) bindings[5];
              CustomSurfaceView surfaceView4 = (CustomSurfaceView) bindings[4];
              SeekBar seekBar6 = (SeekBar) bindings[6];
              TextView textView3 = (TextView) bindings[3];
              TextView textView7 = (TextView) bindings[7];
              WindowGameIntroduceLayoutBindingImpl impl = new WindowGameIntroduceLayoutBindingImpl(component, view, constraintLayout0);
              impl.mDirtyFlags = -1L;
              impl.constraintLayout.setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_game_introduce_layout is invalid. Received: " + tag);
          }
          // This layout has eight slots, and all of them except the TextView order go to the
          // constructor as 1, 0, 4, 2, 5, 6, 3, 7. The tag is cleared on impl.rootLayout.
          case  LAYOUT_WINDOWGAMEINTRODUCELAYOUTNEW: {
            if ("layout/window_game_introduce_layout_new_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, WindowGameIntroduceLayoutNewBindingImpl.sViewsWithIds);
              ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              GameIntroductionVideoPlayer videoPlayer4 = (GameIntroductionVideoPlayer) bindings[4];
              ImageView imageView2 = (ImageView) bindings[2];
              ImageView imageView5 = (ImageView) bindings[5];
              SeekBar seekBar6 = (SeekBar) bindings[6];
              TextView textView3 = (TextView) bindings[3];
              TextView textView7 = (TextView) bindings[7];
              WindowGameIntroduceLayoutNewBindingImpl impl = new WindowGameIntroduceLayoutNewBindingImpl(component, view, constraintLayout1, constraintLayout0, videoPlayer4, imageView2, imageView5, seekBar6, textView3, textView7);
              impl.mDirtyFlags = -1L;
              impl.rootLayout.setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_game_introduce_layout_new is invalid. Received: " + tag);
          }
          // The slots, view types and constructor argument order match the _new case exactly. The
          // two cases differ only in the expected tag, the local number and the impl class they
          // create.
          case  LAYOUT_WINDOWGAMEINTRODUCEVERTICALLAYOUT: {
            if ("layout/window_game_introduce_vertical_layout_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, WindowGameIntroduceVerticalLayoutBindingImpl.sViewsWithIds);
              ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              GameIntroductionVideoPlayer videoPlayer4 = (GameIntroductionVideoPlayer) bindings[4];
              ImageView imageView2 = (ImageView) bindings[2];
              ImageView imageView5 = (ImageView) bindings[5];
              SeekBar seekBar6 = (SeekBar) bindings[6];
              TextView textView3 = (TextView) bindings[3];
              TextView textView7 = (TextView) bindings[7];
              WindowGameIntroduceVerticalLayoutBindingImpl impl = new WindowGameIntroduceVerticalLayoutBindingImpl(component, view, constraintLayout1, constraintLayout0, videoPlayer4, imageView2, imageView5, seekBar6, textView3, textView7);
              impl.mDirtyFlags = -1L;
              impl.rootLayout.setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_game_introduce_vertical_layout is invalid. Received: " + tag);
          }
          // This layout has two slots and a RelativeLayout root. The constructor takes the literal
          // 0, so the slot 1 RecyclerView is cast here but not passed.
          case  LAYOUT_WINDOWHOTLIST: {
            if ("layout/window_hot_list_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, WindowHotListBindingImpl.sViewsWithIds);
              RecyclerView recyclerView1 = (RecyclerView) bindings[1];
              WindowHotListBindingImpl impl = new WindowHotListBindingImpl(component, view, 0);
              impl.mDirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_hot_list is invalid. Received: " + tag);
          }
          // No views are mapped in this case; the tag check is its only work. The (view,
          // component) constructor receives the root view, and anything further happens inside
          // WindowMacroSetupBindingImpl.
          case  LAYOUT_WINDOWMACROSETUP: {
            if ("layout/window_macro_setup_0".equals(tag)) {
              return new WindowMacroSetupBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for window_macro_setup is invalid. Received: " + tag);
          }
          // This layout has three slots and a LinearLayout root. The constructor takes the text at
          // slot 1 before the text at slot 2, the reverse of the order in which they are cast.
          case  LAYOUT_WINDOWPERMISSIONPURPOSE: {
            if ("layout/window_permission_purpose_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, WindowPermissionPurposeBindingImpl.sViewsWithIds);
              TextView textView2 = (TextView) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              WindowPermissionPurposeBindingImpl impl = new WindowPermissionPurposeBindingImpl(component, view, textView1, textView2);
              impl.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_permission_purpose is invalid. Received: " + tag);
          }
          // This layout has seven slots. Slot 5 must be the XBanner view from the com.stx.xhb
          // library. The constructor takes 1, 0, 3, 4, 6 and then the banner; the slot 2 TextView
          // is cast but not passed.
          case  LAYOUT_WINDOWPRESETGUIDELAYOUT: {
            if ("layout/window_preset_guide_layout_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, WindowPresetGuideLayoutBindingImpl.sViewsWithIds);
              ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              ImageView imageView3 = (ImageView) bindings[3];
              ImageView imageView4 = (ImageView) bindings[4];
              ImageView imageView6 = (ImageView) bindings[6];
              XBanner banner5 = (XBanner) bindings[5];
              TextView textView2 = (TextView) bindings[2];
              WindowPresetGuideLayoutBindingImpl impl = new WindowPresetGuideLayoutBindingImpl(component, view, constraintLayout1, constraintLayout0, imageView3, imageView4, imageView6, banner5);
              impl.mDirtyFlags = -1L;
              impl.rootLayout.setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_preset_guide_layout is invalid. Received: " + tag);
          }
          // This case uses one slot, with null for both the include table and the id table.
          // mapBindings therefore returns only the root, which is cast to ConstraintLayout so its
          // tag can be cleared.
          case  LAYOUT_WINDOWPRESETIMAGETEXTGUIDELAYOUT: {
            if ("layout/window_preset_image_text_guide_layout_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 1, null, null);
              WindowPresetImageTextGuideLayoutBindingImpl impl = new WindowPresetImageTextGuideLayoutBindingImpl(component, view, 0);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_preset_image_text_guide_layout is invalid. Received: " + tag);
          }
          // This is a constructor-only case: after the tag check, WindowProblemTypeBindingImpl
          // receives the root and the component, in that order.
          case  LAYOUT_WINDOWPROBLEMTYPE: {
            if ("layout/window_problem_type_0".equals(tag)) {
              return new WindowProblemTypeBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for window_problem_type is invalid. Received: " + tag);
          }
          // This layout has six slots. The constructor takes the full set except slot 0's position
          // in the order, namely 4, 5, 0, 3, 1, 2. The tag is cleared through
          // impl.outsideTouchView.
          case  LAYOUT_WINDOWREVISEPRESET: {
            if ("layout/window_revise_preset_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, WindowRevisePresetBindingImpl.sViewsWithIds);
              Button button4 = (Button) bindings[4];
              Button button5 = (Button) bindings[5];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              EditText editText3 = (EditText) bindings[3];
              LinearLayout linearLayout1 = (LinearLayout) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              WindowRevisePresetBindingImpl impl = new WindowRevisePresetBindingImpl(component, view, button4, button5, constraintLayout0, editText3, linearLayout1, textView2);
              impl.mDirtyFlags = -1L;
              impl.outsideTouchView.setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_revise_preset is invalid. Received: " + tag);
          }
          // This layout has nine slots. The root here is a LinearLayout at slot 0, passed to the
          // constructor and then cleared through impl.llWindowSaveAs. The ConstraintLayout at 2
          // and the TextViews at 1 and 5 are cast but not passed.
          case  LAYOUT_WINDOWSAVEASPRESET: {
            if ("layout/window_save_as_preset_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 9, null, WindowSaveAsPresetBindingImpl.sViewsWithIds);
              Button button7 = (Button) bindings[7];
              Button button8 = (Button) bindings[8];
              ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
              ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
              EditText editText3 = (EditText) bindings[3];
              LinearLayout linearLayout0 = (LinearLayout) bindings[0];
              RecyclerView recyclerView6 = (RecyclerView) bindings[6];
              TextView textView5 = (TextView) bindings[5];
              TextView textView1 = (TextView) bindings[1];
              WindowSaveAsPresetBindingImpl impl = new WindowSaveAsPresetBindingImpl(component, view, button7, button8, constraintLayout4, editText3, linearLayout0, recyclerView6);
              impl.mDirtyFlags = -1L;
              impl.llWindowSaveAs.setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_save_as_preset is invalid. Received: " + tag);
          }
          // This layout has seven slots. The constructor order puts the slot 1 ConstraintLayout
          // before the slot 3 one and ends with the EditText at 4. The root at slot 0 is cast but
          // not passed; the tag is cleared on outsideTouchView.
          case  LAYOUT_WINDOWSHAREMYPRESET: {
            if ("layout/window_share_my_preset_0".equals(tag)) {
              Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, WindowShareMyPresetBindingImpl.sViewsWithIds);
              Button button5 = (Button) bindings[5];
              Button button6 = (Button) bindings[6];
              ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
              ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              EditText editText4 = (EditText) bindings[4];
              TextView textView2 = (TextView) bindings[2];
              WindowShareMyPresetBindingImpl impl = new WindowShareMyPresetBindingImpl(component, view, button5, button6, constraintLayout1, constraintLayout3, editText4);
              impl.mDirtyFlags = -1L;
              impl.outsideTouchView.setTag(null);
              BindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException("The tag for window_share_my_preset is invalid. Received: " + tag);
          }
          // This is a constructor-only case and the last number, 125. It is reached because (125 -
          // 1) / 50 = 2 routes it to this inline switch.
          case  LAYOUT_WINDOWTESTUPLOADPRESET: {
            if ("layout/window_test_upload_preset_0".equals(tag)) {
              return new WindowTestUploadPresetBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for window_test_upload_preset is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached for layouts absent from the lookup, and for any index-2 number that has no case in
    // the switch above.
    return null;
  }

  /**
   * Overload for a binding whose root is an array of views. A null or empty array returns null at
   * once. For a known layout the first view must still carry a tag, or a RuntimeException is
   * thrown. Every path then returns null, so this overload never builds a binding from an array of
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected here; the tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds bindings for local numbers 1 to 50. It has no null check of its own on the tag. Called
   * directly with a null tag, every equals test fails and the case throws IllegalArgumentException
   * ending in "Received: null". A number outside 1 to 50 reaches the default branch and returns
   * null.
   */
  public static ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Constructor-only case: the (view, component) constructor receives the root, and this
      // branch only checks the tag. Many cases below use the same shape, and any view lookup for
      // them happens inside the impl class.
      case  LAYOUT_ACTIVITYABOUTAPP: {
        if ("layout/activity_about_app_0".equals(tag)) {
          return new ActivityAboutAppBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
      }
      // Local number 2; (2 - 1) / 50 = 0 routes it here. This is another constructor-only case.
      case  LAYOUT_ACTIVITYADAPTER: {
        if ("layout/activity_adapter_0".equals(tag)) {
          return new ActivityAdapterBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDGAME: {
        if ("layout/activity_add_game_0".equals(tag)) {
          return new ActivityAddGameBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_add_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADVANCEDSETTINGS: {
        if ("layout/activity_advanced_settings_0".equals(tag)) {
          return new ActivityAdvancedSettingsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_advanced_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPINSTALLED: {
        if ("layout/activity_app_installed_0".equals(tag)) {
          return new ActivityAppInstalledBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_app_installed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASICUSAGEGUIDE: {
        if ("layout/activity_basic_usage_guide_0".equals(tag)) {
          return new ActivityBasicUsageGuideBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_basic_usage_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONPROBLEM: {
        if ("layout/activity_common_problem_0".equals(tag)) {
          return new ActivityCommonProblemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_common_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTIONMODE: {
        if ("layout/activity_connection_mode_0".equals(tag)) {
          return new ActivityConnectionModeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_connection_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINFO: {
        if ("layout/activity_device_info_0".equals(tag)) {
          return new ActivityDeviceInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIRECTIONATTRIBUTE: {
        if ("layout/activity_direction_attribute_0".equals(tag)) {
          return new ActivityDirectionAttributeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_direction_attribute is invalid. Received: " + tag);
      }
      // This case passes sIncludes as well as sViewsWithIds, because slot 1 holds an included
      // layout's binding, a LayoutPresetTransmissionPublicHeaderBinding, instead of a view. The
      // constructor takes the view first and the component last, unlike most cases.
      case  LAYOUT_ACTIVITYDOWNLOADPRESET: {
        if ("layout/activity_download_preset_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, ActivityDownloadPresetBindingImpl.sIncludes, ActivityDownloadPresetBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          LayoutPresetTransmissionPublicHeaderBinding header1 = (LayoutPresetTransmissionPublicHeaderBinding) bindings[1];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          ActivityDownloadPresetBindingImpl impl = new ActivityDownloadPresetBindingImpl(view, textView4, constraintLayout0, recyclerView2, header1, component);
          // The dirty flags are set before the tag clear and the header link. The included
          // header's binding is then attached to this binding through its
          // layoutPresetTransmissionPublicHeader field.
          impl.mDirtyFlags = -1L;
          impl.containerLayout.setTag(null);
          // setContainedBinding ties the header binding held in that field to this binding before
          // the root tag is set.
          BindingAccess.setContainedBinding(impl, impl.layoutPresetTransmissionPublicHeader);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_download_preset is invalid. Received: " + tag);
      }
      // Local number 12. The firmware layouts 12, 13 and 14 are constructor-only, while 15 maps
      // its views here.
      case  LAYOUT_ACTIVITYFIRMWAREUPGRADE: {
        if ("layout/activity_firmware_upgrade_0".equals(tag)) {
          return new ActivityFirmwareUpgradeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPGRADE766: {
        if ("layout/activity_firmware_upgrade766_0".equals(tag)) {
          return new ActivityFirmwareUpgrade766BindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_upgrade766 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPGRADE769: {
        if ("layout/activity_firmware_upgrade769_0".equals(tag)) {
          return new ActivityFirmwareUpgrade769BindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_upgrade769 is invalid. Received: " + tag);
      }
      // This layout has sixteen slots, and the highest index read is 15. Slot 14 must be a
      // ProgressButton. The constructor receives the slot 1 header binding and the slot 0 root
      // LinearLayout, among thirteen other views.
      case  LAYOUT_ACTIVITYFIRMWAREUPGRADE763: {
        if ("layout/activity_firmware_upgrade_763_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 16, ActivityFirmwareUpgrade763BindingImpl.sIncludes, ActivityFirmwareUpgrade763BindingImpl.sViewsWithIds);
          TextView textView11 = (TextView) bindings[11];
          TextView textView10 = (TextView) bindings[10];
          TextView textView13 = (TextView) bindings[13];
          TextView textView12 = (TextView) bindings[12];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          ProgressButton progressButton14 = (ProgressButton) bindings[14];
          TextView textView4 = (TextView) bindings[4];
          TextView textView9 = (TextView) bindings[9];
          TextView textView6 = (TextView) bindings[6];
          TextView textView5 = (TextView) bindings[5];
          TextView textView15 = (TextView) bindings[15];
          TextView textView8 = (TextView) bindings[8];
          ActivityFirmwareUpgrade763BindingImpl impl = new ActivityFirmwareUpgrade763BindingImpl(component, view, textView11, textView10, textView13, textView12, header1, linearLayout7, linearLayout0, linearLayout2, linearLayout3, progressButton14, textView9, textView15, textView8);
          impl.mDirtyFlags = -1L;
          // In this case the header is linked before impl.secondLayout's tag is cleared. Some
          // other cases clear the tags first; both orders appear in the shown code.
          BindingAccess.setContainedBinding(impl, impl.layoutPublicHeader);
          impl.secondLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_firmware_upgrade_763 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREEN: {
        if ("layout/activity_fullscreen_0".equals(tag)) {
          return new ActivityFullscreenBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_fullscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNCTIONINTRODUCTION: {
        if ("layout/activity_function_introduction_0".equals(tag)) {
          return new ActivityFunctionIntroductionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_function_introduction is invalid. Received: " + tag);
      }
      // This layout has six slots with a LayoutPublicHeaderBinding at 1. The constructor takes the
      // header and then the texts at 4, 5 and 2. The slot 3 ConstraintLayout is cast but not
      // passed.
      case  LAYOUT_ACTIVITYFUNCTIONINTRODUCTIONDETAILS: {
        if ("layout/activity_function_introduction_details_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, ActivityFunctionIntroductionDetailsBindingImpl.sIncludes, ActivityFunctionIntroductionDetailsBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          ActivityFunctionIntroductionDetailsBindingImpl impl = new ActivityFunctionIntroductionDetailsBindingImpl(component, view, header1, textView4, textView5, textView2);
          impl.mDirtyFlags = -1L;
          BindingAccess.setContainedBinding(impl, impl.publicHeader);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_function_introduction_details is invalid. Received: " + tag);
      }
      // This layout has four slots: the header binding at 1, a RecyclerView at 2 and a FrameLayout
      // at 3. The constructor order is 3, 1, 2. The root LinearLayout's tag is cleared through the
      // array.
      case  LAYOUT_ACTIVITYHARDWARESETUP: {
        if ("layout/activity_hardware_setup_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, ActivityHardwareSetupBindingImpl.sIncludes, ActivityHardwareSetupBindingImpl.sViewsWithIds);
          FrameLayout frameLayout3 = (FrameLayout) bindings[3];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          ActivityHardwareSetupBindingImpl impl = new ActivityHardwareSetupBindingImpl(component, view, frameLayout3, header1, recyclerView2);
          impl.mDirtyFlags = -1L;
          BindingAccess.setContainedBinding(impl, impl.publicHeader);
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_hardware_setup is invalid. Received: " + tag);
      }
      // This layout has fourteen slots. The included header sits at slot 2, typed
      // LayoutInteligentCustomerHeaderBinding, while slot 1 is a plain LinearLayout. Don't assume
      // the slot 1 header used by most other screens here.
      case  LAYOUT_ACTIVITYINTELLIGENTCUSTOMER: {
        if ("layout/activity_intelligent_customer_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 14, ActivityIntelligentCustomerBindingImpl.sIncludes, ActivityIntelligentCustomerBindingImpl.sViewsWithIds);
          RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
          RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          EditText editText13 = (EditText) bindings[13];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          RelativeLayout relativeLayout7 = (RelativeLayout) bindings[7];
          RecyclerView recyclerView8 = (RecyclerView) bindings[8];
          RelativeLayout relativeLayout12 = (RelativeLayout) bindings[12];
          LayoutInteligentCustomerHeaderBinding header2 = (LayoutInteligentCustomerHeaderBinding) bindings[2];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          RecyclerView recyclerView10 = (RecyclerView) bindings[10];
          RecyclerView recyclerView6 = (RecyclerView) bindings[6];
          TextView textView5 = (TextView) bindings[5];
          ActivityIntelligentCustomerBindingImpl impl = new ActivityIntelligentCustomerBindingImpl(component, view, relativeLayout4, relativeLayout11, editText13, relativeLayout7, recyclerView8, relativeLayout12, header2, constraintLayout0, recyclerView10, recyclerView6);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[1]).setTag(null);
          BindingAccess.setContainedBinding(impl, impl.layoutHeader);
          impl.layoutRoot.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_intelligent_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYTEST: {
        if ("layout/activity_key_test_0".equals(tag)) {
          return new ActivityKeyTestBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_key_test is invalid. Received: " + tag);
      }
      // This layout has 27 slots, and the highest index read is 26. Slot 3 must be a
      // KeyTestHandleView. The constructor takes 26 views in a fixed order, from slot 2 to slot
      // 9's TextView; a change to any slot must be mirrored in both the casts and this argument
      // list.
      case  LAYOUT_ACTIVITYKEYTESTBYDESIGN: {
        if ("layout/activity_key_test_by_design_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 27, ActivityKeyTestByDesignBindingImpl.sIncludes, ActivityKeyTestByDesignBindingImpl.sViewsWithIds);
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
          ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
          ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
          ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
          FrameLayout frameLayout20 = (FrameLayout) bindings[20];
          ImageView imageView21 = (ImageView) bindings[21];
          ImageView imageView16 = (ImageView) bindings[16];
          ImageView imageView12 = (ImageView) bindings[12];
          ImageView imageView18 = (ImageView) bindings[18];
          ImageView imageView14 = (ImageView) bindings[14];
          ImageView imageView26 = (ImageView) bindings[26];
          ImageView imageView24 = (ImageView) bindings[24];
          ImageView imageView25 = (ImageView) bindings[25];
          ImageView imageView23 = (ImageView) bindings[23];
          KeyTestHandleView handleView3 = (KeyTestHandleView) bindings[3];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          LinearLayout linearLayout10 = (LinearLayout) bindings[10];
          LinearLayout linearLayout19 = (LinearLayout) bindings[19];
          LinearLayout linearLayout22 = (LinearLayout) bindings[22];
          ProgressBar progressBar5 = (ProgressBar) bindings[5];
          ProgressBar progressBar8 = (ProgressBar) bindings[8];
          TextView textView6 = (TextView) bindings[6];
          TextView textView9 = (TextView) bindings[9];
          ActivityKeyTestByDesignBindingImpl impl = new ActivityKeyTestByDesignBindingImpl(component, view, linearLayout2, constraintLayout15, constraintLayout11, constraintLayout17, constraintLayout13, frameLayout20, imageView21, imageView16, imageView12, imageView18, imageView14, imageView26, imageView24, imageView25, imageView23, handleView3, header1, linearLayout4, linearLayout7, linearLayout10, linearLayout19, linearLayout22, progressBar5, progressBar8, textView6, textView9);
          impl.mDirtyFlags = -1L;
          BindingAccess.setContainedBinding(impl, impl.header);
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_key_test_by_design is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGESELECT: {
        if ("layout/activity_language_select_0".equals(tag)) {
          return new ActivityLanguageSelectBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_language_select is invalid. Received: " + tag);
      }
      // This case has no included layouts and four slots: a LinearLayout root at 0, a ViewPager2
      // at 1, a plain View at 2 and a TabLayout at 3. The constructor receives the tab layout
      // before the pager.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, ActivityMainBindingImpl.sViewsWithIds);
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          TabLayout tabLayout3 = (TabLayout) bindings[3];
          ViewPager2 viewPager1 = (ViewPager2) bindings[1];
          View childView2 = (View) bindings[2];
          ActivityMainBindingImpl impl = new ActivityMainBindingImpl(component, view, linearLayout0, tabLayout3, viewPager1, childView2);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // This layout has eighteen slots with the header at 1. The root's tag is cleared through
      // impl.rootLayout before the header is linked through impl.includeTitle. The views at slots
      // 5, 6, 7 and 4 are cast but not passed.
      case  LAYOUT_ACTIVITYMODESETTINGS: {
        if ("layout/activity_mode_settings_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 18, ActivityModeSettingsBindingImpl.sIncludes, ActivityModeSettingsBindingImpl.sViewsWithIds);
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          ImageView imageView10 = (ImageView) bindings[10];
          TextView textView11 = (TextView) bindings[11];
          ImageView imageView12 = (ImageView) bindings[12];
          ImageView imageView9 = (ImageView) bindings[9];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          ImageView imageView5 = (ImageView) bindings[5];
          TextView textView6 = (TextView) bindings[6];
          ImageView imageView7 = (ImageView) bindings[7];
          ImageView imageView4 = (ImageView) bindings[4];
          RecyclerView recyclerView14 = (RecyclerView) bindings[14];
          TextView textView17 = (TextView) bindings[17];
          TextView textView16 = (TextView) bindings[16];
          TextView textView15 = (TextView) bindings[15];
          LinearLayout linearLayout8 = (LinearLayout) bindings[8];
          LinearLayout linearLayout13 = (LinearLayout) bindings[13];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          ActivityModeSettingsBindingImpl impl = new ActivityModeSettingsBindingImpl(component, view, linearLayout0, imageView10, textView11, imageView12, imageView9, header1, recyclerView14, textView17, textView16, linearLayout8, linearLayout13, linearLayout3, constraintLayout2);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          BindingAccess.setContainedBinding(impl, impl.includeTitle);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_mode_settings is invalid. Received: " + tag);
      }
      // The constructor order is view, RecyclerView, header, component, so the component comes
      // last. Three slots are used, and the root at 0 is cleared through the array.
      case  LAYOUT_ACTIVITYMODESWITCHSETTING: {
        if ("layout/activity_mode_switch_setting_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, ActivityModeSwitchSettingBindingImpl.sIncludes, ActivityModeSwitchSettingBindingImpl.sViewsWithIds);
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          ActivityModeSwitchSettingBindingImpl impl = new ActivityModeSwitchSettingBindingImpl(view, recyclerView2, header1, component);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setContainedBinding(impl, impl.includeTitle);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_mode_switch_setting is invalid. Received: " + tag);
      }
      // This case has no includes and seven slots. Slot 6 must be a WebView and slot 2 a Toolbar.
      // Only the image at 3, the RecyclerView at 5 and the WebView reach the constructor.
      case  LAYOUT_ACTIVITYMODELHELP: {
        if ("layout/activity_model_help_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, ActivityModelHelpBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ImageView imageView3 = (ImageView) bindings[3];
          Toolbar toolbar2 = (Toolbar) bindings[2];
          RecyclerView recyclerView5 = (RecyclerView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          WebView webView6 = (WebView) bindings[6];
          ActivityModelHelpBindingImpl impl = new ActivityModelHelpBindingImpl(component, view, imageView3, recyclerView5, webView6);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_model_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORKSETTING: {
        if ("layout/activity_network_setting_0".equals(tag)) {
          return new ActivityNetworkSettingBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_network_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONREQUEST: {
        if ("layout/activity_permission_request_0".equals(tag)) {
          return new ActivityPermissionRequestBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_permission_request is invalid. Received: " + tag);
      }
      // This impl class names its tables includedLayouts and viewIdMap rather than sIncludes and
      // sViewsWithIds. It exposes dirtyFlags rather than mDirtyFlags, so these field names must
      // follow the impl class they refer to.
      case  LAYOUT_ACTIVITYPRESETDOWNLOADGUIDE: {
        if ("layout/activity_preset_download_guide_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, ActivityPresetDownloadGuideBindingImpl.includedLayouts, ActivityPresetDownloadGuideBindingImpl.viewIdMap);
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          NestedScrollView scrollView4 = (NestedScrollView) bindings[4];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          RecyclerView recyclerView6 = (RecyclerView) bindings[6];
          View childView2 = (View) bindings[2];
          View childView5 = (View) bindings[5];
          ActivityPresetDownloadGuideBindingImpl impl = new ActivityPresetDownloadGuideBindingImpl(component, view, constraintLayout3, scrollView4, header1, recyclerView6, childView2, childView5);
          // dirtyFlags, not mDirtyFlags, is the field on ActivityPresetDownloadGuideBindingImpl;
          // -1L still sets all of its bits.
          impl.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setContainedBinding(impl, impl.titleBar);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_preset_download_guide is invalid. Received: " + tag);
      }
      // This layout has nine slots and uses the includedLayouts/viewIdMap naming. The constructor
      // receives the root at 0, the images at 3 and 6, and the header at 1. The header is linked
      // through impl.commonHeaderBar.
      case  LAYOUT_ACTIVITYPRESETTRANSMISSION: {
        if ("layout/activity_preset_transmission_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, ActivityPresetTransmissionBindingImpl.includedLayouts, ActivityPresetTransmissionBindingImpl.viewIdMap);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          ImageView imageView7 = (ImageView) bindings[7];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView3 = (ImageView) bindings[3];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          TextView textView8 = (TextView) bindings[8];
          TextView textView2 = (TextView) bindings[2];
          TextView textView5 = (TextView) bindings[5];
          ActivityPresetTransmissionBindingImpl impl = new ActivityPresetTransmissionBindingImpl(component, view, constraintLayout0, imageView3, imageView6, header1);
          impl.dirtyFlags = -1L;
          impl.constraintRoot.setTag(null);
          BindingAccess.setContainedBinding(impl, impl.commonHeaderBar);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_preset_transmission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      // This layout has nine slots. The root RelativeLayout at slot 0 is passed to the constructor
      // along with eight others, then cleared through impl.rootLayout. The header is linked
      // through impl.layoutPublicHeader.
      case  LAYOUT_ACTIVITYPROBLEMFEEDBACK: {
        if ("layout/activity_problem_feedback_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, ActivityProblemFeedbackBindingImpl.includedLayouts, ActivityProblemFeedbackBindingImpl.viewIdMap);
          Button button8 = (Button) bindings[8];
          EditText editText5 = (EditText) bindings[5];
          EditText editText7 = (EditText) bindings[7];
          ImageView imageView4 = (ImageView) bindings[4];
          RecyclerView recyclerView6 = (RecyclerView) bindings[6];
          RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
          RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          ActivityProblemFeedbackBindingImpl impl = new ActivityProblemFeedbackBindingImpl(component, view, button8, editText5, editText7, imageView4, recyclerView6, relativeLayout0, relativeLayout2, header1, textView3);
          impl.dirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          BindingAccess.setContainedBinding(impl, impl.layoutPublicHeader);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_problem_feedback is invalid. Received: " + tag);
      }
      // The header sits at slot 3 with the type LayoutAllReadPublicHeaderBinding. Three tags are
      // cleared: bottomLayout, topLayout and the slot 0 root. The header is linked after all three
      // clears.
      case  LAYOUT_ACTIVITYPROBLEMTUTORIAL: {
        if ("layout/activity_problem_tutorial_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 10, ActivityProblemTutorialBindingImpl.sIncludes, ActivityProblemTutorialBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ImageView imageView7 = (ImageView) bindings[7];
          ImageView imageView5 = (ImageView) bindings[5];
          LayoutAllReadPublicHeaderBinding header3 = (LayoutAllReadPublicHeaderBinding) bindings[3];
          RecyclerView recyclerView9 = (RecyclerView) bindings[9];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          TextView textView8 = (TextView) bindings[8];
          TextView textView6 = (TextView) bindings[6];
          ActivityProblemTutorialBindingImpl impl = new ActivityProblemTutorialBindingImpl(component, view, constraintLayout2, constraintLayout1, imageView7, imageView5, header3, recyclerView9, textView8, textView6);
          impl.mDirtyFlags = -1L;
          impl.bottomLayout.setTag(null);
          impl.topLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setContainedBinding(impl, impl.layoutAllReadHeader);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_problem_tutorial is invalid. Received: " + tag);
      }
      // This layout has 21 slots. Slot 6 must be a ProblemTutorialVideoPlayer, slot 9 a WebView,
      // and slots 12 and 15 ImageFilterViews. The constructor takes seventeen views, ending with
      // the WebView.
      case  LAYOUT_ACTIVITYPROBLEMTUTORIALDETAILS: {
        if ("layout/activity_problem_tutorial_details_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 21, ActivityProblemTutorialDetailsBindingImpl.sIncludes, ActivityProblemTutorialDetailsBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
          ConstraintLayout constraintLayout14 = (ConstraintLayout) bindings[14];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
          ImageFilterView imageFilterView12 = (ImageFilterView) bindings[12];
          ImageFilterView imageFilterView15 = (ImageFilterView) bindings[15];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          ProblemTutorialVideoPlayer videoPlayer6 = (ProblemTutorialVideoPlayer) bindings[6];
          RecyclerView recyclerView18 = (RecyclerView) bindings[18];
          TextView textView13 = (TextView) bindings[13];
          TextView textView19 = (TextView) bindings[19];
          TextView textView7 = (TextView) bindings[7];
          TextView textView16 = (TextView) bindings[16];
          TextView textView17 = (TextView) bindings[17];
          TextView textView10 = (TextView) bindings[10];
          TextView textView8 = (TextView) bindings[8];
          TextView textView2 = (TextView) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          TextView textView20 = (TextView) bindings[20];
          WebView webView9 = (WebView) bindings[9];
          ActivityProblemTutorialDetailsBindingImpl impl = new ActivityProblemTutorialDetailsBindingImpl(component, view, constraintLayout11, constraintLayout14, constraintLayout3, imageFilterView12, imageFilterView15, header1, videoPlayer6, recyclerView18, textView13, textView19, textView16, textView17, textView10, textView8, textView2, textView20, webView9);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setContainedBinding(impl, impl.publicHeader);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_problem_tutorial_details is invalid. Received: " + tag);
      }
      // This layout has four slots: the header at 1, an EditText at 2 and a RecyclerView at 3. The
      // root's tag is cleared before the header link through impl.publicHeader.
      case  LAYOUT_ACTIVITYPROBLEMTUTORIALSEARCHLAYOUT: {
        if ("layout/activity_problem_tutorial_search_layout_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, ActivityProblemTutorialSearchLayoutBindingImpl.sIncludes, ActivityProblemTutorialSearchLayoutBindingImpl.sViewsWithIds);
          EditText editText2 = (EditText) bindings[2];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          ActivityProblemTutorialSearchLayoutBindingImpl impl = new ActivityProblemTutorialSearchLayoutBindingImpl(component, view, editText2, header1, recyclerView3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setContainedBinding(impl, impl.publicHeader);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_problem_tutorial_search_layout is invalid. Received: " + tag);
      }
      // The constructor order here is view, RecyclerView, header, component. The local number 37
      // sits next to 38 and 39, and 39 uses the same three-slot shape.
      case  LAYOUT_ACTIVITYSCREENADAPTERSETTING: {
        if ("layout/activity_screen_adapter_setting_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, ActivityScreenAdapterSettingBindingImpl.sIncludes, ActivityScreenAdapterSettingBindingImpl.sViewsWithIds);
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          ActivityScreenAdapterSettingBindingImpl impl = new ActivityScreenAdapterSettingBindingImpl(view, recyclerView2, header1, component);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setContainedBinding(impl, impl.commonHeaderBar);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_screen_adapter_setting is invalid. Received: " + tag);
      }
      // This is a constructor-only case even though its neighbours 37 and 39 map their views
      // inline.
      case  LAYOUT_ACTIVITYSCREENADAPTERSETTINGNEW: {
        if ("layout/activity_screen_adapter_setting_new_0".equals(tag)) {
          return new ActivityScreenAdapterSettingNewBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_screen_adapter_setting_new is invalid. Received: " + tag);
      }
      // This case matches the shape of activity_screen_adapter_setting (37): three slots, the same
      // constructor argument order and the header linked through commonHeaderBar.
      case  LAYOUT_ACTIVITYSCREENADAPTERSETTINGNEW1: {
        if ("layout/activity_screen_adapter_setting_new1_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, ActivityScreenAdapterSettingNew1BindingImpl.sIncludes, ActivityScreenAdapterSettingNew1BindingImpl.sViewsWithIds);
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          ActivityScreenAdapterSettingNew1BindingImpl impl = new ActivityScreenAdapterSettingNew1BindingImpl(view, recyclerView2, header1, component);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setContainedBinding(impl, impl.commonHeaderBar);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_screen_adapter_setting_new1 is invalid. Received: " + tag);
      }
      // This layout has five slots. The constructor gets the header at 1, the view at 2 and the
      // button at 3; the TextView at 4 is cast but not passed. The header is linked before the
      // root tag is cleared.
      case  LAYOUT_ACTIVITYTESTFIRMWAREUPGRADE: {
        if ("layout/activity_test_firmware_upgrade_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, ActivityTestFirmwareUpgradeBindingImpl.sIncludes, ActivityTestFirmwareUpgradeBindingImpl.sViewsWithIds);
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          View childView2 = (View) bindings[2];
          Button button3 = (Button) bindings[3];
          ActivityTestFirmwareUpgradeBindingImpl impl = new ActivityTestFirmwareUpgradeBindingImpl(component, view, header1, childView2, button3);
          impl.mDirtyFlags = -1L;
          BindingAccess.setContainedBinding(impl, impl.publicHeader);
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_test_firmware_upgrade is invalid. Received: " + tag);
      }
      // This layout has four slots with a LayoutPresetTransmissionPublicHeaderBinding at 1. The
      // constructor puts the view first and the component last. The header is linked through
      // impl.presetPublicHeader after layoutRoot is cleared.
      case  LAYOUT_ACTIVITYUPLOADPRESET: {
        if ("layout/activity_upload_preset_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, ActivityUploadPresetBindingImpl.sIncludes, ActivityUploadPresetBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          LayoutPresetTransmissionPublicHeaderBinding header1 = (LayoutPresetTransmissionPublicHeaderBinding) bindings[1];
          ActivityUploadPresetBindingImpl impl = new ActivityUploadPresetBindingImpl(view, textView3, constraintLayout0, recyclerView2, header1, component);
          impl.mDirtyFlags = -1L;
          impl.layoutRoot.setTag(null);
          BindingAccess.setContainedBinding(impl, impl.presetPublicHeader);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_upload_preset is invalid. Received: " + tag);
      }
      // This layout has seven slots. The root LinearLayout at 0 goes to the constructor and is
      // cleared through impl.rootLayout. Slot 5 must be a WebView and slot 4 a ProgressBar.
      case  LAYOUT_ACTIVITYWEBLAYOUT: {
        if ("layout/activity_web_layout_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, ActivityWebLayoutBindingImpl.sIncludes, ActivityWebLayoutBindingImpl.sViewsWithIds);
          RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
          View childView3 = (View) bindings[3];
          LayoutPublicHeaderBinding header1 = (LayoutPublicHeaderBinding) bindings[1];
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          FrameLayout frameLayout6 = (FrameLayout) bindings[6];
          ProgressBar progressBar4 = (ProgressBar) bindings[4];
          WebView webView5 = (WebView) bindings[5];
          ActivityWebLayoutBindingImpl impl = new ActivityWebLayoutBindingImpl(component, view, childView3, header1, linearLayout0, frameLayout6, progressBar4, webView5);
          impl.mDirtyFlags = -1L;
          BindingAccess.setContainedBinding(impl, impl.publicHeader);
          impl.rootLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for activity_web_layout is invalid. Received: " + tag);
      }
      // This layout has ten slots and no includes. It has a RadioGroup at 6 with RadioButtons at
      // 7, 8 and 9. The constructor takes the literal 0, and the root at 0 is cast to
      // ConstraintLayout for the tag clear.
      case  LAYOUT_COMKEYMOTORTYPESETUPLAYOUT: {
        if ("layout/comkey_motor_type_setup_layout_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 10, null, ComkeyMotorTypeSetupLayoutBindingImpl.sViewsWithIds);
          TextView textView5 = (TextView) bindings[5];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          RadioGroup radioGroup6 = (RadioGroup) bindings[6];
          RadioButton radioButton7 = (RadioButton) bindings[7];
          RadioButton radioButton8 = (RadioButton) bindings[8];
          RadioButton radioButton9 = (RadioButton) bindings[9];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          ComkeyMotorTypeSetupLayoutBindingImpl impl = new ComkeyMotorTypeSetupLayoutBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for comkey_motor_type_setup_layout is invalid. Received: " + tag);
      }
      // This layout has eleven slots. The constructor takes button 6 before buttons 9 and 10, then
      // the layouts at 2 and 7, the EditText at 8 and the text at 3. The views at slots 1, 4 and 5
      // are cast but not passed.
      case  LAYOUT_DIALGGENERATESHARECODE: {
        if ("layout/dialg_generate_share_code_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 11, null, DialgGenerateShareCodeBindingImpl.sViewsWithIds);
          Button button9 = (Button) bindings[9];
          Button button10 = (Button) bindings[10];
          Button button6 = (Button) bindings[6];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
          EditText editText8 = (EditText) bindings[8];
          ImageView imageView4 = (ImageView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          TextView textView5 = (TextView) bindings[5];
          TextView textView1 = (TextView) bindings[1];
          DialgGenerateShareCodeBindingImpl impl = new DialgGenerateShareCodeBindingImpl(component, view, button6, button9, button10, constraintLayout2, constraintLayout7, editText8, textView3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialg_generate_share_code is invalid. Received: " + tag);
      }
      // This layout has five slots and a LinearLayout root. The constructor takes the texts at 3,
      // 2 and 4; the text at 1 is cast but not passed.
      case  LAYOUT_DIALOGAIMKEYORBINDSENSORTIPS: {
        if ("layout/dialog_aimkey_or_bind_sensor_tips_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, DialogAimkeyOrBindSensorTipsBindingImpl.sViewsWithIds);
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          DialogAimkeyOrBindSensorTipsBindingImpl impl = new DialogAimkeyOrBindSensorTipsBindingImpl(component, view, textView3, textView2, textView4);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_aimkey_or_bind_sensor_tips is invalid. Received: " + tag);
      }
      // This layout has seven slots. The constructor receives the ConstraintLayout at 1 and the
      // texts at 4, 5 and 6. The image at 2 and the text at 3 are cast but not passed.
      case  LAYOUT_DIALOGAPPNEWVERSIONLAYOUT: {
        if ("layout/dialog_app_new_version_layout_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, DialogAppNewVersionLayoutBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          TextView textView6 = (TextView) bindings[6];
          DialogAppNewVersionLayoutBindingImpl impl = new DialogAppNewVersionLayoutBindingImpl(component, view, constraintLayout1, textView4, textView5, textView6);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_app_new_version_layout is invalid. Received: " + tag);
      }
      // This layout has six slots, one fewer than the new-version dialog above. Its constructor
      // takes the literal 0 instead of views.
      case  LAYOUT_DIALOGAPPVERSIONLAYOUT: {
        if ("layout/dialog_app_version_layout_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, DialogAppVersionLayoutBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          DialogAppVersionLayoutBindingImpl impl = new DialogAppVersionLayoutBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_app_version_layout is invalid. Received: " + tag);
      }
      // This layout has five slots. The constructor takes the texts at 3, 4 and 2; the text at 1
      // is cast but not passed.
      case  LAYOUT_DIALOGASSOCIATEDWITHPRESET: {
        if ("layout/dialog_associated_with_preset_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, DialogAssociatedWithPresetBindingImpl.sViewsWithIds);
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          DialogAssociatedWithPresetBindingImpl impl = new DialogAssociatedWithPresetBindingImpl(component, view, textView3, textView4, textView2);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_associated_with_preset is invalid. Received: " + tag);
      }
      // Slots 2 and 4 must both be CustomSeekBarAddSub. The constructor pairs each seek bar with
      // its label in the order 2, 1, 4, 3.
      case  LAYOUT_DIALOGBINDSENSORVIEW: {
        if ("layout/dialog_bind_sensor_view_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, DialogBindSensorViewBindingImpl.sViewsWithIds);
          CustomSeekBarAddSub seekBarAddSub4 = (CustomSeekBarAddSub) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          CustomSeekBarAddSub seekBarAddSub2 = (CustomSeekBarAddSub) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          DialogBindSensorViewBindingImpl impl = new DialogBindSensorViewBindingImpl(component, view, seekBarAddSub2, textView1, seekBarAddSub4, textView3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_bind_sensor_view is invalid. Received: " + tag);
      }
      // This is local number 50, the last case this method handles. The constructor takes all four
      // TextViews in the order 3, 4, 2, 1, a pattern that the dialog_switch_connect_mode and
      // dialog_tips cases repeat.
      case  LAYOUT_DIALOGCHANGEMODELTIPS: {
        if ("layout/dialog_change_model_tips_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, DialogChangeModelTipsBindingImpl.sViewsWithIds);
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          DialogChangeModelTipsBindingImpl impl = new DialogChangeModelTipsBindingImpl(component, view, textView3, textView4, textView2, textView1);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_change_model_tips is invalid. Received: " + tag);
      }
      // Reached for any number outside 1 to 50. Through getDataBinder that cannot happen, since
      // only index 0 routes here.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local numbers 51 to 100. Like the first helper, it does not check for a
   * null tag itself: a null tag fails every equals test and throws IllegalArgumentException.
   * Numbers outside that range return null from the default branch.
   */
  public static ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // This layout has eight slots. The root ConstraintLayout at 0 is passed to the constructor
      // and then cleared through impl.contentLayout. The LinearLayout at 1 and the TextView at 2
      // are cast but not passed.
      case  LAYOUT_DIALOGCHECKSCREENPROJECTIONSTATUS: {
        if ("layout/dialog_check_screen_projection_status_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, DialogCheckScreenProjectionStatusBindingImpl.sViewsWithIds);
          Button button6 = (Button) bindings[6];
          Button button7 = (Button) bindings[7];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          RecyclerView recyclerView5 = (RecyclerView) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          DialogCheckScreenProjectionStatusBindingImpl impl = new DialogCheckScreenProjectionStatusBindingImpl(component, view, button6, button7, constraintLayout0, recyclerView5, textView3, textView4);
          impl.mDirtyFlags = -1L;
          impl.contentLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_check_screen_projection_status is invalid. Received: " + tag);
      }
      // Local number 52; (52 - 1) / 50 = 1 routes it here. This is a constructor-only case, as are
      // the next several dialogs.
      case  LAYOUT_DIALOGCONNECTLOG: {
        if ("layout/dialog_connect_log_0".equals(tag)) {
          return new DialogConnectLogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_log is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOVEREDSAVEASTIPS: {
        if ("layout/dialog_covered_save_as_tips_0".equals(tag)) {
          return new DialogCoveredSaveAsTipsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_covered_save_as_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERRORLOGUPLOAD: {
        if ("layout/dialog_error_log_upload_0".equals(tag)) {
          return new DialogErrorLogUploadBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_error_log_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFIRMWAREUPGRADEFAILEDLAYOUT: {
        if ("layout/dialog_firmware_upgrade_failed_layout_0".equals(tag)) {
          return new DialogFirmwareUpgradeFailedLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_firmware_upgrade_failed_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFWUPDATEHINT: {
        if ("layout/dialog_fw_update_hint_0".equals(tag)) {
          return new DialogFwUpdateHintBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_fw_update_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFWUPDATETIPS: {
        if ("layout/dialog_fw_update_tips_0".equals(tag)) {
          return new DialogFwUpdateTipsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_fw_update_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHINT: {
        if ("layout/dialog_hint_0".equals(tag)) {
          return new DialogHintBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new DialogInputBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTSCREENMSG: {
        if ("layout/dialog_input_screen_msg_0".equals(tag)) {
          return new DialogInputScreenMsgBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_input_screen_msg is invalid. Received: " + tag);
      }
      // This layout has seven slots with ConstraintLayouts at 0, 1 and 3. The constructor receives
      // buttons 5 and 6, the root at 0 and the EditText at 4. The tag is cleared on
      // impl.codeLayout.
      case  LAYOUT_DIALOGINPUTUPLOADPRESET: {
        if ("layout/dialog_input_upload_preset_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, DialogInputUploadPresetBindingImpl.sViewsWithIds);
          Button button5 = (Button) bindings[5];
          Button button6 = (Button) bindings[6];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          EditText editText4 = (EditText) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          DialogInputUploadPresetBindingImpl impl = new DialogInputUploadPresetBindingImpl(component, view, button5, button6, constraintLayout0, editText4);
          impl.mDirtyFlags = -1L;
          impl.codeLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_input_upload_preset is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODESETTINGSLIST: {
        if ("layout/dialog_mode_settings_list_0".equals(tag)) {
          return new DialogModeSettingsListBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_mode_settings_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODESWITCH: {
        if ("layout/dialog_mode_switch_0".equals(tag)) {
          return new DialogModeSwitchBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_mode_switch is invalid. Received: " + tag);
      }
      // This layout has seven slots. Only the slot 0 RelativeLayout root reaches the constructor,
      // and its tag is cleared through impl.guideLayout.
      case  LAYOUT_DIALOGMODELHELPGUIDE: {
        if ("layout/dialog_model_help_guide_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, DialogModelHelpGuideBindingImpl.sViewsWithIds);
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView2 = (ImageView) bindings[2];
          RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
          RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
          TextView textView5 = (TextView) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          DialogModelHelpGuideBindingImpl impl = new DialogModelHelpGuideBindingImpl(component, view, relativeLayout0);
          impl.mDirtyFlags = -1L;
          impl.guideLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_model_help_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMTKCHIPNOWORK: {
        if ("layout/dialog_mtk_chip_no_work_0".equals(tag)) {
          return new DialogMtkChipNoWorkBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_mtk_chip_no_work is invalid. Received: " + tag);
      }
      // This layout has two slots: a LinearLayout root and a TextView at 1. The constructor takes
      // the literal 0.
      case  LAYOUT_DIALOGPERMISSIONDESCRIPTION: {
        if ("layout/dialog_permission_description_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, DialogPermissionDescriptionBindingImpl.sViewsWithIds);
          TextView textView1 = (TextView) bindings[1];
          DialogPermissionDescriptionBindingImpl impl = new DialogPermissionDescriptionBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_permission_description is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONGUIDE: {
        if ("layout/dialog_permission_guide_0".equals(tag)) {
          return new DialogPermissionGuideBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_guide is invalid. Received: " + tag);
      }
      // This layout has five slots. The root LinearLayout at 0 is the third constructor argument,
      // after the texts at 1 and 2. Its tag is then cleared through impl.llDialog.
      case  LAYOUT_DIALOGPOLICYHINT: {
        if ("layout/dialog_policy_hint_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, DialogPolicyHintBindingImpl.sViewsWithIds);
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          TextView textView1 = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          DialogPolicyHintBindingImpl impl = new DialogPolicyHintBindingImpl(component, view, textView1, textView2, linearLayout0, textView3, textView4);
          impl.mDirtyFlags = -1L;
          impl.llDialog.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_policy_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREINSTALL: {
        if ("layout/dialog_preinstall_0".equals(tag)) {
          return new DialogPreinstallBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_preinstall is invalid. Received: " + tag);
      }
      // This layout has 19 slots. It has CheckBoxes at 7 and 8 and five CustomSeekBarAddSub views
      // at 4, 6, 11, 14 and 16. The constructor takes seventeen views; the LinearLayout at 2 is
      // cast but not passed.
      case  LAYOUT_DIALOGPRESSGUNVIEW: {
        if ("layout/dialog_press_gun_view_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 19, null, DialogPressGunViewBindingImpl.sViewsWithIds);
          TextView textView5 = (TextView) bindings[5];
          CustomSeekBarAddSub seekBarAddSub6 = (CustomSeekBarAddSub) bindings[6];
          TextView textView3 = (TextView) bindings[3];
          CustomSeekBarAddSub seekBarAddSub4 = (CustomSeekBarAddSub) bindings[4];
          TextView textView10 = (TextView) bindings[10];
          CustomSeekBarAddSub seekBarAddSub11 = (CustomSeekBarAddSub) bindings[11];
          TextView textView18 = (TextView) bindings[18];
          CheckBox checkBox7 = (CheckBox) bindings[7];
          CheckBox checkBox8 = (CheckBox) bindings[8];
          LinearLayout linearLayout17 = (LinearLayout) bindings[17];
          LinearLayout linearLayout12 = (LinearLayout) bindings[12];
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          TextView textView1 = (TextView) bindings[1];
          CustomSeekBarAddSub seekBarAddSub16 = (CustomSeekBarAddSub) bindings[16];
          TextView textView15 = (TextView) bindings[15];
          CustomSeekBarAddSub seekBarAddSub14 = (CustomSeekBarAddSub) bindings[14];
          TextView textView13 = (TextView) bindings[13];
          DialogPressGunViewBindingImpl impl = new DialogPressGunViewBindingImpl(component, view, textView5, seekBarAddSub6, textView3, seekBarAddSub4, textView10, seekBarAddSub11, textView18, checkBox7, checkBox8, linearLayout17, linearLayout12, linearLayout9, textView1, seekBarAddSub16, textView15, seekBarAddSub14, textView13);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_press_gun_view is invalid. Received: " + tag);
      }
      // This layout has three slots. The root LinearLayout at 0 is passed to the constructor and
      // then cleared through impl.rootLayout.
      case  LAYOUT_DIALOGROTATIONLISTENER: {
        if ("layout/dialog_rotation_listener_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, DialogRotationListenerBindingImpl.sViewsWithIds);
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          DialogRotationListenerBindingImpl impl = new DialogRotationListenerBindingImpl(component, view, linearLayout0);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_rotation_listener is invalid. Received: " + tag);
      }
      // This case has the same shape as dialog_change_model_tips: a LinearLayout root and four
      // TextViews, passed in the order 3, 4, 2, 1.
      case  LAYOUT_DIALOGSWITCHCONNECTMODE: {
        if ("layout/dialog_switch_connect_mode_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, DialogSwitchConnectModeBindingImpl.sViewsWithIds);
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          DialogSwitchConnectModeBindingImpl impl = new DialogSwitchConnectModeBindingImpl(component, view, textView3, textView4, textView2, textView1);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_switch_connect_mode is invalid. Received: " + tag);
      }
      // This layout has six slots, with an ImageView at 3 that the older switch-connect-mode
      // dialog lacks. The constructor takes the literal 0 instead of views.
      case  LAYOUT_DIALOGSWITCHCONNECTMODENEW: {
        if ("layout/dialog_switch_connect_mode_new_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, DialogSwitchConnectModeNewBindingImpl.sViewsWithIds);
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          ImageView imageView3 = (ImageView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          DialogSwitchConnectModeNewBindingImpl impl = new DialogSwitchConnectModeNewBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_switch_connect_mode_new is invalid. Received: " + tag);
      }
      // This layout has three slots: an EditText at 1 and a TextView at 2, both passed to the
      // constructor in that order.
      case  LAYOUT_DIALOGSWITCHTOENGINE: {
        if ("layout/dialog_switch_to_engine_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, DialogSwitchToEngineBindingImpl.sViewsWithIds);
          EditText editText1 = (EditText) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          DialogSwitchToEngineBindingImpl impl = new DialogSwitchToEngineBindingImpl(component, view, editText1, textView2);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_switch_to_engine is invalid. Received: " + tag);
      }
      // This layout has four slots with three TextViews. The constructor takes the literal 0.
      case  LAYOUT_DIALOGTAKEPHOTO: {
        if ("layout/dialog_take_photo_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, DialogTakePhotoBindingImpl.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          DialogTakePhotoBindingImpl impl = new DialogTakePhotoBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_take_photo is invalid. Received: " + tag);
      }
      // This layout has twenty slots, and the highest index read is 19. The constructor takes
      // twelve views, including the root LinearLayout at 0, which is then cleared through
      // impl.rootLayout.
      case  LAYOUT_DIALOGTESTUPLOADPRESET: {
        if ("layout/dialog_test_upload_preset_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 20, null, DialogTestUploadPresetBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[6];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
          ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
          ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
          ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
          ImageView imageView7 = (ImageView) bindings[7];
          ImageView imageView10 = (ImageView) bindings[10];
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          TextView textView8 = (TextView) bindings[8];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          TextView textView17 = (TextView) bindings[17];
          TextView textView16 = (TextView) bindings[16];
          TextView textView14 = (TextView) bindings[14];
          TextView textView13 = (TextView) bindings[13];
          TextView textView5 = (TextView) bindings[5];
          TextView textView11 = (TextView) bindings[11];
          TextView textView19 = (TextView) bindings[19];
          TextView textView18 = (TextView) bindings[18];
          DialogTestUploadPresetBindingImpl impl = new DialogTestUploadPresetBindingImpl(component, view, constraintLayout6, constraintLayout15, constraintLayout12, constraintLayout9, imageView7, imageView10, linearLayout0, textView3, textView17, textView14, textView19, textView18);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_test_upload_preset is invalid. Received: " + tag);
      }
      // This is the third dialog with this exact shape: a LinearLayout root, TextViews at 1 to 4,
      // and the constructor order 3, 4, 2, 1.
      case  LAYOUT_DIALOGTIPS: {
        if ("layout/dialog_tips_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, DialogTipsBindingImpl.sViewsWithIds);
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          DialogTipsBindingImpl impl = new DialogTipsBindingImpl(component, view, textView3, textView4, textView2, textView1);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
      }
      // This layout has eight slots. The constructor takes the texts at 6 and 7, the RecyclerView
      // at 4 and the text at 2. The LinearLayout at 5 and the texts at 1 and 3 are cast but not
      // passed.
      case  LAYOUT_DIALOGUNASSOCIATEDWITHPRESETTUTORIALLAYOUT: {
        if ("layout/dialog_unassociated_with_preset_tutorial_layout_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, DialogUnassociatedWithPresetTutorialLayoutBindingImpl.sViewsWithIds);
          TextView textView6 = (TextView) bindings[6];
          TextView textView7 = (TextView) bindings[7];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          RecyclerView recyclerView4 = (RecyclerView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          DialogUnassociatedWithPresetTutorialLayoutBindingImpl impl = new DialogUnassociatedWithPresetTutorialLayoutBindingImpl(component, view, textView6, textView7, recyclerView4, textView2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_unassociated_with_preset_tutorial_layout is invalid. Received: " + tag);
      }
      // This layout has five slots. The constructor takes the texts at 2, 4 and 3; the text at 1
      // is cast but not passed.
      case  LAYOUT_DIALOGUPLOADPRESETSUCCESS: {
        if ("layout/dialog_upload_preset_success_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, DialogUploadPresetSuccessBindingImpl.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          DialogUploadPresetSuccessBindingImpl impl = new DialogUploadPresetSuccessBindingImpl(component, view, textView2, textView4, textView3);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_upload_preset_success is invalid. Received: " + tag);
      }
      // This layout has six slots and five TextViews, all passed to the constructor in the order
      // 4, 5, 2, 1, 3.
      case  LAYOUT_DIALOGVIDEOTUTORIALTIPS: {
        if ("layout/dialog_video_tutorial_tips_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, DialogVideoTutorialTipsBindingImpl.sViewsWithIds);
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          DialogVideoTutorialTipsBindingImpl impl = new DialogVideoTutorialTipsBindingImpl(component, view, textView4, textView5, textView2, textView1, textView3);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_video_tutorial_tips is invalid. Received: " + tag);
      }
      // Slot 1 must be the custom TasksCompletedView. The constructor takes the literal 0.
      case  LAYOUT_DOWNLOADAPPFILEDIALOG: {
        if ("layout/download_app_file_dialog_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, DownloadAppFileDialogBindingImpl.sViewsWithIds);
          TasksCompletedView tasksCompletedView1 = (TasksCompletedView) bindings[1];
          DownloadAppFileDialogBindingImpl impl = new DownloadAppFileDialogBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for download_app_file_dialog is invalid. Received: " + tag);
      }
      // This impl class names its id table viewIndexByIdMap. Slot 4 must be an
      // android.widget.Switch.
      case  LAYOUT_FLOATWINDOWSETTINGDIALOG: {
        if ("layout/float_window_setting_dialog_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, FloatWindowSettingDialogBindingImpl.viewIndexByIdMap);
          Button button5 = (Button) bindings[5];
          Switch switchView4 = (Switch) bindings[4];
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          FloatWindowSettingDialogBindingImpl impl = new FloatWindowSettingDialogBindingImpl(component, view, button5, switchView4, textView3);
          impl.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for float_window_setting_dialog is invalid. Received: " + tag);
      }
      // This layout has five slots and uses viewIndexByIdMap. The constructor receives the header
      // ConstraintLayout at 1 and three other views. The tag is cleared on impl.clAboutHeader.
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, FragmentAboutBindingImpl.viewIndexByIdMap);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          FragmentAboutBindingImpl impl = new FragmentAboutBindingImpl(component, view, constraintLayout1, imageView2, recyclerView3, textView4);
          impl.mDirtyFlags = -1L;
          impl.clAboutHeader.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      // The single slot is indexed directly from the array that mapBindings returns. With a count
      // of 1 and null tables, the root RecyclerView is the only entry.
      case  LAYOUT_FRAGMENTADAPTERINFO: {
        if ("layout/fragment_adapter_info_0".equals(tag)) {
          RecyclerView recyclerView0 = (RecyclerView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
          FragmentAdapterInfoBindingImpl impl = new FragmentAdapterInfoBindingImpl(component, view, recyclerView0);
          impl.mDirtyFlags = -1L;
          impl.recyclerView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_adapter_info is invalid. Received: " + tag);
      }
      // The root at slot 0 must be a SmartRefreshLayout from the scwang library. The constructor
      // takes the two RecyclerViews at 2 and 3 and the root, and the root's tag is cleared through
      // impl.refreshLayout.
      case  LAYOUT_FRAGMENTCUSTOM: {
        if ("layout/fragment_custom_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, FragmentCustomBindingImpl.viewIndexByIdMap);
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          SmartRefreshLayout refreshLayout0 = (SmartRefreshLayout) bindings[0];
          FragmentCustomBindingImpl impl = new FragmentCustomBindingImpl(component, view, recyclerView2, recyclerView3, refreshLayout0);
          impl.mDirtyFlags = -1L;
          impl.refreshLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_custom is invalid. Received: " + tag);
      }
      // This layout has 34 slots, and the highest index read is 33. The constructor takes 29
      // views. Twelve tags are then cleared through binding fields, so each of those fields must
      // hold a view.
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 34, null, FragmentDeviceBindingImpl.viewIndexByIdMap);
          ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
          ConstraintLayout constraintLayout28 = (ConstraintLayout) bindings[28];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          RelativeLayout relativeLayout24 = (RelativeLayout) bindings[24];
          ConstraintLayout constraintLayout26 = (ConstraintLayout) bindings[26];
          ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
          View childView31 = (View) bindings[31];
          TabLayout tabLayout32 = (TabLayout) bindings[32];
          Toolbar toolbar14 = (Toolbar) bindings[14];
          ViewPager2 viewPager33 = (ViewPager2) bindings[33];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          LinearLayout linearLayout12 = (LinearLayout) bindings[12];
          ImageView imageView22 = (ImageView) bindings[22];
          ImageView imageView8 = (ImageView) bindings[8];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView18 = (ImageView) bindings[18];
          ImageView imageView15 = (ImageView) bindings[15];
          ImageView imageView17 = (ImageView) bindings[17];
          ImageView imageView23 = (ImageView) bindings[23];
          ImageView imageView11 = (ImageView) bindings[11];
          LinearLayout linearLayout20 = (LinearLayout) bindings[20];
          LinearLayout linearLayout30 = (LinearLayout) bindings[30];
          LinearLayout linearLayout10 = (LinearLayout) bindings[10];
          View childView13 = (View) bindings[13];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          TextView textView29 = (TextView) bindings[29];
          TextView textView19 = (TextView) bindings[19];
          TextView textView16 = (TextView) bindings[16];
          TextView textView1 = (TextView) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          TextView textView25 = (TextView) bindings[25];
          TextView textView21 = (TextView) bindings[21];
          TextView textView27 = (TextView) bindings[27];
          FragmentDeviceBindingImpl impl = new FragmentDeviceBindingImpl(component, view, constraintLayout7, constraintLayout28, constraintLayout3, constraintLayout2, relativeLayout24, constraintLayout26, constraintLayout5, childView31, tabLayout32, viewPager33, frameLayout0, linearLayout12, imageView22, imageView8, imageView6, imageView17, imageView11, linearLayout20, linearLayout30, linearLayout10, childView13, linearLayout9, textView19, textView1, textView4, textView25, textView21);
          impl.mDirtyFlags = -1L;
          impl.fourthConstraintLayout.setTag(null);
          impl.adapterInfoLayout.setTag(null);
          impl.firstConstraintLayout.setTag(null);
          impl.thirdConstraintLayout.setTag(null);
          impl.rootLayout.setTag(null);
          impl.secondImageView.setTag(null);
          impl.firstImageView.setTag(null);
          impl.thirdImageView.setTag(null);
          impl.secondLinearLayout.setTag(null);
          impl.firstLinearLayout.setTag(null);
          impl.tvConnectState.setTag(null);
          impl.secondTextView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      // This layout has two slots and uses viewIndexByIdMap. Only the slot 1 RecyclerView reaches
      // the constructor.
      case  LAYOUT_FRAGMENTFAQ: {
        if ("layout/fragment_faq_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, FragmentFaqBindingImpl.viewIndexByIdMap);
          RecyclerView recyclerView1 = (RecyclerView) bindings[1];
          FragmentFaqBindingImpl impl = new FragmentFaqBindingImpl(component, view, recyclerView1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      // This layout has two slots: a LinearLayout root and a Switch at 1. fragment_motor_settings
      // below has the same shape.
      case  LAYOUT_FRAGMENTLIGHTINGSETTING: {
        if ("layout/fragment_lighting_setting_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, FragmentLightingSettingBindingImpl.viewIndexByIdMap);
          Switch switchView1 = (Switch) bindings[1];
          FragmentLightingSettingBindingImpl impl = new FragmentLightingSettingBindingImpl(component, view, switchView1);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_lighting_setting is invalid. Received: " + tag);
      }
      // The constructor takes the slot 1 RecyclerView before the slot 2 one, the reverse of the
      // cast order, and then the SmartRefreshLayout root.
      case  LAYOUT_FRAGMENTMORECONFIG: {
        if ("layout/fragment_more_config_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, FragmentMoreConfigBindingImpl.viewIndexByIdMap);
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          RecyclerView recyclerView1 = (RecyclerView) bindings[1];
          SmartRefreshLayout refreshLayout0 = (SmartRefreshLayout) bindings[0];
          FragmentMoreConfigBindingImpl impl = new FragmentMoreConfigBindingImpl(component, view, recyclerView1, recyclerView2, refreshLayout0);
          impl.mDirtyFlags = -1L;
          impl.refreshLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_more_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOTORSETTINGS: {
        if ("layout/fragment_motor_settings_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, FragmentMotorSettingsBindingImpl.viewIndexByIdMap);
          Switch switchView1 = (Switch) bindings[1];
          FragmentMotorSettingsBindingImpl impl = new FragmentMotorSettingsBindingImpl(component, view, switchView1);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_motor_settings is invalid. Received: " + tag);
      }
      // This impl class exposes dirtyFlags rather than mDirtyFlags, and so do the seven fragment
      // cases that follow.
      case  LAYOUT_FRAGMENTPRESETTUTORIAL: {
        if ("layout/fragment_preset_tutorial_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, FragmentPresetTutorialBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          NestedScrollView scrollView1 = (NestedScrollView) bindings[1];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          View childView2 = (View) bindings[2];
          FragmentPresetTutorialBindingImpl impl = new FragmentPresetTutorialBindingImpl(component, view, constraintLayout0, scrollView1, recyclerView3, childView2);
          impl.dirtyFlags = -1L;
          impl.presetLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_preset_tutorial is invalid. Received: " + tag);
      }
      // This case uses one slot and null tables, so only the root is found. The constructor takes
      // the literal 0, and the dirty field here is dirtyFlags.
      case  LAYOUT_FRAGMENTPROBLEMTUTORIAL: {
        if ("layout/fragment_problem_tutorial_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 1, null, null);
          FragmentProblemTutorialBindingImpl impl = new FragmentProblemTutorialBindingImpl(component, view, 0);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_problem_tutorial is invalid. Received: " + tag);
      }
      // This case has the same shape as fragment_more_config, but the constructor takes the
      // RecyclerViews in slot order 1, 2 and it sets dirtyFlags instead of mDirtyFlags.
      case  LAYOUT_FRAGMENTRECOMMEND: {
        if ("layout/fragment_recommend_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, FragmentRecommendBindingImpl.sViewsWithIds);
          RecyclerView recyclerView1 = (RecyclerView) bindings[1];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          SmartRefreshLayout refreshLayout0 = (SmartRefreshLayout) bindings[0];
          FragmentRecommendBindingImpl impl = new FragmentRecommendBindingImpl(component, view, recyclerView1, recyclerView2, refreshLayout0);
          impl.dirtyFlags = -1L;
          impl.refreshLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      }
      // This layout has five slots. The constructor takes the button at 2, the image at 1 and then
      // the texts at 3 and 4.
      case  LAYOUT_FRAGMENTROCKERCALIBRATION: {
        if ("layout/fragment_rocker_calibration_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, FragmentRockerCalibrationBindingImpl.sViewsWithIds);
          Button button2 = (Button) bindings[2];
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          FragmentRockerCalibrationBindingImpl impl = new FragmentRockerCalibrationBindingImpl(component, view, button2, imageView1, textView3, textView4);
          impl.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_rocker_calibration is invalid. Received: " + tag);
      }
      // This layout has twelve slots. Slot 1 must be a HandleView, and slots 3, 5, 8 and 10 must
      // be CustomSeekBarAddSub views. The LinearLayout at 7 is cast but not passed.
      case  LAYOUT_FRAGMENTROCKERDEADBAND: {
        if ("layout/fragment_rocker_deadband_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 12, null, FragmentRockerDeadbandBindingImpl.sViewsWithIds);
          HandleView handleView1 = (HandleView) bindings[1];
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          CustomSeekBarAddSub seekBarAddSub5 = (CustomSeekBarAddSub) bindings[5];
          CustomSeekBarAddSub seekBarAddSub3 = (CustomSeekBarAddSub) bindings[3];
          CustomSeekBarAddSub seekBarAddSub10 = (CustomSeekBarAddSub) bindings[10];
          CustomSeekBarAddSub seekBarAddSub8 = (CustomSeekBarAddSub) bindings[8];
          TextView textView6 = (TextView) bindings[6];
          TextView textView4 = (TextView) bindings[4];
          TextView textView11 = (TextView) bindings[11];
          TextView textView9 = (TextView) bindings[9];
          FragmentRockerDeadbandBindingImpl impl = new FragmentRockerDeadbandBindingImpl(component, view, handleView1, linearLayout2, seekBarAddSub5, seekBarAddSub3, seekBarAddSub10, seekBarAddSub8, textView6, textView4, textView11, textView9);
          impl.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_rocker_deadband is invalid. Received: " + tag);
      }
      // This layout has 19 slots. Slot 8 must be a TriggerBgFrameLayout, and four SeekBars sit at
      // 11, 12, 16 and 17. The constructor takes sixteen views.
      case  LAYOUT_FRAGMENTTRIGGERDEADBAND: {
        if ("layout/fragment_trigger_deadband_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 19, null, FragmentTriggerDeadbandBindingImpl.sViewsWithIds);
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          LinearLayout linearLayout14 = (LinearLayout) bindings[14];
          ProgressBar progressBar3 = (ProgressBar) bindings[3];
          ProgressBar progressBar6 = (ProgressBar) bindings[6];
          SeekBar seekBar12 = (SeekBar) bindings[12];
          SeekBar seekBar11 = (SeekBar) bindings[11];
          SeekBar seekBar17 = (SeekBar) bindings[17];
          SeekBar seekBar16 = (SeekBar) bindings[16];
          TriggerBgFrameLayout triggerLayout8 = (TriggerBgFrameLayout) bindings[8];
          TextView textView13 = (TextView) bindings[13];
          TextView textView10 = (TextView) bindings[10];
          TextView textView4 = (TextView) bindings[4];
          TextView textView7 = (TextView) bindings[7];
          TextView textView18 = (TextView) bindings[18];
          TextView textView15 = (TextView) bindings[15];
          FragmentTriggerDeadbandBindingImpl impl = new FragmentTriggerDeadbandBindingImpl(component, view, linearLayout1, linearLayout9, linearLayout14, progressBar3, progressBar6, seekBar12, seekBar11, seekBar17, seekBar16, triggerLayout8, textView13, textView10, textView4, textView7, textView18, textView15);
          impl.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_trigger_deadband is invalid. Received: " + tag);
      }
      // This layout has six slots. The root at 0 goes to the constructor and is cleared through
      // impl.clTutorialTab; the ConstraintLayout at 1 is cast but not passed.
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, FragmentTutorialBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          TabLayout tabLayout2 = (TabLayout) bindings[2];
          ViewPager2 viewPager5 = (ViewPager2) bindings[5];
          View childView4 = (View) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          FragmentTutorialBindingImpl impl = new FragmentTutorialBindingImpl(component, view, constraintLayout0, tabLayout2, viewPager5, childView4, textView3);
          impl.dirtyFlags = -1L;
          impl.clTutorialTab.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      // This layout has thirteen slots with a RelativeLayout root. The constructor takes the
      // relative layout at 7 before the one at 9.
      case  LAYOUT_FRAGMENTTUTORIALNEW: {
        if ("layout/fragment_tutorial_new_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 13, null, FragmentTutorialNewBindingImpl.sViewsWithIds);
          RelativeLayout relativeLayout9 = (RelativeLayout) bindings[9];
          RelativeLayout relativeLayout7 = (RelativeLayout) bindings[7];
          View childView4 = (View) bindings[4];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
          RecyclerView recyclerView5 = (RecyclerView) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          View childView2 = (View) bindings[2];
          TextView textView10 = (TextView) bindings[10];
          TextView textView8 = (TextView) bindings[8];
          TextView textView12 = (TextView) bindings[12];
          ImageView imageView1 = (ImageView) bindings[1];
          FragmentTutorialNewBindingImpl impl = new FragmentTutorialNewBindingImpl(component, view, relativeLayout7, relativeLayout9, childView4, relativeLayout11, recyclerView5, childView2);
          impl.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_new is invalid. Received: " + tag);
      }
      // This layout has three slots. The constructor takes the literal 0.
      case  LAYOUT_ITEMDIALOGCOVERCUSTOMPRESET: {
        if ("layout/item_dialog_cover_custom_preset_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, ItemDialogCoverCustomPresetBindingImpl.sViewsWithIds);
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          ItemDialogCoverCustomPresetBindingImpl impl = new ItemDialogCoverCustomPresetBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_dialog_cover_custom_preset is invalid. Received: " + tag);
      }
      // This is local number 100, the last case this method handles, since (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMPROBLEMTYPE: {
        if ("layout/item_problem_type_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, ItemProblemTypeBindingImpl.sViewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          ItemProblemTypeBindingImpl impl = new ItemProblemTypeBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_problem_type is invalid. Received: " + tag);
      }
      // Reached for numbers outside 51 to 100 when this method is called directly.
      default:
        return null;
    }
  }

  /**
   * Turns a tag string into its layout id using LayoutFileMap.layoutIds. A null tag, or one
   * missing from that map, gives 0, which matches the 0 that INTERNAL_LAYOUT_ID_LOOKUP returns for
   * unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutFileMap.layoutIds.get(tag);
    // The Integer is unboxed only after the null test. A missing key therefore returns 0 instead
    // of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in BindingIdMap.idNames and casts the entry to String. Whatever that table
   * holds for the id is returned as it is, with no fallback supplied here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = (String) BindingIdMap.idNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new one-element list on each call; capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because this class's own simple name is also
    // DataBinderMapperImpl. Without the package, the expression would create another instance of
    // this mapper instead of the base-adapters one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
