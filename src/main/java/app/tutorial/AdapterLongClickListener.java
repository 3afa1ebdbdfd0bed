/*
 * Handles a long press on a view bound to one SendMessageBean, checking the adapter's
 * sendMessageListener before it reads the message.
 */
package app.tutorial;

import android.view.View;

import com.qx.shootingplus.adapter.IntelligentCustomerAdapter;
import com.qx.shootingplus.bean.SendMessageBean;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final IntelligentCustomerAdapter adapter;
    public final SendMessageBean message;

    public AdapterLongClickListener(IntelligentCustomerAdapter adapter, SendMessageBean message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        SendMessageItemClickListener listener = adapter.sendMessageListener;
        if (listener != null) {
            message.getContent();
        }
        // Returning false leaves the long press unconsumed, so other long-click handling on the
        // view can still run.
        return false;
    }
}
