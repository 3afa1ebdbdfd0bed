/*
 * Builds and sends the app help list request for one question type. The request carries the
 * phone's brand, model and IMEI, the connected device's project name and a language number. The
 * language number comes from the saved language setting, or from MyApplication.defaultLocale when
 * none is saved. Replies go to CallbackDispatcher with kind 18 and errors go to the dispatch4
 * ActionDispatcher with kind 20.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.AppHelpInfoListEntity;
import com.qx.shootingplus.gamepad.entities.Phone;

import java.util.Locale;

import app.base.RequestHelper;
import app.callback.ListCallback;
import app.callbacks.CallbackDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch4.ActionDispatcher;

public final class FirmwareRequestHolder extends RequestHelper {

	public final ListCallback view;

	public FirmwareRequestHolder(ListCallback view) {
		this.view = view;
	}

	/**
	 * 加载帮助列表
	 *
	 * @param value 查询类型
	 */
	public final void loadAppHelpList(final int value) {
		// 1. 创建请求实体
		AppHelpInfoListEntity appHelpInfoListEntity = new AppHelpInfoListEntity();
		int type = 0; // 初始化类型
		// The entity's type is set to 0 here; the local is reused below for the language number,
		// which does not change this value.
		appHelpInfoListEntity.setType(type);

		// 2. 创建并填充 AppInfoBean
		AppHelpInfoListEntity.AppInfoBean appInfoBean = new AppHelpInfoListEntity.AppInfoBean();
		// 获取设备信息
		Phone phone = MyApplication.getPhone();
		appInfoBean.setBrand(phone.getBrand());
		appInfoBean.setModel(phone.getModel());
		appInfoBean.setImei(phone.getImei());
		// 将 AppInfoBean 设置回实体
		appHelpInfoListEntity.setAppInfo(appInfoBean);

		// 3. 创建并填充 ParamsBean
		AppHelpInfoListEntity.ParamsBean paramsBean = new AppHelpInfoListEntity.ParamsBean();
		// 设置查询类型
		paramsBean.setQuestion_type(value);
		// 获取设备名称
		String devicePid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
		paramsBean.setDevice(devicePid);

		// --- 语言获取和设置部分 ---
		String languageSetting = DeviceUtils.getSavedLanguage(MyApplication.instance);
		Locale locale;
		// zh_CN, zh_HK and zh_TW are matched ignoring case and split into language and country;
		// any other setting, such as en, becomes a language-only Locale.
		if (languageSetting != null && !"".equals(languageSetting)) {
			if (languageSetting.equalsIgnoreCase("zh_CN")) {
				locale = new Locale("zh", "CN");
			} else if (languageSetting.equalsIgnoreCase("zh_HK")) {
				locale = new Locale("zh", "HK");
			} else if (languageSetting.equalsIgnoreCase("zh_TW")) {
				locale = new Locale("zh", "TW");
			} else {
				locale = new Locale(languageSetting);
			}
		} else {
			locale = MyApplication.defaultLocale;
		}
		locale.toString();
		locale.getLanguage();

		String language = locale.toString();
		// Resulting numbers: zh_CN or zh_CN_#Hans gives 0, other Chinese such as zh_TW or zh_HK
		// gives 2, and a non-Chinese locale such as en gives 1. Example: a saved value zh_tw
		// builds the Locale zh_TW, whose text contains zh but is not zh_CN, so the language number
		// is 2.
		if (language.contains("zh")) {
			if (language.equalsIgnoreCase("zh-Hans") || language.equalsIgnoreCase("zh_CN") || language.equalsIgnoreCase("zh_CN_#Hans")) {
				type = 0; // 简体中文
			} else { // 其他中文 (繁体等)
				type = 2;
			}
		} else { // 非中文
			type = 1;
		}
		// 设置语言类型
		paramsBean.setLanguage(type);
		// 将 ParamsBean 设置回实体
		appHelpInfoListEntity.setParams(paramsBean);
		// --- 语言结束 ---

		// 4. 发起网络请求
		observeResponse(getApiService().getAppHelpInfoList(appHelpInfoListEntity)) // 调用 API
				.subscribe(
						// 处理成功
						new CallbackDispatcher(18, this),
						// 处理失败
						new ActionDispatcher(20, this)
				);
	}
}
