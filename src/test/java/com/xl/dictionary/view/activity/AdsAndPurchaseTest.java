/*
 * Checks ads and the remove-ads purchase across screens: the banner on each activity, the purchase
 * dialog and the store's answer, a purchase found when MainActivity starts, the interstitial after
 * the fifth new word, and the interstitial on back. The tests steer AdManager and IAPManager
 * through their test hooks and TestSupport, and read dialogs back through Robolectric shadows.
 */
package com.xl.dictionary.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.TestSupport;
import com.xl.dictionary.app.AppConstants;
import com.xl.dictionary.utils.AppPreferenceManager;
import com.xl.libs.ads.AdManager;
import com.xl.libs.iap.IAPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPurchaseTest {

    /**
     * The banner lives in the ad library's ad_container. In these tests its first child is an
     * ImageView for the plain banner and a TextView for the native banner.
     */
    private static ViewGroup adContainer(android.app.Activity activity) {
        return activity.findViewById(com.xl.libs.ads.R.id.ad_container);
    }

    @Test
    public void removeAdsAsksTheStoreWhichAnswersUnpaidSoTheBannerStays() throws Exception {
        MainActivity main = TestSupport.startMain();
        assertTrue(adContainer(main).getChildAt(0) instanceof ImageView);
        // The drawer menu opens the remove-ads dialog, and its positive button starts the
        // purchase.
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_remove_ads, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove ads", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store's answer arrives on the main looper, so the queue must run before the failure
        // dialog can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchase failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The request went to the app's SKU even though the answer was unpaid. isPurchased stays
        // false, so the banner stays visible.
        assertEquals(AppConstants.SKU.getSku(), IAPManager.getInstance().getRequestedSKU());
        assertFalse(AppConstants.isPurchased);
        assertEquals(View.VISIBLE, adContainer(main).getVisibility());
    }

    @Test
    public void aPurchaseFoundOnResumeRemovesTheAdsAndAnUnpaidAnswerClearsIt() throws Exception {
        TestSupport.installDictionary();
        // The SKU is marked owned before the activity is built, so the purchase is found during
        // startup. The banner container is hidden and emptied, the purchased flag is saved, and
        // the ad library is never initialized.
        IAPManager.setPurchasedForTest(AppConstants.SKU);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, adContainer(main).getVisibility());
        assertEquals(0, adContainer(main).getChildCount());
        assertTrue(AppPreferenceManager.getBoolean(main, AppPreferenceManager.APP_PURCHASED));
        assertFalse(AdManager.isInitialized());

        // After reset, a new MainActivity reads the saved flag as false and shows the banner
        // again.
        TestSupport.reset();
        MainActivity unpaid = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(AppPreferenceManager.getBoolean(unpaid, AppPreferenceManager.APP_PURCHASED));
        assertEquals(View.VISIBLE, adContainer(unpaid).getVisibility());
    }

    @Test
    public void bannersShowOnEveryScreenAndTheNativeBannerWhenItsTypeIsChosen() throws Exception {
        TestSupport.startMain();
        BookmarkActivity bookmarks = Robolectric.setupActivity(BookmarkActivity.class);
        assertTrue(adContainer(bookmarks).getChildAt(0) instanceof ImageView);
        Intent search = new Intent().putExtra(WikipediaSearchActivity.SEARCH_TEXT, "dog");
        WikipediaSearchActivity wiki = Robolectric.buildActivity(WikipediaSearchActivity.class, search).setup().get();
        assertTrue(adContainer(wiki).getChildAt(0) instanceof ImageView);

        // Ad type 1 selects the native banner, whose first child is a TextView reading "Ad".
        AdManager.setAdTypeForTest(1);
        BookmarkActivity nativeBanner = Robolectric.setupActivity(BookmarkActivity.class);
        assertEquals("Ad", ((TextView) adContainer(nativeBanner).getChildAt(0)).getText().toString());
    }

    @Test
    public void everyFifthNewWordShowsAnInterstitial() throws Exception {
        MainActivity main = TestSupport.startMain();
        // Five different words are followed by a repeat of the first, and only the fifth lookup
        // may show a dialog.
        String[] words = {"ant", "bee", "cow", "doe", "elk", "ant"};
        for (int i = 0; i < words.length; i++) {
            TestSupport.lookUp(main, words[i]);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertEquals("after word " + (i + 1), i == 4, shown != null && shown.isShowing());
            // Any dialog shown is dismissed and the shadow's record cleared, so each later lookup
            // is judged on its own.
            if (shown != null) {
                shown.dismiss();
                ShadowDialog.reset();
            }
        }
    }

    @Test
    public void backWithNothingOpenShowsTheExitInterstitial() throws Exception {
        MainActivity main = TestSupport.startMain();
        main.onBackPressed();
        // The looper is advanced by one second before the dialog is checked. The activity must
        // still be open while the ad shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        assertFalse(main.isFinishing());
    }
}
