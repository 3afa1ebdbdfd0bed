/*
 * Reopens the app from a notification. When it is the root of its task, it starts WelcomeActivity
 * in a new task with a second WelcomeActivity on top that carries this intent's extras. It then
 * always finishes itself.
 */
package com.qx.shootingplus.ui.setting.fw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qx.shootingplus.ui.WelcomeActivity;

public class NotificationActivity extends Activity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If other activities already exist in the task, it only finishes and leaves the current
        // screen in front.
        if (isTaskRoot()) {
            Intent[] intentArr = new Intent[2];
            Intent intent =  new Intent(this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentArr[0] = intent;
            Intent intent2 =  new Intent(this, WelcomeActivity.class);
            intent2.putExtras(getIntent().getExtras());
            intentArr[1] = intent2;
            startActivities(intentArr);
        }
        finish();
    }
}
