/*
 * An immutable pair of an action name and its byte payload.
 */
package messages;

/**
 * An event with an action name and the bytes that go with it, e.g. "msgOnReouestFirmware" with
 * the controller's frame, or "cmdGetDeviceProductInfo" with none.
 */
public class MessageEvent {
    public final String action;
    /**
     * The reference is final, but the array's contents can still be changed.
     */
    public final byte[] data;

    public MessageEvent(String action, byte[] data) {
        this.action = action;
        this.data = data;
    }
}
