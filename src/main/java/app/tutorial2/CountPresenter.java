/*
 * Builds and sends the game video course request, tagged with the device's resolution and IMEI and
 * a language code taken from the default locale. The response goes to a PresetListConsumer and
 * errors go to an EventDispatcher2 of kind 23. Callbacks such as CollectVideoCallback read the
 * activity field to update that screen.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.entities.GameVideoCourseEntity;
import com.qx.shootingplus.model.TutorialModel;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;

import java.util.Locale;

import app.base.RequestHelper;
import app.dispatch2.EventDispatcher2;

public final class CountPresenter extends RequestHelper {
	public OfficialGamePresetDataBean presetData;
	public int maxKey;
	public TutorialModel tutorialModel;
	public int maxMacro;
	public int maxMacroPoint;

	public CountPresenter() {
	}

	public final void loadVideoCourses() {
		GameVideoCourseEntity entity = new GameVideoCourseEntity();
		GameVideoCourseEntity.ParamsBean params = new GameVideoCourseEntity.ParamsBean();
		// 使用 Locale.getDefault() 获取当前语言环境
		String lang = Locale.getDefault().toString();
		// Mapped by substring: a locale string like zh_CN_#Hans still gives zh_CN, zh_HK and zh_TW
		// both give zh_rCN, and anything else, for example en_US or plain zh, falls back to en.
		String languageCode;
		if (lang.contains("zh_CN")) {
			languageCode = "zh_CN";
		} else if (lang.contains("zh_HK") || lang.contains("zh_TW")) {
			languageCode = "zh_rCN";
		} else {
			languageCode = "en";
		}
		params.setLanguage(languageCode);
		entity.setParams(params);
		entity.setType(0);
		GameVideoCourseEntity.AppInfoBean appInfo = new GameVideoCourseEntity.AppInfoBean();
		appInfo.setAppVersion("v3.2.93.439");
		appInfo.setResolution(MyApplication.getPhone().getResolution());
		appInfo.setImei(MyApplication.getPhone().getImei());
		entity.setAppInfo(appInfo);
		observeResponse(getApiService().getGameVideoCourse(entity))
				.subscribe(
						new PresetListConsumer(this),
						new EventDispatcher2(23, this)
				);
	}

	public PresetDownloadGuideActivity activity;
}
