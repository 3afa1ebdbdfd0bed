/*
 * Sets the current device's mode to 4 when it is constructed with mode 4; any other mode leaves
 * the device unchanged. Both kinds take the same path.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;

public final class ModeSetTask implements Runnable {
    public final int kind;
    public final int mode;

    /**
     * The arguments are mode first and kind second, the reverse of the field order.
     */
    public ModeSetTask(int mode, int kind) {
        this.kind = kind;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                if (mode == 4) {
                    MyApplication.instance.gameDeviceBean.getDeviceInfo()
                            .setDeviceMode(4);
                }
            }
            default -> {
                if (mode == 4) {
                    MyApplication.instance.gameDeviceBean.getDeviceInfo()
                            .setDeviceMode(4);
                }
            }
        }
    }
}
