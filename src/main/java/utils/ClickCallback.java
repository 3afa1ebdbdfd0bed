/*
 * Handles the buttons of a dialog raised by the main screen. onConfirm ignores kind, because its
 * switch has only a default branch, and always treats target as a MainActivity; onCancel does
 * nothing.
 */
package utils;

import com.qx.shootingplus.ui.MainActivity;

import app.dialog.DialogActionCallback;

/**
 * Buttons of the main screen's dialogs, by kind. Kind 26 is the wrong-mode dialog (Xbox, Switch or
 * PS4 mode): confirm closes it and shows the tutorial tab (tab 0), cancel only closes it.
 */
public final class ClickCallback implements DialogActionCallback {
    public final int kind;
    public final Object target;

    public ClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            default: {
                MainActivity activity = (MainActivity) target;
                activity.errorModeDialog.dismiss();
                // The pager moves without animation (false), and the tab is selected on the tab
                // layout as well, so that both show tab 0.
                activity.binding.viewPager.setCurrentItem(0, false);
                activity.binding.tabLayout.selectTab(activity.binding.tabLayout.getTabAt(0));
                return;
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
