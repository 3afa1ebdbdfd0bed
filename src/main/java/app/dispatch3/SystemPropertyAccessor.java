/*
 * Looks up, once at class load, a reflective handle to the static get(String) method of the hidden
 * android.os.SystemProperties class. It tries Class.forName first and then the system class
 * loader. If neither finds the class, class initialization fails. If the class is found but get
 * cannot be resolved, getMethod is left null.
 */
package app.dispatch3;

import java.lang.reflect.Method;

public abstract class SystemPropertyAccessor {
    public static final Method getMethod;

    static {
        Class<?> cls;
        try {
            cls = Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException ex) {
            ClassLoader classLoader = ClassLoader.getSystemClassLoader();
            try {
                cls = classLoader.loadClass("android.os.SystemProperties");
            } catch (ClassNotFoundException ignored) {
                throw new UnsupportedOperationException("Method not decompiled: com.qx.qgbox.utils.SystemProperties.getClass(java.lang.String):java.lang.Class");
            }
        }
        Method method = null;
        if (cls != null) {
            try {
                // Any failure here is swallowed, so callers must check getMethod for null.
                method = cls.getMethod("get", String.class);
            } catch (Exception ignored) {
            }
        }
        getMethod = method;
    }
}
