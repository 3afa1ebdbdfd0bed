/*
 * Declares the HTTP endpoints as a Retrofit interface. ApiClient hands it to Retrofit.create,
 * which builds an implementation that resolves each relative path against ApiConfig.baseUrl and
 * sends requests through the shared OkHttpClient and its RequestInterceptor. Objects and maps
 * passed with @Body are written as JSON by GsonConverterFactory, and replies are parsed into the
 * full declared generic type. uploadFile is the exception: Retrofit's built-in converter takes its
 * ResponseBody reply and hands it over unread, so the subscriber must close it. Every method
 * returns an RxJava 2 Observable that sends its request only when subscribed, once per subscriber.
 */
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

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path; a leading slash
 * would replace that path. RxJava2CallAdapterFactory.create() runs each call synchronously on the
 * subscribing thread, so callers choose the thread with subscribeOn. A non-2xx status reaches
 * subscribers as an HttpException error rather than as a parsed reply.
 */
public interface ApiService {

    //设置http请求方式为 post
    @POST("shootingplus/open/extension/setLikeVideoById")
    Observable<LikeVideoBean> likeVideo(@Body LikeVideoEntity likeVideoEntity);

    /**
     * The reply is read as ResponseCommonEntity, the type shared with addSharePreset,
     * uploadEnginePreset and addGamePreset; only the path and the request entity differ.
     */
    @POST("shootingplus/open/extension/addVideoCourseCount")
    Observable<ResponseCommonEntity> addVideoCourseCount(@Body AddVideoCourseCountEntity addVideoCourseCountEntity);

    @POST("shootingplus/open/games/post/addSyncPreset")
    Observable<AddSyncPresetBean> addSyncPreset(@Body AddSyncPresetEntity addSyncPresetEntity);

    /**
     * get请求 拼参数
     */
    @GET("shootingplus/open/games/getAppVersionInfo?type=0&apptype=8")
    Observable<AppVersionInfoBean> getHelpInfoList(@Query("versionCode") int versionCode, @Query("ispublic") int ispublic);

    /**
     * The reply type is raw ResultMsg with no type argument, so Gson reads any field declared with
     * ResultMsg's type parameter as plain Object: maps, lists, strings or doubles.
     * addAppConnectErrorLog, setGameDownload and addFeedback are parsed the same way.
     */
    @POST("shootingplus/open/extension/setAppHelpInfoQACount")
    Observable<ResultMsg> setAppHelpInfoQACount(@Body SetAppHelpInfoQACountEntity  entity);

    /**
     * The map becomes a flat JSON object whose member names are the map keys, so callers choose
     * the keys and nothing here checks them.
     */
    @POST("shootingplus/open/games/post/getSharePreset")
    Observable<GetSharePresetBean> getPresetByCode(@Body Map<String,String> map);

    /**
     * Shares its path and body type with getFirmwareList but declares a single FWInfo payload.
     * Gson follows the declared type, so this method parses an object payload and throws
     * JsonSyntaxException on an array, while getFirmwareList does the reverse.
     */
    @POST("shootingplus/open/games/post/getFirmware")
    Observable<ResultMsg<FWInfo>> getFirmware(@Body Map<String,String> map);

    @POST("shootingplus/open/log/getAppConnectLogPwd")
    Observable<GetAppConnectLogPwdBean> getAppConnectLogPwd(@Body GetAppConnectLogPwdEntity  entity);

    /**
     * The request goes to getSpecialDeviceList whatever the method name says. The payload is read
     * as an ArrayList of SpecialDeviceInfo because the factory passes the full generic type to
     * Gson.
     */
    @POST("shootingplus/open/games/post/getSpecialDeviceList")
    Observable<ResultMsg<ArrayList<SpecialDeviceInfo>>> checkAppVersion(@Body Map<String,String> params);

    /**
     * Same path as getPresetList; this one takes an open HashMap instead of the typed entity
     * and has the same response type.
     */
    @POST("shootingplus/open/games/post/getGamePresetList")
    Observable<OfficialGamePresetBean> getPresetListByMap(@Body HashMap<String,Object> entity);

    /**
     * Sends the same entity type as getAppHelpRelatedList and is parsed into the same reply type
     * as getAppHelpInfoList.
     */
    @POST("shootingplus/open/extension/getAppHelpInfoById")
    Observable<AppHelpInfoListBean> getAppHelpInfoById(@Body GetAppHelpRelatedListEntity  entity);

    @POST("shootingplus/open/games/post/getFirmware")
    Observable<ResultMsg<List<FWInfo>>> getFirmwareList(@Body Map<String,String> map);

    @POST("shootingplus/open/extension/getAppHelpRelatedList")
    Observable<GetAppHelpRelatedListBean> getAppHelpRelatedList(@Body GetAppHelpRelatedListEntity  entity);

    /**
     * FilterWatchListEntity is also the request body of getQuestionDevice and getV31DeviceList,
     * which both parse their replies as V31DeviceListBean.
     */
    @POST("shootingplus/open/extension/getFilterWatchList")
    Observable<FilterWatchListBean> filterWatchList(@Body FilterWatchListEntity  entity);

    /**
     * This method, getTestFirmwareList and getTestFirmwareInfo share path, body type and reply
     * type, so each sends an identical request and yields the same result shape.
     */
    @POST("shootingplus/open/games/post/getTestFirmware")
    Observable<ResultMsg<List<FWInfo>>> getTestFirmware(@Body Map<String,String> map);

    @POST("shootingplus/open/games/post/getTestFirmware")
    Observable<ResultMsg<List<FWInfo>>> getTestFirmwareList(@Body Map<String,String> map);

    @POST("shootingplus/open/games/post/getTestFirmware")
    Observable<ResultMsg<List<FWInfo>>> getTestFirmwareInfo(@Body Map<String,String> map);

    @POST("shootingplus/open/extension/getGameVideoCourse")
    Observable<TutorialListBean> getGameVideoCourse(@Body GameVideoCourseEntity  entity);

    @POST("shootingplus/open/games/post/getSyncPresetList")
    Observable<ResultMsg<ArrayList<GetSyncPresetBean>>> getSyncPresetList(@Body GetSyncPresetListEntity  entity);

    /**
     * Takes the typed request entity. getPresetListByMap posts to the same path with the same
     * reply type, but the JSON member names come from its map keys instead of the entity's
     * serialized fields.
     */
    @POST("shootingplus/open/games/post/getGamePresetList")
    Observable<OfficialGamePresetBean> getPresetList(@Body GetGamePresetListEntity  entity);

    /**
     * The map values are declared Object, so Gson writes each one by its runtime type: a nested
     * map or list becomes nested JSON, and a number stays a JSON number. addFeedback posts its map
     * the same way.
     */
    @POST("shootingplus/open/games/post/addSharePreset")
    Observable<ResponseCommonEntity> addSharePreset(@Body Map<String,Object> map);

    @POST("shootingplus/open/extension/getAppIntroductList")
    Observable<AppIntroductionListBean> getAppIntroductList(@Body GetAppIntroductionListEntity  entity);

    @POST("shootingplus/open/extension/getAppHelpInfoList")
    Observable<AppHelpInfoListBean> getAppHelpInfoList(@Body AppHelpInfoListEntity  entity);

    @POST("shootingplus/open/extension/getAppHelpInfoQA")
    Observable<AppHelpQAInfoBean> requestAppHelpInfo(@Body AppHelpQAInfoEntity  entity);

    @POST("shootingplus/open/extension/getDisplayPresent")
    Observable<PresentationBean> getPresentation(@Body PresentationEntity  entity);

    @POST("shootingplus/open/log/addAppConnectErrorLog")
    Observable<ResultMsg> addAppConnectErrorLog(@Body AddAppConnectErrorLogEntity  entity);

    /**
     * The method name uses IcList while the path uses getICName; the path string is what gets
     * requested.
     */
    @POST("shootingplus/open/games/post/getICName")
    Observable<ResultMsg<ArrayList<ICInfo>>> getIcList(@Body Map<String,String> map);

    /**
     * Reuses AppHelpQAInfoEntity as its request body, the same as requestAppHelpInfo.
     */
    @POST("shootingplus/open/extension/getAppHelpInfoHotList")
    Observable<AppHelpInfoHotBean> getAppHelpInfoHotList(@Body AppHelpQAInfoEntity  entity);

    @POST("shootingplus/open/extension/setAppHelpRateById")
    Observable<SubmitTutorialHelpOrNoBean> submitTutorialHelp(@Body SubmitTutorialHelpOrNoEntity  entity);

    @POST("shootingplus/open/extension/setGameDownload")
    Observable<ResultMsg> setGameDownload(@Body SetGameDownloadEntity  entity);

    @POST("shootingplus/open/games/post/getGameList")
    Observable<RecommendBean> getGameList(@Body GetGameListEntity  entity);

    @POST("shootingplus/open/extension/getQuestionDevice")
    Observable<V31DeviceListBean> getQuestionDevice(@Body FilterWatchListEntity entity);

    @GET("shootingplus/open/games/getNoResolutionList?platform=1")
    Observable<GetNoResolutionListBean> getUploadOptions();

    /**
     * Posts to setGameCollect but parses the reply as CollectVideoBean, the same reply type as
     * collectVideo, which posts to setCollectVideoById.
     */
    @POST("shootingplus/open/extension/setGameCollect")
    Observable<CollectVideoBean> collectPreset(@Body CollectPresetEntity collectPresetEntity);

    /**
     * 注意 MultipartBody.Part 是okhttp3
     */
    @Multipart
    @POST("shootingplus/open/upload/upload")
    Observable<ResponseBody> uploadFile(@Part MultipartBody.Part fileBigImage);

    @POST("shootingplus/open/extension/getV31DeviceList")
    Observable<V31DeviceListBean> getV31DeviceList(@Body FilterWatchListEntity entity);

    @POST("shootingplus/open/feedback/addFeedback")
    Observable<ResultMsg> addFeedback(@Body Map<String,Object> map);

    @GET("shootingplus/open/games/getMtkList")
    Observable<MtkListBean> getMtkList();

    @POST("shootingplus/open/extension/setCollectVideoById")
    Observable<CollectVideoBean> collectVideo(@Body CollectVideoEntity collectVideoEntity);

    @POST("shootingplus/open/extension/getAdapterInfo")
    Observable<GetAdapterInfoBean> getAdapterInfo(@Body GetAdapterInfoEntity  entity);

    @POST("shootingplus/open/extension/getIntroductVideo")
    Observable<IntroduceVideoBean> getIntroductVideo(@Body IntroduceVideoEntity  entity);

    /**
     * A parameterless GET whose model value is fixed in the path, so callers cannot vary it.
     */
    @GET("shootingplus/open/games/getEpstpPwd?model=SWT")
    Observable<SwitchToEngineBean> getEpstpPwd();

    /**
     * Sends the typed EngineModeUploadPresetEntity. addGamePreset reaches the same path with a
     * string map and gets the same ResponseCommonEntity reply.
     */
    @POST("shootingplus/open/games/post/addGamePreset")
    Observable<ResponseCommonEntity> uploadEnginePreset(@Body EngineModeUploadPresetEntity  entity);

    /**
     * Same path as uploadEnginePreset; the preset is sent as a signed map.
     */
    @POST("shootingplus/open/games/post/addGamePreset")
    Observable<ResponseCommonEntity> addGamePreset(@Body Map<String,String> map);
}
