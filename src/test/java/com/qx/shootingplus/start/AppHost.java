package com.qx.shootingplus.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.stub.backend.BackendServer;
import com.qx.stub.controller.ControllerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.ApiConfig;

/**
 * The host's part of a start, for the start command and the tests: the backend and controller
 * stand-ins, the server line pointed at the backend, then Android's side of what the app asks for
 * (activities it starts, services it starts, permission requests a user answers) and the clock.
 */
public final class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final BackendServer backend;
    public final ControllerStandIn controller;
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    public AppHost() throws IOException {
        newProcess();
        modelPhone();
        backend = BackendServer.start();
        ApiConfig.saveServer(app, backend.baseUrl());
        controller = ControllerStandIn.attach(app);
        serveBindings(com.qx.usb.USBService.class);
    }

    /**
     * Tests share one JVM, where the app's static state would outlive its process: each start
     * begins as a new process, without the previous start's API client, event bus, screens and
     * Bluetooth service.
     */
    private static void newProcess() {
        try {
            for (Class<?> type : new Class<?>[] {app.api.ApiClient.class, com.qx.shootingplus.ui.MainActivity.class,
                    com.qx.shootingplus.protocol.service.MyBluetoothService.class}) {
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!java.lang.reflect.Modifier.isStatic(modifiers) || field.getType().isPrimitive()) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (value instanceof java.util.Collection) {
                        ((java.util.Collection<?>) value).clear();
                    } else if (value instanceof java.util.Map) {
                        ((java.util.Map<?, ?>) value).clear();
                    } else if (!java.lang.reflect.Modifier.isFinal(modifiers)) {
                        field.set(null, null);
                    }
                }
            }
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.qx.shootingplus.protocol.service.MyBluetoothService.checkConnFlag = false;
        com.qx.shootingplus.protocol.service.MyBluetoothService.lastToastTime = 0;
    }

    /**
     * The phone this app runs on: online (its network has the internet capability), with Bluetooth
     * LE and mounted external storage, which Robolectric's defaults lack.
     */
    private void modelPhone() {
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * MyBluetoothService runs in its own process (":bluetooth" in the manifest), and what it shows
     * (the key-map editor over a game) opens only there. Robolectric runs one process: this
     * presents the running code as that process, or again as the main one.
     */
    public void inServiceProcess(boolean service) {
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + (service ? ":bluetooth" : ""), android.os.Process.myPid(), null);
        Shadows.shadowOf(app.getSystemService(android.app.ActivityManager.class)).setProcesses(java.util.Collections.singletonList(info));
    }

    /** Creates a service that the app binds to, so that its connection receives the service's binder. */
    public void serveBindings(Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        services.add(service);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    /** Launches the manifest's launcher activity, as the home screen does. */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            activities.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen in front: the newest activity that has not finished. */
    public Activity current() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Lets time pass: runs what the main thread has due, starts the activities and services the
     * app asked for and grants the permissions it requests, as a user who agrees would.
     */
    public void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            answerPermissionRequests();
            startRequestedServices();
            for (int i = 0; i < activities.size(); i++) {
                Intent next = Shadows.shadowOf(activities.get(i).get()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    start(next);
                }
            }
        }
    }

    /** On a first start the device tab shows a guided tour; the user steps through it with Next. */
    public void walkGuide(com.qx.shootingplus.ui.MainActivity main) throws InterruptedException {
        com.qx.shootingplus.ui.fragment.DeviceFragment device =
                (com.qx.shootingplus.ui.fragment.DeviceFragment) com.qx.shootingplus.ui.MainActivity.tabPagerHelper.fragments.get(1);
        for (int i = 0; i < 20 && device.getGuideOverlay() != null && device.getGuideOverlay().showing; i++) {
            device.getGuideOverlay().getInfoLayout().findViewById(com.qx.shootingplusv5application.R.id.tv_know).performClick();
            run(300);
        }
    }

    private void answerPermissionRequests() {
        for (ActivityController<?> controller : new ArrayList<>(activities)) {
            Activity activity = controller.get();
            ShadowActivity shadow = Shadows.shadowOf(activity);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request == null || activity.isFinishing() || !answered.add(request)) {
                continue;
            }
            Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    private void startRequestedServices() {
        ShadowApplication shadow = Shadows.shadowOf(app);
        Intent intent;
        while ((intent = shadow.getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Service running = null;
                for (Service service : services) {
                    if (service.getClass() == type) {
                        running = service;
                    }
                }
                if (running == null) {
                    running = Robolectric.buildService(type, intent).create().get();
                    services.add(running);
                }
                running.onStartCommand(intent, 0, services.size());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts a user sees under a view, in screen order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // hidden views, and views outside the window (such as the pager's other pages), are not seen
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Writes the texts and a PNG of a window's view under dir, as name.txt and name.png. */
    public static void capture(View root, File dir, String name) throws IOException {
        dir.mkdirs();
        Files.write(new File(dir, name + ".txt").toPath(), texts(root).getBytes(StandardCharsets.UTF_8));
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** The end of the process: its services are destroyed and its crash handler goes with it. */
    public void stop() {
        for (Service service : services) {
            service.onDestroy();
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        controller.detach();
        backend.stop();
    }

    /** The shown view under root whose text is text, or null: what a user looks for to tap. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row (the clickable view around it) that shows text. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\"");
        }
        view.performClick();
    }

    /**
     * The phone's clock for a test that times the app against a device (@Config(shadows =
     * AppHost.PhoneClock.class)): SystemClock.sleep off the main thread blocks that thread as on a
     * phone. Robolectric's clock moves time on instead, so a background loop that sleeps (the
     * connect-mode check every 2 s) would run the clock ahead and fire every timeout at once.
     */
    @org.robolectric.annotation.Implements(value = android.os.SystemClock.class, isInAndroidSdk = false)
    public static class PhoneClock extends org.robolectric.shadows.ShadowPausedSystemClock {
        @org.robolectric.annotation.Implementation
        protected static void sleep(long millis) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(millis));
                return;
            }
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
