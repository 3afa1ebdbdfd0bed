/*
 * Handles errors from MainDeviceController requests, choosing the path by kind. Kind 0 logs the
 * throwable and, if a view is attached, clears the activity's upgradeInProgress flag, rechecks for
 * a new version and uploads device info through the activity's presenter2. Every other kind logs
 * under a different tag.
 */
package app.tutorial2;

import com.qx.shootingplus.ui.MainActivity;

import app.callback.OptionCallback;
import io.reactivex.functions.Consumer;

public final class PresenterErrorConsumer implements Consumer {
    public final int kind;
    public final MainDeviceController presenter;

    public PresenterErrorConsumer(final MainDeviceController presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object o) {
        final MainDeviceController p = presenter;
        switch (kind) {
            case 0 -> {
                final Throwable throwable = (Throwable) o;
                com.umeng.analytics.pro.AppHelpers.logErrorAppended(new StringBuilder("accept: throwable-"), throwable,
                        "MainPresenter-getOTAFirmwareData");
                final OptionCallback view = p.view;
                if (view != null) {
                    // The attached view is taken to be a MainActivity.
                    final MainActivity activity = (MainActivity) view;
                    activity.upgradeInProgress = false;
                    activity.checkNewVersion();
                    // The upload runs on the activity's presenter2, not on the presenter held by
                    // this consumer.
                    activity.presenter2.uploadDeviceInfo();
                }
            }
            default -> {
                final Throwable throwable2 = (Throwable) o;
                com.umeng.analytics.pro.AppHelpers.logErrorAppended(new StringBuilder("accept: throwable-"), throwable2,
                        "MainPresenter-getFirmwareData");
                if (p.callback != null) {
                    ((MainActivity) p.view).getClass();
                }
            }
        }
    }
}
