/*
 * Bridges an RxJava stream to the 766 test upgrade screen, and every callback branches on kind.
 * Kind 0 and every other value run the same code. Subscribing resets the progress button, and the
 * terminal events post message code 202101 to the activity's handler with either a failure or a
 * success text. Emitted items are only cast to String.
 */
package app.callbacks2;

import android.content.res.Resources;
import android.os.Message;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade766Binding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class TestUpgrade766Observer implements Observer<Object> {
    /**
     * Chooses a switch branch in every callback, but the two branches do the same thing, so any
     * int value behaves the same.
     */
    public final int kind;
    public final TestFirmwareUpgradeActivity766 activity;

    public TestUpgrade766Observer(TestFirmwareUpgradeActivity766 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Reads the binding through the BaseActivity type, so it must be cast back to the 766
        // binding before progressButton can be reached.
        BaseActivity baseActivity = this.activity;

        switch ($kindCheck()) {
            case 0:
                TestFirmwareUpgradeActivity766 instance = TestFirmwareUpgradeActivity766.activity;
                ((ActivityFirmwareUpgrade766Binding) baseActivity.binding).progressButton.setProgress(0);
                return;
            default:
                TestFirmwareUpgradeActivity766 instance2 = TestFirmwareUpgradeActivity766.activity;
                ((ActivityFirmwareUpgrade766Binding) baseActivity.binding).progressButton.setProgress(0);
                return;
        }
    }

    /**
     * Returns kind unchanged; onSubscribe switches on this instead of on the field directly.
     */
    private int $kindCheck() {
        return kind;
    }

    @Override
    public void onNext(Object value) {
        switch (kind) {
            case 0:
                // Only cast and dropped; a value that is not a String makes the cast throw
                // ClassCastException.
                String str = (String) value;
                return;
            default:
                String str2 = (String) value;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        switch(kind) {
            case 0:
                TestFirmwareUpgradeActivity766 activity = this.activity;
                // The stored file path is cleared before the failure is reported to the handler.
                activity.filePath = null;
                String message = throwable.getMessage();
                Message msg = new Message();
                msg.what = 202101;
                // The message text is upgrade_fail, a newline, then getMessage(); if the throwable
                // has no message, StringBuilder appends the literal text null.
                StringBuilder sb = new StringBuilder();
                Resources res = activity.getResources();
                sb.append(res.getString(R.string.upgrade_fail));
                sb.append("\n");
                sb.append(throwable.getMessage());
                msg.obj = sb.toString();
                // arg1 1 goes with the failure text and arg1 100 with the success text, both under
                // code 202101, so the handler tells them apart by arg1.
                msg.arg1 = 1;
                activity.handler.sendMessage(msg);
                MyApplication.showToast(throwable.getMessage());
                return;
            default:
                TestFirmwareUpgradeActivity766 activity2 = this.activity;
                activity2.filePath = null;
                String message2 = throwable.getMessage();
                Message msg2 = new Message();
                msg2.what = 202101;
                StringBuilder sb2 = new StringBuilder();
                Resources res2 = activity2.getResources();
                sb2.append(res2.getString(R.string.upgrade_fail));
                sb2.append("\n");
                sb2.append(throwable.getMessage());
                msg2.obj = sb2.toString();
                msg2.arg1 = 1;
                activity2.handler.sendMessage(msg2);
                MyApplication.showToast(throwable.getMessage());
                return;
        }
    }

    @Override
    public void onComplete() {
        switch(kind) {
            case 0:
                TestFirmwareUpgradeActivity766 activity = this.activity;
                Message msg = new Message();
                msg.what = 202101;
                msg.obj = activity.getResources().getString(R.string.upgrade_success);
                // 100 pairs with upgrade_success, and the failure path sends 1 under the same
                // code.
                msg.arg1 = 100;
                activity.handler.sendMessage(msg);
                return;
            default:
                TestFirmwareUpgradeActivity766 activity2 = this.activity;
                Message msg2 = new Message();
                msg2.what = 202101;
                msg2.obj = activity2.getResources().getString(R.string.upgrade_success);
                msg2.arg1 = 100;
                activity2.handler.sendMessage(msg2);
                return;
        }
    }
}
