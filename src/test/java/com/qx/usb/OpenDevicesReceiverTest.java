package com.qx.usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** The USB link: the answer to the permission request opens the controller or reports the refusal. */
@RunWith(RobolectricTestRunner.class)
public class OpenDevicesReceiverTest {

    @Test
    public void grantedDeviceIsOpenedAndRefusalReported() {
        List<Object> opened = new ArrayList<>();
        List<Object> refused = new ArrayList<>();
        OpenDevicesReceiver receiver = new OpenDevicesReceiver(device -> opened.add(device));
        receiver.setOnFailure((code, name) -> refused.add(code));
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);

        Intent granted = new Intent("com.wiseasy.communication.usb.hostchart")
                .putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true);
        receiver.onReceive(RuntimeEnvironment.getApplication(), granted);
        Intent denied = new Intent("com.wiseasy.communication.usb.hostchart")
                .putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
        receiver.onReceive(RuntimeEnvironment.getApplication(), denied);

        assertEquals(1, opened.size());
        assertSame(device, opened.get(0));
        assertEquals(List.of(OpenDevicesReceiver.PERMISSION_DENIED), refused);
    }
}
