/*
 * Gathers static Android helpers for the dictionary screens: showing and hiding the soft keyboard,
 * scheduling a daily broadcast to ScheduleReceiver, saving a word of the day through
 * WordOfTheDayDAO, and opening store, policy and share screens. The store and share helpers pick
 * their target from AppConstants.PLATFORM, so each build opens one store family. Most helpers
 * catch failures and only print, drop or redirect them, so callers get no signal when an intent
 * has no handler.
 */
package com.xl.dictionary.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.alarmservice.ScheduleReceiver;
import com.xl.dictionary.app.AppConstants;
import com.xl.dictionary.model.db.WordOfTheDayDAO;
import com.xl.dictionary.model.vo.WordVO;
import com.xl.libs.ads.enums.Platform;

import java.util.Calendar;

/**
 * Common Utils.
 */
public class CommonUtils {

    public static void ShowSoftKeyboard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Because this toggles, a call while the keyboard is already shown hides it instead.
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.toggleSoftInputFromWindow(
                view.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so repeat calls replace
     * the alarm instead of adding another. Only hour and minute are set: a call at 09:15:42 gives
     * a first trigger of 07:00:42 tomorrow, since 07:00:42 today is already past.
     * RTC does not wake the device, and the inexact timing lets the system shift each daily run.
     */
    public static void createAlarm(Context context) {
        try {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, ScheduleReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, AppConstants.NOTIFICATION_HOUR);
            calendar.set(Calendar.MINUTE, AppConstants.NOTIFICATION_MINUTE);
            // Strict less-than keeps a target equal to the current instant on today.
            if (calendar.getTimeInMillis() < System.currentTimeMillis())
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // After the first trigger the alarm repeats at a one-day interval. A failure, such as
            // a missing service, is only printed.
            alarmManager.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void hideSoftKeyBoard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's own window token, whereas ShowSoftKeyboard uses the application window
        // token.
        IBinder binder = view.getWindowToken();
        imm.hideSoftInputFromWindow(binder, 0);
    }

    public static void insertWordOfTheDay(Context context, WordVO wordVO) {
        try {
            WordOfTheDayDAO wordOfTheDayDAO = WordOfTheDayDAO.getInstance(context);
            // The second argument is passed as null. Any failure in getting the DAO or inserting
            // is printed and swallowed, so the caller cannot tell whether the word was stored.
            wordOfTheDayDAO.insertWordOfTheDay(wordVO, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void listOurAppsInGooglePlay(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Sample Publisher"));
            // The market scheme needs a store app to handle it. When none is installed, the catch
            // falls back to rateUs, which tries the platform's own store page and only prints if
            // that also fails.
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            rateUs(context);
        }
    }

    public static void privacyPolicy(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.publisher.example/privacy/Generic.html"));
            // Needs an app that can open the web link; a missing browser or any other failure is
            // only printed.
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Open App in marketplace.
     */
    public static void rateUs(Context mContext) {
        // The store scheme depends on the build platform, and the running package name is
        // appended. A missing store app is only logged.
        String url = "market://details?id=";
        if (AppConstants.PLATFORM == Platform.AMAZON) {
            url = "amzn://apps/android?p=";
        } else if (AppConstants.PLATFORM == Platform.SAMSUNG) {
            url = "samsungapps://productId=";
        }
        // The package name of the running app is appended straight after the chosen prefix.
        final String appPackageName = mContext.getPackageName();
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    public static void shareApp(Context ctx) {
        try {
            Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=com.xl.apps.offline.dictionary");
            Uri uri2 = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.xl.apps.offline.dictionary");


            // The link stays on the Google Play listing unless the build is for Amazon. A Samsung
            // build still shares the Play link, unlike rateUs.
            Uri uri = uri1;
            if (AppConstants.PLATFORM == Platform.AMAZON) {
                uri = uri2;
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.app_name));
            // The text is a leading newline, the share message and a blank line, then the store
            // link, so the link sits alone at the end of the shared text.
            String share_body = "\n" + ctx.getString(R.string.share_app_message) + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, share_body + uri + "\n\n");
            // createChooser asks the user to pick a target app each time. Any failure, including
            // no app for plain text, is dropped silently.
            ctx.startActivity(Intent.createChooser(sharingIntent, ctx.getString(R.string.share_app_title)));
        } catch (Exception ex) {

        }
    }

    public static void shareDefinition(Context ctx, String definition) {
        try {
            Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=com.xl.apps.offline.dictionary");
            Uri uri2 = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.xl.apps.offline.dictionary");

            Uri uri = uri1;
            if (AppConstants.PLATFORM == Platform.AMAZON) {
                uri = uri2;
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.app_name));
            // The definition comes first, separated from the share message by extra blank lines. A
            // null definition is added as the text "null".
            String share_body = "\n" + definition + "\n\n" + "\n" + ctx.getString(R.string.share_app_message) + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, share_body + uri + "\n\n");
            ctx.startActivity(Intent.createChooser(sharingIntent, ctx.getString(R.string.share_app_title)));
        } catch (Exception ex) {

        }
    }
}
