/*
 * Keeps one shared instance for firmware upgrades. parseEraseAddress scans the .hex data records
 * for their lowest address. startUpgrade first rejects a null image header, then reads the image
 * through KeyMapUtils, as .hex or as .bin. It then always ends with a CH573OTAException thrown
 * while holding the instance lock, so a bad file fails with its own error before that final one
 * and the callback is never called.
 */
package app.ota;

import com.qx.blelib.ch573.ota.exception.CH573OTAException;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.collections.KeyMapUtils;
import app.completion.CompletionCallback;
import kotlin.io.path.OtaImageHeader;

/**
 * Stands in for the CH57x host OTA manager of the maker's BLE library (com.qx.blelib, not served):
 * one instance that reads a firmware image (.hex or .bin) and writes it to a controller over the
 * OTA link that CH9141OTAManager.init() opens. Nothing in the app calls that init, so an upgrade
 * stops with the library's own "not initialised" error once the image has been read.
 */
public final class BleHostManager {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile BleHostManager instance;

    private BleHostManager() {
    }

    public static BleHostManager getInstance() {
        if (instance == null) {
            synchronized (BleHostManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new BleHostManager();
                }
            }
        }
        return instance;
    }

    /**
     * The address a .hex image starts at (its lowest data record, with extended segment and linear
     * addresses applied): the flash has to be erased from there.
     */
    public static int parseEraseAddress(File file) throws CH573OTAException {
        // -1 means no record has been seen yet. For records keyed 0x2000 and then 0x1000, start
        // ends at 0x1000.
        long start = -1;
        for (Map.Entry<Long, byte[]> record : KeyMapUtils.hexRecords(file)) {
            if (start < 0 || record.getKey() < start) {
                start = record.getKey();
            }
        }
        if (start < 0) {
            throw new CH573OTAException("no data in " + file.getName());
        }
        // The long is narrowed to int here, so only its low 32 bits are kept.
        return (int) start;
    }

    /**
     * Erases the flash from eraseAddress and writes the image of file to the image slot that
     * imageInfo describes, telling callback each step. The image is read first, so a bad file
     * fails with its own error.
     */
    public void startUpgrade(int eraseAddress, File file, OtaImageHeader imageInfo, CompletionCallback callback)
            throws CH573OTAException, IOException {
        if (imageInfo == null) {
            throw new CH573OTAException("image info is null");
        }
        // Any file not recognised as hex is read as a raw .bin image.
        if (KeyMapUtils.isHexImage(file)) {
            KeyMapUtils.readHexImage(file);
        } else {
            KeyMapUtils.readBinImage(file);
        }
        synchronized (this) {
            throw new CH573OTAException("BleHostManager is null, do you invoke method CH9141OTAManager$init() first?");
        }
    }
}
