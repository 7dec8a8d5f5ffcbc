package com.xl.dictionary.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.xl.dictionary.TestSupport;
import com.xl.dictionary.utils.AppPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void firstStartCopiesTheDictionaryAndOpensTheMainScreenLaterStartsSkipTheCopy() throws Exception {
        final SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        final File db = splash.getDatabasePath("dictionary.db");
        TestSupport.waitFor(() -> AppPreferenceManager.getBoolean(splash, "db_copied"));
        assertTrue(db.length() > 1000000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.mFragmentContainer.getVisibility());

        db.setLastModified(1000L);
        SplashScreenActivity again = Robolectric.setupActivity(SplashScreenActivity.class);
        assertEquals(View.VISIBLE, again.mProgressBar.getVisibility());
        assertEquals(View.GONE, again.mExtractInfoLayout.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1000L, db.lastModified());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
