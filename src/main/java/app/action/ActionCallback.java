package app.action;

import kotlin.jvm.functions.Function0;

/**
 * A callback with no arguments that returns a value, so Kotlin code can hold and call it as a
 * {@code () -> Any?} (UsbDetacheReceiver's handlers, PresetSaveDialog's checks).
 */
public interface ActionCallback extends Function0<Object> {
}
