/*
 * Appends six device model strings to MyApplication.instance.favoriteList. Each call adds all six
 * again; whether repeats pile up depends on favoriteList's collection type.
 */
package app.tutorial2;

import app.base.RequestHelper;

import com.qx.shootingplus.base.MyApplication;

public final class ModelWhitelist extends RequestHelper {


    public static void addWhitelistedModels() {
        MyApplication.instance.favoriteList.add("Lenovo YT-K606F");
        MyApplication.instance.favoriteList.add("TB371FC");
        MyApplication.instance.favoriteList.add("M2105K81C"); // 追加添加到白名单
        //添加22081281AC&23073RPBFC到白名单
        MyApplication.instance.favoriteList.add("22081281AC");
        MyApplication.instance.favoriteList.add("23073RPBFC");
        MyApplication.instance.favoriteList.add("TB320FC");
    }



}
