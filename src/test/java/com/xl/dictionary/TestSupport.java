package com.xl.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xl.common.ads.AdMob;
import com.xl.dictionary.app.AppConstants;
import com.xl.dictionary.model.db.DBManager;
import com.xl.dictionary.view.activity.AppBaseActivity;
import com.xl.dictionary.view.activity.MainActivity;
import com.xl.libs.ads.AdManager;
import com.xl.libs.iap.IAPManager;

import org.robolectric.Robolectric;
import wikipedia.WikipediaServer;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the app keeps its databases and state in statics, which outlive one test's app.
 */
public class TestSupport {

    private static final String[][] STATICS = {
            {"com.xl.dictionary.model.db.DictionaryDAO", "daoInstance"},
            {"com.xl.dictionary.model.db.BookmarkDAO", "daoInstance"},
            {"com.xl.dictionary.model.db.DBBookmarkManager", "_dbBookmarkManager"},
            {"com.xl.dictionary.model.db.DBManager", "_dbManager"},
            {"com.xl.dictionary.model.db.WordOfTheDayDAO", "instance"},
            {"com.xl.dictionary.model.MainProxy", "instance"},
            {"com.xl.dictionary.app.AppManager", "textToSpeech"},
            {"androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance"},
    };

    /** Forgets the statics of the previous test's app. */
    public static void reset() throws Exception {
        for (String[] s : STATICS) {
            Field field = Class.forName(s[0]).getDeclaredField(s[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field restored = AppBaseActivity.class.getDeclaredField("isRestored");
        restored.setAccessible(true);
        restored.set(null, false);
        AppConstants.isPurchased = false;
        IAPManager.clearPurchasedForTest();
        AdManager.onDestroy();
        AdManager.setAdTypeForTest(0);
        AdMob.setListener(null);
        WikipediaServer.start();
    }


    /** Copies the bundled dictionary as the splash screen does on a first start. */
    public static void installDictionary() throws Exception {
        reset();
        new DBManager(RuntimeEnvironment.getApplication()).createDataBase();
    }

    /** Starts the main screen on an installed dictionary, as the splash screen leaves it. */
    public static MainActivity startMain() throws Exception {
        installDictionary();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Types into the search field and taps the first listed word. */
    public static void lookUp(MainActivity main, String word) {
        main.mAppTitle.performClick();
        main.mSearchWordInDropdown.setText(word);
        shadowOf(main.mWordListView).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, letting background threads finish. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
