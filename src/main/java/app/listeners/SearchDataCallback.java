/*
 * Takes a list through setList and replaces the contents of MyApplication.instance.dataList with
 * it; refresh has no observable effect.
 */
package app.listeners;

import com.qx.shootingplus.base.MyApplication;

import app.callback.ListCallback;
import app.dispatch3.DeviceUtils;

import java.util.List;

public final class SearchDataCallback implements ListCallback {
    @Override
    public final void setList(List list) {
        list.isEmpty();
        int unused = DeviceUtils.state;
        // Clearing before addAll makes the shared list match the new one exactly, with no leftover
        // entries.
        MyApplication.instance.dataList.clear();
        MyApplication.instance.dataList.addAll(list);
    }

    @Override
    public final void refresh() {
        int unused = DeviceUtils.state;
    }
}
