/*
 * Reacts to any broadcast it receives, without checking the intent's action, by starting the
 * word-of-the-day check. On Lollipop and later it schedules WordOfTheDayJobService through
 * JobScheduler. On older versions it starts WordOfTheDayService directly.
 */
package com.xl.dictionary.alarmservice;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class ScheduleReceiver extends BroadcastReceiver {

    public static final String ACTION_PULSE_SERVER_ALARM = "com.xl.dictionary.ACTION_PULSE_SERVER_ALARM";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Scheduling again with id 0 replaces any pending job with that id.
            final int JOB_ID = 0;
            ComponentName name = new ComponentName(context, WordOfTheDayJobService.class);
            JobInfo jobInfo;
            JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, name);
            // The job can run no sooner than 1 s after scheduling and must run within 30 s,
            // whatever the device's other constraints.
            builder.setMinimumLatency(1000);
            builder.setOverrideDeadline(30 * 1000);

            // Looked up by name, which works from Lollipop on.
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // If the scheduler service is unavailable, nothing is scheduled, but the log line
            // below is still written.
            if (jobScheduler != null) {
                jobInfo = builder.build();
                jobScheduler.schedule(jobInfo);
            }

            Log.d("ScheduleReceiver", "Job Services Initiated");
        } else {
            Log.d("ScheduleReceiver", System.currentTimeMillis() + "  Receiver called");
            // On older versions the service itself does the time check and the notification.
            context.startService(new Intent(context, WordOfTheDayService.class));
        }
    }
}
