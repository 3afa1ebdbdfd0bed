/*
 * Carries PlayerConfig calls across a boundary where only a java.util.function.Function that takes
 * a SparseArray is passed. On the calling side, a proxy built around an invoker turns each
 * PlayerConfig method into a SparseArray and hands it to the invoker. Slot 0 of that array holds
 * an operation code, and slots 1 and 2 hold the arguments. On the serving side, a proxy built
 * around a real PlayerConfig receives these arrays in apply, dispatches on the code to the target,
 * and returns the boxed result, or null for setters. VideoTrackInfo values crossing in either
 * direction are wrapped in VideoTrackInfoProxy so that each side gets the form it expects.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.so.ATSKeep;
import com.lorradex.annotation.ModuleVersion;
import com.umeng.analytics.pro.AppHelpers;

import java.util.List;
import java.util.function.Function;

import org.json.JSONObject;

@ModuleVersion(version = {0, 1, 1654, 134})
@ATSKeep public class PlayerConfigProxy implements PlayerConfig, java.util.function.Function {
    // Holds the real configuration that apply forwards to, and only the target constructor sets
    // it. The field is volatile so that a reference swapped from another thread is seen by the
    // next call.
    public volatile PlayerConfig target;
    // Receives the encoded SparseArray from each PlayerConfig method in this class. Its far side
    // must use the same code numbers as apply, or calls reach the wrong member.
    public volatile Function invoker;

    // Builds the calling side: the PlayerConfig methods on this instance encode their call and
    // forward it, while target stays unset for apply.
    public PlayerConfigProxy(java.util.function.Function invoker) {
        this.invoker = invoker;
    }

    // Builds the serving side: apply decodes arrays and calls target, but this constructor leaves
    // invoker unset for the PlayerConfig methods.
    public PlayerConfigProxy(PlayerConfig target) {
        this.target = target;
    }

    // Casts par to SparseArray and unboxes slot 0, so a different argument type throws
    // ClassCastException and a missing code throws NullPointerException. Getters return their
    // value boxed (int as Integer, long as Long, float as Float). For example, the array {0: 15,
    // 1: 640} reaches case 15, calls target.setWidth(640) and then returns null.
    @Override
    public Object apply(Object par) {
        SparseArray array = (SparseArray) par;
        // slot 0 holds the operation code, the following slots its arguments
        switch ((Integer) array.get(0)) {
            case 1: 
                return this.target.getPassThroughJson();
            case 2: 
                return this.target.getPitayaCacheSize();
            case 3: 
                return this.target.getPitayaCode();
            case 4: 
                return this.target.getPitayaErrorMsg();
            case 5: 
                return this.target.getCacheParentDir();
            case 6: 
                // Each argument is cast to the wrapper type the caller boxed it as, so a value of
                // another type throws ClassCastException before target is touched.
                this.target.setCacheParentDir((String) array.get(1));
                break;
            case 7: 
                // The Integer is unboxed for the int parameter, so a null in slot 1 throws
                // NullPointerException instead of passing zero.
                this.target.setVideoSkipResult((Integer) array.get(1));
                break;
            case 8: 
                return this.target.getVideoSkipResult();
            case 9: 
                return this.target.getPreloadSize();
            case 10: 
                return this.target.isAudio();
            case 11: 
                this.target.setAudio((Boolean) array.get(1));
                break;
            case 12: 
                return this.target.getCid();
            case 13: 
                this.target.setCid((String) array.get(1));
                break;
            case 14: 
                return this.target.getWidth();
            case 15: 
                this.target.setWidth((Integer) array.get(1));
                break;
            case 16: 
                return this.target.getHeight();
            case 17: 
                this.target.setHeight((Integer) array.get(1));
                break;
            case 18: 
                return this.target.getPlayTrackUrls();
            case 19: 
                this.target.setPlayTrackUrls((java.util.List) array.get(1));
                break;
            case 20: 
                return this.target.getLogExtra();
            case 21: 
                this.target.setLogExtra((String) array.get(1));
                break;
            case 22: 
                return this.target.getCurrent();
            case 23: 
                // The argument must be a Long, which setCurrent produces by boxing its long; an
                // Integer here would throw ClassCastException.
                this.target.setCurrent((Long) array.get(1));
                break;
            case 24: 
                return this.target.isQuiet();
            case 25: 
                this.target.setQuiet((Boolean) array.get(1));
                break;
            case 26: 
                return this.target.getVideoSize();
            case 27: 
                return this.target.isPreloadAll();
            case 28: 
                return this.target.getCodeId();
            case 29: 
                this.target.setCodeId((String) array.get(1));
                break;
            case 30: 
                return this.target.getScene();
            case 31: 
                this.target.setScene((Integer) array.get(1));
                break;
            case 32: 
                return this.target.isH265();
            case 33: 
                return this.target.getPlaySpeedRatio();
            case 34: 
                return this.target.getUrl();
            case 35: 
                return this.target.getFileNameKey();
            case 36: 
                return this.target.getPlayerType();
            case 37: 
                this.target.setPlayerType((Integer) array.get(1));
                break;
            case 38: 
                // Slot 2 is passed without any cast, so a value of any type, including null,
                // reaches putExtra unchanged.
                this.target.putExtra((String) array.get(1), array.get(2));
                break;
            case 39: {
                // The extra is returned as it is, with no VideoTrackInfoProxy wrapping even when
                // it is a VideoTrackInfo.
                return this.target.getExtra((String) array.get(1));
            }
            case 40: {
                return this.target.removeExtra((String) array.get(1));
            }
            case 41: {
                return this.target.getConnectTimeOutMills();
            }
            case 42: {
                this.target.setConnectTimeOutMills((Integer) array.get(1));
                break;
            }
            case 43: {
                return this.target.getReadTimeOutMills();
            }
            case 44: {
                this.target.setReadTimeOutMills((Integer) array.get(1));
                break;
            }
            case 45: {
                return this.target.getWriteTimeOutMills();
            }
            case 46: {
                this.target.setWriteTimeOutMills((Integer) array.get(1));
                break;
            }
            case 47: {
                return this.target.getSourceType();
            }
            case 48: {
                this.target.setSourceType((Integer) array.get(1));
                break;
            }
            case 49: {
                return this.target.getVideoEncodeType();
            }
            case 50: {
                this.target.setVideoEncodeType((Integer) array.get(1));
                break;
            }
            case 51: {
                // The real track info is wrapped before it leaves, because the calling side casts
                // the result to Function and builds an invoker-side VideoTrackInfoProxy over it; a
                // null result stays null.
                VideoTrackInfo tmp = this.target.getVideoH264();
                if (tmp != null) {
                    return new VideoTrackInfoProxy(tmp);
                }
                return tmp;
            }
            case 52: {
                // This value is the proxy that setVideoH264 sent from the calling side; it is
                // treated as a Function and wrapped again, so target receives a VideoTrackInfo
                // whose calls go back through that function.
                Object value = array.get(1);
                Object wrapped = value != null ? new VideoTrackInfoProxy((Function) value) : value;
                this.target.setVideoH264((VideoTrackInfo) wrapped);
                break;
            }
            case 53: {
                VideoTrackInfo tmp = this.target.getVideoH265();
                if (tmp != null) {
                    return new VideoTrackInfoProxy(tmp);
                }
                return tmp;
            }
            case 54: {
                // Wraps the result the same way as case 51, for the current track instead of the
                // H264 one.
                VideoTrackInfo tmp = this.target.getCurrentVideoInfo();
                if (tmp != null) {
                    return new VideoTrackInfoProxy(tmp);
                }
                return tmp;
            }
            case 55: {
                Object value = array.get(1);
                // Unwraps the value the same way as case 52, but stores it through setVideoH265.
                // Note that the codes are not grouped by getter and setter pairs.
                Object wrapped = value != null ? new VideoTrackInfoProxy((Function) value) : value;
                this.target.setVideoH265((VideoTrackInfo) wrapped);
                break;
            }
            // Unknown codes are ignored and yield null; a calling-side getter that unboxes a
            // primitive would then throw NullPointerException.
            default: 
                break;
        }
        // Every setter case and the default case break to this return, so the caller receives null
        // for them.
        return null;
    }

    // Each calling-side method builds a fresh SparseArray, puts its code in slot 0 and any
    // arguments after it, then casts the invoker's result back. The code must equal the case
    // number apply uses for the same member, which is 5 here.
    @Override
    public String getCacheParentDir() {
        SparseArray c = new SparseArray();
        c.put(0, 5);
        return (String)this.invoker.apply(c);
    }

    @Override
    public String getCid() {
        SparseArray c = new SparseArray();
        c.put(0, 12);
        return (String)this.invoker.apply(c);
    }

    @Override
    public String getCodeId() {
        SparseArray c = new SparseArray();
        c.put(0, 28);
        return (String)this.invoker.apply(c);
    }

    @Override
    public int getConnectTimeOutMills() {
        SparseArray c = new SparseArray();
        c.put(0, 41);
        // The cast to Integer and its unboxing throw NullPointerException if the invoker returns
        // null, and ClassCastException if the far side boxed another type.
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public long getCurrent() {
        SparseArray c = new SparseArray();
        c.put(0, 22);
        // Expects a Long because case 22 returns getCurrent's long boxed.
        return (Long)this.invoker.apply(c);
    }

    @Override
    public VideoTrackInfo getCurrentVideoInfo() {
        SparseArray c = new SparseArray();
        c.put(0, 54);
        // A non-null result is the serving side's wrapped proxy; it is cast to Function and
        // wrapped again so later VideoTrackInfo calls go back through it, while null is passed
        // through.
        Object tmp = this.invoker.apply(c);
        return tmp != null ? new VideoTrackInfoProxy((Function)tmp) : (VideoTrackInfo)tmp;
    }

    @Override
    public Object getExtra(String key) {
        SparseArray c = new SparseArray();
        // The text helper receives the code 39, the array, 0, 1 and the key; apply on the far side
        // expects the code in slot 0 and reads the key from slot 1.
        AppHelpers.putAdTextRequest(39, c, 0, 1, key);
        return this.invoker.apply(c);
    }

    @Override
    public String getFileNameKey() {
        SparseArray c = new SparseArray();
        c.put(0, 35);
        return (String)this.invoker.apply(c);
    }

    @Override
    public int getHeight() {
        SparseArray c = new SparseArray();
        c.put(0, 16);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public String getLogExtra() {
        SparseArray c = new SparseArray();
        c.put(0, 20);
        return (String)this.invoker.apply(c);
    }

    @Override
    public JSONObject getPassThroughJson() {
        SparseArray c = new SparseArray();
        c.put(0, 1);
        // Returns whatever object the far side hands back, cast to JSONObject; this method makes
        // no copy.
        return (JSONObject)this.invoker.apply(c);
    }

    @Override
    public int getPitayaCacheSize() {
        SparseArray c = new SparseArray();
        c.put(0, 2);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public int getPitayaCode() {
        SparseArray c = new SparseArray();
        c.put(0, 3);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public String getPitayaErrorMsg() {
        SparseArray c = new SparseArray();
        c.put(0, 4);
        return (String)this.invoker.apply(c);
    }

    @Override
    public float getPlaySpeedRatio() {
        SparseArray c = new SparseArray();
        c.put(0, 33);
        // The cast is to Float, not Double, because case 33 returns getPlaySpeedRatio's float
        // boxed as Float.
        return (Float)this.invoker.apply(c);
    }

    @Override
    public List getPlayTrackUrls() {
        SparseArray c = new SparseArray();
        c.put(0, 18);
        // The raw List is cast without any check on its element type.
        return (List)this.invoker.apply(c);
    }

    @Override
    public int getPlayerType() {
        SparseArray c = new SparseArray();
        c.put(0, 36);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public int getPreloadSize() {
        SparseArray c = new SparseArray();
        c.put(0, 9);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public int getReadTimeOutMills() {
        SparseArray c = new SparseArray();
        c.put(0, 43);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public int getScene() {
        SparseArray c = new SparseArray();
        c.put(0, 30);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public int getSourceType() {
        SparseArray c = new SparseArray();
        c.put(0, 47);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public String getUrl() {
        SparseArray c = new SparseArray();
        c.put(0, 34);
        return (String)this.invoker.apply(c);
    }

    @Override
    public int getVideoEncodeType() {
        SparseArray c = new SparseArray();
        c.put(0, 49);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public VideoTrackInfo getVideoH264() {
        SparseArray c = new SparseArray();
        c.put(0, 51);
        Object tmp = this.invoker.apply(c);
        return tmp != null ? new VideoTrackInfoProxy((Function)tmp) : (VideoTrackInfo)tmp;
    }

    @Override
    public VideoTrackInfo getVideoH265() {
        SparseArray c = new SparseArray();
        c.put(0, 53);
        Object tmp = this.invoker.apply(c);
        return tmp != null ? new VideoTrackInfoProxy((Function)tmp) : (VideoTrackInfo)tmp;
    }

    @Override
    public long getVideoSize() {
        SparseArray c = new SparseArray();
        c.put(0, 26);
        // Uses the same Long cast as getCurrent, since case 26 boxes a long.
        return (Long)this.invoker.apply(c);
    }

    @Override
    public int getVideoSkipResult() {
        SparseArray c = new SparseArray();
        c.put(0, 8);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public int getWidth() {
        SparseArray c = new SparseArray();
        c.put(0, 14);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public int getWriteTimeOutMills() {
        SparseArray c = new SparseArray();
        c.put(0, 45);
        return (Integer)this.invoker.apply(c);
    }

    @Override
    public boolean isAudio() {
        SparseArray c = new SparseArray();
        c.put(0, 10);
        return (Boolean)this.invoker.apply(c);
    }

    @Override
    public boolean isH265() {
        SparseArray c = new SparseArray();
        c.put(0, 32);
        return (Boolean)this.invoker.apply(c);
    }

    @Override
    public boolean isPreloadAll() {
        SparseArray c = new SparseArray();
        c.put(0, 27);
        return (Boolean)this.invoker.apply(c);
    }

    @Override
    public boolean isQuiet() {
        SparseArray c = new SparseArray();
        c.put(0, 24);
        return (Boolean)this.invoker.apply(c);
    }

    @Override
    public void putExtra(String key, Object value) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdTextRequest(38, c, 0, 1, key);
        // The value goes into slot 2, where case 38 reads it, and the key goes through the helper
        // for slot 1.
        c.put(2, value);
        // The invoker's result is ignored, since apply returns null for setters.
        this.invoker.apply(c);
    }

    @Override
    public Object removeExtra(String key) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdTextRequest(40, c, 0, 1, key);
        return this.invoker.apply(c);
    }

    @Override
    public void setAudio(boolean audio) {
        SparseArray c = new SparseArray();
        c.put(0, 11);
        // The boolean autoboxes to Boolean, which case 11 casts back.
        c.put(1, audio);
        this.invoker.apply(c);
    }

    @Override
    public void setCacheParentDir(String cacheParentDir) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdTextRequest(6, c, 0, 1, cacheParentDir);
        this.invoker.apply(c);
    }

    @Override
    public void setCid(String cid) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdTextRequest(13, c, 0, 1, cid);
        this.invoker.apply(c);
    }

    @Override
    public void setCodeId(String codeId) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdTextRequest(29, c, 0, 1, codeId);
        this.invoker.apply(c);
    }

    @Override
    public void setConnectTimeOutMills(int mills) {
        SparseArray c = new SparseArray();
        // The int helper's call passes the code, the array, 0, the value and then 1, an order that
        // differs from the text helper's. Case 42 reads the value back as an Integer from slot 1.
        AppHelpers.putAdIntRequest(42, c, 0, mills, 1);
        this.invoker.apply(c);
    }

    @Override
    public void setCurrent(long current) {
        SparseArray c = new SparseArray();
        c.put(0, 23);
        // The long autoboxes to Long, which matches the Long cast in case 23; an int argument
        // would box to Integer and fail there.
        c.put(1, current);
        this.invoker.apply(c);
    }

    @Override
    public void setHeight(int height) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdIntRequest(17, c, 0, height, 1);
        this.invoker.apply(c);
    }

    @Override
    public void setLogExtra(String logExtra) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdTextRequest(21, c, 0, 1, logExtra);
        this.invoker.apply(c);
    }

    @Override
    public void setPlayTrackUrls(List playTrackUrls) {
        SparseArray c = new SparseArray();
        c.put(0, 19);
        c.put(1, playTrackUrls);
        this.invoker.apply(c);
    }

    @Override
    public void setPlayerType(int type) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdIntRequest(37, c, 0, type, 1);
        this.invoker.apply(c);
    }

    @Override
    public void setQuiet(boolean quiet) {
        SparseArray c = new SparseArray();
        c.put(0, 25);
        c.put(1, quiet);
        this.invoker.apply(c);
    }

    @Override
    public void setReadTimeOutMills(int mills) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdIntRequest(44, c, 0, mills, 1);
        this.invoker.apply(c);
    }

    @Override
    public void setScene(int scene) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdIntRequest(31, c, 0, scene, 1);
        this.invoker.apply(c);
    }

    @Override
    public void setSourceType(int sourceType) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdIntRequest(48, c, 0, sourceType, 1);
        this.invoker.apply(c);
    }

    @Override
    public void setVideoEncodeType(int videoEncodeType) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdIntRequest(50, c, 0, videoEncodeType, 1);
        this.invoker.apply(c);
    }

    @Override
    public void setVideoH264(VideoTrackInfo h264) {
        SparseArray c = new SparseArray();
        c.put(0, 52);
        // The real track info is wrapped before sending so that case 52 on the far side can treat
        // it as a Function; null is sent as null and ends up as a null value on target.
        c.put(1, h264 != null ? new VideoTrackInfoProxy(h264) : h264);
        this.invoker.apply(c);
    }

    @Override
    public void setVideoH265(VideoTrackInfo h265) {
        SparseArray c = new SparseArray();
        c.put(0, 55);
        // Wraps the track info the same way as setVideoH264, paired with case 55.
        c.put(1, h265 != null ? new VideoTrackInfoProxy(h265) : h265);
        this.invoker.apply(c);
    }

    @Override
    public void setVideoSkipResult(int videoSkipResult) {
        SparseArray c = new SparseArray();
        // Code 7 pairs with case 7, and the getter for the same value uses code 8.
        AppHelpers.putAdIntRequest(7, c, 0, videoSkipResult, 1);
        this.invoker.apply(c);
    }

    @Override
    public void setWidth(int width) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdIntRequest(15, c, 0, width, 1);
        this.invoker.apply(c);
    }

    @Override
    public void setWriteTimeOutMills(int mills) {
        SparseArray c = new SparseArray();
        AppHelpers.putAdIntRequest(46, c, 0, mills, 1);
        // Code 46 pairs with case 46, and its getter counterpart uses 45.
        this.invoker.apply(c);
    }
}
