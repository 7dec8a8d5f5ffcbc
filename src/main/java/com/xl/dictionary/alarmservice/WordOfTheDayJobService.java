/*
 * A JobScheduler job that posts a word-of-the-day notification, but only when it fires at the
 * configured hour and minute while the static isAppOnTop flag is false. In that case onStartJob
 * stores its JobParameters and starts NotificationTask. The task picks a random word from the
 * database, saves its id and text to preferences, and notifies with the word capitalized. The task
 * then hands the stored parameters back to jobFinished. At any other time onStartJob returns
 * false, which ends the job at once.
 */
package com.xl.dictionary.alarmservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.app.AppConstants;
import com.xl.dictionary.model.db.DictionaryDAO;
import com.xl.dictionary.model.vo.DefinitionVO;
import com.xl.dictionary.model.vo.WordVO;
import com.xl.dictionary.utils.AppPreferenceManager;
import com.xl.dictionary.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class WordOfTheDayJobService extends JobService {

    public static boolean isAppOnTop = false;
    /**
     * Written in onStartJob before the task starts, and read by the task's finally block to end
     * this job.
     */
    private JobParameters mJobParameters;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Calendar firingCal = Calendar.getInstance();
        firingCal.setTimeInMillis(System.currentTimeMillis());

        // Notify only at 07:00 while the app is not in the foreground
        if (!isAppOnTop && firingCal.get(Calendar.HOUR_OF_DAY) == AppConstants.NOTIFICATION_HOUR && firingCal.get(Calendar.MINUTE) == AppConstants.NOTIFICATION_MINUTE) {
            mJobParameters = jobParameters;
            NotificationTask notificationTask = new NotificationTask();
            notificationTask.execute();
            // Returning true tells JobScheduler that work continues after this method returns,
            // until the task calls jobFinished.
            return true;
        }

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters)
    {
        // Returning false asks JobScheduler not to retry when it stops the job early.
        return false;
    }

    /**
     * Runs the database reads and posts the notification off the main thread. All exceptions are
     * printed and swallowed, and the job is finished either way.
     */
    public class NotificationTask extends AsyncTask<Void, Void, Void> {

        private NotificationTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                DictionaryDAO dictionaryDAO = DictionaryDAO.getInstance(WordOfTheDayJobService.this);
                // Returning early when there is no word, or no definition, still runs the finally
                // block, so jobFinished is called on every path.
                WordVO wordVO = dictionaryDAO.getRandomWords();

                if (wordVO == null) {
                    return null;
                }

                // The word is saved before its definitions are checked. A word with no definition
                // is therefore still stored, even though no notification follows.
                updateSharedPref(wordVO);

                ArrayList<DefinitionVO> definitionVOArrayList = dictionaryDAO.getDescription(wordVO);
                DefinitionVO definitionVO = null;

                if (definitionVOArrayList.size() > 0) {
                    definitionVO = definitionVOArrayList.get(0);
                }

                if (definitionVO == null) {
                    return null;
                }

                StringBuilder wordStr = new StringBuilder();

                // "apple" becomes "Apple", and a one-letter word is only uppercased. An empty word
                // throws at charAt(0), and the outer catch prints the exception.
                wordStr.append(String.valueOf(wordVO.word.charAt(0)).toUpperCase());
                if (wordVO.word.length() > 1) {
                    wordStr.append(wordVO.word.substring(1));
                }

                int smallIcon = R.mipmap.ic_launcher_round;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    smallIcon = R.drawable.ic_notification_white;
                }

                // Tapping opens MainActivity with its declared parent activities beneath it in the
                // back stack. CLEAR_TOP removes any activities above an existing MainActivity.
                Intent intent = new Intent(WordOfTheDayJobService.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(WordOfTheDayJobService.this);
                stackBuilder.addParentStack(MainActivity.class);
                stackBuilder.addNextIntent(intent);


                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


                String CHANNEL_ID = "default";

                // From Android O on, a notification needs a channel. Creating the "default"
                // channel again on each run is allowed and does not add a second channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_NAME = getString(R.string.channel_name);

                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                            CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                    mChannel.setLightColor(Color.GREEN);
                    mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                    try {
                        notificationManager.createNotificationChannel(mChannel);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // With request code 0 and FLAG_UPDATE_CURRENT, the same PendingIntent is reused
                // across runs and its intent is updated in place.
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(WordOfTheDayJobService.this, CHANNEL_ID)
                        .setContentTitle(getString(R.string.word_of_the_day))
                        .setContentText(wordStr.toString())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setSmallIcon(smallIcon)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent);

                // Notification id 0 is used every time, so a new word replaces a notification
                // still on screen.
                notificationManager.notify(0, builder.build());

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // false means the job is not rescheduled. Because this is in finally, it runs
                // after exceptions and early returns alike.
                jobFinished(mJobParameters, false);
            }

            return null;
        }

        private void updateSharedPref(WordVO wordVO) {
            AppPreferenceManager.putInt(WordOfTheDayJobService.this, AppPreferenceManager.PRF_ID, wordVO.id);
            AppPreferenceManager.putString(WordOfTheDayJobService.this, AppPreferenceManager.PRF_WORD, wordVO.word);
        }
    }
}
