/*
 * Handles a request's error by letting the preset list send another favourite request. Every kind
 * resets MoreConfigFragment.isCollecting when that fragment is the presenter's callback. The
 * throwable is never inspected, and any other callback is left alone.
 */
package app.consumer;

import app.base.RequestHelper;

import com.qx.shootingplus.ui.fragment.MoreConfigFragment;

import io.reactivex.functions.Consumer;

/**
 * The error side of a request. Kind 23: a favourite request of the preset list failed, so the
 * MoreConfigFragment that sent it may send another one.
 */
public final class ResultConsumer implements Consumer<Throwable> {

    public final int kind;
    public final RequestHelper presenter;

    public ResultConsumer(int kind, RequestHelper presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (kind) {
            case 23:
            default:
                if (presenter.callback instanceof MoreConfigFragment) {
                    ((MoreConfigFragment) presenter.callback).isCollecting = false;
                }
                break;
        }
    }
}
