/*
 * Loads and shows full-screen video ads through the ad SDK as an AdManager. initTTAdSdk configures
 * and starts the SDK; initTTAFull then records the activity and close listener, builds a loader
 * and a preload slot, requests a load, and shows an ad only if an earlier load already left one
 * held. The load callbacks store the ad and set mIsLoaded. When a shown ad is closed or skipped,
 * the listener is told once and the same slot is loaded again, so each close prepares the next ad.
 */
package com.qx.ttad;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdManager;
import app.ads.AdCloseListener;

public class TTAdManager implements AdManager {
	private static final String TTAdAppId = "YOUR_TT_AD_APP_ID";
	private static final String TTAdCodeId = "YOUR_TT_AD_CODE_ID";
	private AdCloseListener mTTAdState;
	private Activity mActivity;
	private TTAdNative adNative;
	private AdSlot adSlot;
	/**
	 * Set by either load callback; nothing here sets it back to false, so after the first load the
	 * show check depends on mTTFullScreenVideoAd being non-null.
	 */
	private boolean mIsLoaded;//广告是否成功加载

	/**
	 * Holds the latest loaded ad; it is cleared once shown and destroyed by onDestroyAd if still
	 * held.
	 */
	private TTFullScreenVideoAd mTTFullScreenVideoAd;



	/**
	 * Requests one ad for the slot; results arrive through the listener, which writes this
	 * manager's fields instead of returning a value.
	 */
	private void loadAATD(Activity activity, AdCloseListener adState, TTAdNative ttan, AdSlot adSlot2) {
		ttan.loadFullScreenVideoAd(adSlot2, new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.d("ttad", "穿山甲-加载失败--" + message);
				// A failed load reaches the caller as a close, so code waiting for the ad to end
				// can continue.
				if (adState != null) {
					adState.onAdClose();
				}
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
				Log.d("ttad", "穿山甲-加载完成-onFullScreenVideoAdLoad-000-0");
				mIsLoaded = true;
				mTTFullScreenVideoAd = ttFullScreenVideoAd;
			}

			@Override
			public void onFullScreenVideoCached() {
				Log.d("ttad", "穿山甲-加载完成-onFullScreenVideoAdLoad-000-1");
			}

			@Override
			public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
				Log.d("ttad", "穿山甲-加载完成-onFullScreenVideoCached-111--" + adSlot2.getAdId());
				mIsLoaded = true;
				mTTFullScreenVideoAd = ttFullScreenVideoAd;
			}
		});
	}

	/**
	 * 初始化广告
	 *
	 * @param activity
	 */
	@Override
	public void initTTAFull(Activity activity, AdCloseListener adState) {
		mTTAdState = adState;
		mActivity = activity;
		adNative = TTAdSdk.getAdManager().createAdNative(activity);
		adSlot = new AdSlot.Builder()
				.setCodeId(TTAdCodeId)
				.setSupportDeepLink(true)
				.setAdLoadType(TTAdLoadType.PRELOAD)
				.build();
			loadAATD(activity, adState, adNative, adSlot);
		// This check reads what earlier callbacks stored, not the outcome of the load requested
		// just above.
		if (mTTFullScreenVideoAd != null && mIsLoaded) {
			//在获取到广告后展示
			mTTFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.HOME_TRY_PROPS, "tutorial");
			activity.getWindow().getDecorView().setFitsSystemWindows(true);
			setFullScreenVideoAdInteractionListener(mTTFullScreenVideoAd);
			// Dropping the shown ad means the next call shows only a newly loaded one, and
			// onDestroyAd no longer reaches this object.
			mTTFullScreenVideoAd = null;
		} else {
			Log.d("ttad", "穿山甲-请先加载广告");
		}
	}

	/**
	 * 初始化穿山甲sdk。
	 *
	 * @param appName
	 */
	@Override
	public void initTTAdSdk(Application application, String appName) {
		TTAdSdk.init(application, new TTAdConfig.Builder()
				.appId(TTAdAppId)
				.appName(appName)
				.titleBarTheme(1)
				.allowShowNotify(true) // allow show notification bar : 是否允许sdk展示通知栏
				.debug(true) // open debug mode
				.directDownloadNetworkType(4)
				.supportMultiProcess(false)//是否支持多进程，true支持
				.customController(new TTCustomController() {
					@Override
					public boolean alist() {
						return false;
					}
					@Override
					public Map<String, Object> userPrivacyConfig() {
						// Gives the SDK a new map on each call with two privacy entries, both set
						// to "0".
						Map<String, Object> map = new HashMap<>();
						map.put("mcod", "0");
						map.put("uip", "0");
						return map;
					}
				})
				.build());
		TTAdSdk.start(new TTAdSdk.Callback() {
			@Override
			public void success() {
				Log.d("ttad", "穿山甲初始化成功--");
			}

			@Override
			public void fail(int code, String msg) {
				Log.d("ttad", "穿山甲初始化失败--");
			}
		});
	}

	/**
	 * 销毁广告时调用此方法
	 */
	@Override
	public void onDestroyAd() {
		if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
			mTTFullScreenVideoAd.getMediationManager().destroy();
		}
	}

	/**
	 * 设置互动广告监听回调
	 * @param mTTFullScreenVideoAd
	 */
	public void setFullScreenVideoAdInteractionListener(TTFullScreenVideoAd mTTFullScreenVideoAd) {
		if (mTTFullScreenVideoAd != null) {
			mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
				private boolean mClosed;
				/**
				 * 广告的展示
				 */
				@Override
				public void onAdShow() {
					//FullScreenAd展示的时机
					Log.d("ttad", "穿山甲-广告的展示");
				}

				/**
				 * 广告的下载bar点击回调
				 */
				@Override
				public void onAdVideoBarClick() {
					//FullScreenAd的下载bar点击回调
					Log.d("ttad", "穿山甲-广告的下载bar点击回调");
				}

				/**
				 * 视频播放完毕
				 */
				@Override
				public void onVideoComplete() {
					//整个FullScreenAd视频播放完毕的回调
					Log.d("ttad", "穿山甲-视频播放完毕");
				}

				/**
				 * 跳过视频播放
				 */
				@Override
				public void onSkippedVideo() {
					Log.d("ttad", "穿山甲-跳过视频播放");
					// Skipping runs the same close path, so the listener is notified and a reload
					// is started.
					onAdClose();
				}

				/**
				 * 广告关闭
				 */
				@Override
				public void onAdClose() {
					Log.d("ttad", "穿山甲-广告关闭");
					// Ensures one ad's close is handled only once, for example when a skip is
					// followed by a close callback.
					if (mClosed) {
						return;
					}
					mClosed = true;
					if(getTTAdState(TTAdManager.this) != null) {
						getTTAdState(TTAdManager.this).onAdClose();
						// Runs only when a close listener was given; it reloads with the loader
						// and slot saved by initTTAFull and shows nothing, so the new ad waits for
						// the next initTTAFull call.
						reloadFullScreenAd(TTAdManager.this, getActivity(TTAdManager.this), getTTAdState(TTAdManager.this), getAdNative(TTAdManager.this), getAdSlot(TTAdManager.this));
					}
				}
			});
		}
	}
	/**
	 * These static helpers give the anonymous listener access to a manager's private fields
	 * through the instance passed in.
	 */
	public static void reloadFullScreenAd(TTAdManager mTTAdManager, Activity activity, AdCloseListener adState, TTAdNative ttan, AdSlot adSlot) {
		mTTAdManager.loadAATD(activity, adState, ttan, adSlot);
	}
	public static TTAdNative getAdNative(TTAdManager mTTAdManager) {
		return mTTAdManager.adNative;
	}
	public static AdSlot getAdSlot(TTAdManager mTTAdManager) {
		return mTTAdManager.adSlot;
	}
	public static Activity getActivity(TTAdManager mTTAdManager) {
		return mTTAdManager.mActivity;
	}
	public static AdCloseListener getTTAdState(TTAdManager mTTAdManager) {
		return mTTAdManager.mTTAdState;
	}
	public static void markLoaded(TTAdManager mTTAdManager) {
		mTTAdManager.mIsLoaded = true;
	}

	public static void setFullScreenVideoAd(TTAdManager mTTAdManager, TTFullScreenVideoAd ttFullScreenVideoAd) {
		mTTAdManager.mTTFullScreenVideoAd = ttFullScreenVideoAd;
	}

}
