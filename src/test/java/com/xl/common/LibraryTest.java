/*
 * Robolectric tests for the shared helpers: the AdMob wrapper's interstitial and banner, the
 * ordering of root views for views wrapped in sessions, and CommonUtil's market URL, font,
 * package, download and bitmap helpers.
 */
package com.xl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.iab.omid.library.mopub.adsession.a;
import com.iab.omid.library.mopub.c.c_2;
import com.xl.common.ads.AdMob;
import com.xl.dictionary.TestSupport;
import com.xl.libs.ads.admob.AdMobKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void adMobShowsEachLoadedInterstitialOnceAndItsBanner() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdMobKey key = new AdMobKey();
        key.setAdMobBannerKey("banner");
        key.setAdMobInterstitialKey("interstitial");
        // Clears any listener that an earlier test left on the static AdMob state.
        AdMob.setListener(null);
        AdMob.init(activity, key);
        AdMob.loadInterstitialAd(activity);
        assertTrue(AdMob.isReady());
        // Showing twice must display only one dialog, and once that dialog is dismissed the
        // interstitial must no longer be ready.
        AdMob.showInterstitialAd(activity);
        AdMob.showInterstitialAd(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdMob.isReady());

        FrameLayout container = new FrameLayout(activity);
        // A placeholder child that showBanner is expected to replace, leaving only the visible
        // AdView.
        container.addView(new View(activity));
        AdMob.showBanner(activity, container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, ((AdView) container.getChildAt(0)).getVisibility());
    }

    @Test
    public void rootViewsAreListedOnceInAscendingZThenSessionOrder() {
        List<View> roots = new ArrayList<>();
        List<View> tracked = new ArrayList<>();
        // The decor views get Z 2, 1 and 1, so the two roots at Z 1 tie and must keep the order in
        // which they were first registered.
        float[] z = {2f, 1f, 1f};
        for (float order : z) {
            Activity activity = Robolectric.setupActivity(Activity.class);
            FrameLayout content = new FrameLayout(activity);
            View first = new View(activity);
            content.addView(first);
            activity.setContentView(content);
            activity.getWindow().getDecorView().setZ(order);
            roots.add(activity.getWindow().getDecorView());
            tracked.add(first);
        }
        Activity other = Robolectric.setupActivity(Activity.class);
        List<a> sessions = new ArrayList<>();
        // Five registrations: the first view and the root of activity 0 name the same root twice,
        // and the view of the other activity is never added to a layout; the expected list holds
        // each of the three roots once.
        for (View view : new View[]{tracked.get(0), tracked.get(1), tracked.get(0).getRootView(), tracked.get(2),
                new View(other)}) {
            a session = new a(view);
            sessions.add(session);
            com.iab.omid.library.mopub.b.a.a().add(session);
        }
        try {
            assertEquals(List.of(roots.get(1), roots.get(2), roots.get(0)), new c_2(null).a());
        } finally {
            for (a session : sessions) {
                com.iab.omid.library.mopub.b.a.a().remove(session);
            }
        }
    }

    @Test
    public void theCommonHelpersWork() throws Exception {
        TestSupport.reset();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("market://details?id=com.xl.apps.offline.dictionary", CommonUtil.getMarketUrl(context));
        assertEquals("market://details?id=x.y", CommonUtil.getMarketUrl("x.y"));
        assertNotSame(Typeface.DEFAULT, CommonUtil.getTypeFace(context, "fonts/Roboto-Light.ttf"));
        assertEquals(Typeface.DEFAULT, CommonUtil.getTypeFace(context, "fonts/missing.ttf"));
        assertTrue(CommonUtil.isAppInstalled(context, context.getPackageName()));
        assertFalse(CommonUtil.isAppInstalled(context, "com.example.absent"));
        // The download helper returns the response body as a string, and null for a page that does
        // not exist.
        assertEquals("[\"zzz\",[],[],[]]", CommonUtil.loadStringFromURL("http://en.wikipedia.org/w/api.php?action=opensearch&search=zzz&format=json"));
        assertNull(CommonUtil.loadStringFromURL("http://en.wikipedia.org/missing"));

        // Scaling ignores the 2:1 aspect ratio of the 200 by 100 source and yields exactly the
        // requested 50 by 80.
        Bitmap scaled = CommonUtil.scaleBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 50, 80);
        assertEquals(50, scaled.getWidth());
        assertEquals(80, scaled.getHeight());
    }
}
