package kotlin.text;

/**
 * String equality for the app's checks.
 */
public final class t_2 {

    private t_2() {
    }

    /** Both null or equal text. */
    public static boolean r(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
