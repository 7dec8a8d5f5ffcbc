/*
 * A started Service that does the same word-of-the-day work as the job version, for devices below
 * Lollipop. onStartCommand posts only at the configured hour and minute while the static
 * isAppOnTop flag is false. In that case NotificationTask picks a random word, stores it in
 * preferences, posts the notification and stops the service. Otherwise the service stops at once
 * for that start request.
 */
package com.xl.dictionary.alarmservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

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

public class WordOfTheDayService extends Service {

    public static final int NOTIFICATION_ID = 8196;
    public static boolean isAppOnTop = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Calendar firingCal = Calendar.getInstance();
        firingCal.setTimeInMillis(System.currentTimeMillis());

        // Notify only at 07:00 while the app is not in the foreground
        if (!isAppOnTop && firingCal.get(Calendar.HOUR_OF_DAY) == AppConstants.NOTIFICATION_HOUR && firingCal.get(Calendar.MINUTE) == AppConstants.NOTIFICATION_MINUTE) {
            NotificationTask notificationTask = new NotificationTask();
            notificationTask.execute();
        } else {
            // stopSelf(startId) stops the service only if no newer start request has come in since
            // this one.
            stopSelf(startId);
        }
        // START_STICKY asks the system to recreate the service if it is killed. onStartCommand
        // then runs again with a null intent and repeats the time check.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service only supports being started and cannot be bound.
        return null;
    }

    /**
     * Does the database reads and the notification off the main thread. Any exception is printed
     * and dropped, and the service stops either way.
     */
    public class NotificationTask extends AsyncTask<Void, Void, Void> {

        private NotificationTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                DictionaryDAO dictionaryDAO = DictionaryDAO.getInstance(WordOfTheDayService.this);
                // An early return on no word or no definition still reaches the finally block, so
                // the service stops on every path.
                WordVO wordVO = dictionaryDAO.getRandomWords();

                if (wordVO == null) {
                    return null;
                }

                // The id and word are written to preferences even if no definition is found and
                // nothing is posted.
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

                // "river" becomes "River", and a single letter is just uppercased. An empty word
                // throws at charAt(0), which the outer catch prints.
                wordStr.append(String.valueOf(wordVO.word.charAt(0)).toUpperCase());
                if (wordVO.word.length() > 1) {
                    wordStr.append(wordVO.word.substring(1));
                }

                int smallIcon = R.mipmap.ic_launcher_round;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    smallIcon = R.drawable.ic_notification_white;
                }

                // The back stack is built from MainActivity's declared parents, so Back from the
                // opened screen goes to its parent rather than leaving the app.
                Intent intent = new Intent(WordOfTheDayService.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(WordOfTheDayService.this);
                stackBuilder.addParentStack(MainActivity.class);
                stackBuilder.addNextIntent(intent);


                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


                String CHANNEL_ID = "default";

                // Channels exist only from Android O. Re-registering "default" on each run leaves
                // a single channel.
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

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
                // its intent each time.
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(WordOfTheDayService.this, CHANNEL_ID)
                        .setContentTitle(getString(R.string.word_of_the_day))
                        .setContentText(wordStr.toString())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setSmallIcon(smallIcon)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent);

                // The fixed id 0 makes each new word replace the previous notification if it is
                // still showing.
                notificationManager.notify(0, builder.build());

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // stopSelf() without an id stops the service even if a newer start request is
                // pending.
                stopSelf();
            }

            return null;
        }

        /**
         * Stores the chosen word's id and text under the preference keys, overwriting the previous
         * word.
         */
        private void updateSharedPref(WordVO wordVO) {
            AppPreferenceManager.putInt(WordOfTheDayService.this, AppPreferenceManager.PRF_ID, wordVO.id);
            AppPreferenceManager.putString(WordOfTheDayService.this, AppPreferenceManager.PRF_WORD, wordVO.word);
        }
    }
}
