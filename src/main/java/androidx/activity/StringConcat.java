/*
 * Static helpers with no state. Most join strings, ints and char sequences through StringBuilder
 * or the + operator, and return either the finished String or a builder the caller can keep
 * appending to. The rest log a value, index a list from its end, clamp a scaled radius, and fill
 * two slots of a SparseArray.
 */
package androidx.activity;

import android.util.Log;

import java.util.List;

/**
 * String building shared by the app's log lines and paths, and two small list and drawing
 * helpers.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /** sb + first + second. */
    public static String appendTwo(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** A builder holding text then suffix, to append more to. */
    public static StringBuilder builderOf(String text, String suffix) {
        // String.valueOf turns a null text into the word null instead of letting the StringBuilder
        // constructor throw a NullPointerException.
        return new StringBuilder(String.valueOf(text)).append(suffix);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder builderAround(String first, CharSequence middle, String last) {
        return new StringBuilder(first).append(middle).append(last);
    }

    public static StringBuilder builderAroundInt(int value, String first, String last) {
        // The int is appended as decimal digits: builderAroundInt(5, "(", ")") gives "(5)".
        return new StringBuilder(first).append(value).append(last);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatText(String first, String second) {
        return first + second;
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    /** first + a + second + b. */
    public static String labelledPair(int a, int b, String first, String second) {
        // Evaluated left to right starting from a String, so a and b are appended as text and
        // never added: labelledPair(3, 4, "x=", ", y=") gives "x=3, y=4".
        return first + a + second + b;
    }

    /** Logs message + value under tag. */
    public static void logValue(int value, String message, String tag) {
        Log.d(tag, message + value);
    }

    /** The element n places from the end (n = 1 is the last). */
    public static Object nthFromEnd(List list, int n) {
        // n must be from 1 to size. For [a, b, c], n = 2 gives b; n = 0 or n above the size makes
        // get throw IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }

    /** Radius for a value on a 0..max scale: base plus step per unit, the value capped at max. */
    public static float scaledRadius(float max, float value, float step, float base) {
        // The value is clamped to 0..max before scaling: with max 10, value 12, step 2 and base 5
        // the result is 10*2+5 = 25, and a negative value gives base alone.
        return Math.min(Math.max(value, 0f), max) * step + base;
    }

    /** An ad-SDK call: the call type under typeKey, the class of the expected reply under classKey. */
    public static void putAdRequest(int type, android.util.SparseArray<Object> request, int typeKey, int classKey, Class<?> expected) {
        // If typeKey equals classKey, the second put replaces the type.
        request.put(typeKey, type);
        request.put(classKey, expected);
    }
}
