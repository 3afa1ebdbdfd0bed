/*
 * Keeps one shared manager that holds a growing text log, an error-log bean and an uploader, and
 * wires the uploader's listener back to the manager itself. resetLog empties the log and starts it
 * again with two lines: one saying the log was reset and one giving the reason passed in.
 */
package app.dispatch3;

import com.qx.shootingplus.bean.UploadErrorLogBean;

import app.tutorial2.DialogPresenter;
import app.tutorial2.ReceiverPresenter;

public final class ErrorLogManager implements DialogPresenter {
    public static volatile ErrorLogManager instance;
    public StringBuffer logBuffer;
    public ReceiverPresenter logUploader;
    public String logTag;
    public UploadErrorLogBean errorLog;

    /**
     * Uses double-checked locking. All fields are filled on a local object before it is written to
     * the volatile instance, so any thread that sees a non-null instance also sees its buffer,
     * uploader and bean.
     */
    public static ErrorLogManager getInstance() {
        if (instance == null) {
            synchronized (ErrorLogManager.class) {
                if (instance == null) {
                    ErrorLogManager manager = new ErrorLogManager();
                    manager.logBuffer = new StringBuffer();
                    manager.logUploader = new ReceiverPresenter();
                    manager.logUploader.listener = manager;
                    manager.errorLog = new UploadErrorLogBean();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when logBuffer is null. A null reason is appended as the text "null", following
     * StringBuffer.append(String).
     */
    public final void resetLog(String str) {
        StringBuffer stringBuffer = this.logBuffer;
        if (stringBuffer != null) {
            stringBuffer.delete(0, stringBuffer.length());
            // The old buffer is emptied before it is replaced, so code still holding the old
            // reference sees it empty and not the new lines.
            this.logBuffer = new StringBuffer();
            this.logBuffer.append("重置了log日志;\n");
            this.logBuffer.append("重置日志的原因").append(str).append(";\n");
        }
    }


}
