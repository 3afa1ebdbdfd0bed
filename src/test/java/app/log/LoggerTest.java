package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Request signing the backend checks, and the image-header reader of the CH57x upgrade. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void signParamsAddsTimestampAndSignOverSortedEntries() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vid", "61");
        params.put("pid", 14);
        params.put("sign", "forged");

        HashMap signed = Logger.signParams(params);

        String timestamp = (String) signed.get("timestamp");
        String text = "pid=14&timestamp=" + timestamp + "&vid=61";
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, digest)), signed.get("sign"));
        assertEquals("14", signed.get("pid"));
        assertFalse(params.containsKey("timestamp"));
        assertEquals("forged", params.get("sign"));
    }

    @Test
    public void readIntIsLittleEndianFromOffset() {
        byte[] header = {0x01, 0x78, 0x56, 0x34, 0x12, 0x00};
        assertEquals(0x12345678, Logger.readInt(1, header));
        assertEquals(0x00123456, Logger.readInt(2, header));
    }
}
