/*
 * Holder that keeps a reference to the privacy policy activity passed at construction and does
 * nothing else.
 */
package app.callback2;

import com.qx.shootingplus.ui.setting.PrivacyPolicyActivity;

/**
 * 持有隐私政策界面（PrivacyPolicyActivity）的引用。
 */
public final class PrivacyPolicyHolder {

    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyHolder(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }
}
