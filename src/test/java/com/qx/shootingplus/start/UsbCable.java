/*
 * Static fields hold one plugged-in controller at a time. Each plugIn replaces the ControllerState
 * and clears both the reply queue and the log of written frames, so a test that plugs in again
 * starts clean. Writes and reads meet only through the incoming queue: bulkTransfer fills it on
 * OUT and drains it on IN. A read that no write has answered waits out its timeout.
 */
package com.qx.shootingplus.start;

// Stand-in for the game controller's USB side (a device): the controller of ControllerStandIn
// plugged into the phone by cable. A Robolectric shadow of UsbDeviceConnection (Robolectric's own
// cannot feed the IN endpoint): each frame the app writes to the bulk OUT endpoint goes to the
// controller's ControllerState, and its answers come back, one per read, on bulk IN. It sits in the
// test sources because a shadow needs Robolectric to compile; a test that plugs the controller in
// names it in @Config(shadows = UsbCable.class).

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.qx.stub.controller.ControllerState;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@Implements(value = UsbDeviceConnection.class, isInAndroidSdk = false)
public class UsbCable extends ShadowUsbDeviceConnection {
    /** The vendor ID of the controller's USB side, one of those the app's USB service matches. */
    public static final int VENDOR_ID = 9571;
    /** Largest USB frame: the endpoints' packet size. */
    static final int PACKET = 64;

    /**
     * Null until the first plugIn, and an OUT transfer dereferences it. It is volatile so that a
     * value set on the test thread is seen by whichever thread calls bulkTransfer.
     */
    private static volatile ControllerState controller;
    /**
     * Replies wait here in order. One OUT frame may queue several answers, and each IN read takes
     * exactly one.
     */
    private static final BlockingQueue<byte[]> incoming = new LinkedBlockingQueue<>();
    /**
     * Holds every OUT frame in arrival order. It is synchronized because bulkTransfer appends to
     * it while tests copy it through written().
     */
    private static final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());

    /**
     * Plugs the controller in: a USB device with the controller's vendor interface (bulk IN and OUT
     * on interface 1), the manufacturer name the app expects, and the user's permission granted.
     */
    public static UsbDevice plugIn(Context context, ControllerState state) {
        // Interface 0 is HID with no endpoints, so only interface 1 carries data.
        UsbInterface control = new UsbInterface(0, 0, "hid", UsbConstants.USB_CLASS_HID, 0, 0);
        control.setEndpoints(new Parcelable[0]);
        return plugIn(context, state, control, new UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0));
    }

    /** Plugs in a controller of that vendor that offers the given interfaces, the last one its bulk IN and OUT. */
    public static UsbDevice plugIn(Context context, ControllerState state, UsbInterface... interfaces) {
        controller = state;
        incoming.clear();
        written.clear();
        // Only the last interface gets endpoints. 0x81 has the direction bit set and reads as IN,
        // and 0x01 reads as OUT; both are bulk with 64-byte packets. An empty interfaces array
        // throws here.
        interfaces[interfaces.length - 1].setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, PACKET, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, PACKET, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "controller", 0x80, 50);
        configuration.setInterfaces(interfaces);
        // The manufacturer name is taken from the app's own UsbController instance, so the device
        // always carries the name that instance reports. Product id, product name and serial come
        // from the state.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", VENDOR_ID, state.pid, 0, 0, 0,
                app.bytes.UsbController.Companion.getInstance().getManufacturerName(), state.name, "1.00",
                new UsbConfiguration[]{configuration}, state.project, false, false, false, false, false).build(serial(state.project));
        // The true argument grants permission up front. No attach broadcast is sent here; the
        // device is only listed by the manager.
        Shadows.shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /**
     * Plugs in the controller's boot loader (ControllerState.inBootLoader): the USB ids the app's
     * USB service names for it (1121, 19841), bulk IN and OUT on interface 0; the system then tells
     * the app a device was attached.
     */
    public static UsbDevice plugInBootLoader(Context context, ControllerState state) {
        controller = state;
        incoming.clear();
        written.clear();
        UsbInterface data = new UsbInterface(0, 0, "boot", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        data.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, PACKET, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, PACKET, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "boot", 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{data});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/003", 1121, 19841, 0, 0, 0,
                "boot", state.bootLoaderName(), "1.00", new UsbConfiguration[]{configuration}, null,
                false, false, false, false, false).build(serial(state.project));
        Shadows.shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        // Unlike plugIn, this also broadcasts the attach with the device as EXTRA_DEVICE.
        context.sendBroadcast(new android.content.Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        return device;
    }

    private static IUsbSerialReader serial(String number) {
        // The stub returns the same serial for any calling package.
        return new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return number;
            }
        };
    }

    /** Pulls the cable: the device goes and the system tells the app it was detached. */
    public static void unplug(Context context, UsbDevice device) {
        Shadows.shadowOf(context.getSystemService(UsbManager.class)).removeUsbDevice(device);
        // The device is removed before the detach broadcast, so a receiver that lists devices no
        // longer finds it.
        context.sendBroadcast(new android.content.Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    /** Copies of the frames the app has written over the cable, in order. */
    public static List<byte[]> written() {
        // Copying under the list's own lock keeps a concurrent add out of the copy. The byte
        // arrays themselves are shared, not copied.
        synchronized (written) {
            return new ArrayList<>(written);
        }
    }

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        // OUT: the frame is logged and handed to the controller with 64 as the packet limit, every
        // answer is queued, and the full length is reported as sent.
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            byte[] frame = Arrays.copyOf(buffer, length);
            written.add(frame);
            incoming.addAll(controller.answer(frame, PACKET));
            return length;
        }
        try {
            // IN waits up to the caller's timeout for one reply; a timeout of 0 does not wait at
            // all. If no reply comes, -1 is returned, like a failed transfer.
            byte[] reply = incoming.poll(timeout, TimeUnit.MILLISECONDS);
            if (reply == null) {
                return -1;
            }
            // A reply longer than the request is cut: a 70-byte reply into a 64-byte read returns
            // 64, and the other 6 bytes are lost rather than kept for the next read. The whole
            // requested length is zeroed first, so the bytes after a short reply read as 0.
            int n = Math.min(reply.length, length);
            Arrays.fill(buffer, 0, length, (byte) 0);
            System.arraycopy(reply, 0, buffer, 0, n);
            return n;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the calling thread still sees it.
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
