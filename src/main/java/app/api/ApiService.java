package app.api;

import com.qx.shootingplus.bean.AddSyncPresetBean;
import com.qx.shootingplus.bean.AppHelpInfoHotBean;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.AppHelpQAInfoBean;
import com.qx.shootingplus.bean.AppIntroductionListBean;
import com.qx.shootingplus.bean.AppVersionInfoBean;
import com.qx.shootingplus.bean.CollectVideoBean;
import com.qx.shootingplus.bean.FilterWatchListBean;
import com.qx.shootingplus.bean.GetAdapterInfoBean;
import com.qx.shootingplus.bean.GetAppConnectLogPwdBean;
import com.qx.shootingplus.bean.GetAppHelpRelatedListBean;
import com.qx.shootingplus.bean.GetNoResolutionListBean;
import com.qx.shootingplus.bean.GetSharePresetBean;
import com.qx.shootingplus.bean.GetSyncPresetBean;
import com.qx.shootingplus.bean.ICInfo;
import com.qx.shootingplus.bean.IntroduceVideoBean;
import com.qx.shootingplus.bean.LikeVideoBean;
import com.qx.shootingplus.bean.MtkListBean;
import com.qx.shootingplus.bean.OfficialGamePresetBean;
import com.qx.shootingplus.bean.PresentationBean;
import com.qx.shootingplus.bean.RecommendBean;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.bean.SpecialDeviceInfo;
import com.qx.shootingplus.bean.SubmitTutorialHelpOrNoBean;
import com.qx.shootingplus.bean.SwitchToEngineBean;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.bean.V31DeviceListBean;
import com.qx.shootingplus.bean.entities.AddAppConnectErrorLogEntity;
import com.qx.shootingplus.bean.entities.AddSyncPresetEntity;
import com.qx.shootingplus.bean.entities.AddVideoCourseCountEntity;
import com.qx.shootingplus.bean.entities.AppHelpInfoListEntity;
import com.qx.shootingplus.bean.entities.AppHelpQAInfoEntity;
import com.qx.shootingplus.bean.entities.CollectPresetEntity;
import com.qx.shootingplus.bean.entities.CollectVideoEntity;
import com.qx.shootingplus.bean.entities.EngineModeUploadPresetEntity;
import com.qx.shootingplus.bean.entities.FilterWatchListEntity;
import com.qx.shootingplus.bean.entities.GetAdapterInfoEntity;
import com.qx.shootingplus.bean.entities.GetAppConnectLogPwdEntity;
import com.qx.shootingplus.bean.entities.GetAppHelpRelatedListEntity;
import com.qx.shootingplus.bean.entities.GetAppIntroductionListEntity;
import com.qx.shootingplus.bean.entities.GetGameListEntity;
import com.qx.shootingplus.bean.entities.GetGamePresetListEntity;
import com.qx.shootingplus.bean.entities.GetSyncPresetListEntity;
import com.qx.shootingplus.bean.entities.IntroduceVideoEntity;
import com.qx.shootingplus.bean.entities.LikeVideoEntity;
import com.qx.shootingplus.bean.entities.PresentationEntity;
import com.qx.shootingplus.bean.entities.ResponseCommonEntity;
import com.qx.shootingplus.bean.entities.SetAppHelpInfoQACountEntity;
import com.qx.shootingplus.bean.entities.SetGameDownloadEntity;
import com.qx.shootingplus.bean.entities.SubmitTutorialHelpOrNoEntity;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.entities.GameVideoCourseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n4.Source;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import v5.Body;
import v5.GET;
import v5.Multipart;
import v5.POST;
import v5.Part;
import v5.Query;

public interface ApiService {

    //设置http请求方式为 post
    @POST("shootingplus/open/extension/setLikeVideoById")
    Source<LikeVideoBean> setLikeVideoById(@Body LikeVideoEntity likeVideoEntity);

    /**
     * Returns the shared ResponseCommonEntity shape, as do addSharePreset and addGamePreset.
     */
    @POST("shootingplus/open/extension/addVideoCourseCount")
    Source<ResponseCommonEntity> addVideoCourseCount(@Body AddVideoCourseCountEntity addVideoCourseCountEntity);

    /**
     * Posts the typed entity; the result decodes as AddSyncPresetBean, not as the ResultMsg
     * wrapper.
     */
    @POST("shootingplus/open/games/post/addSyncPreset")
    Source<AddSyncPresetBean> addSyncPreset(@Body AddSyncPresetEntity addSyncPresetEntity);

    /**
     * get请求 拼参数
     */
    @GET("shootingplus/open/games/getAppVersionInfo?type=0&apptype=8")
    Source<AppVersionInfoBean> getAppVersionInfo(@Query("versionCode") int versionCode, @Query("ispublic") int ispublic);

    /**
     * This is a raw ResultMsg, so Gson decodes any generic payload field without a concrete target
     * type. The same holds for addAppConnectErrorLog, setGameDownload and addFeedback.
     */
    @POST("shootingplus/open/extension/setAppHelpInfoQACount")
    Source<ResultMsg> setAppHelpInfoQACount(@Body SetAppHelpInfoQACountEntity  entity);

    /**
     * Map bodies send whatever keys the caller puts in; field names are not checked here.
     */
    @POST("shootingplus/open/games/post/getSharePreset")
    Source<GetSharePresetBean> getSharePreset(@Body Map<String,Object> map);

    /**
     * Same path as getFirmwareList; this variant decodes the payload as one FWInfo, and that one
     * decodes it as a List.
     */
    @POST("shootingplus/open/games/post/getFirmware")
    Source<ResultMsg<FWInfo>> getFirmware(@Body Map<String,Object> map);

    @POST("shootingplus/open/log/getAppConnectLogPwd")
    Source<GetAppConnectLogPwdBean> getAppConnectLogPwd(@Body GetAppConnectLogPwdEntity  entity);

    /**
     * The ArrayList type argument is kept because Retrofit reads the generic return type, so the
     * elements decode as SpecialDeviceInfo.
     */
    @POST("shootingplus/open/games/post/getSpecialDeviceList")
    Source<ResultMsg<ArrayList<SpecialDeviceInfo>>> getSpecialDeviceList(@Body Map<String,Object> params);

    /**
     * Same path as getGamePresetList; this one takes an open HashMap instead of the typed entity
     * and has the same response type.
     */
    @POST("shootingplus/open/games/post/getGamePresetList")
    Source<OfficialGamePresetBean> getGamePresetListByMap(@Body HashMap<String,Object> entity);

    @POST("shootingplus/open/extension/getAppHelpInfoById")
    Source<AppHelpInfoListBean> getAppHelpInfoById(@Body GetAppHelpRelatedListEntity  entity);

    @POST("shootingplus/open/games/post/getFirmware")
    Source<ResultMsg<List<FWInfo>>> getFirmwareList(@Body Map<String,Object> map);

    @POST("shootingplus/open/extension/getAppHelpRelatedList")
    Source<GetAppHelpRelatedListBean> getAppHelpRelatedList(@Body GetAppHelpRelatedListEntity  entity);

    @POST("shootingplus/open/extension/getFilterWatchList")
    Source<FilterWatchListBean> getFilterWatchList(@Body FilterWatchListEntity  entity);

    @POST("shootingplus/open/games/post/getTestFirmware")
    Source<ResultMsg<List<FWInfo>>> getTestFirmware(@Body Map<String,Object> map);

    @POST("shootingplus/open/extension/getGameVideoCourse")
    Source<TutorialListBean> getGameVideoCourse(@Body GameVideoCourseEntity  entity);

    @POST("shootingplus/open/games/post/getSyncPresetList")
    Source<ResultMsg<ArrayList<GetSyncPresetBean>>> getSyncPresetList(@Body GetSyncPresetListEntity  entity);

    @POST("shootingplus/open/games/post/getGamePresetList")
    Source<OfficialGamePresetBean> getGamePresetList(@Body GetGamePresetListEntity  entity);

    @POST("shootingplus/open/games/post/addSharePreset")
    Source<ResponseCommonEntity> addSharePreset(@Body Map<String,Object> map);

    @POST("shootingplus/open/extension/getAppIntroductList")
    Source<AppIntroductionListBean> getAppIntroductList(@Body GetAppIntroductionListEntity  entity);

    @POST("shootingplus/open/extension/getAppHelpInfoList")
    Source<AppHelpInfoListBean> getAppHelpInfoList(@Body AppHelpInfoListEntity  entity);

    @POST("shootingplus/open/extension/getAppHelpInfoQA")
    Source<AppHelpQAInfoBean> getAppHelpInfoQA(@Body AppHelpQAInfoEntity  entity);

    @POST("shootingplus/open/extension/getDisplayPresent")
    Source<PresentationBean> getDisplayPresent(@Body PresentationEntity  entity);

    @POST("shootingplus/open/log/addAppConnectErrorLog")
    Source<ResultMsg> addAppConnectErrorLog(@Body AddAppConnectErrorLogEntity  entity);

    /**
     * The method name uses IcName while the path uses getICName; the path string is what gets
     * requested.
     */
    @POST("shootingplus/open/games/post/getICName")
    Source<ResultMsg<ArrayList<ICInfo>>> getIcName(@Body Map<String,Object> map);

    /**
     * Reuses AppHelpQAInfoEntity as its request body, the same as getAppHelpInfoQA.
     */
    @POST("shootingplus/open/extension/getAppHelpInfoHotList")
    Source<AppHelpInfoHotBean> getAppHelpInfoHotList(@Body AppHelpQAInfoEntity  entity);

    @POST("shootingplus/open/extension/setAppHelpRateById")
    Source<SubmitTutorialHelpOrNoBean> setAppHelpRateById(@Body SubmitTutorialHelpOrNoEntity  entity);

    @POST("shootingplus/open/extension/setGameDownload")
    Source<ResultMsg> setGameDownload(@Body SetGameDownloadEntity  entity);

    @POST("shootingplus/open/games/post/getGameList")
    Source<RecommendBean> getGameList(@Body GetGameListEntity  entity);

    /**
     * Same request and response types as getV31DeviceList, but a different path.
     */
    @POST("shootingplus/open/extension/getQuestionDevice")
    Source<V31DeviceListBean> getQuestionDevice(@Body FilterWatchListEntity entity);

    @GET("shootingplus/open/games/getNoResolutionList?platform=1")
    Source<GetNoResolutionListBean> getNoResolutionList();

    @POST("shootingplus/open/extension/setGameCollect")
    Source<CollectVideoBean> setGameCollect(@Body CollectPresetEntity collectPresetEntity);

    /**
     * 注意 MultipartBody.Part 是okhttp3
     */
    @Multipart
    @POST("shootingplus/open/upload/upload")
    Source<ResponseBody> uploadFile(@Part MultipartBody.Part fileBigImage);

    @POST("shootingplus/open/extension/getV31DeviceList")
    Source<V31DeviceListBean> getV31DeviceList(@Body FilterWatchListEntity entity);

    @POST("shootingplus/open/feedback/addFeedback")
    Source<ResultMsg> addFeedback(@Body Map<String,Object> map);

    /**
     * Takes no arguments, so this declaration adds no body or query values of its own.
     */
    @GET("shootingplus/open/games/getMtkList")
    Source<MtkListBean> getMtkList();

    @POST("shootingplus/open/extension/setCollectVideoById")
    Source<CollectVideoBean> setCollectVideoById(@Body CollectVideoEntity collectVideoEntity);

    @POST("shootingplus/open/extension/getAdapterInfo")
    Source<GetAdapterInfoBean> getAdapterInfo(@Body GetAdapterInfoEntity  entity);

    @POST("shootingplus/open/extension/getIntroductVideo")
    Source<IntroduceVideoBean> getIntroductVideo(@Body IntroduceVideoEntity  entity);

    /**
     * The model query value is fixed in the path string and is not passed by callers.
     */
    @GET("shootingplus/open/games/getEpstpPwd?model=SWT")
    Source<SwitchToEngineBean> getEpstpPwd();

    @POST("shootingplus/open/games/post/addGamePreset")
    Source<ResponseCommonEntity> addGamePreset(@Body EngineModeUploadPresetEntity  entity);
}
