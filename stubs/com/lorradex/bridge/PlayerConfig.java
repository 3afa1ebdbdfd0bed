// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the settings of one ad video that the SDK's player reads and writes (the members PlayerConfigProxy
// forwards).
package com.lorradex.bridge;

import java.util.List;

import org.json.JSONObject;

public interface PlayerConfig {
    String getCacheParentDir();

    String getCid();

    String getCodeId();

    int getConnectTimeOutMills();

    long getCurrent();

    VideoTrackInfo getCurrentVideoInfo();

    Object getExtra(String key);

    String getFileNameKey();

    int getHeight();

    String getLogExtra();

    JSONObject getPassThroughJson();

    int getPitayaCacheSize();

    int getPitayaCode();

    String getPitayaErrorMsg();

    float getPlaySpeedRatio();

    List getPlayTrackUrls();

    int getPlayerType();

    int getPreloadSize();

    int getReadTimeOutMills();

    int getScene();

    int getSourceType();

    String getUrl();

    int getVideoEncodeType();

    VideoTrackInfo getVideoH264();

    VideoTrackInfo getVideoH265();

    long getVideoSize();

    int getVideoSkipResult();

    int getWidth();

    int getWriteTimeOutMills();

    boolean isAudio();

    boolean isH265();

    boolean isPreloadAll();

    boolean isQuiet();

    void putExtra(String key, Object value);

    Object removeExtra(String key);

    void setAudio(boolean audio);

    void setCacheParentDir(String cacheParentDir);

    void setCid(String cid);

    void setCodeId(String codeId);

    void setConnectTimeOutMills(int mills);

    void setCurrent(long current);

    void setHeight(int height);

    void setLogExtra(String logExtra);

    void setPlayTrackUrls(List playTrackUrls);

    void setPlayerType(int type);

    void setQuiet(boolean quiet);

    void setReadTimeOutMills(int mills);

    void setScene(int scene);

    void setSourceType(int sourceType);

    void setVideoEncodeType(int videoEncodeType);

    void setVideoH264(VideoTrackInfo h264);

    void setVideoH265(VideoTrackInfo h265);

    void setVideoSkipResult(int videoSkipResult);

    void setWidth(int width);

    void setWriteTimeOutMills(int mills);
}
