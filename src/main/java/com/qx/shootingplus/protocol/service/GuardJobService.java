/*
 * Keeps the Bluetooth service alive through JobScheduler. Each start command posts a foreground
 * notification, starts MyBluetoothService and schedules a 30-second job. onStartJob and onStopJob
 * only post the notification again and start MyBluetoothService again. Both return false, so no
 * job work is kept running or retried from here.
 */
package com.qx.shootingplus.protocol.service;

import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;

public class GuardJobService extends JobService {
    /**
     * Uses channel "2", which is not created here, so that channel must already exist. Foreground
     * id 13691 is the same on every call, so repeated calls update one notification.
     */
    public void startForegroundNotification(Context context) {
        Notification.Builder builder = new Notification.Builder(MyApplication.instance).setSmallIcon(R.mipmap.icon_no_data);
        builder.setChannelId("2");

        startForeground(13691, builder.build());
        startService(new Intent(context, MyBluetoothService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("service", "GuardJobService--onCreate");
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        startForegroundNotification(GuardJobService.this);
        Log.e("service", "GuardJobService--onStartJob");
        // False tells JobScheduler the work is already done, so no wakelock is held for this job.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("service", "GuardJobService--onStartCommand");

        startForegroundNotification(GuardJobService.this);
        JobScheduler mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job id is the start id, so scheduling again with an id already in use replaces that
        // pending job.
        JobInfo.Builder builder = new JobInfo.Builder(startId,
                new ComponentName(getPackageName(), MyBluetoothService.class.getName()));
        builder.setMinimumLatency(30 * 1000) ;// 设置工作执行任务的最小延迟时间
        // With the minimum latency and the deadline both at 30 s, the job becomes due at 30 s. The
        // deadline lets it run even if the charging and network constraints are not yet met.
        builder.setOverrideDeadline(30 * 1000) ;// 设置执行工作任务的截止时间。
        builder.setMinimumLatency(30 * 1000) ;// 设置延迟时间
        builder.setBackoffCriteria(30 * 1000, JobInfo.BACKOFF_POLICY_LINEAR) ;// 设置退避/重试策略
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setRequiresCharging(true);
        mJobScheduler.schedule(builder.build());
        return START_STICKY;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        startForegroundNotification(GuardJobService.this);

        Log.e("service", "GuardJobService--onStopJob");
        // False means JobScheduler will not reschedule this job after it is stopped.
        return false;
    }
}
