/*
 * Groups several firmware-upgrade jobs behind one Runnable, with mode picking the job and target
 * the object it acts on. Modes 0 and 4 are send loops that sleep repeatedly and reach the UI
 * through runOnUiThread, so they belong on a background thread. They stream the firmware image
 * over Bluetooth in 18-byte packets until the activity's upgrading flag clears, and post a
 * DeferredTask holding this runnable each time elapsed reaches 1000. Modes 1, 2, 3, 5 and 7 push
 * elapsed into a progress button and so must run on the UI thread. The send loops share the
 * activity's fields with other code, and sendLock guards each packet build.
 */
package app.callbacks2;

import app.callbacks.DeferredTask;
import app.dispatch2.EventDispatcher;
import app.ads.MultiCallback;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade766Binding;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class MultiTaskRunnable implements Runnable {

    /**
     * 0 and 4 are the send loops for the two 763 activity classes, 6 is the refresh layout, and
     * the rest are progress updates; a value matching no case makes run() do nothing.
     */
    public final int mode;

    /**
     * Holds an activity, a layout or a wrapper, cast according to mode; modes 2 and 3 unwrap it
     * one level through the wrapper's target field to reach the activity.
     */
    public final Object target;

    /**
     * In the send loops this counts milliseconds slept and is cut back below 1000 after each
     * report; in the progress modes it is read as the value to display.
     */
    public int elapsed;

    /**
     * Takes the starting value of elapsed explicitly, which the progress modes use as the value
     * they show.
     */
    public MultiTaskRunnable(int elapsed, int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
        this.elapsed = elapsed;
    }

    /**
     * Starts elapsed at 0, and target must be an activity, so this form suits modes that cast
     * target directly to an activity class.
     */
    public MultiTaskRunnable(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.target = baseActivity;
        this.elapsed = 0;
    }

    @Override
    public final void run() {
        Object object = this.target;
        switch (mode) {
            case 0:
                // The outer loop checks upgrading at the top of each pass, so clearing it from any
                // thread stops the job within one pass. Each pass begins with a 10 ms pause that
                // is counted into elapsed.
                while (true) {
                    FirmwareUpgradeActivity763 activity = (FirmwareUpgradeActivity763) object;
                    if (!activity.upgrading) {
                        break;
                    }
                    try {
                        this.elapsed += 10;
                        Thread.sleep(10L);
                    } catch (InterruptedException interruptedException2) {
                        interruptedException2.printStackTrace();
                    }
                    // Up to four packets per pass: 2-byte packet index followed by 16 data bytes
                    int j = 0;
                    // j rises only when a slot is used (sendWindow > 0). With an empty window the
                    // loop just sleeps sendInterval and tries again, until sendWindow, upgrading
                    // or sendEnabled changes.
                    while (j < 4 && activity.upgrading && activity.sendEnabled) {
                        if (activity.sendWindow > 0) {
                            // upgrading is checked again after taking the lock because another
                            // thread may have cleared it in the meantime.
                            activity.sendLock.lock();
                            if (activity.upgrading) {
                                if (activity.upgradeProgress.position < activity.upgradeProgress.length) {
                                    activity.packet = new byte[18];
                                    // Byte 0 is the low byte of position and byte 1 the next eight
                                    // bits, followed by 16 firmware bytes from offset. Example:
                                    // position 300 gives bytes 44 and 1.
                                    activity.packet[0] = (byte) (int) (activity.upgradeProgress.position & 255L);
                                    activity.packet[1] = (byte) (int) (activity.upgradeProgress.position >> 8);
                                    // Copies from offset rather than from a value computed from
                                    // position, so whatever advances the progress must keep both
                                    // in step. offset + 16 must not exceed firmwareData.length, or
                                    // arraycopy throws an IndexOutOfBoundsException.
                                    System.arraycopy(activity.firmwareData, (int) activity.upgradeProgress.offset, activity.packet, 2, 16);
                                    try {
                                        // A write is tried only while writeReady is set, and a
                                        // successful write clears it, so no further packet is
                                        // written until other code sets writeReady again. This
                                        // loop never advances position itself.
                                        if (activity.bluetoothService != null && activity.writeReady && activity.bluetoothService.write(activity.packet)) {
                                            activity.writeReady = false;
                                        }
                                    } catch (NullPointerException nullPointerException) {
                                            // A null pointer during the write ends the upgrade
                                            // rather than the thread.
                                            activity.upgrading = false;
                                            nullPointerException.toString();
                                    }
                                } else {
                                    // All packets are sent: stop looping and have the handler
                                    // receive message 906 after 300 ms.
                                    activity.upgrading = false;
                                    activity.handler.sendEmptyMessageDelayed(906, 300L);
                                }
                                // Reached after completion and after a write failure alike;
                                // DeferredTask 8 then runs on the UI thread with the activity.
                                if (!activity.upgrading) {
                                    try {
                                        activity.runOnUiThread(new DeferredTask(8, activity));
                                    } catch (NullPointerException nullPointerException) {
                                            nullPointerException.toString();
                                    }
                                }
                            }
                            // The lock is released whether or not upgrading was still set after
                            // locking.
                            activity.sendLock.unlock();
                            j++;
                            // Each used slot shortens the pause by 1 ms, down to a floor of 2.
                            // Example: an interval of 5 falls to 4, 3 and 2 over three packets and
                            // then stays at 2.
                            if (activity.sendInterval > 2) {
                                activity.sendInterval--;
                            }
                        }
                        try {
                            // Sleep time is added to elapsed as well, so elapsed follows roughly
                            // the wall time the loop has spent.
                            this.elapsed += activity.sendInterval;
                            Thread.sleep(activity.sendInterval);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                    }
                    // Keeps only the remainder (for example, 1004 becomes 4) and hands this
                    // runnable to the UI thread as DeferredTask 9.
                    if (this.elapsed >= 1000) {
                        this.elapsed %= 1000;
                        try {
                            activity.runOnUiThread(new DeferredTask(9, this));
                        } catch (NullPointerException nullPointerException3) {
                        }
                    }
                }
                break;
            case 1:
                ((FirmwareUpgradeActivity766) object).binding.progressButton.setProgress(this.elapsed);
                break;
            case 2:
                // target is a MultiCallback, and its own target is the activity.
                NewFirmwareUpgradeActivity769 newFirmwareUpgradeActivity7692 = (NewFirmwareUpgradeActivity769) ((MultiCallback) object).target;
                // Two-part upgrade: each part fills half of the bar
                if (newFirmwareUpgradeActivity7692.updateNum == 2) {
                    // With updateNum 2 and elapsed 60: part 1 shows 30, part 2 shows 80.
                    newFirmwareUpgradeActivity7692.state = this.elapsed / 2;
                    // updateCount 2 marks the second part, which is offset by 50 so that its bar
                    // starts from the halfway point.
                    if (newFirmwareUpgradeActivity7692.updateCount == 2) {
                        NewFirmwareUpgradeActivity769 newFirmwareUpgradeActivity7693 = (NewFirmwareUpgradeActivity769) ((MultiCallback) object).target;
                        newFirmwareUpgradeActivity7693.state = newFirmwareUpgradeActivity7693.state + 50;
                    }
                    newFirmwareUpgradeActivity7692.binding.progressButton.setProgress(newFirmwareUpgradeActivity7692.state);
                    break;
                }
                ((NewFirmwareUpgradeActivity769) ((MultiCallback) object).target).state = this.elapsed;
                ((NewFirmwareUpgradeActivity769) ((MultiCallback) object).target).binding.progressButton.setProgress(this.elapsed);
                break;
            case 3:
                // Splits the bar the same way as mode 2, but target is an EventDispatcher wrapping
                // the test activity, and the value goes to pendingState.
                NewTestFirmwareUpgradeActivityNew769 testFirmwareUpgradeActivityNew769 = (NewTestFirmwareUpgradeActivityNew769) ((EventDispatcher) object).target;
                if (testFirmwareUpgradeActivityNew769.updateNum == 2) {
                    testFirmwareUpgradeActivityNew769.pendingState = this.elapsed / 2;
                    if (testFirmwareUpgradeActivityNew769.updateCount == 2) {
                        NewTestFirmwareUpgradeActivityNew769 testFirmwareUpgradeActivityNew7692 = (NewTestFirmwareUpgradeActivityNew769) ((EventDispatcher) object).target;
                        testFirmwareUpgradeActivityNew7692.pendingState = testFirmwareUpgradeActivityNew7692.pendingState + 50;
                    }
                    testFirmwareUpgradeActivityNew769.binding.progressButton.setProgress(testFirmwareUpgradeActivityNew769.pendingState);
                    break;
                }
                ((NewTestFirmwareUpgradeActivityNew769) ((EventDispatcher) object).target).pendingState = this.elapsed;
                ((NewTestFirmwareUpgradeActivityNew769) ((EventDispatcher) object).target).binding.progressButton.setProgress(this.elapsed);
                break;
            case 4:
                while (true) {
                    // Same send loop as mode 0 for TestFirmwareUpgradeActivity763; only the
                    // DeferredTask kinds differ, with 15 posted on stop and 16 for each second.
                    TestFirmwareUpgradeActivity763 activity = (TestFirmwareUpgradeActivity763) object;
                    if (!activity.upgrading) {
                        break;
                    }
                    try {
                        this.elapsed += 10;
                        Thread.sleep(10L);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                    int j = 0;
                    while (j < 4 && activity.upgrading && activity.sendEnabled) {
                        if (activity.sendWindow > 0) {
                            activity.sendLock.lock();
                            if (activity.upgrading) {
                                if (activity.upgradeProgress.position < activity.upgradeProgress.length) {
                                    activity.packet = new byte[18];
                                    activity.packet[0] = (byte) (int) (activity.upgradeProgress.position & 255L);
                                    activity.packet[1] = (byte) (int) (activity.upgradeProgress.position >> 8);
                                    System.arraycopy(activity.firmwareData, (int) activity.upgradeProgress.offset, activity.packet, 2, 16);
                                    try {
                                        if (activity.bluetoothService != null && activity.writeReady && activity.bluetoothService.write(activity.packet)) {
                                            activity.writeReady = false;
                                        }
                                    } catch (NullPointerException nullPointerException) {
                                            activity.upgrading = false;
                                            nullPointerException.toString();
                                    }
                                } else {
                                    activity.upgrading = false;
                                    activity.handler.sendEmptyMessageDelayed(906, 300L);
                                }
                                if (!activity.upgrading) {
                                    try {
                                        activity.runOnUiThread(new DeferredTask(15, activity));
                                    } catch (NullPointerException nullPointerException) {
                                            nullPointerException.toString();
                                    }
                                }
                            }
                            activity.sendLock.unlock();
                            j++;
                            if (activity.sendInterval > 2) {
                                activity.sendInterval--;
                            }
                        }
                        try {
                            this.elapsed += activity.sendInterval;
                            Thread.sleep(activity.sendInterval);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                    }
                    if (this.elapsed >= 1000) {
                        this.elapsed %= 1000;
                        try {
                            activity.runOnUiThread(new DeferredTask(16, this));
                        } catch (NullPointerException nullPointerException) {
                        }
                    }
                }
                break;
            case 5:
                ((TestFirmwareUpgradeActivity766) object).binding.progressButton.setProgress(this.elapsed);
                break;
            case 6:
                // SmartRefreshLayout's own reset after a finished load: the layout animates back
                // to offset 0 (or to its open footer) and returns to RefreshState.None.
                ((SmartRefreshLayout) object).closeHeaderOrFooter();
                break;
            case 7:
                ((OtaFirmwareUpgradeActivity766) object).binding.progressButton.setProgress(this.elapsed);
                break;
        }
    }
}
