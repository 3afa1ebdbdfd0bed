/*
 * Runs a foreground service that, on creation, posts a minimum-importance notification, goes to
 * the foreground and submits one connect-mode check task to a shared six-thread pool. The task is
 * given this service, and the public flags and static fields are its shared state. onDestroy
 * clears `started`, the static instance and the static adapter, and removes the notification.
 * Because onStartCommand returns START_STICKY, a restarted service runs onCreate again and submits
 * a new task.
 */
package com.qx.shootingplus.protocol.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.qx.shootingplusv5application.R;

import app.dispatch3.CallbackDispatcher;
import app.dispatch3.DeviceUtils;

import app.tutorial2.TaskRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Foreground service that starts the connect-mode check task once on creation; onDestroy ends
 * that task and clears the static instance and the static adapter.
 */
public class CheckConnectModeService extends Service {

    /**
     * Set in onCreate and cleared in onDestroy, so null means no live service; volatile so other
     * threads see the change right away.
     */
    public static volatile CheckConnectModeService instance = null;

    public CheckConnectModeService() {

    }

    public boolean pending = false;
    /**
     * Set true just before the task is submitted and false in onDestroy.
     */
    public boolean started = false;
    public boolean running = false;
    /**
     * Static, so it outlives any one service instance; onDestroy resets it to null.
     */
    public static BluetoothAdapter bluetoothAdapter = null;

    /**
     * Creates the shared dispatcher lazily with double-checked locking, then submits the check
     * task. Each call submits another task.
     */
    public void startCheckTask() {
        started = true;
        // 懒加载共享线程池，并在其中执行检测任务
        if (CallbackDispatcher.instance == null) {
            // The lock plus the second null check stop two racing threads from each building a
            // dispatcher and replacing the other's pool.
            synchronized (CallbackDispatcher.class) {
                if (CallbackDispatcher.instance == null) {
                    CallbackDispatcher dispatcher = new CallbackDispatcher(0);
                    dispatcher.executor = Executors.newFixedThreadPool(6);
                    CallbackDispatcher.instance = dispatcher;
                }
            }
        }
        CallbackDispatcher.instance.executor.execute(new TaskRunnable(6, CheckConnectModeService.this));
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("定时任务", "CheckConnectModeService: onCreate");
        instance = this;

        //创建服务用通知
        // 创建NotificationChannel
        NotificationChannel mChannel = new NotificationChannel("channelId", "channelName", NotificationManager.IMPORTANCE_MIN);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);

        Notification.Builder builder = new Notification.Builder(this).setSmallIcon(R.mipmap.icon_no_data);
        builder.setChannelId("channelId");
        // startForeground must come soon after a foreground start, so the notification is posted
        // before the check task is queued.
        this.startForeground(1, builder.build());
        startCheckTask();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and starts the task again.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ends the check task's polling loop
        started = false;
        CheckConnectModeService.instance = null;
        stopForeground(true);//停止前台服务--参数：表示是否移除之前的通知
        if (bluetoothAdapter == null) {
            int level = DeviceUtils.debugLevel;
        } else {
            bluetoothAdapter = null;
        }

    }
}
