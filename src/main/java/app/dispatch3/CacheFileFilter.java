/*
 * Checks whether a file name sorts at or before a cutoff string made of "crash-" plus the date a
 * fixed number of days back. accept first reduces the name to its base (no directory, no
 * extension), then formats the cutoff with a thread-local date format and compares the two as
 * plain strings.
 */
package app.dispatch3;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CacheFileFilter implements FilenameFilter {
    public final int daysToKeep;

    public CacheFileFilter() {
        this.daysToKeep = 5;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        int i;
        if (!TextUtils.isEmpty(str)) {
            // Strips a leading path and a trailing extension: "dir/crash-a.log" gives "crash-a",
            // but in "a.b/c" the dot comes before the separator, so only "c" is kept. Empty names
            // are compared unchanged.
            int lastIndexOf2 = str.lastIndexOf(".");
            int lastIndexOf3 = str.lastIndexOf(File.separator);
            if (lastIndexOf3 == -1) {
                if (lastIndexOf2 != -1) {
                    str = str.substring(0, lastIndexOf2);
                }
            } else if (lastIndexOf2 == -1) {
                str = str.substring(lastIndexOf3 + 1);
            } else if (lastIndexOf3 < lastIndexOf2) {
                str = str.substring(lastIndexOf3 + 1, lastIndexOf2);
            } else {
                str = str.substring(lastIndexOf3 + 1);
            }
        }
        int i2 = this.daysToKeep;
        // Forces the offset to be negative so the cutoff is always in the past: 5 becomes -5, and
        // -5 stays -5.
        if (i2 >= 0) {
            i = i2 * (-1);
        } else {
            i = i2;
        }
        StringBuilder sb = new StringBuilder("crash-");
        ThreadLocalFactory threadLocalFactory = ThreadLocalFormats.dateTimeFormat;
        Calendar calendar = Calendar.getInstance();
        // Field 5 is Calendar.DATE, so this moves the calendar back by whole days.
        calendar.add(5, i);
        Date time = calendar.getTime();
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) ThreadLocalFormats.dateFormat.get();
        if (simpleDateFormat == null) {
            simpleDateFormat = (SimpleDateFormat) ThreadLocalFormats.dateTimeFormat.get();
        }
        String format = time == null ? "" : simpleDateFormat.format(time);
        // This is a string comparison, not date arithmetic: it is true when the stripped name is
        // less than or equal to the cutoff text.
        return sb.append(format).toString().compareTo(str) >= 0;
    }
}
