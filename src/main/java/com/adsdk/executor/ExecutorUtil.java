/*
 * Provides process-wide thread pools and a Handler through SingletonFactory holders, each instance
 * built by its holder's create method. execute2 hands a Runnable to one pool and returns nothing.
 * submit2 sends a Callable to a second pool and returns its Future. The two pools size their core
 * from the same CPU count and differ only in keep-alive time.
 */
package com.adsdk.executor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.lorradex.annotation.ModuleVersion;
import com.adsdk.common.SingletonFactory;
import com.adsdk.device.DeviceUtils;
import com.adsdk.pool.SdkThreadPoolExecutor;
import com.adsdk.thread.NamedThreadFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

/**
 * 全局线程池
 */
@ModuleVersion(version = {0, 1, 988, 21})
public class ExecutorUtil {

    // Read once during class initialisation and never refreshed, so both pools size themselves
    // from the processor count seen at startup.
    public final static int cpuCount;

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
    }

    public static final SingletonFactory.Holder<Executor> executorHolder = new SingletonFactory.Holder<Executor>() {
        @Override
        @SuppressLint("CI_NotAllowInvokeExecutorsMethods")
        public Executor create(Object... s) {
            // Core size is half the CPU count, truncated toward zero: 8 cores give 4, 3 give 1 and
            // a single core gives 0. The SynchronousQueue holds no backlog and the maximum is
            // Integer.MAX_VALUE, so no pool limit is set here, and idle extra threads are kept for
            // 10 seconds.
            return new SdkThreadPoolExecutor(
                    (int) (getCpuCount() * 0.5),
                    Integer.MAX_VALUE,
                    10L,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    new NamedThreadFactory("xecutorUtil$1")
            );
        }
    };
    public static final SingletonFactory.Holder<ExecutorService> serviceHolder = new SingletonFactory.Holder<ExecutorService>() {
        @Override
        @SuppressLint("CI_NotAllowInvokeExecutorsMethods")
        public ExecutorService create(Object... s) {
            // Same sizing as the execute2 pool, but with a 30-second keep-alive.
            return new SdkThreadPoolExecutor(
                    (int) (getCpuCount() * 0.5),
                    Integer.MAX_VALUE,
                    30L,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    new NamedThreadFactory("xecutorUtil$2")
            );
        }
    };

    public static final SingletonFactory.Holder<Handler> handlerHolder = new SingletonFactory.Holder<Handler>() {
        @Override
        public Handler create(Object... s) {
            // The Handler posts to whichever Looper DeviceUtils.getLooper() returns.
            final Looper mainLooper = DeviceUtils.getLooper();
            return new Handler(mainLooper);
        }
    };

    public static Handler getHandler() {
        return handlerHolder.get();
    }

    public static void execute2(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    public static <T> Future<T> submit2(Callable<T> call) {
        return getService().submit(call);
    }

    public static int getCpuCount() {
        return cpuCount;
    }

    private static ExecutorService getService() {
        return serviceHolder.get();
    }

    private static Executor getExecutor() {
        return executorHolder.get();
    }
}
