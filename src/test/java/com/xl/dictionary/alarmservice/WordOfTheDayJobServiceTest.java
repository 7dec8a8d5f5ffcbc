/*
 * Drives the word-of-the-day chain under Robolectric. CommonUtils.createAlarm schedules a daily
 * alarm, firing it queues WordOfTheDayJobService, and the job at 7:00 posts a notification whose
 * tap opens MainActivity on that word. The second test checks that the job posts nothing one
 * minute later or while the app is on top. Each test starts from a freshly installed dictionary
 * with the statics reset.
 */
package com.xl.dictionary.alarmservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.xl.dictionary.TestSupport;
import com.xl.dictionary.utils.AppPreferenceManager;
import com.xl.dictionary.utils.CommonUtils;
import com.xl.dictionary.view.activity.MainActivity;
import com.xl.dictionary.view.fragments.WordOfTheDayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
// Instrumented, the job reads the host's clock, which the tests set.
@Config(instrumentedPackages = "com.xl.dictionary.alarmservice")
public class WordOfTheDayJobServiceTest {

    private Context app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        TestSupport.installDictionary();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The flag is static, so a value left by the previous test would suppress the
        // notification.
        WordOfTheDayJobService.isAppOnTop = false;
    }

    private static void setClock(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // The seconds are fixed at 10 so the time falls inside the chosen minute; the milliseconds
        // keep their current value.
        calendar.set(Calendar.SECOND, 10);
        SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
    }

    private WordOfTheDayJobService runJob(boolean working) throws Exception {
        WordOfTheDayJobService service = Robolectric.buildService(WordOfTheDayJobService.class).create().get();
        // The expected return value says whether the job goes on working in the background; the
        // sleep and the idle let that work reach the main thread.
        assertEquals(working, service.onStartJob(null));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void theDailyAlarmRunsTheJobWhichNotifiesTheDaysWordAt7() throws Exception {
        setClock(6, 0);
        CommonUtils.createAlarm(app);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // At 6:00 the alarm must first fire at 7:00 and then repeat every day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // Sending the alarm's PendingIntent must leave the word job first among the pending jobs.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(WordOfTheDayJobService.class.getName(), job.getService().getClassName());

        setClock(7, 0);
        WordOfTheDayJobService service = runJob(true);
        // Both waits are needed because the notification is posted from background work and the
        // job reports that it has finished separately.
        TestSupport.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        TestSupport.waitFor(() -> shadowOf(service).getIsJobFinished());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        String word = AppPreferenceManager.getString(app, AppPreferenceManager.PRF_WORD);
        assertEquals("Word of the day", shadowOf(notification).getContentTitle().toString());
        // The text is the stored word with its first letter upper-cased; for example, apple
        // becomes Apple.
        assertEquals(word.substring(0, 1).toUpperCase() + word.substring(1), shadowOf(notification).getContentText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Launching MainActivity with the notification's saved intent must open the
        // word-of-the-day fragment, listing only that word.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        WordOfTheDayFragment fragment = (WordOfTheDayFragment) main.getSupportFragmentManager().findFragmentById(com.xl.apps.offline.dictionary.R.id.fragment_holder);
        assertEquals(word, fragment.mWordOfTheDayViewModel.getData().get(0).getWordVO().word);
        assertEquals(1, fragment.mWordOfTheDayViewModel.getData().size());
    }

    @Test
    public void theJobPostsNothingAtAnotherMinuteOrWithTheAppOnTop() throws Exception {
        setClock(7, 1);
        // At 7:01 the job declines at once, and at 7:00 with the app on top it declines too.
        runJob(false);
        setClock(7, 0);
        WordOfTheDayJobService.isAppOnTop = true;
        runJob(false);
        // This extra wait lets any late background post show up before the empty check.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // The stored id stays at its default of 0, so neither run stored an id.
        assertEquals(0, AppPreferenceManager.getInt(app, AppPreferenceManager.PRF_ID, 0));
    }
}
