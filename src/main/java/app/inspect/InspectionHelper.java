/*
 * Wraps Android's view inspection PropertyMapper calls and one Window call in static helpers. Each
 * map method registers a named property with the given mapper and returns the integer id the
 * mapper assigns, which the caller keeps for reading that property later.
 */
package app.inspect;

import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class InspectionHelper {
    /**
     * Returns a new exception that inspection companions throw when properties are read before the
     * map has been set up.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void disableStatusBarContrast(Window window) {
        // Stops the system from enforcing contrast behind the status bar for this window.
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * The int argument in these helpers is the attribute resource id passed straight to the mapper
     * alongside the fixed property name.
     */
    public static int mapDrawableTint(PropertyMapper map, int i) {
        return map.mapObject("drawableTint", i);
    }

    public static int mapDrawableTintMode(PropertyMapper map, int i) {
        return map.mapObject("drawableTintMode", i);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper map, int i) {
        return map.mapInt("autoSizeMaxTextSize", i);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper map, int i) {
        return map.mapInt("autoSizeMinTextSize", i);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper map, int i) {
        return map.mapInt("autoSizeStepGranularity", i);
    }

    /**
     * The IntFunction turns each stored int value into the name shown for it in the inspector.
     */
    public static int mapAutoSizeTextType(PropertyMapper map, int i, IntFunction intFunction) {
        return map.mapIntEnum("autoSizeTextType", i, intFunction);
    }

    public static int mapBackgroundTint(PropertyMapper map, int i) {
        return map.mapObject("backgroundTint", i);
    }

    public static int mapBackgroundTintMode(PropertyMapper map, int i) {
        return map.mapObject("backgroundTintMode", i);
    }

    public static int mapBaselineAligned(PropertyMapper map) {
        // Unlike the other helpers, it uses the platform baselineAligned attribute id itself
        // instead of taking one from the caller.
        return map.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapButtonTint(PropertyMapper map, int i) {
        return map.mapObject("buttonTint", i);
    }

    public static int mapButtonTintMode(PropertyMapper map, int i) {
        return map.mapObject("buttonTintMode", i);
    }

    public static int mapCheckMarkTint(PropertyMapper map, int i) {
        return map.mapObject("checkMarkTint", i);
    }

    public static int mapCheckMarkTintMode(PropertyMapper map, int i) {
        return map.mapObject("checkMarkTintMode", i);
    }

    public static int mapTint(PropertyMapper map, int i) {
        return map.mapObject("tint", i);
    }

    public static int mapTintMode(PropertyMapper map, int i) {
        return map.mapObject("tintMode", i);
    }

}
