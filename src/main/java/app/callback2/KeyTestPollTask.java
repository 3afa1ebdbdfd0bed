/*
 * Runnable loop that sends command byte 1 every 500 ms for as long as the key-test screen's static
 * isActive flag stays true.
 */
package app.callback2;

import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.setting.KeyTestByDesignActivity;

/**
 * 按键测试界面轮询线程：测试进行期间每 500ms 发送一次命令字节 1。
 */
public final class KeyTestPollTask implements Runnable {

    @Override
    public final void run() {
        while (KeyTestByDesignActivity.isActive) {
            try {
                BleCommands.sendSingleByte((byte) 1);
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt during the sleep is only logged, and the loop keeps running until
                // isActive turns false.
                e.printStackTrace();
            }
        }
    }
}
