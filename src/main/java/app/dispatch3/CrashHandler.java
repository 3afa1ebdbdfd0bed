/*
 * Records uncaught exceptions to a log file and then ends the process. uncaughtException calls
 * collectDeviceInfo, which puts the app version, game-device details and every static field of
 * Build into deviceInfo. buildCrashReport turns that map and the stack traces into text, and
 * writeCrashFile appends the text to a timestamped file in a crash directory and stores the file
 * name in storage. The returned path is stored as well. appContext and storage are read without
 * null checks, so both must be set before a crash is handled.
 */
package app.dispatch3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.qx.shootingplus.base.MyApplication;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static Context appContext;
    /**
     * Called only when uncaughtException receives a null throwable.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Filled in place and never cleared, so repeated calls overwrite keys with the latest values.
     */
    public HashMap deviceInfo;
    public SimpleDateFormat fileNameFormat;
    public MMKV storage;
    public static final CrashHandler INSTANCE;

    static {
        // The single instance gets its map and file-name date format here, so both exist before
        // any crash.
        CrashHandler crashHandler = new CrashHandler();
        crashHandler.deviceInfo = new HashMap<>();
        crashHandler.fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        INSTANCE = crashHandler;
    }

    public static String getCrashDirectory() {
        // Uses the parent of the app's external files directory, so logs go into a "crash" folder
        // beside it. The trailing separator lets a file name be appended directly.
        return new StringBuilder().append(appContext.getExternalFilesDir(null).getParent()).append(File.separator).append("crash").append(File.separator).toString();
    }

    public final void collectDeviceInfo(Context context) {
        HashMap hashMap = this.deviceInfo;
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES; only the version fields of the result are
            // read.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            if (packageInfo != null) {
                hashMap.put("versionName", "" + packageInfo.versionName);
                hashMap.put("versionCode", "" + packageInfo.versionCode);
                hashMap.put("SDK Version", Build.VERSION.SDK_INT + "");
                hashMap.put("Android Version", Build.VERSION.RELEASE);
                // Game-device fields are added only when the application's device bean returns
                // info.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo() != null) {
                    hashMap.put("factoryName", MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryName());
                    hashMap.put("fwVerCode", MyApplication.instance.gameDeviceBean.getDeviceInfo().getFwVerCode());
                    hashMap.put("deviceMode", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() + "");
                    hashMap.put("devicePid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid());
                    hashMap.put("deviceVid", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid());
                    hashMap.put("mBluetoothName", MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName());
                    hashMap.put("mapVersion", MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() + "");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MyCrash", "an error occured when collect package info", e);
        }
        // Reads each static field of Build by reflection. A failure on one field, such as a null
        // value, is logged and the loop moves on to the next field.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                hashMap.put(field.getName(), field.get(null).toString());
            } catch (Exception e2) {
                Log.e("MyCrash", "an error occured when collect crash info", e2);
            }
        }
    }

    public final String buildCrashReport(Throwable th2) throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            stringBuffer.append("\r\n" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\n");
            for (Map.Entry entry : (Set<Map.Entry>) this.deviceInfo.entrySet()) {
                stringBuffer.append(((String) entry.getKey()) + "=" + ((String) entry.getValue()) + "\n");
            }
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            th2.printStackTrace(printWriter);
            // Prints the trace of each cause into the same writer after the top-level trace.
            for (Throwable th3 = th2.getCause(); th3 != null; th3 = th3.getCause()) {
                th3.printStackTrace(printWriter);
            }
            printWriter.flush();
            printWriter.close();
            stringBuffer.append(stringWriter.toString());
            return writeCrashFile(stringBuffer.toString());
        } catch (Exception e) {
            Log.e("MyCrash", "an error occured while writing file...", e);
            stringBuffer.append("an error occured while writing file...\r\n");
            writeCrashFile(stringBuffer.toString());
            return null;
        }
    }

    public final String writeCrashFile(String str) throws IOException {
        String str2 = "mounted";
        String format = this.fileNameFormat.format(new Date());
        String str3 = Build.BRAND;
        String str4 = Build.MODEL;
        String str5 = Build.VERSION.RELEASE;
        // Names look like "crash-<brand>-<model>-<release>-<yyyy-MM-dd-HH-mm-ss>.log", taken from
        // Build and the current time.
        String str6 = "crash-" + str3 + "-" + str4 + "-" + str5 + "-" + format + ".log";
        String str7 = null;
        // Nothing is written, and null is returned, unless external storage reports "mounted".
        if (str2.equals(Environment.getExternalStorageState())) {
            String crashDirectory = getCrashDirectory();
            File file = new File(crashDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
            String m = androidx.activity.StringConcat.concatText(crashDirectory, str6);
            File file2 = new File(m);
            if (!file2.exists()) {
                file2.createNewFile();
            }
            // The name is stored before the data is written, so it is recorded even if the write
            // then fails.
            this.storage.encode("my_log_name", str6);
            // Opens the file in append mode, so two crashes in the same second share one file.
            // getBytes uses the platform default charset.
            FileOutputStream fileOutputStream = new FileOutputStream(file2, true);
            fileOutputStream.write(str.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
            str7 = m;
        }
        return str7;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th2) {
        // A non-null throwable is logged and the process exits with status 1 without calling
        // defaultHandler. A null throwable goes to defaultHandler when one is set; otherwise the
        // process also exits.
        if (th2 != null) {
            try {
                collectDeviceInfo(appContext);
                String buildCrashReport = buildCrashReport(th2);
                this.storage.encode("my_log_path", buildCrashReport);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(thread, th2);
                return;
            }
        }
        System.exit(1);
    }
}
