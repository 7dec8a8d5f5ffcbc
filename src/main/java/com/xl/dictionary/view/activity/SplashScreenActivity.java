/*
 * Prepares the dictionary database on first launch and then hands off to MainActivity. onCreate
 * picks one of three paths. If the old database file exists, it is deleted and the asset copy runs
 * with the extraction message shown. If the new file exists and the copied flag is set, the main
 * screen opens after two seconds. Otherwise the copy runs with the default views. The copy runs in
 * UpdateDatabase on a worker thread and records any failure in isCopyDbFailed, which onPostExecute
 * reads to either save the preference flags and move on or show a closing dialog.
 */
package com.xl.dictionary.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.alarmservice.WordOfTheDayJobService;
import com.xl.dictionary.alarmservice.WordOfTheDayService;
import com.xl.dictionary.utils.AppPreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class SplashScreenActivity extends Activity {
  public final String TAG = "SPLASH SCREEN";
  private final String OLD_DATABASE = "dictionary.sqlite";
  /**
   * Set in onCreate to the app's databases folder with a trailing slash, so checkDBExists can
   * append the file name. It is null until then.
   */
  public String DATABASE_PATH = null;
  @BindView(R.id.info_view) public LinearLayout mExtractInfoLayout;
  @BindView(R.id.text_extract_title) public TextView mTextExtractTitle;
  @BindView(R.id.progress_bar_circular) public ProgressBar mProgressBar;
  /**
   * Written on the worker thread by copyDatabase and read on the main thread in onPostExecute. It
   * starts as false, so a copy that raises nothing counts as success.
   */
  private boolean isCopyDbFailed;
  /**
   * Builds the path from DATABASE_PATH, so it only gives a meaningful answer after onCreate has
   * assigned that field.
   */
  private Boolean checkDBExists() {
    return new File(DATABASE_PATH + "dictionary.db").exists();
  }

  /**
   * Defaults to false when the key was never written, so a fresh install takes the copy path even
   * if a database file is already present.
   */
  private Boolean checkDbIsCopied() {
    return AppPreferenceManager.getBoolean(this, AppPreferenceManager.IS_DB_COPIED,
        false);
  }

  private void showMainView() {
    // The Handler is created on the main thread, so the switch to MainActivity runs there two
    // seconds later. The finish call takes the splash off the back stack.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
      }
    }, 2000);
  }

  /**
   * Runs on the AsyncTask worker thread. Any copy failure is caught here and recorded in
   * isCopyDbFailed rather than thrown, and the streams are closed either way.
   */
  public void copyDatabase() throws IOException {

    File file;
    OutputStream myOutput = null;
    InputStream myInput = null;
    try {
      file = getDatabasePath("dictionary.db");
      // Creates only the immediate parent folder with mkdir, not any missing ancestors.
      if (file.getParentFile() != null && !file.getParentFile().exists()) {
        file.getParentFile().mkdir();
      }
      Log.d("SplashScreenActivity", "DPath:" + file.getPath());
      // If the file already exists, the output stream opened next truncates it, so a partial copy
      // from an earlier run is overwritten.
      file.createNewFile();

      myOutput = new FileOutputStream(file);
      byte[] buffer = new byte[1024];
      int length;
      myInput = getAssets().open("data/dictionary.db");

      // Copies in 1024-byte chunks until read returns -1. Only the first length bytes of each
      // chunk are written, so a short final read of 300 bytes writes exactly 300.
      while ((length = myInput.read(buffer)) != -1) {
        myOutput.write(buffer, 0, length);
      }
      myInput.close();
      myOutput.close();
    } catch (IOException ex) {
      // The failure is recorded rather than rethrown, so onPostExecute can show the no-space
      // dialog instead of continuing.
      isCopyDbFailed = true;
      Log.e("SplashScreenActivity", ex.getMessage());
    } catch (Exception ex) {
      Log.e("SplashScreenActivity", ex.getMessage());
      isCopyDbFailed = true;
    } finally {
      if (myInput != null) myInput.close();
      if (myOutput != null) myOutput.close();
    }

  }

  /**
   * Copies the named database to sample.db in the external storage root through a channel
   * transfer. It does this only when that root is writable and the source file exists, and it
   * reports no outcome to the caller.
   */
  public void exportDatabse(String databaseName) {
    try {
      File sd = Environment.getExternalStorageDirectory();

      if (sd.canWrite()) {
        String backupDBPath = "sample.db";
        File currentDB = getDatabasePath(databaseName);
        File backupDB = new File(sd, backupDBPath);

        if (currentDB.exists()) {
          FileChannel src = new FileInputStream(currentDB).getChannel();
          FileChannel dst = new FileOutputStream(backupDB).getChannel();
          dst.transferFrom(src, 0, src.size());
          src.close();
          dst.close();
        }
      }
    } catch (Exception e) {

    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_screen);
    ButterKnife.bind(this);
    DATABASE_PATH = this.getFilesDir().getParent() + "/databases/";

    // removing the old database
    File oldDataBase = getDatabasePath(OLD_DATABASE);
    // The legacy file means an upgrade: it is removed and the new database is always copied,
    // whatever the preference flag says.
    if (oldDataBase.exists()) {
      oldDataBase.delete();
      //update the database
      mProgressBar.setVisibility(View.GONE);
      mExtractInfoLayout.setVisibility(View.VISIBLE);
      new UpdateDatabase().execute();
    } else if (checkDBExists() && checkDbIsCopied()) {
      mProgressBar.setVisibility(View.VISIBLE);
      mExtractInfoLayout.setVisibility(View.GONE);
      showMainView();
    } else {
      //update the database
      new UpdateDatabase().execute();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Leaving this screen clears the foreground flag read by the word-of-the-day services.
    WordOfTheDayService.isAppOnTop = false;
    // The job-service flag is only touched on API 21 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      WordOfTheDayJobService.isAppOnTop = false;
    }
  }

  @Override public void onPause() {
    super.onPause();
    WordOfTheDayService.isAppOnTop = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      WordOfTheDayJobService.isAppOnTop = false;
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Marks the app as in the foreground again whenever this screen resumes.
    WordOfTheDayService.isAppOnTop = true;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      WordOfTheDayJobService.isAppOnTop = true;
    }
  }

  public class UpdateDatabase extends AsyncTask<Void, Void, Void> {

    /**
     * The private constructor means only SplashScreenActivity itself can create and run this task.
     */
    private UpdateDatabase() {}

    @Override public void onPreExecute() {
      Log.i(TAG, "Started");
    }

    @Override public Void doInBackground(Void... params) {
      //get the database and write to device

      try {
        // copyDatabase catches its own copy errors into isCopyDbFailed, so this catch only sees
        // exceptions thrown while its finally block closes the streams.
        copyDatabase();
        Log.i(TAG, "Started");
      } catch (Exception e) {
        e.printStackTrace();
      }

      return null;
    }

    @Override public void onPostExecute(Void aVoid) {

      Log.i(TAG, "Finished");
      // Runs on the main thread after doInBackground returns, so the flag is read only once the
      // copy has finished.
      if (!isCopyDbFailed) {
        //putting in preferences
        AppPreferenceManager.putBoolean(SplashScreenActivity.this, AppPreferenceManager.IS_DB_COPIED,
            true);
        // A second preference flag is stored next to the copied marker. Both are written only when
        // the copy succeeded.
        AppPreferenceManager.putBoolean(SplashScreenActivity.this, AppPreferenceManager.CHECK_FIRST_SHOW_COUNT,
            true);
        //moving to main screen
        showMainView();
      } else {
        //show alert message
        showAlertDialog(R.string.no_space_title, R.string.no_space_message);
      }
    }

    @Override public void onProgressUpdate(Void... values) {
      Log.i(TAG, "onProgressUpdate");
    }
  }

  /**
   * Takes string resource ids for the title and message. Pressing OK dismisses the dialog,
   * finishes the activity and then also runs the default back handling.
   */
  public void showAlertDialog(int title, int message) {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(SplashScreenActivity.this);
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton("OK",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog,
              int which) {
            dialog.dismiss();
            finish();
            SplashScreenActivity.super.onBackPressed();
          }
        });
    builder.show();
  }
}
