package com.qx.shootingplus.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.bytes.UsbController;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ProjectionManager;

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
    /** The running start, whose screen in front is the one a finger reaches. */
    private static AppHost running;
    public final Application app = RuntimeEnvironment.getApplication();
    public final BackendServer backend;
    public final ControllerStandIn controller;
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    public AppHost() throws IOException {
        running = this;
        newProcess();
        // the new process's own projection manager, which the application's start registers with
        // this process's displays (an earlier start's one would outlive it in this JVM)
        ProjectionManager.instance = null;
        ProjectionManager.getInstance().init(app);
        modelPhone();
        backend = BackendServer.start();
        ApiConfig.saveServer(app, backend.baseUrl());
        controller = ControllerStandIn.attach(app);
        serveBindings(com.qx.usb.USBService.class);
        Gallery.pictures.clear();
        Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
    }

    /**
     * Tests share one JVM, where the app's static state would outlive its process: each start
     * begins as a new process, without the previous start's API client, event bus, screens and
     * Bluetooth service.
     */
    private static void newProcess() {
        try {
            for (Class<?> type : new Class<?>[] {app.api.ApiClient.class, com.qx.shootingplus.ui.MainActivity.class,
                    com.qx.shootingplus.protocol.service.MyBluetoothService.class, com.qx.shootingplus.gamepad.view.MyFloatManager.class,
                    com.qx.shootingplus.gamepad.dialog.GpSetupDialog.class, app.gamepad.dialog.GuideOverlay.class,
                    // the upgrade screens' instances, which the Bluetooth callback checks
                    com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769.class,
                    com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769.class,
                    com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769.class}) {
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
            // the last tap's time, which the next start's clock (it begins again) would take as a fast repeat
            java.lang.reflect.Field click = app.dispatch3.StringUtils.class.getDeclaredField("lastClickTime");
            click.setAccessible(true);
            click.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.qx.shootingplus.protocol.service.MyBluetoothService.checkConnFlag = false;
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        // the main thread's animation clock, a thread-local that would keep the last start's later
        // time, so that a scroll begun in a frame would wait for that time to come again
        android.view.animation.AnimationUtils.unlockAnimationClock();
        android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        // the USB read loop's flag, which a pulled cable clears
        UsbController.attached = true;
        // the USB helper (one a process) begins as made: no device, connection or ids of a cable
        // an earlier start had
        try {
            UsbController fresh = new UsbController();
            for (java.lang.reflect.Field field : UsbController.class.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(UsbController.Companion.getInstance(), field.get(fresh));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.qx.shootingplus.protocol.service.MyBluetoothService.lastToastTime = 0;
        // the tab a new process opens on (the field's initial value); a tab chosen in a test would outlive it
        com.qx.shootingplus.ui.MainActivity.defaultTab = 1;
        com.qx.shootingplus.ui.MainActivity.permissionTipShown = true;
        com.qx.shootingplus.gamepad.dialog.GpSetupDialog.isEditing = false;
        com.qx.shootingplus.gamepad.dialog.GpSetupDialog.isFirstShow = true;
        // the V3.1 phone list starts empty
        com.qx.shootingplus.base.MyApplication.tagSet = new java.util.HashSet<>();
        // the screen size measured once a process (a test may run on another screen)
        DeviceUtils.screenWidth = 0;
        DeviceUtils.screenHeight = 0;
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

    /**
     * The user turns the device: its screen gets the turned size and the screen in front, unless
     * it keeps one orientation, is rebuilt for it, as Android does. Returns the screen in front.
     */
    public Activity rotate() {
        android.content.res.Configuration now = new android.content.res.Configuration(app.getResources().getConfiguration());
        RuntimeEnvironment.setQualifiers("w" + now.screenHeightDp + "dp-h" + now.screenWidthDp + "dp-"
                + (now.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? "port" : "land"));
        android.content.res.Configuration turned = app.getResources().getConfiguration();
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<?> front = activities.get(i);
            if (!front.get().isFinishing()) {
                Activity shown = front.get();
                int kept = shown.getRequestedOrientation();
                if (kept != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && kept != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    front.configurationChange(turned, app.getResources().getDisplayMetrics(), now.diff(turned));
                }
                if (front.get() != shown) {
                    // the rebuilt screen is shown in the old one's place
                    front.visible().windowFocusChanged(true);
                }
                return front.get();
            }
        }
        return null;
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
     * app asked for, ends those that finished and grants the permissions it requests, as a user who
     * agrees would.
     */
    public void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            long step = System.nanoTime();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // the app's clock goes no faster than real time, in which its threads sleep (their
            // loops, the link set-up): so the main thread's delays keep pace with them, as on a phone
            Thread.sleep(Math.max(20, 100 - (System.nanoTime() - step) / 1_000_000));
            // a request under way on the app's io threads (real time) ends before the clock goes on
            for (int w = 0; w < 500 && ioBusy(); w++) {
                Thread.sleep(20);
            }
            answerPermissionRequests();
            startRequestedServices();
            for (int i = 0; i < activities.size(); i++) {
                Intent next = Shadows.shadowOf(activities.get(i).get()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    start(next);
                }
            }
            // as Android does, a finished screen is taken down (onPause, onStop, onDestroy, its
            // windows); not the main screen, whose end also ends the process while a controller is
            // paired (ActivityLifecycleListener), which would end the tests' JVM
            activities.removeIf(controller -> {
                if (controller.get().isFinishing() && !(controller.get() instanceof com.qx.shootingplus.ui.MainActivity)) {
                    android.os.IBinder token = controller.get().getActivityToken();
                    controller.close();
                    // the windows it left showing (its dialogs) are removed with it, as leaked
                    android.view.WindowManagerGlobal.getInstance().closeAll(token, controller.get().getClass().getName(), "Activity");
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * While inTurn, the app's requests (on RxJava's io scheduler) run one at a time, in the order
     * the app made them, so answers to requests made together come back in that order; else they
     * run side by side, as the io scheduler runs them.
     */
    public void requestsInTurn(boolean inTurn) {
        if (!inTurn) {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
            return;
        }
        io.reactivex.Scheduler one = io.reactivex.schedulers.Schedulers.from(java.util.concurrent.Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "RxCachedThreadScheduler-inTurn");
            thread.setDaemon(true);
            return thread;
        }));
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> one);
    }

    /** True while one of RxJava's io threads, where the app's requests run, is at work (not parked). */
    private static boolean ioBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("RxCachedThreadScheduler") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** On a first start the device tab shows a guided tour; the user steps through it with Next. */
    public void walkGuide(com.qx.shootingplus.ui.MainActivity main) throws InterruptedException {
        com.qx.shootingplus.ui.fragment.DeviceFragment device =
                (com.qx.shootingplus.ui.fragment.DeviceFragment) com.qx.shootingplus.ui.MainActivity.tabPagerHelper.fragments.get(1);
        for (int i = 0; i < 20 && device.getGuideOverlay() != null && device.getGuideOverlay().showing; i++) {
            tap(device.getGuideOverlay().getInfoLayout(), com.qx.shootingplusv5application.R.id.tv_know);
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

    /** The dialog on top, if one is showing (on the screen: not one its screen's end took away). */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).getWindow().getDecorView().isAttachedToWindow()) {
                return shown.get(i);
            }
        }
        return null;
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
        // the key-map editor's overlay window goes with the process
        if (com.qx.shootingplus.protocol.service.MyBluetoothService.setupDialog != null) {
            com.qx.shootingplus.protocol.service.MyBluetoothService.setupDialog.dismiss();
            com.qx.shootingplus.protocol.service.MyBluetoothService.setupDialog = null;
        }
        // the settings screens' poll loops end with the process: left running, one would read the
        // next start's application while it is made, and its crash handler would end the JVM
        com.qx.shootingplus.ui.setting.KeyTestActivity.active = false;
        com.qx.shootingplus.ui.setting.HardwareSetupActivity.isVisible = false;
        com.qx.shootingplus.ui.setting.KeyTestByDesignActivity.isActive = false;
        // so do the Bluetooth service's connection check loop and its link set-up (they sleep on the
        // phone's clock)
        com.qx.shootingplus.protocol.service.MyBluetoothService.checkConnFlag = false;
        List<String> loops = java.util.Arrays.asList("app.callback2.KeyTestPollTask", "app.callback2.PollingThread",
                "app.tutorial2.TaskRunnable", "app.callbacks.ServiceTask");
        // each waited for until it has left them (a pool's thread goes on to wait for its next task)
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (long until = System.currentTimeMillis() + 10000; System.currentTimeMillis() < until
                    && java.util.Arrays.stream(thread.getStackTrace()).anyMatch(frame -> loops.contains(frame.getClassName())); ) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        controller.detach();
        backend.stop();
    }

    /**
     * A user's way in: launch, accept the consent, step through the tour, and wait until the
     * controller shows as connected.
     */
    public com.qx.shootingplus.ui.MainActivity startToMain() throws InterruptedException {
        launch();
        run(500);
        tap(dialog().getWindow().getDecorView(), com.qx.shootingplusv5application.R.id.btn_confirm);
        run(2000);
        com.qx.shootingplus.ui.MainActivity main = (com.qx.shootingplus.ui.MainActivity) current();
        walkGuide(main);
        // the controller links up and its state is read (battery last)
        com.qx.shootingplus.bean.DeviceInfos device = com.qx.shootingplus.base.MyApplication.instance.gameDeviceBean.getDeviceInfo();
        for (int i = 0; i < 100 && (device.getConnectionState() != 1 || device.getBatteryStateLiveData().getValue() == 0); i++) {
            run(200);
        }
        run(1000);
        return main;
    }

    /** Taps the shown view whose text is text, as a finger does: the topmost view at its middle that takes taps. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        // a row further down a list is reached by scrolling the list, as a finger swipes
        for (int swipe = 0; view == null && swipe < 10 && scrollLists(root); swipe++) {
            ShadowLooper.idleMainLooper();
            view = find(root, text);
        }
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\":\n" + texts(root));
        }
        seen(view, "\"" + text + "\"");
        press(view, "\"" + text + "\"");
    }

    /**
     * A finger on the middle of the part of the view that shows. The touch goes to the screen, where
     * the topmost window at that point takes it (a dialog, popup or overlay over the view's window
     * takes it first, as on a phone), and in that window to the views that take touches there.
     */
    private static void press(View view, String name) {
        float[] at = middle(view);
        View window = windowAt(at[0], at[1]);
        if (window != view.getRootView()) {
            throw new AssertionError(name + " lies under another window: " + window
                    + (window instanceof ViewGroup && ((ViewGroup) window).getChildCount() > 0 ? " holding " + ((ViewGroup) window).getChildAt(0) : "")
                    + "\n" + (window == null ? "" : texts(window)));
        }
        tapAt(at[0], at[1]);
    }

    /** The middle of the part of a view that shows, on the screen. */
    private static float[] middle(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        int[] window = new int[2];
        view.getRootView().getLocationOnScreen(window);
        return new float[] {window[0] + shown.exactCenterX(), window[1] + shown.exactCenterY()};
    }

    /**
     * The windows on the screen, topmost first: the app's system windows (overlays over games) and
     * their popups, then the windows of the screen in front (its own, then its dialogs and popups
     * in the order they came). Windows of the screens behind it, and hidden ones, do not show.
     */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> type = Class.forName("android.view.WindowManagerGlobal");
            Object global = type.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field viewsField = type.getDeclaredField("mViews");
            java.lang.reflect.Field paramsField = type.getDeclaredField("mParams");
            viewsField.setAccessible(true);
            paramsField.setAccessible(true);
            List<View> views = new ArrayList<>((List<View>) viewsField.get(global));
            List<WindowManager.LayoutParams> params = new ArrayList<>((List<WindowManager.LayoutParams>) paramsField.get(global));
            Activity front = running == null ? null : running.current();
            android.os.IBinder frontToken = front == null ? null : front.getWindow().getAttributes().token;
            int[] layer = new int[views.size()];
            List<Integer> shown = new ArrayList<>();
            for (int i = 0; i < views.size(); i++) {
                layer[i] = layer(views, params, i, frontToken);
                if (layer[i] > 0 && views.get(i).getVisibility() == View.VISIBLE) {
                    shown.add(i);
                }
            }
            // the higher layer first; in a layer the newer window first, the screen's own window last
            shown.sort((a, b) -> layer[a] != layer[b] ? layer[b] - layer[a]
                    : Integer.compare(params.get(b).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? -1 : b,
                            params.get(a).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? -1 : a));
            List<View> windows = new ArrayList<>();
            for (int i : shown) {
                windows.add(views.get(i));
            }
            return windows;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 2 for a system window (or a popup of one), 1 for a window of the screen in front (or a popup of one), else 0. */
    private static int layer(List<View> views, List<WindowManager.LayoutParams> params, int i, android.os.IBinder frontToken) {
        WindowManager.LayoutParams window = params.get(i);
        if (window.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && window.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
            for (int parent = 0; parent < views.size(); parent++) {
                if (parent != i && views.get(parent).getWindowToken() == window.token) {
                    return layer(views, params, parent, frontToken);
                }
            }
            return 0;
        }
        if (window.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
            return 2;
        }
        return window.token != null && window.token == frontToken ? 1 : 0;
    }

    private static int flags(View window) {
        return ((WindowManager.LayoutParams) window.getLayoutParams()).flags;
    }

    /**
     * The window a finger at x, y on the screen touches: the topmost one that takes touches and
     * holds the point, or holds every touch (a modal window: a dialog takes the touches around it).
     */
    private static View windowAt(float x, float y) {
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            boolean inside = x >= at[0] && x < at[0] + window.getWidth() && y >= at[1] && y < at[1] + window.getHeight();
            boolean modal = (flags(window) & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
            if ((flags(window) & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0 && (inside || modal)) {
                return window;
            }
        }
        return null;
    }

    /** One touch of a finger at x, y on the screen, to the window that takes it; a window above it that watches outside touches hears of a press. */
    private static void finger(int action, long down, float x, float y) {
        View target = windowAt(x, y);
        if (target == null) {
            return;
        }
        for (View window : windows()) {
            if (window == target) {
                break;
            }
            if (action == MotionEvent.ACTION_DOWN && (flags(window) & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                send(window, MotionEvent.ACTION_OUTSIDE, down, x, y);
            }
        }
        send(target, action, down, x, y);
    }

    /** A touch at x, y on the screen to a window, in its own coordinates. */
    private static void send(View window, int action, long down, float x, float y) {
        int[] at = new int[2];
        window.getLocationOnScreen(at);
        MotionEvent event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        event.offsetLocation(-at[0], -at[1]);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A finger's tap at x, y on the screen: down and up. (No time passes between them: the app's
     * background loops move this host's clock on while they sleep, and a pause could turn a tap
     * into a long press.)
     */
    private static void tapAt(float x, float y) {
        long down = android.os.SystemClock.uptimeMillis();
        finger(MotionEvent.ACTION_DOWN, down, x, y);
        finger(MotionEvent.ACTION_UP, down, x, y);
        ShadowLooper.idleMainLooper();
    }

    /** A finger pressed at one point of the screen and drawn to another, a frame at a time, then lifted. */
    public static void drag(float fromX, float fromY, float toX, float toY) {
        long down = android.os.SystemClock.uptimeMillis();
        finger(MotionEvent.ACTION_DOWN, down, fromX, fromY);
        for (int step = 1; step <= 20; step++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            finger(MotionEvent.ACTION_MOVE, down, fromX + (toX - fromX) * step / 20, fromY + (toY - fromY) * step / 20);
        }
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        finger(MotionEvent.ACTION_UP, down, toX, toY);
        ShadowLooper.idleMainLooper();
    }

    /** A finger on a view a user sees (as tap checks it), drawn by dx, dy on the screen. */
    public static void drag(View view, float dx, float dy) {
        seen(view, view.getClass().getSimpleName());
        float[] at = middle(view);
        drag(at[0], at[1], at[0] + dx, at[1] + dy);
    }

    /** Where a view's own point x, y (in its window) lies on the screen. */
    public static float[] onScreen(View window, float x, float y) {
        int[] at = new int[2];
        window.getRootView().getLocationOnScreen(at);
        return new float[] {at[0] + x, at[1] + y};
    }

    /** The phone's Back key, to the window that has the keys (a dialog over its screen first). */
    public static void back() {
        for (View window : windows()) {
            if ((flags(window) & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    long now = android.os.SystemClock.uptimeMillis();
                    window.dispatchKeyEvent(new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0));
                }
                break;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Types into a field as a user does: taps it, selects what it holds and types the text over it
     * through the keyboard (the field's input connection). A window that takes no keys gets no keyboard.
     */
    public static void type(android.widget.EditText field, String text) {
        tap(field);
        int window = flags(field.getRootView());
        if ((window & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0 && (window & WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM) == 0) {
            throw new AssertionError("the window of " + field + " takes no keyboard");
        }
        if (!field.isFocused()) {
            throw new AssertionError(field + " took no focus from the tap");
        }
        android.view.inputmethod.InputConnection keyboard = field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        keyboard.setSelection(0, field.length());
        keyboard.commitText(text, 1);
        ShadowLooper.idleMainLooper();
    }

    /** The keyboard's action key (send, search, done ...) on the field it types into. */
    public static void submit(android.widget.EditText field) {
        field.onCreateInputConnection(new android.view.inputmethod.EditorInfo())
                .performEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the control with the view id, as a finger does (for icon buttons and rows found by id). */
    public static void tap(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id) + ":\n" + texts(root));
        }
        click(view, root.getResources().getResourceEntryName(id));
    }

    /** Taps a control found on the screen (a list's row, a binding's view), as a finger does. */
    public static void tap(View control) {
        click(control, control.getClass().getSimpleName());
    }

    /** Clicks a view that a user sees: shown, at least 2 px each way, inside the window, with a word or an image. */
    private static void click(View view, String name) {
        seen(view, name);
        if (!marked(view)) {
            throw new AssertionError(name + " has neither text nor image");
        }
        press(view, name);
    }

    private static void seen(View view, String name) {
        for (View shown = view; shown != null; shown = shown.getParent() instanceof View ? (View) shown.getParent() : null) {
            if (shown.getVisibility() != View.VISIBLE) {
                throw new AssertionError(name + " is not shown");
            }
        }
        if (view.getWidth() < 2 || view.getHeight() < 2 || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError(name + " is " + view.getWidth() + "x" + view.getHeight() + " px or outside the window");
        }
    }

    /** Whether a control shows a word or an image, itself or (a group) in a shown child. */
    private static boolean marked(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // a field shows its hint while empty; a view that draws its own word shows it as it draws;
        // a sign without a word is told by its description, as a screen reader hears it
        CharSequence word = view instanceof TextView ? (((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint())
                : view.getContentDescription();
        if (word != null && word.length() > 0 || drawsWord(view)
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (marked(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether drawing the view (not its children) writes a word, as a custom button draws its label. */
    private static boolean drawsWord(View view) {
        if (view instanceof ViewGroup || view instanceof TextView || view.getWidth() < 1 || view.getHeight() < 1) {
            return false;
        }
        StringBuilder drawn = new StringBuilder();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                drawn.append(text.trim());
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, android.graphics.Paint paint) {
                drawn.append(text.subSequence(start, end).toString().trim());
            }
        });
        return drawn.length() > 0;
    }

    private static boolean scrollLists(View view) {
        boolean scrolled = false;
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.getVisibility() == View.VISIBLE
                && view.canScrollVertically(1)) {
            view.scrollBy(0, Math.max(view.getHeight() / 2, 1));
            scrolled = true;
        }
        if (view instanceof android.widget.AbsListView && view.getVisibility() == View.VISIBLE
                && ((android.widget.AbsListView) view).canScrollList(1)) {
            ((android.widget.AbsListView) view).scrollListBy(Math.max(view.getHeight() / 2, 1));
            scrolled = true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrolled |= scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
        return scrolled;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at a position of a list, as laid out on the screen. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        if (list.findViewHolderForAdapterPosition(position) != null) {
            return list.findViewHolderForAdapterPosition(position).itemView;
        }
        // a list inside a scrolling parent is as tall as its rows
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 2000), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + Math.max(list.getHeight(), 2000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the settings row whose flag is given, where its list takes the tap (cl_content or the row). */
    public static void tapSetting(androidx.recyclerview.widget.RecyclerView list, String flag) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (flag.equals(((com.qx.shootingplus.bean.SettingItemBean) adapter.getData().get(i)).flag)) {
                View row = row(list, i);
                click(adapter.getChildClickViewIds().contains(com.qx.shootingplusv5application.R.id.cl_content)
                        ? row.findViewById(com.qx.shootingplusv5application.R.id.cl_content) : row, flag);
                return;
            }
        }
        throw new AssertionError("no row " + flag);
    }

    /** Taps the row (its view id rowId) of a settings list whose item has the flag, as a user does. */
    public void tapRow(androidx.recyclerview.widget.RecyclerView list, String flag, int rowId) throws InterruptedException {
        java.util.List<?> items = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (flag.equals(((com.qx.shootingplus.bean.SettingItemBean) items.get(i)).flag)) {
                list.scrollToPosition(i);
                run(200);
                tap(list.findViewHolderForAdapterPosition(i).itemView, rowId);
                run(500);
                return;
            }
        }
        throw new AssertionError("no row " + flag);
    }

    /** What the backend stand-in keeps under a name (feedback, errorLogs, counters ...). */
    public Object kept(String name) {
        try {
            java.lang.reflect.Field field = BackendServer.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(backend);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Another phone shares a preset file under a code: it uploads the file (upload/upload) and
     * publishes it (addSharePreset), as the app's share dialog does.
     */
    public void sharePreset(String code, byte[] file) throws IOException {
        String boundary = "share" + code;
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + code + ".txt\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(file);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        String uploaded = post("upload/upload", "multipart/form-data; boundary=" + boundary, body.toByteArray());
        String url = com.google.gson.JsonParser.parseString(uploaded).getAsJsonObject().get("url").getAsString();
        com.google.gson.JsonObject preset = new com.google.gson.JsonObject();
        preset.addProperty("pwd", code);
        preset.addProperty("eurl", url);
        preset.addProperty("url", url);
        post("games/post/addSharePreset", "application/json", preset.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String post(String endpoint, String type, byte[] body) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + "shootingplus/open/" + endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        connection.getOutputStream().write(body);
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The user picks a picture in the phone's gallery for the screen that asked for one (a pick it
     * started for its result): the gallery holds a new picture under name, and the screen gets its
     * media URI. False while nothing asks.
     */
    public boolean pickPicture(Activity asking, String name) throws IOException {
        return pickPicture(asking, name, false);
    }

    /**
     * The same pick, of a picture in the phone's Downloads when fromDownloads: the screen then gets
     * the Downloads provider's document URI for the file, as recent Android versions give it.
     */
    public boolean pickPicture(Activity asking, String name, boolean fromDownloads) throws IOException {
        ShadowActivity.IntentForResult pick = null;
        ShadowActivity.IntentForResult started;
        while ((started = Shadows.shadowOf(asking).getNextStartedActivityForResult()) != null) {
            String action = started.intent.getAction();
            pick = Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action) ? started : pick;
        }
        if (pick == null) {
            return false;
        }
        File file = new File(android.os.Environment.getExternalStoragePublicDirectory(fromDownloads
                ? android.os.Environment.DIRECTORY_DOWNLOADS : android.os.Environment.DIRECTORY_PICTURES), name + ".png");
        file.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.BLUE);
        try (FileOutputStream png = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        Gallery.pictures.add(file);
        android.net.Uri uri = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Gallery.pictures.size());
        if (fromDownloads) {
            android.content.pm.ProviderInfo downloads = new android.content.pm.ProviderInfo();
            downloads.authority = "com.android.providers.downloads.documents";
            downloads.packageName = "com.android.providers.downloads.ui";
            downloads.name = "DownloadStorageProvider";
            Shadows.shadowOf(app.getPackageManager()).addOrUpdateProvider(downloads);
            Shadows.shadowOf(app.getPackageManager()).addIntentFilterForProvider(new android.content.ComponentName(downloads.packageName, downloads.name),
                    new android.content.IntentFilter(android.provider.DocumentsContract.PROVIDER_INTERFACE));
            uri = android.provider.DocumentsContract.buildDocumentUri(downloads.authority, "raw:" + file.getPath());
        }
        Shadows.shadowOf(asking).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return true;
    }

    /** The phone's media provider for its images: the gallery's pictures by id, with their files. */
    public static class Gallery extends android.content.ContentProvider {
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {android.provider.BaseColumns._ID,
                    android.provider.MediaStore.MediaColumns.DATA, android.provider.MediaStore.MediaColumns.DISPLAY_NAME, android.provider.MediaStore.MediaColumns.MIME_TYPE});
            int id = (int) android.content.ContentUris.parseId(uri);
            if (id >= 1 && id <= pictures.size()) {
                File file = pictures.get(id - 1);
                cursor.addRow(new Object[] {id, file.getPath(), file.getName(), "image/png"});
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * The phone's clock, for the start command and every test (robolectric.properties):
     * SystemClock.sleep off the main thread blocks that thread as on a phone. Robolectric's clock
     * moves time on instead, so a background loop that sleeps (the connect-mode check every 2 s)
     * would run the clock ahead and fire every timeout at once.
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
