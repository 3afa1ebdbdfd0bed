/*
 * Runnable that chooses a handler by the integer tag given at construction and casts target and
 * payload to whatever that handler needs. Some tags turn controller report bytes into rocker or
 * trigger dead-band views or key-test input. Others split firmware into chunks and BLE packets for
 * two OTA tools, or build upgrade-status messages. The rest finish Rx emitters, animate a view,
 * post a queued EventBus event, resume a continuation with a failure, or forward upload results.
 * Any tag without its own case falls to the default, which treats target as a LoadingDialog and
 * payload as its text.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.ota.BleOtaTool;
import com.qx.shootingplus.ota.Buck;
import com.qx.shootingplus.ota.NewBleOtaTool$EventMsg;
import com.qx.shootingplus.ota.PacData;
import com.qx.shootingplus.ota760.BleOta760Tool$EventMsg;
import com.qx.shootingplus.ota760.Image;
import com.qx.shootingplus.ota760.Ota760Manager;
import com.qx.shootingplus.ota760.PacData760;
import com.qx.shootingplus.ota760.Sector;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment;
import com.qx.shootingplus.ui.fragment.TriggerDeadBandFragment;
import com.qx.shootingplus.ui.setting.KeyTestActivity;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.view.HandleView;
import com.qx.shootingplus.ui.view.JoyTestView;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentRockerDeadbandBinding;
import com.qx.shootingplusv5application.databinding.FragmentTriggerDeadbandBinding;

import app.ads.MultiCallback;
import app.dialog.LoadingDialog;
import app.dispatch3.StringUtils;
import app.dispatch2.EventDispatcher;
import java.util.concurrent.ConcurrentLinkedQueue;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.CompletableEmitter;
import app.upload.UploadCallback;

import java.util.ArrayList;
import java.util.List;


/**
 * 任务中转处理器 - 根据类型将不同任务转发到对应的处理类
 */
public  final
class SwitchTask implements Runnable {
    /**
     * Picks the branch in run(); tags 7, 10, 12 to 15, 18 and 21 have no case of their own, so
     * they reach the default branch.
     */
    public final int tag;
    /**
     * Receiver of the work; its real type depends on tag, and a mismatched tag and target fails
     * with ClassCastException inside run().
     */
    public final Object target;
    public Object payload;     // 数据内容（如 data, msg, param 等）

    /**
     * General constructor; the caller must pair tag with the target and payload types that tag's
     * case casts to.
     */
    public SwitchTask(int tag, Object target, Object payload) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Tag 21 has no case, so run() takes the default branch and writes this fixed text into the
     * dialog's info view.
     */
    public SwitchTask(LoadingDialog CoroutineAdapter) {
        this.tag = 21;
        this.target = CoroutineAdapter;
        this.payload = "获取Image信息...";
    }

    /**
     * The queue starts empty, so an event must be added before run() is called, or the tag 16 case
     * throws.
     */
    public SwitchTask(EventBus CoroutineAdapter) {
        this.tag = 16;
        this.target = CoroutineAdapter;
        this.payload = new ConcurrentLinkedQueue<Object>();
    }

    /**
     * Note the order: the first argument becomes payload and the second becomes target; the
     * boolean is accepted but never stored.
     */
    public SwitchTask(Object CoroutineAdapter, Object targetCoroutineAdapter, int tagCoroutineAdapter, boolean typeCoroutineAdapter)  {
        tag = tagCoroutineAdapter; this.payload=CoroutineAdapter; this.target=targetCoroutineAdapter;
    }

    @Override
    public final void run() {
        // Every case that reads the device mode does nothing for modes other than 2 and 3.
        switch (tag) {
            case 0: {
                // 监听两边摇杆的值的变化
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {

                } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 2 ||
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 3) {
                    RockerDeadBandFragment fragment = (RockerDeadBandFragment) this.target;
                    byte[] bArr = (byte[]) payload;
                    // Reports whose first byte is 0x10 are skipped; stick bytes are read at
                    // indexes 3 to 6, so an accepted report needs at least 7 bytes.
                    if (bArr != null && bArr[0] != (byte) 0x10) {
                        // Masking with 0xFF turns signed bytes into 0..255, so a raw byte of -128
                        // becomes 128, the centre value tested below.
                        int leftX = bArr[3] & 0xFF;
                        int leftY = bArr[4] & 0xFF;
                        int rightX = bArr[5] & 0xFF;
                        int rightY = bArr[6] & 0xFF;
                        // The hex string is built but not used, so this line has no effect on the
                        // view.
                        StringUtils.toHexString(bArr);
                        // 这些型号只刷新左摇杆
                        String productCode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoyName();
                        if (productCode.equals("951")
                                || productCode.equals("1281")
                                || productCode.equals("1321")) {
                            // The left stick preview updates only while hasLoaded is false, for
                            // both product groups.
                            if (!fragment.hasLoaded) {
                                fragment.binding.handleView.updateLeftTest(leftX, leftY);
                            }
                        } else {
                            if (!fragment.hasLoaded) {
                                fragment.binding.handleView.updateLeftTest(leftX, leftY);
                            }
                            // Right stick drawing is skipped entirely while isSaving is true; for
                            // the three listed products the right stick is never touched.
                            if (!fragment.isSaving) {
                                HandleView handleView = fragment.binding.handleView;
                                // 右摇杆居中时显示居中图
                                if (rightX == 128 && rightY == 128) {
                                    handleView.rightTestView.setVisibility(View.GONE);
                                    handleView.rightDeathZoneView.setVisibility(View.VISIBLE);
                                } else {
                                    handleView.rightTestView.setVisibility(View.VISIBLE);
                                    handleView.rightDeathZoneView.setVisibility(View.GONE);
                                }
                                // The knob position is written straight into the view's fields, so
                                // both the stick view and its parent are invalidated to redraw.
                                JoyTestView joyView = handleView.rightTestView;
                                joyView.knobX = rightX;
                                joyView.knobY = rightY;
                                joyView.invalidate();
                                handleView.invalidate();
                            }
                        }
                    }
                }
            }
            break;

            case 1: {
                // 监听两边扳机压感的值的变化
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {

                } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 2 ||
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 3) {
                    TriggerDeadBandFragment fragment = (TriggerDeadBandFragment) this.target;
                    byte[] bArr = (byte[]) payload;
                    // Trigger bytes are read at indexes 7 and 8, so this path needs a report of at
                    // least 9 bytes.
                    if (bArr != null && bArr[0] != (byte) 0x10) {
                        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getSupportGearsDate() != null) {
                            int leftTri = bArr[7] & 0xFF;
                            int rightTri = bArr[8] & 0xFF;
                            // 左扳机
                            FragmentTriggerDeadbandBinding leftBinding = fragment.binding;
                            ProgressBar leftBar = leftBinding.leftTriggerProgress;
                            TriggerDeadBandResetTask leftResetTask = fragment.tickTask;
                            // The reset task is removed and posted again on every report, so it
                            // runs only if no report arrives for 100 ms.
                            leftBinding.leftTriggerValue.removeCallbacks(leftResetTask);
                            fragment.binding.leftTriggerValue.postDelayed(leftResetTask, 100L);
                            // lastTimestamp counts zero readings in a row, and pendingValue keeps
                            // the last non-zero one. For example, after 50 then zeros, the bar
                            // stays at 50 through nine zeros and drops to 0 on the tenth, while
                            // the text shows 0 at once.
                            if (leftTri == 0) {
                                fragment.lastTimestamp += 1L;
                            } else {
                                fragment.pendingValue = leftTri;
                                fragment.lastTimestamp = 0L;
                            }
                            // 连续10次为0时进度归零
                            if (fragment.lastTimestamp >= 10L) {
                                fragment.pendingValue = 0;
                            }
                            leftBar.setProgress(fragment.pendingValue);
                            fragment.binding.leftTriggerValue.setText(String.valueOf(leftTri));
                            // 右扳机
                            FragmentTriggerDeadbandBinding rightBinding = fragment.binding;
                            ProgressBar rightBar = rightBinding.rightTriggerProgress;
                            // The right trigger follows the same rule, using resumeTask,
                            // lastUpdateTime and pendingFlag in place of the left-side fields.
                            TriggerDeadBandResetTask rightResetTask = fragment.resumeTask;
                            rightBinding.rightTriggerValue.removeCallbacks(rightResetTask);
                            fragment.binding.rightTriggerValue.postDelayed(rightResetTask, 100L);
                            if (rightTri == 0) {
                                fragment.lastUpdateTime += 1L;
                            } else {
                                fragment.pendingFlag = rightTri;
                                fragment.lastUpdateTime = 0L;
                            }
                            if (fragment.lastUpdateTime >= 10L) {
                                fragment.pendingFlag = 0;
                            }
                            rightBar.setProgress(fragment.pendingFlag);
                            fragment.binding.rightTriggerValue.setText(String.valueOf(rightTri));
                        }
                        // The trigger icons are set on every accepted report, even when
                        // getSupportGearsDate() is null and the bars were skipped.
                        String deviceCode = com.umeng.analytics.pro.AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());
                        if (deviceCode.equals("1081") || deviceCode.equals("1211")) {
                            fragment.binding.triggerView.setLeftTrigger(true);
                            fragment.binding.triggerView.setRightTrigger(true);
                        } else {
                            // For other codes, a side is shown as false when containsByte reports
                            // either of its two listed values in the report, and true otherwise.
                            if (TriggerDeadBandFragment.containsByte(156, bArr) || TriggerDeadBandFragment.containsByte(98, bArr)) {
                                fragment.binding.triggerView.setLeftTrigger(false);
                            } else {
                                fragment.binding.triggerView.setLeftTrigger(true);
                            }
                            if (TriggerDeadBandFragment.containsByte(152, bArr) || TriggerDeadBandFragment.containsByte(94, bArr)) {
                                fragment.binding.triggerView.setRightTrigger(false);
                            } else {
                                fragment.binding.triggerView.setRightTrigger(true);
                            }
                        }
                    }
                }
            }
            break;

            case 2: {
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {

                } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 2 ||
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 3) {
                    KeyTestActivity keyTestActivity = (KeyTestActivity) this.target;
                    // The display mode is set before processKeyData runs, so the processing sees
                    // mode 1.
                    keyTestActivity.triggerDisplayMode = 1;
                    keyTestActivity.processKeyData((byte[]) this.payload);
                }
            }
            break;
            case 3: {
                BleOtaTool CoroutineAdapter = (BleOtaTool)this.target; NewBleOtaTool$EventMsg data = ((NewBleOtaTool$EventMsg)this.payload);

                // chunkSize must be positive and mtu must be greater than 5, because both become
                // divisors below and zero throws ArithmeticException.
                String filePath = CoroutineAdapter.firmwareName; int chunkSize = data.getIntValues1(); int mtu = data.getIntValues2();

                // 计算文件总长度并读出文件内容
                long fileLength = app.reflect.KeyViewPacketBuilder.readNormalPartLength(filePath);
                byte[] fileContent=(app.reflect.KeyViewPacketBuilder.readNormalPartData(fileLength,filePath));
                // The checksum is the sum of all bytes read as unsigned values, kept in an int;
                // every Buck carries this same file-wide value.
                int checkSum = 0;
                for (byte b : fileContent) {checkSum += (b & 0xFF);}
                int fileLen = fileContent.length;
                //--------------------------------------------

                // 1、拆分文件包
                List<Buck> bucks = new ArrayList<>();
                // Ceiling division: 1000 bytes with chunkSize 256 gives 3 full buckets plus 1, so
                // 4 buckets, the last holding 232 bytes.
                int buckNum = (fileLen % chunkSize == 0 ? 0 : 1) + fileLen / chunkSize;
                int buckIndex = 0;
                while (buckIndex < buckNum) {
                    int start = buckIndex * chunkSize;
                    int end = Math.min(fileLen, start + chunkSize);
                    int realLen = end - start;
                    byte[] buckContent = new byte[realLen];
                    //拆分文件
                    System.arraycopy(fileContent, start, buckContent, 0, realLen);
                    // Each Buck stores its own length and index, plus the checksum and total
                    // length of the whole file, cast to int.
                    Buck buck = new Buck(realLen, buckIndex, buckContent, checkSum, (int) fileLength);
                    buckIndex++;
                    bucks.add(buck);
                }

                // 2、拆分数据包

                ArrayList<PacData> pacDataList = new ArrayList<>();
                int buckListIndex = 0;
                while (buckListIndex < bucks.size()) {
                    byte[] pacContent = bucks.get(buckListIndex).getData();
                    // Each packet keeps 5 header bytes, so mtu 23 leaves 18 data bytes; a 256-byte
                    // bucket then gives 15 packets, 14 of 18 bytes and one of 4.
                    int pacLenMax = mtu - 5, pacLen = pacContent.length;
                    int pacNum = (pacLen % pacLenMax == 0 ? 0 : 1) + pacLen / pacLenMax;
                    int pacIndex = 0;
                    while (pacIndex < pacNum) {
                        int start = pacIndex * pacLenMax;
                        int end = Math.min(pacLen, start + pacLenMax);
                        int realLen = end - start;
                        byte[] packet = new byte[realLen + 5];// 前5个字节为包头
                        // pacIndex is increased before the header is filled, so it equals pacNum
                        // only for the last packet of a bucket, which gets a different second
                        // byte.
                        pacIndex++;
                        System.arraycopy(pacContent, start, packet, 5, realLen);
                        // Header bytes 2 and 3 stay zero; byte 4 holds the data length cast to a
                        // byte, so it is correct only while the length is at most 255.
                        packet[0] = (byte) 0xBA; packet[1] = (pacIndex == pacNum) ? (byte) 0x17 : (byte) 0x16; packet[4] = (byte) realLen;
                        // Each packet records which bucket it came from, with that bucket's
                        // checksum and length, so the sender can group packets by bucket.
                        PacData bleData = new PacData(realLen, packet, buckListIndex, bucks.get(buckListIndex).getCheckSum(), bucks.get(buckListIndex).getLength());
                        pacDataList.add(bleData);
                    }
                    buckListIndex++;
                }

                // The packet list is stored even when it is empty, but the work-mode command and
                // the delayed message are sent only when it is not.
                CoroutineAdapter.packets=(pacDataList); if (pacDataList.isEmpty()) return;

                BleOtaTool.logMessage("------分解文件获取数据   pacDataList = " + CoroutineAdapter.packets.size());

                BleOtaTool.logMessage("------获取设备工作模式:0xBA, 0x12");

                BleOtaTool.sendCommand(BleOtaTool.getWorkModeCmd);

                // Message 202504 is queued on the tool's handler 2000 ms after the command is
                // sent.
                BleOtaTool.handler.sendEmptyMessageDelayed(202504, 2000);

            }
            break;
            case 4: {
                Ota760Manager CoroutineAdapter = (Ota760Manager)this.target; BleOta760Tool$EventMsg data = ((BleOta760Tool$EventMsg)this.payload);

                // blockSize and mtu - 6 are divisors below, so both must be positive.
                int sizeA=CoroutineAdapter.blockSize; int mtu=data.getIntValues1();
                // 1、获取升级文件数据
                Image appFile =(CoroutineAdapter.imageType == 0x02)?(CoroutineAdapter.testImage):(CoroutineAdapter.imageMode == 0x00? CoroutineAdapter.secondImage : CoroutineAdapter.firstImage);
                // 2、固件切分
                List<Sector> slices = new ArrayList<>();
                // Same ceiling division as case 3; when imageType is 0x02 the test image is used,
                // otherwise imageMode 0 picks secondImage and any other mode picks firstImage.
                int sliceNum = (appFile.getData().length % sizeA == 0 ? 0 : 1) + appFile.getData().length / sizeA;
                for (int sliceIndex = 0; sliceIndex < sliceNum; sliceIndex++) {
                    int start = sliceIndex * sizeA;
                    int end = Math.min(appFile.getData().length, start + sizeA);
                    byte[] sliceData = new byte[end - start];
                    System.arraycopy(appFile.getData(), start, sliceData, 0, sliceData.length);
                    // Each Sector keeps its byte offset in the image, the image's checksum and the
                    // full image length.
                    Sector slice = new Sector(sliceData.length, sliceIndex, sliceData, appFile.getCheckSum(), start, appFile.getData().length);
                    slices.add(slice);
                }
                ArrayList<PacData760> pacDataList = new ArrayList<>();
                int sliceIndex = 0;
                while (sliceIndex < slices.size()) {
                    // 3、拆分Sector数据
                    byte[] sliceContent = slices.get(sliceIndex).getData();
                    // 帧头: 0x10 长度+3 0x6C 0x02 长度 包序号
                    int pacLenMax = mtu - 6, pacLen = sliceContent.length;
                    // With mtu 23, each packet carries at most 17 data bytes behind a 6-byte
                    // header.
                    int pacNum = (pacLen % pacLenMax == 0 ? 0 : 1) + pacLen / pacLenMax;
                    int pacIndex = 0;
                    while (pacIndex < pacNum) {
                        int start = pacIndex * pacLenMax;
                        int end = Math.min(pacLen, start + pacLenMax);
                        int realLen = end - start;
                        byte[] packet = new byte[realLen + 6];
                        // Unlike case 3, the sequence byte written next is the zero-based
                        // pacIndex, read before the increment, and the last-packet test is
                        // pacIndex + 1 == pacNum.
                        System.arraycopy(sliceContent, start, packet, 6, realLen);
                        // 4、拼接包头
                        packet[0] = (byte) 0x10; packet[1] = (byte) (realLen + 3); packet[2] = 0x6C; packet[3] = 0x02;  packet[4] = (byte) realLen; packet[5] = (byte) pacIndex;
                        // The last-packet flag and the block size go into each PacData760 so the
                        // manager can see where a sector ends.
                        PacData760 pacData = new PacData760(realLen, packet, sliceIndex, slices.get(sliceIndex).getCheckSum(), (pacIndex + 1 == pacNum), sizeA, slices.get(sliceIndex).getIndex(), slices.get(sliceIndex).getLength());
                        pacDataList.add(pacData);
                        pacIndex++;
                    }
                    sliceIndex++;
                }
                // All transfer counters are reset before sending, so the upgrade restarts from the
                // first packet of sector 0.
                CoroutineAdapter.packets = pacDataList;

                CoroutineAdapter.currentSectorId = 0;
                CoroutineAdapter.packetIndex = 0; CoroutineAdapter.resendCount=0; CoroutineAdapter.errCount=0; CoroutineAdapter.bucketResendCount=0;
                // Reading element 0 needs at least one packet, so an image with no data throws
                // IndexOutOfBoundsException here.
                CoroutineAdapter.totalCount = pacDataList.get(0).getCheckSum();
                CoroutineAdapter.totalSize = pacDataList.get(0).getLength();

                // Only the first packet is sent from this task; sendPacket receives the whole list
                // with the starting packet and sector indexes.
                CoroutineAdapter.sendPacket(CoroutineAdapter.packets, CoroutineAdapter.packetIndex, CoroutineAdapter.currentSectorId);
            }
            break;
            case 5: {
                // The caller's Message is reused: its what, obj and arg1 are all overwritten
                // before it is sent.
                Message msg= (Message) this.payload; msg.what=202101;
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState()!=1) {
                    msg.obj = ((NewFirmwareUpgradeActivity769) ((MultiCallback) this.target).target).getResources().getString(R.string.rescan_for_upgrade_tips);
                } else {
                    msg.obj = ((NewFirmwareUpgradeActivity769) ((MultiCallback) this.target).target).getResources().getString(R.string.reset_the_controller_tips);
                }
                // The activity is reached through the target field of the MultiCallback wrapper;
                // its current state goes out in arg1.
                msg.arg1= ((NewFirmwareUpgradeActivity769) ((MultiCallback) this.target).target).state;
                ((NewFirmwareUpgradeActivity769) ((MultiCallback) this.target).target).downloadCallback.sendMessage(msg);
            }
            break;
            case 6: {
                // Same steps as case 5, but the activity is reached through an EventDispatcher and
                // sends its pendingState through messageHandler.
                Message msg = (Message) this.payload;
                msg.what = 202101;
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1) {
                    msg.obj = ((NewTestFirmwareUpgradeActivityNew769) ((EventDispatcher) this.target).target).getResources().getString(R.string.rescan_for_upgrade_tips);
                } else {
                    msg.obj = ((NewTestFirmwareUpgradeActivityNew769) ((EventDispatcher) this.target).target).getResources().getString(R.string.reset_the_controller_tips);
                }
                msg.arg1 = ((NewTestFirmwareUpgradeActivityNew769) ((EventDispatcher) this.target).target).pendingState;
                ((NewTestFirmwareUpgradeActivityNew769) ((EventDispatcher) this.target).target).messageHandler.sendMessage(msg);
            }
            break;
            case 8:{
                CompletableEmitter CoroutineAdapter=(CompletableEmitter) this.payload;
                // onComplete sits in finally, so the emitter completes even when the Runnable
                // throws; that exception still leaves run().
                try {
                    ((Runnable) this.target).run();
                } finally {
                    CoroutineAdapter.onComplete();
                }
            }
            break;
            case 9: {
                // Same as case 8, using the RxJava 3 emitter type instead of the io.reactivex one.
                io.reactivex.rxjava3.core.CompletableEmitter CoroutineAdapter = (io.reactivex.rxjava3.core.CompletableEmitter) this.payload;
                try {
                    ((Runnable) (this.target)).run();
                } finally {
                    CoroutineAdapter.onComplete();
                }
            }
            break;
            case 11:
            {
                GpSetupDialog CoroutineAdapter= (GpSetupDialog) this.target; CommonAdvancedKeyView CoroutineAdapterException=(CommonAdvancedKeyView) this.payload;
                // Two separate animators move the view to the dialog's target X and Y; both start
                // together and run for 800 ms.
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(CoroutineAdapterException, "translationX", CoroutineAdapter.animTargetX);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(CoroutineAdapterException, "translationY", CoroutineAdapter.animTargetY);
                animatorX.setDuration(800);
                animatorY.setDuration(800);
                animatorX.start();
                animatorY.start();
            }
            break;
            case 16: {
                // Each run posts at most one queued event, the oldest one, so posting N events
                // needs N runs.
                Object CoroutineAdapter = ((ConcurrentLinkedQueue<?>) this.payload).poll();
                if (CoroutineAdapter == null) throw new IllegalStateException("No pending post available");
                ((EventBus) this.target).post(CoroutineAdapter);
            }
            break;
            case 17:
                // The continuation is intercepted first, so it resumes through its dispatcher,
                // with a failure result wrapping the Throwable held in target.
                kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((kotlin.coroutines.Continuation<Object>) this.payload).resumeWith(kotlin.ResultKt.createFailure((Throwable) this.target));break;
            case 19: {
                // Tags 19 and 20 send the payload to the callback's success or failure method; tag
                // 20 requires the payload to be a Throwable.
                UploadCallback CoroutineAdapter=(UploadCallback) this.target;
                CoroutineAdapter.onSuccess(this.payload);
            }
            break;
            case 20: {
                UploadCallback CoroutineAdapter=(UploadCallback) this.target;CoroutineAdapter.onFailure((Throwable) this.payload);
            }
            break;
            default: {
                // The text is stored on the dialog as well as shown in infoView, so message and
                // the visible text stay the same.
                LoadingDialog dialogUtils = (LoadingDialog) this.target; dialogUtils.message = (String) payload;
                dialogUtils.infoView.setText(dialogUtils.message);
                break;
            }

        }
    }
}
