/*
 * A main-thread Handler that runs the callbacks sent with message 68, but only while the panel in
 * panelRef still exists.
 */
package guide;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import app.guide.ExpandablePanel;

/**
 * Delivers the guide overlay's events on the main thread: message 68 (the anchor has been laid
 * out) runs the callback it carries while the panel is still alive.
 */
public final class GuideHandler extends Handler {
    public static final int MSG_LAYOUT = 68;
    /**
     * Weak, so the handler never keeps the panel alive; when it is null or cleared, messages are
     * dropped.
     */
    public WeakReference<ExpandablePanel> panelRef;

    public GuideHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_LAYOUT && panelRef != null && panelRef.get() != null) {
            ((Runnable) msg.obj).run();
        }
    }
}
