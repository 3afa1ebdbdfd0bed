/*
 * Handles the keyboard action button for two screens and picks one by type. Type 0 serves
 * IntelligentCustomerActivity: the send action hides the keyboard and sends the input text as a
 * message. Any other type serves ProblemTutorialSearchActivity: the search action stores the text
 * as keyword and submits it to the presenter. activity is cast to the matching subclass, so the
 * type must agree with the activity passed in.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.dispatch3.StringUtils;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplus.ui.ProblemTutorialSearchActivity;
import com.qx.shootingplusv5application.databinding.ActivityIntelligentCustomerBinding;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialSearchLayoutBinding;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final BaseActivity activity;

    public SearchEditorActionListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent event) {
        BaseActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // Other actions return false, so the editor's default handling still runs.
                if (i != EditorInfo.IME_ACTION_SEND) {
                    return false;
                }
                int unused = IntelligentCustomerActivity.initialValue;
                IntelligentCustomerActivity activity2 = (IntelligentCustomerActivity) activity;
                StringUtils.hideKeyboard(activity2.binding.etInput, activity);
                String str = activity2.binding.etInput.getText().toString();
                if (StringUtils.isNotEmpty(str)) {
                    // The flag is raised before sending; HelpSearchTextWatcher later consumes it
                    // instead of advancing pageIndex.
                    activity2.hasPendingRequest = true;
                    IntelligentCustomerActivity.sendMessage(activity2, str);
                }
                // Returns true, marking the action as handled, even when empty text meant nothing
                // was sent.
                return true;
            default:
                if (i != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                int unused2 = ProblemTutorialSearchActivity.defaultValue;
                ProblemTutorialSearchActivity activity3 = (ProblemTutorialSearchActivity) activity;
                StringUtils.hideKeyboard(activity3.binding.searchEditText, activity);
                // Unlike the send branch, the keyword is submitted even when it is empty.
                activity3.keyword = activity3.binding.searchEditText.getText().toString();
                activity3.presenter.submitHelpInfo(activity3.keyword);
                return true;
        }
    }
}
