/*
 * Drives a key popup's scroll indicators from its property list's scroll position, choosing
 * KeySettingPopup or KeyEditPopup by kind. When the owner's flag (enabled or pressGunEnabled) is
 * set, a callback only clears it; otherwise the visible range decides whether the list sits at the
 * top, the bottom or between, and a matching pair of 0/1 values goes to the owner's static update
 * method. onScrollStateChanged does nothing.
 */
package app.gamepad.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import com.qx.shootingplus.base.MyApplication;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    /**
     * kind 为 0 时 owner 是 KeySettingPopup，否则是 KeyEditPopup。
     */
    public final int kind;
    public final PopupWindow owner;

    public PopupScrollListener(PopupWindow window, int kind) {
        this.kind = kind;
        this.owner = window;
    }

    private final void onScrollIdle(AbsListView absListView, int i) {
    }

    private final void onScrollFling(AbsListView absListView, int i) {
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                KeySettingPopup owner = (KeySettingPopup) this.owner;
                if (!owner.enabled) {
                    // Top: first position 0 and the first child's top flush at 0; the first value
                    // then follows MyApplication orientation, 0 giving (0,0) and any other (1,0).
                    // A partly hidden first child changes nothing. When every row fits, i is 0, so
                    // only this test runs.
                    if (i == 0) {
                        View childAt = owner.propertyList.getChildAt(0);
                        if (childAt != null && childAt.getTop() == 0) {
                            if (MyApplication.instance.orientation == 0) {
                                KeySettingPopup.updateScrollIndicators(owner, 0, 0);
                                return;
                            } else {
                                KeySettingPopup.updateScrollIndicators(owner, 1, 0);
                                return;
                            }
                        }
                        return;
                    } else if (i + i2 == i3) {
                        ViewGroup viewGroup = owner.propertyList;
                        View childAt2 = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                        if (childAt2 == null || childAt2.getBottom() != owner.propertyList.getHeight()) {
                            return;
                        }
                        KeySettingPopup.updateScrollIndicators(owner, 0, 1);
                        return;
                    } else {
                        KeySettingPopup.updateScrollIndicators(owner, 1, 1);
                        return;
                    }
                }
                // A set flag swallows exactly one callback and is cleared, so the next scroll
                // event is evaluated normally.
                owner.enabled = false;
                return;
            default:
                KeyEditPopup owner2 = (KeyEditPopup) this.owner;
                // Same rules for KeyEditPopup, gated by pressGunEnabled and reported through
                // setSecondaryRowVisibility.
                if (!owner2.pressGunEnabled) {
                    if (i == 0) {
                        View childAt3 = owner2.propertyList.getChildAt(0);
                        if (childAt3 != null && childAt3.getTop() == 0) {
                            if (MyApplication.instance.orientation == 0) {
                                KeyEditPopup.setSecondaryRowVisibility(owner2, 0, 0);
                                return;
                            } else {
                                KeyEditPopup.setSecondaryRowVisibility(owner2, 1, 0);
                                return;
                            }
                        }
                        return;
                    } else if (i + i2 == i3) {
                        ViewGroup viewGroup2 = owner2.propertyList;
                        View childAt4 = viewGroup2.getChildAt(viewGroup2.getChildCount() - 1);
                        if (childAt4 == null || childAt4.getBottom() != owner2.propertyList.getHeight()) {
                            return;
                        }
                        KeyEditPopup.setSecondaryRowVisibility(owner2, 0, 1);
                        return;
                    } else {
                        KeyEditPopup.setSecondaryRowVisibility(owner2, 1, 1);
                        return;
                    }
                }
                owner2.pressGunEnabled = false;
                return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        switch (this.kind) {
        }
    }
}
