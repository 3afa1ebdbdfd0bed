/*
 * Holds the mutable progress of a firmware upload: the owning activity, length, the byte offset
 * into the image, the packet position and a tick counter, all starting at 0.
 */
package app.callbacks2;

import com.qx.shootingplus.base.BaseActivity;

public final class UpgradeProgress {
    public final BaseActivity activity;
    public long length;
    public long offset;
    public long position;
    public int tick;

    public UpgradeProgress(BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.offset = 0;
        this.position = 0;
        this.length = 0;
        this.tick = 0;
    }
}
