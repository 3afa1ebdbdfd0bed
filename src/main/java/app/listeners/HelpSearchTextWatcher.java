/*
 * Suggests help titles as the user types in IntelligentCustomerActivity. After each edit it
 * collects the titles from the activity's hotList that contain the typed text, ignoring case. It
 * shows them in the match panel, or hides the panel when none match. It then advances the
 * activity's pageIndex, unless hasPendingRequest is set, in which case it clears that flag
 * instead.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.dispatch3.StringUtils;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplusv5application.databinding.ActivityIntelligentCustomerBinding;

import java.util.ArrayList;
import java.util.Locale;

public final class HelpSearchTextWatcher implements TextWatcher {
    public final IntelligentCustomerActivity activity;

    public HelpSearchTextWatcher(IntelligentCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        String key = s.toString();
        int unused = IntelligentCustomerActivity.initialValue;
        IntelligentCustomerActivity activity = this.activity;
        ArrayList matchedTitles = new ArrayList();
        // An empty key or an empty hotList leaves matchedTitles empty, which hides the panel
        // below.
        if (StringUtils.isNotEmpty(key) && !activity.hotList.isEmpty()) {
            for (AppHelpInfoListBean.DataBean item : activity.hotList) {
                // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
                // device locale; the lowercased title is what gets listed, e.g. key "Wi" matches
                // "WiFi Setup" and shows "wifi setup".
                String title = item.getTitle().toLowerCase(Locale.ROOT);
                if (title.contains(key.toLowerCase(Locale.ROOT))) {
                    matchedTitles.add(title);
                }
            }
        }
        if (!matchedTitles.isEmpty()) {
            activity.binding.matchTitleRl.setVisibility(View.VISIBLE);
            activity.newMatchTitleAdapter.setList(matchedTitles);
        } else {
            activity.binding.matchTitleRl.setVisibility(View.GONE);
        }
        // SearchEditorActionListener raises hasPendingRequest when it sends a message; the next
        // text change consumes the flag instead of incrementing pageIndex.
        if (!activity.hasPendingRequest) {
            activity.pageIndex++;
        } else {
            activity.hasPendingRequest = false;
        }
    }
}
