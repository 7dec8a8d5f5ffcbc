/*
 * Robolectric tests of the splash screen's handling of the bundled dictionary database. On a first
 * start it copies the file into the app's database path, sets the "db_copied" preference and
 * forwards to MainActivity. A later start skips the copy, and the tests also cover export, removal
 * of an older database file and the "Not enough space" alert on a failed copy. Copy completion is
 * detected by polling the preference flag, not by assuming it is done when setup returns.
 */
package com.xl.dictionary.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.xl.dictionary.TestSupport;
import com.xl.dictionary.utils.AppPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the first test can treat its launch as a first start with
        // nothing yet copied.
        TestSupport.reset();
    }

    @Test
    public void firstStartCopiesTheDictionaryAndOpensTheMainScreenLaterStartsSkipTheCopy() throws Exception {
        final SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        final File db = splash.getDatabasePath("dictionary.db");
        // Waits for the flag before checking the file; checking earlier could see a missing or
        // partial copy.
        TestSupport.waitFor(() -> AppPreferenceManager.getBoolean(splash, "db_copied"));
        // Anything over 1,000,000 bytes separates the real dictionary from an empty file.
        assertTrue(db.length() > 1000000);
        // Moves the paused main looper's clock on two seconds so delayed work posted by the splash
        // runs; without it no next activity would be recorded yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds MainActivity from the exact intent the splash started, since Robolectric only
        // records started activities.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.mFragmentContainer.getVisibility());

        // Stamps a known modification time; a second copy would rewrite the file and change it, so
        // the later equality check proves the copy was skipped.
        db.setLastModified(1000L);
        SplashScreenActivity again = Robolectric.setupActivity(SplashScreenActivity.class);
        // On a later start the plain progress bar shows and the extract info layout stays hidden,
        // the reverse of the old-database case.
        assertEquals(View.VISIBLE, again.mProgressBar.getVisibility());
        assertEquals(View.GONE, again.mExtractInfoLayout.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1000L, db.lastModified());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDictionaryCanBeExportedToExternalStorage() throws Exception {
        final SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        TestSupport.waitFor(() -> AppPreferenceManager.getBoolean(splash, "db_copied"));
        splash.exportDatabse("dictionary.db");
        // The test expects the export under the name sample.db at the external storage root, not
        // under the name passed; equal lengths show the whole file was written.
        File exported = new File(Environment.getExternalStorageDirectory(), "sample.db");
        assertTrue(exported.length() > 1000000);
        assertEquals(splash.getDatabasePath("dictionary.db").length(), exported.length());
    }

    @Test
    public void anOldDatabaseIsDeletedAndTheCopyRedoneWithTheInfoLayout() throws Exception {
        // An empty dictionary.sqlite stands for an older database left in the databases folder.
        final File old = RuntimeEnvironment.getApplication().getDatabasePath("dictionary.sqlite");
        // createNewFile fails if the databases folder does not exist yet.
        old.getParentFile().mkdirs();
        old.createNewFile();
        final SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Setup alone must remove the old file, so the deletion happens during create, start or
        // resume.
        assertFalse(old.exists());
        assertEquals(View.VISIBLE, splash.mExtractInfoLayout.getVisibility());
        assertEquals(View.GONE, splash.mProgressBar.getVisibility());
        TestSupport.waitFor(() -> AppPreferenceManager.getBoolean(splash, "db_copied"));
    }

    @Test
    public void aFailedCopyShowsTheNoSpaceAlertAndCloses() throws Exception {
        // A directory sitting at the database file's own path makes writing the copy fail, which
        // forces the failure branch.
        RuntimeEnvironment.getApplication().getDatabasePath("dictionary.db").mkdirs();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // The alert appears only after the copy fails, so the test polls for it.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Not enough space", shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effect is posted to the main looper; idling runs it before the finishing
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // A failed copy must leave the flag unset.
        assertFalse(AppPreferenceManager.getBoolean(splash, "db_copied"));
    }
}
