package app.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qx.shootingplus.ota760.Image;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OTA-760 upgrade: the image read from a downloaded file and the command frames it sends. */
@RunWith(RobolectricTestRunner.class)
public class Ota760FramesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void imageHoldsFileBytesLengthAndSixteenBitSum() throws Exception {
        File file = folder.newFile("ota760.bin");
        byte[] bytes = new byte[300];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) 0xFF;
        }
        Files.write(file.toPath(), bytes);

        Image image = n_2.k(file.getPath(), true);

        assertEquals(300, image.getLength());
        assertEquals((300 * 255) & 0xFFFF, image.getCheckSum());
        assertArrayEquals(bytes, image.getData());
        assertNull(n_2.k(new File(folder.getRoot(), "missing.bin").getPath(), false));
    }

    @Test
    public void framesCarryTheirLengthAndValuesHighByteFirst() {
        assertArrayEquals(new byte[]{0x10, 0x02, 0x6c, 0x04, 0x01}, n_2.m(1));
        assertArrayEquals(new byte[]{0x10, 0x07, 0x6c, 0x05, 0x00, (byte) 0xF1, 0x00, 0x01, 0x02, 0x03},
                n_2.s(241, 0x010203));
        byte[] end = n_2.r(2, 0x0102, 0x0A0B0C0D);
        assertEquals(end.length - 3, end[1]);
        assertArrayEquals(new byte[]{0x10, 0x08, 0x6c, 0x01, 0x02, 0x01, 0x02, 0x0A, 0x0B, 0x0C, 0x0D}, end);
    }
}
