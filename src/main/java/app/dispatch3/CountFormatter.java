/*
 * Turns a count into a short label: Chinese locales use "k" and then "w" for ten-thousands, other
 * locales use "k" and then "m". The class is also a lazily created singleton that accepts
 * throwables and discards them.
 */
package app.dispatch3;

import io.reactivex.functions.Consumer;

import java.util.Locale;

public final class CountFormatter implements Consumer {
    public static volatile CountFormatter instance;

    /**
     * Digits after the first decimal are cut off, not rounded, and any exception returns an empty
     * string. Values below 1000, including negatives, come back as plain digits.
     */
    public static String formatCount(long j) {
        StringBuffer stringBuffer = new StringBuffer();
        String locale = Locale.getDefault().toString();
        if (locale.contains("zh_CN") || locale.contains("zh_HK") || locale.contains("zh_TW")) {
            try {
                String valueOf = String.valueOf(j);
                if (j < 1000) {
                    return valueOf;
                }
                if (j >= 1000 && j <= 9999) {
                    // For 1000 to 9999 the first two digits make the label: 1234 becomes "1.2k".
                    return stringBuffer.append(valueOf.substring(0, 1)).append(".").append(valueOf.substring(1, 2)).append("k").toString();
                }
                if (j >= 10000 && j <= 99999999) {
                    String l = Long.toString(j);
                    // Drops the last four digits and keeps the next one as the decimal: 12345
                    // becomes "1.2w". Anything above 99999999 is capped at "9999w+".
                    int length = l.length() - 4;
                    return stringBuffer.append(Integer.parseInt(l.substring(0, length))).append(".").append(l.charAt(length)).append("w").toString();
                }
                return "9999w+";
            } catch (Exception unused) {
                return "";
            }
        }
        try {
            String valueOf2 = String.valueOf(j);
            if (j < 1000) {
                return valueOf2;
            }
            if (j >= 1000 && j <= 9999) {
                return stringBuffer.append(valueOf2.substring(0, 1)).append(".").append(valueOf2.substring(1, 2)).append("k").toString();
            }
            if (j >= 10000 && j < 1000000) {
                String l2 = Long.toString(j);
                // Drops the last three digits: 12345 becomes "12.3k" and 999999 becomes "999.9k".
                int length2 = l2.length() - 3;
                return stringBuffer.append(Integer.parseInt(l2.substring(0, length2))).append(".").append(l2.charAt(length2)).append("k").toString();
            } else if (j <= 99999999) {
                // millions: drop the last six digits, keep one decimal
                String l3 = Long.toString(j);
                int length3 = l3.length() - 6;
                // 1234567 becomes "1.2m". Counts above 99999999 are capped as "99.99m+".
                return stringBuffer.append(Integer.parseInt(l3.substring(0, length3))).append(".").append(l3.charAt(length3)).append("m").toString();
            } else {
                return "99.99m+";
            }
        } catch (Exception unused2) {
            return "";
        }
    }

    /**
     * Double-checked locking: the volatile field makes an instance created inside the lock visible
     * to threads that skip the lock.
     */
    public static CountFormatter getInstance() {
        if (instance == null) {
            synchronized (CountFormatter.class) {
                if (instance == null) {
                    instance = new CountFormatter();
                }
            }
        }
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ((Throwable) obj).toString();
    }
}
