/*
 * A ThreadLocal whose type picks what each thread first gets: 0 gives a date-time format, 1 a
 * date-only format, 2 a Random, and any other value a DefaultHolder. Each thread gets its own
 * SimpleDateFormat, which matters because that class is not thread-safe.
 */
package app.dispatch3;

import java.text.SimpleDateFormat;
import java.util.Random;

import app.dispatch4.DefaultHolder;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int type;

    public ThreadLocalFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        switch (type) {
            case 0:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            case 1:
                return new SimpleDateFormat("yyyy-MM-dd");
            case 2:
                return new Random();
            default:
                return new DefaultHolder();
        }
    }

}
