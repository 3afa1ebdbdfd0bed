/*
 * Either drives the upgrade screen of a FirmwareUpgradeActivity766 or adapts a stream of retrofit
 * Responses into Results for another Observer. For kinds 0 and 1, subscribing resets the progress
 * button to 0 and String items are ignored. Completion posts a success message to the activity's
 * handler, while an error clears otaFile, posts a failure message and shows a toast. Every other
 * kind relays each callback to the wrapped Observer, turning a Response into Result.response and
 * an error into Result.error followed by completion.
 */
package app.callbacks2;

import android.os.Message;


import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade766Binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import io.reactivex.Observer;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;


/**
 * Observer switched on kind. Kinds 0 and 1 report to FirmwareUpgradeActivity766; other kinds
 * forward to a wrapped Observer as Results.
 */
public final class ResultObserver implements Observer<Object> {

    /**
     * 0 and 1 behave the same in every callback; any other value treats target as an Observer.
     */
    public final int kind;

    public final Object target;

    public ResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0:
                Message message = new Message();
                message.what = 202101;
                // Message 202101 carries the success text in obj and 100 in arg1. The failure path
                // uses the same what with arg1 1, so the two outcomes differ only in obj and arg1.
                message.obj = ((FirmwareUpgradeActivity766) target).getResources().getString(R.string.upgrade_success);
                message.arg1 = 100;
                ((FirmwareUpgradeActivity766) target).handler.sendMessage(message);
                return;
            case 1:
                Message message2 = new Message();
                message2.what = 202101;
                message2.obj = ((FirmwareUpgradeActivity766) target).getResources().getString(R.string.upgrade_success);
                message2.arg1 = 100;
                ((FirmwareUpgradeActivity766) target).handler.sendMessage(message2);
                return;
            default:
                ((Observer<Object>) target).onComplete();
                return;
        }
    }

    @Override
    public void onError(Throwable th) {
        switch (kind) {
            case 0:
                ((FirmwareUpgradeActivity766) target).otaFile = null;
                th.getMessage();
                Message message = new Message();
                message.what = 202101;
                message.obj = ((FirmwareUpgradeActivity766) target).getResources().getString(R.string.upgrade_fail) + "\n" + th.getMessage();
                message.arg1 = 1;
                ((FirmwareUpgradeActivity766) target).handler.sendMessage(message);
                MyApplication.showToast(th.getMessage());
                return;
            case 1:
                ((FirmwareUpgradeActivity766) target).otaFile = null;
                th.getMessage();
                Message message2 = new Message();
                message2.what = 202101;
                message2.obj = ((FirmwareUpgradeActivity766) target).getResources().getString(R.string.upgrade_fail) + "\n" + th.getMessage();
                message2.arg1 = 1;
                ((FirmwareUpgradeActivity766) target).handler.sendMessage(message2);
                MyApplication.showToast(th.getMessage());
                return;
            default:
                Observer<Object> rxs = (Observer<Object>) target;
                try {
                    // Any throwable raised while building or delivering the error Result,
                    // including the explicit null check, goes to the wrapped onError instead.
                    if (th == null) {
                        throw new NullPointerException("error == null");
                    } else {
                        // A non-null error is delivered to the wrapped observer as onNext with an
                        // error Result and then completed, not as an error.
                        rxs.onNext(Result.error(th));
                    }
                } catch (Throwable th2) {
                    try {
                        rxs.onError(th2);
                        return;
                    } catch (Throwable th3) {
                        io.reactivex.exceptions.Exceptions.throwIfFatal(th3);
                        io.reactivex.plugins.RxJavaPlugins.onError(new CompositeException(th2, th3));
                        return;
                    }
                }
                rxs.onComplete();
                return;
        }
    }

    @Override
    public void onNext(Object obj) {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 cast the item to String and discard it, so a non-String item
                // throws ClassCastException.
                String str = (String) obj;
                return;
            }
            case 1: {
                String str2 = (String) obj;
                return;
            }
            default:
                Response<Object> response = (Response<Object>) obj;
                // A null Response is rejected before it is wrapped with Result.response.
                if (response == null) {
                    throw new NullPointerException("response == null");
                }
                ((Observer<Object>) target).onNext(Result.response(response));
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (kind) {
            case 0:
                ((FirmwareUpgradeActivity766) target).binding.progressButton.setProgress(0);
                return;
            case 1:
                ((FirmwareUpgradeActivity766) target).binding.progressButton.setProgress(0);
                return;
            default:
                ((Observer<Object>) target).onSubscribe(disposable);
                return;
        }
    }
}
