/*
 * Checks each official game preset's package on the device, records the result on the bean, and
 * returns a new list with installed presets ahead of the rest. Installed status is written both as
 * a boolean and as a tips value of 1 or 0, and the sort reads only the tips value.
 */
package app.dispatch3;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class OfficialPresetUtils {

    public static ArrayList markInstalledAndSort(List<OfficialGamePresetDataBean> presets) {
        ArrayList result = new ArrayList();
        // A null or empty input skips the loop and yields an empty list.
        if (presets != null && presets.size() > 0) {
            Iterator iterator = presets.iterator();

            while (iterator.hasNext()) {
                OfficialGamePresetDataBean bean = (OfficialGamePresetDataBean) iterator.next();
                String pkgname = bean.getPkgname();
                boolean installed;
                try {
                    // A package counts as installed only when the package manager offers a launch
                    // intent for it.
                    if (MyApplication.instance.getPackageManager().getLaunchIntentForPackage(pkgname) != null) {
                        installed = true;
                    } else {
                        installed = false;
                    }
                } catch (Exception e) {
                    // A failed lookup counts as not installed.
                    installed = false;
                }

                if (installed) {
                    bean.setInstalledApp(true);
                    bean.setInstalledTips(1);
                } else {
                    bean.setInstalledTips(0);
                    bean.setInstalledApp(false);
                }

                result.add(bean);
            }
        }

        // installed games (tips 1) first
        Collections.sort(result, (java.util.Comparator<OfficialGamePresetDataBean>) (first, second) -> Integer.compare(second.getInstalledTips(), first.getInstalledTips()));
        return result;
    }
}
