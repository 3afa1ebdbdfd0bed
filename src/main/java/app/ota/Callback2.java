/*
 * Four notifications for one firmware upgrade. Only onError carries a message, and none of them
 * returns a value.
 */
package app.ota;

/**
 * Told how a firmware upgrade goes: the flash erase starting or failing, then success or an error
 * text.
 */
public interface Callback2 {
    void onEraseStart();

    void onEraseFail();

    void onSuccess();

    void onError(String errorMsg);
}
