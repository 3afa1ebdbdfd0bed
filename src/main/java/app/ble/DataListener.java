/*
 * Callback that is handed a byte array each time data arrives.
 */
package app.ble;

public interface DataListener {

    void onDataReceived(byte[] data);
}
