/*
 * Hooks for help-dialog accept, decline and choosing one help entry.
 */
package app.dialog;

import com.qx.shootingplus.bean.AppHelpInfoListBean;

public interface HelpActionListener {
    void onAccept();
    void onDecline();
    void onItemSelected(AppHelpInfoListBean.DataBean item);
}
