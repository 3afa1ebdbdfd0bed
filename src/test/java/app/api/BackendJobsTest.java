package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.qx.shootingplus.bean.AddSyncPresetBean;
import com.qx.shootingplus.bean.AppHelpQAInfoBean;
import com.qx.shootingplus.bean.GetAppConnectLogPwdBean;
import com.qx.shootingplus.bean.GetSharePresetBean;
import com.qx.shootingplus.bean.GetSyncPresetBean;
import com.qx.shootingplus.bean.OfficialGamePresetBean;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.bean.UploadFileBean;
import com.qx.shootingplus.bean.entities.AddAppConnectErrorLogEntity;
import com.qx.shootingplus.bean.entities.AddSyncPresetEntity;
import com.qx.shootingplus.bean.entities.AppHelpQAInfoEntity;
import com.qx.shootingplus.bean.entities.GetAppConnectLogPwdEntity;
import com.qx.shootingplus.bean.entities.GetGamePresetListEntity;
import com.qx.shootingplus.bean.entities.GetSyncPresetListEntity;
import com.qx.shootingplus.bean.entities.LikeVideoEntity;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.entities.GameVideoCourseEntity;
import com.qx.stub.backend.BackendServer;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.base.RequestHelper;
import app.config.ApiConfig;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend jobs through ApiConfig, ApiClient and ApiService, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        ApiClient.instance = null;
    }

    @Before
    public void initStorage() {
        // as MyApplication.onCreate does before any screen reads the server line
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    static ApiService api() {
        // the server line points the app at the stand-in, as the network settings screen does
        ApiConfig.saveServer(RuntimeEnvironment.getApplication(), backend.baseUrl());
        ApiClient.instance = null;
        return RequestHelper.getApiService();
    }

    @Test
    public void officialPresetListForAGame() {
        GetGamePresetListEntity entity = new GetGamePresetListEntity();
        entity.setParams(new GetGamePresetListEntity.ParamsBean());
        OfficialGamePresetBean list = api().getPresetList(entity).blockingFirst();
        assertEquals(1000, list.getCode());
        assertEquals("Sky Racer", list.getData().get(0).getName());
    }

    @Test
    public void presetUploadedAndSharedComesBackByItsCode() throws Exception {
        ApiService api = api();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "AB12CD34.txt",
                RequestBody.create(MediaType.parse("application/octet-stream"), "[setup]\nkeyNum=1\n"));
        UploadFileBean file = new Gson().fromJson(api.uploadFile(part).blockingFirst().string(), UploadFileBean.class);
        HashMap<String, String> share = new HashMap<>();
        share.put("pwd", "AB12CD34");
        share.put("eurl", file.getUrl());
        share.put("maxKey", "24");
        assertEquals(1000, api.addGamePreset(share).blockingFirst().getCode());

        HashMap<String, String> byCode = new HashMap<>(Collections.singletonMap("pwd", "AB12CD34"));
        GetSharePresetBean preset = api.getPresetByCode(byCode).blockingFirst();
        assertEquals(1000, preset.getCode());
        String text = ApiClient.instance.httpClient.newCall(new Request.Builder().url(preset.getEurl()).build())
                .execute().body().string();
        assertEquals("[setup]\nkeyNum=1\n", text);
    }

    @Test
    public void unknownShareCodeIsRefused() {
        HashMap<String, String> byCode = new HashMap<>(Collections.singletonMap("pwd", "NOSUCH00"));
        assertNotEquals(1000, api().getPresetByCode(byCode).blockingFirst().getCode());
    }

    @Test
    public void syncPresetsComeBackBySyncCode() {
        AddSyncPresetEntity.ParamsBean.SysnPresetlistBean item = new AddSyncPresetEntity.ParamsBean.SysnPresetlistBean();
        item.setPreset_name("My race keys");
        AddSyncPresetEntity.ParamsBean params = new AddSyncPresetEntity.ParamsBean();
        params.setSysn_presetlist(new ArrayList<>(Collections.singletonList(item)));
        AddSyncPresetEntity add = new AddSyncPresetEntity();
        add.setParams(params);
        AddSyncPresetBean added = api().addSyncPreset(add).blockingFirst();
        assertEquals(1000, added.getCode());

        GetSyncPresetListEntity.ParamsBean query = new GetSyncPresetListEntity.ParamsBean();
        query.setSync_code(added.getSync_code());
        GetSyncPresetListEntity get = new GetSyncPresetListEntity();
        get.setParams(query);
        ResultMsg<ArrayList<GetSyncPresetBean>> list = api().getSyncPresetList(get).blockingFirst();
        assertEquals("My race keys", list.data.get(0).getPreset_name());
    }

    @Test
    public void firmwareForTheControllersChip() {
        HashMap<String, String> device = new HashMap<>();
        device.put("icname", "766");
        ResultMsg<FWInfo> fw = api().getFirmware(device).blockingFirst();
        assertEquals("88", fw.data.getVersionCode());
        assertTrue(fw.data.getUrl().startsWith(backend.baseUrl()));
    }

    @Test
    public void appVersionCheck() {
        assertEquals(300, api().getHelpInfoList(783, 0).blockingFirst().getData().getVersionCode());
    }

    @Test
    public void errorLogUploadNeedsTheServersPassword() {
        GetAppConnectLogPwdEntity ask = new GetAppConnectLogPwdEntity();
        ask.setType(0);
        GetAppConnectLogPwdBean pwd = api().getAppConnectLogPwd(ask).blockingFirst();
        assertEquals(1000, pwd.getCode());
        assertEquals("log-7731", pwd.getPwd());
        assertEquals(1000, api().addAppConnectErrorLog(new AddAppConnectErrorLogEntity()).blockingFirst().code);
    }

    @Test
    public void likedVideoShowsLikedInTheCourseList() {
        LikeVideoEntity.ParamsBean like = new LikeVideoEntity.ParamsBean();
        like.setVideoId(22);
        like.setIs_like_status(0);
        LikeVideoEntity entity = new LikeVideoEntity();
        entity.setParams(like);
        assertEquals(2, api().likeVideo(entity).blockingFirst().getLike_counts());
        TutorialListBean courses = api().getGameVideoCourse(new GameVideoCourseEntity()).blockingFirst();
        assertEquals(1, courses.getData().get(1).getIs_like_status());
    }

    @Test
    public void customerServiceBotAnswersWithTheClosestHelp() {
        AppHelpQAInfoEntity.ParamsBean question = new AppHelpQAInfoEntity.ParamsBean();
        question.setQuestion("my controller will not pair");
        AppHelpQAInfoEntity entity = new AppHelpQAInfoEntity();
        entity.setParams(question);
        AppHelpQAInfoBean answer = api().requestAppHelpInfo(entity).blockingFirst();
        assertEquals("How to pair the controller", answer.getData().get(0).getBestReply().getTitle());
    }
}
