/*
 * Empty interface. UnassociatedPresetTutorialDialog holds one as its callback field.
 */
package app.gamepad.dialog;

public interface DialogCallback {
}
