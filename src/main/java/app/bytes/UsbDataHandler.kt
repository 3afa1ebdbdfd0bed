/*
 * Handles USB events and incoming device frames, with kind choosing the job. Kinds 0 and 1 forward
 * a string resource to the dispatcher as status 0 or 1, kind 2 moves the progress bar, kind 3
 * posts a delayed write, kind 4 parses received bytes, and any other kind rescans devices. Kind 4
 * runs the firmware transfer one reply at a time: 0xC0 is checked against the firmware ids, 0xC1
 * gets a block of up to 4096 bytes plus a 0xC3 sum frame, a 0xC3 echo resends or advances, and
 * 0xC2 ends it. firData.blockSum carries the block sum between replies.
 */
package app.bytes

import android.hardware.usb.UsbDevice
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding
import com.qx.usb.R
import com.qx.usb.USBService

class UsbDataHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {

         when(kind){
             0->{
                 val code = p1 as Int
                 val service = target as USBService
                 service.binder.dispatcher?.let {
                     // getString treats the Int as a string resource id, so p1 must be a valid
                     // resource id.
                     val msg = service.getString(code)
                     it.onOtaStatusMsg(0, msg)
                 }
             }
             1->{
                 val code = p1 as Int
                 val service = target as USBService
                 service.binder.dispatcher?.let {
                     val msg = service.getString(code)
                     it.onOtaStatusMsg(1, msg)
                 }
             }
             2->{
                 val progress = p1 as Int
                 val service = target as USBService
                 service.binder.dispatcher?.let {
                     ((it.target as FirmwareUpgradeActivityUSB).binding as ActivityFirmwareUpgrade769Binding)
                         .progressButton.progress = progress
                 }
             }
             3-> {
                val data =  p1 as ByteArray
                 val service = target as USBService
                // The write runs on the handler's thread after 10 ms; with no handler set, nothing
                // is written.
                service.handler?.postDelayed({ service.write(data) }, 10)
             }
             4-> {
                 val service = target as USBService
                 val data = p1 as ByteArray
                 // Empty input is ignored before data[0] is read.
                 if (data.isEmpty()) return Unit
                 if (data[0] == 0xAB.toByte()) {
                     // Frames shorter than 13 bytes are dropped; longer ones are cut to their
                     // first 13 bytes.
                     if (data.size < 13) return Unit
                     val data1 = ByteArray(13).let {
                         System.arraycopy(data, 0, it, 0, it.size)
                         it
                     }
                     val modifier = "receive:" + USBService.toHexString(data1)
                     println(modifier)
                     // In mode 2 the frame goes to the listener. In every other mode it is handled
                     // as a firmware transfer reply, and only when firmware is loaded.
                     if (service.mode == 2) {
                         service.binder.listener?.let { it1 ->
                             it1.onChunk(service.mode, data1)
                         }
                     } else {

                         service.downloader.firmwareData?.let { firData ->
                             val command = data1[1]
                             // These hold the downloader's function properties; errContinueFail
                             // holds onWrite, used below to hand data blocks and frames to the
                             // downloader.
                             val errInvalidOta = service.downloader.onError
                             val errContinueFail = service.downloader.onWrite
                             val progressCallback = service.downloader.onProgress
                             when {
                                 command == 0xC0.toByte() -> {
                                     // Vendor and product ids come from bytes 2-3 and 4-5 of the
                                     // reply. A mismatch with the loaded firmware reports the
                                     // pid/vid error, while a match sends the packet for address 0
                                     // and reports 0 percent.
                                     val vid = FirmwareDownloader.toInt16(data1[2], data1[3])
                                     val pid = FirmwareDownloader.toInt16(data1[4], data1[5])
                                     if (pid != firData.productId || vid != firData.vendorId) {
                                         errInvalidOta(R.string.usb_error_pidvid)
                                     } else {
                                         service.downloader.sendPacket(firData, 0)
                                         progressCallback(0)
                                     }
                                 }

                                 command == 0xC1.toByte() -> {
                                     // The address is built from bytes 2 to 5. It must lie within
                                     // both firData.size and the data array, or the reply is
                                     // ignored.
                                     val startAddr = FirmwareDownloader.toInt32(data1[5], data1[4], data1[3], data1[2])
                                     if (startAddr < 0 || startAddr > firData.size || startAddr > firData.data.size) {
                                         return@let
                                     }
                                     val remain = firData.size - startAddr
                                     // Blocks are capped at 4096 bytes. With size 10000 and
                                     // address 8192, remain is 1808, so 1808 bytes are sent and
                                     // progress is 100*8192/10000 = 81.
                                     val sendLength = minOf(remain, 4096).toInt()
                                     val sendData = ByteArray(sendLength).also {
                                         System.arraycopy(firData.data, startAddr, it, 0, it.size)
                                     }
                                     errContinueFail(sendData)
                                     progressCallback(100 * startAddr / firData.size)
                                     // Puts a 40 ms gap between the data block and the sum frame
                                     // that follows.
                                     Thread.sleep(40)
                                     // The same block is copied again and its bytes summed as
                                     // unsigned values, so 0xFF and 0x01 give 256.
                                     val tmpSendLength = minOf(firData.size - startAddr, 4096).toInt()
                                     val tmpSum = ByteArray(tmpSendLength).let {
                                         System.arraycopy(firData.data, startAddr, it, 0, it.size)
                                         var sum = 0
                                         for (byte in it) {
                                             sum += byte.toUByte().toInt()
                                         }
                                         sum
                                     }
                                     // The 0xBA 0xC3 frame carries the address and the block sum,
                                     // each taken from toBytes in index order 3 down to 0.
                                     errContinueFail(byteArrayOf(0xBA.toByte(),
                                         0xC3.toByte(),
                                         FirmwareDownloader.toBytes(startAddr)[3],
                                         FirmwareDownloader.toBytes(startAddr)[2],
                                         FirmwareDownloader.toBytes(startAddr)[1],
                                         FirmwareDownloader.toBytes(startAddr)[0],
                                         FirmwareDownloader.toBytes(tmpSum)[3],
                                         FirmwareDownloader.toBytes(tmpSum)[2],
                                         FirmwareDownloader.toBytes(tmpSum)[1],
                                         FirmwareDownloader.toBytes(tmpSum)[0]
                                     ))
                                     // Stored so the device's later 0xC3 echo can be compared
                                     // against it.
                                     firData.blockSum = tmpSum
                                 }

                                 command == 0xC3.toByte() -> {
                                     val startAddr = FirmwareDownloader.toInt32(data1[5], data1[4], data1[3], data1[2])
                                     // The echoed sum is read from bytes 7 to 10, skipping byte 6.
                                     val tmpSum = FirmwareDownloader.toInt32(data1[10], data1[9], data1[8], data1[7])
                                     if (startAddr < 0 || startAddr > firData.size || startAddr > firData.data.size) {
                                         return@let
                                     }
                                     // A sum mismatch resends the block at the same address
                                     // instead of moving on.
                                     if (tmpSum != firData.blockSum) {
                                         service.downloader.sendPacket(firData, startAddr)
                                         return@let // tmpSum 校验失败

                                     }

                                     // More than 4096 bytes left means another block. With size
                                     // 10000, address 4096 leaves 5904 and requests the packet at
                                     // 8192, while address 8192 leaves 1808 and falls through to
                                     // the final frame.
                                     if (firData.size - startAddr > 4096) {
                                         service.downloader.sendPacket(
                                             firData,
                                             startAddr + minOf(firData.size - startAddr, 4096)
                                         )
                                     } else {
                                         // The final 0xBA 0xC2 frame carries the last block's
                                         // address and the checksum of the whole file.
                                         errContinueFail(byteArrayOf(0xBA.toByte(), 0xC2.toByte(),
                                             FirmwareDownloader.toBytes(startAddr)[3],
                                             FirmwareDownloader.toBytes(startAddr)[2],
                                             FirmwareDownloader.toBytes(startAddr)[1],
                                             FirmwareDownloader.toBytes(startAddr)[0],
                                             FirmwareDownloader.toBytes(firData.checksum)[3],
                                             FirmwareDownloader.toBytes(firData.checksum)[2],
                                             FirmwareDownloader.toBytes(firData.checksum)[1],
                                             FirmwareDownloader.toBytes(firData.checksum)[0]
                                         ))
                                         progressCallback(100) // 结束
                                     }
                                 }

                                 command == 0xC2.toByte() -> {
                                     val success = 0x55.toByte()
                                     // Byte 6 equal to 0x55 counts as success. Then 0xBA 0xFF is
                                     // sent and the success string is reported.
                                     val result = data1[6]
                                     if (result == success) {
                                         errContinueFail(byteArrayOf(0xBA.toByte(), 0xFF.toByte()))
                                         service.downloader.onSuccess(R.string.usb_success_ota)
                                     } else {
                                         // On failure the device's sum and error byte 4 are only
                                         // logged; the user sees the generic failure string.
                                         val appSum = FirmwareDownloader.toInt32(data1[10], data1[9], data1[8], data1[7])
                                         val errCode = data1[4]
                                         println("""
                        升级失败!
                        CODE:${Integer.toHexString(errCode.toUByte().toInt())}
                        APP:${firData.checksum}
                        DEV:$appSum
                        """.trimIndent())
                                         errInvalidOta(R.string.usb_error_ing_fail)
                                     }
                                 }
                             }
                         }
                     }
                 } else {
                     if (data.size < 2) return Unit
                     val len = data[1]
                     // The length byte is signed, so values above 0x7F read as negative and are
                     // rejected, as is any length beyond the buffer. A value of 0x05 in an 8-byte
                     // buffer copies the first 5 bytes, the length byte included.
                     if (len.toInt() < 0 || len.toInt() > data.size) return Unit
                     val data1 = ByteArray(len.toInt()).also {
                         System.arraycopy(data, 0, it, 0, it.size)
                     }
                     val modifier = "receive:" + USBService.toHexString(data1)
                     println(modifier)
                     // Frames that do not start with 0xAB go to the listener with the current
                     // mode.
                     service.binder.listener?.let { it.onChunk(service.mode, data1) }
                 }
             }
             else->{
                 val device =p1 as UsbDevice
                 val task = target as UsbController
                 // Any other kind expects a UsbDevice argument and a UsbController target, and
                 // rescans devices.
                 task.scanDevices()
             }

         }
        return Unit
    }
}
