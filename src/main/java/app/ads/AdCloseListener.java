/*
 * Callback interface with one no-argument method; AdManager.initTTAFull takes one as its listener.
 */
package app.ads;

public interface AdCloseListener {
    void onAdClose();
}
