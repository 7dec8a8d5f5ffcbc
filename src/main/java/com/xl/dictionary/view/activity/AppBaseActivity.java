/*
 * A base activity that the dictionary screens extend for theming, speech, ads and in-app purchase.
 * onCreate applies the saved theme. On the first screen, while no shared engine exists, it also
 * launches the text-to-speech data check, and onActivityResult builds the engine in AppManager.
 * startSpeech speaks through that engine, and the end of each utterance is routed back to the
 * screen that spoke last. Each onResume starts billing for unpaid builds, and IAPHandler uses the
 * purchase query to set AppConstants.isPurchased and then either strips the ads or starts them.
 * Subclasses override removeAdContainer, textSpeechEnd and textToSpeechInitialized to react to
 * these events.
 */
package com.xl.dictionary.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.amazon.device.iap.model.UserDataResponse;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.xl.admediation.AdMobNativeBanner;
import com.xl.apps.offline.dictionary.R;
import com.xl.common.ads.AdMob;
import com.xl.dictionary.app.AppConstants;
import com.xl.dictionary.app.AppManager;
import com.xl.dictionary.utils.AppPreferenceManager;
import com.xl.dictionary.utils.FabricLog;
import com.xl.libs.ads.AdManager;
import com.xl.libs.ads.AdsKey;
import com.xl.libs.ads.admob.AdMobKey;
import com.xl.libs.ads.enums.Platform;
import com.xl.libs.ads.offline.OfflineAds;
import com.xl.libs.iap.CommonIAPListener;
import com.xl.libs.iap.IAPManager;
import com.xl.libs.iap.enums.AppStoreMode;
import com.xl.libs.iap.enums.AppStoreType;
import com.xl.libs.iap.enums.Operation;
import com.xl.libs.iap.enums.ProductType;
import com.xl.libs.iap.enums.Response;
import com.xl.libs.iap.play.util.IabHelper;
import com.xl.libs.iap.play.util.IabResult;
import com.xl.libs.iap.vo.AvailableItem;
import com.xl.libs.iap.vo.PurchaseItem;
import com.xl.libs.iap.vo.PurchasedItem;

import java.util.HashMap;

public class AppBaseActivity extends AppCompatActivity {

    private static String TAG = AppBaseActivity.class.getSimpleName();
    /**
     * Request code that links the data check launched in onCreate to the engine-building branch in
     * onActivityResult.
     */
    private int TTS_DATA_CHECK_CODE = 1234;

    /**
     * Static, so it is shared by every screen: it becomes true after the first purchased-list
     * answer, after which later billing setups skip the query and later list answers show restore
     * alerts.
     */
    private static boolean isRestored = false;
    private IabHelper mHelper = null;
    private IAPManager iapManager = IAPManager.getInstance();
    /**
     * Gates the restore-failure alert in onError; OnIabSetupFinished resets it to false on each
     * successful setup.
     */
    private boolean showAlert = false;

    /**
     * Last text given to startSpeech, kept so replaySpeech can say it again; stays empty until the
     * first startSpeech call.
     */
    private String strSpeechText = "";
    /**
     * The screen that last called startSpeech. The shared engine's end callback goes to it.
     */
    private static AppBaseActivity speakingActivity;


    /**
     * Music stream level as a fraction of its maximum, for example 6 of 15 gives 0.4; the float
     * cast keeps the division from truncating to 0.
     */
    public static float getCurrentVolume(Context ctx) {
        AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        return ((float) am.getStreamVolume(AudioManager.STREAM_MUSIC) / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Acts only when isPurchased is already true, so callers set the flag first; it stores
     * "app_purchased", lets the subclass hide its ad view, then tears down both ad managers.
     */
    private void makeAdFreeVersion() {
        if (AppConstants.isPurchased) {
            AppPreferenceManager.putBoolean(this, "app_purchased", true);
            removeAdContainer();
            AdManager.onDestroy();
            AdMobNativeBanner.onDestroy();
        }
    }

    /**
     * Stops the shared engine only while it is speaking; any engine exception is printed so that
     * pausing never fails.
     */
    private void stopSpeech() {
        try {
            if (AppManager.textToSpeech != null && AppManager.textToSpeech.isSpeaking()) {
                AppManager.textToSpeech.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves both string resources and hands off to the String overload, which does the
     * UI-thread work.
     */
    public void alert(int message, int title) {
        alert(getString(message), getString(title));
    }

    /**
     * Configures the ad manager with the platform, dev mode and four local banner-size drawables,
     * then prefetches interstitials; the AdMob interstitial and native banner are set up only on
     * Google Play. It runs from onPurchsedListPresent when no purchase is found.
     */
    public void initAds() {
        AdsKey appKeyInfo = new AdsKey();
        appKeyInfo.setMoPubMobileBannerKey("YOUR_MOPUB_MOBILE_BANNER_KEY");
        appKeyInfo.setMoPubMobileInterstitialKey("YOUR_MOPUB_INTERSTITIAL_KEY");
        appKeyInfo.setMoPubTabletBannerKey("YOUR_MOPUB_TABLET_BANNER_KEY");
        appKeyInfo.setMoPubTabletInterstitialKey("YOUR_MOPUB_INTERSTITIAL_KEY");
        appKeyInfo.setAmazonAdKey("YOUR_AMAZON_AD_KEY");


        AdMobKey admobKeyInfo = new AdMobKey();
        admobKeyInfo.setAdMobAppId("YOUR_ADMOB_APP_ID");
        admobKeyInfo.setAdMobBannerKey("YOUR_ADMOB_BANNER_KEY");
        admobKeyInfo.setAdMobInterstitialKey("YOUR_ADMOB_INTERSTITIAL_KEY");

        AdManager.init(this, AppConstants.PLATFORM.getPlatform(),
                appKeyInfo, admobKeyInfo, AppConstants.DEV_MODE,
                OfflineAds.createOfflineImages(
                        R.drawable.ad_320x50,
                        R.drawable.ad_600x90,
                        R.drawable.ad_1024x50,
                        R.drawable.ad_300x250));

        AdManager.prefetchInterstitialAds(this);

        if (AppConstants.PLATFORM == Platform.GOOGLE_PLAY) {
            AdMob.init(this, admobKeyInfo);

            AdMob.setListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdClosed() {
                    // Dismissing this interstitial tears down the ad and billing managers and then
                    // ends the process, so any screen that shows it also closes the app.
                    super.onAdClosed();
                    try {
                        AdManager.onDestroy();
                        IAPManager.getInstance().onDestroy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    System.exit(0);
                }
            });

            AdMob.loadInterstitialAd(this);

            // ad type 1 uses the native banner
            if (AdManager.getAdType(this) == 1) {
                AdMobNativeBanner.init(this, 5);
            }
        }
    }

    /**
     * The billing manager sees every result first so that purchase flows complete. The engine is
     * then built whatever resultCode the data check returned, and its onInit notifies this
     * activity through textToSpeechInitialized.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        iapManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TTS_DATA_CHECK_CODE) {
            AppManager.textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    textToSpeechInitialized();
                }
            });
            // The listener is attached to the shared engine. Only the id "END", which startSpeech
            // always uses, is forwarded, and it goes to speakingActivity, so the end callback
            // reaches the last screen that spoke rather than the one that built the engine.
            AppManager.textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {

                }

                @Override
                public void onDone(String utteranceId) {
                    if (utteranceId.equals("END")) {
                        speakingActivity.textSpeechEnd();
                    }
                }

                @Override
                public void onError(String utteranceId) {

                }

            });
        }
    }

    /**
     * Hook for subclasses that does nothing here; it is called whenever the app is purchased or is
     * a paid build, so ad views can be hidden.
     */
    public void removeAdContainer() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that inflated views use it; the default 0
        // matches no menu id and falls through to Sky.
        setAppTheme(AppPreferenceManager.getInt(this, AppPreferenceManager.THEME_SELECTED, 0), false);
        super.onCreate(savedInstanceState);
        try {
            // The engine lives statically in AppManager, so only a screen created while it is
            // still null starts the check; the catch covers the case where no installed app
            // handles the check intent.
            if (AppManager.textToSpeech == null) {
                Intent intent = new Intent();
                intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                startActivityForResult(intent, TTS_DATA_CHECK_CODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops speech when the screen leaves the foreground so that it does not keep talking over
        // the next screen.
        stopSpeech();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Billing is set up again on every resume, and each successful setup leads to
        // OnIabSetupFinished in IAPHandler.
        setupIAP();
    }

    public void openWikipediaView(String word) {
        Intent intent = new Intent(this, WikipediaActivity.class);
        // WikipediaActivity reads the word under the extra key "word".
        intent.putExtra("word", word);
        startActivity(intent);
    }

    public void replaySpeech() {
        // Before any startSpeech call this speaks the empty string.
        startSpeech(strSpeechText);
    }

    /**
     * Maps the saved navigation item id to a style, for example R.id.nav_dark gives AppTheme_Dark
     * and logs "Dark". Any other id gives Sky. onCreate passes isLog false, so only explicit theme
     * changes are logged.
     */
    public void setAppTheme(final int selctedTheme, boolean isLog) {
        String theme = "";
        switch (selctedTheme) {
            case R.id.nav_rage:
                setTheme(R.style.AppTheme_Rage);
                theme = "Rage";
                break;
            case R.id.nav_dark:
                setTheme(R.style.AppTheme_Dark);
                theme = "Dark";
                break;
            case R.id.nav_sunset:
                setTheme(R.style.AppTheme_Sunset);
                theme = "Sunset";
                break;
            default:
                setTheme(R.style.AppTheme_Sky);
                theme = "Sky";
                break;
        }
        if (isLog)
            FabricLog.logFabricCustomEvent(FabricLog.THEME, "Theme", theme);
    }

    public void setupIAP() {
        // Paid builds skip billing entirely. Google Play and any platform not listed keep the Play
        // Store default, and dev mode switches the store to TEST_SUCCESS.
        if (!AppConstants.IS_PAID_VERSION) {
            AppStoreType appStoreType = AppStoreType.PLAY_STORE;
            switch (AppConstants.PLATFORM) {
                case AMAZON:
                    appStoreType = AppStoreType.AMAZON_STORE;
                    break;
                case BLACKBERRY:
                    appStoreType = AppStoreType.BLACKBERRY_STORE;
                    break;
                case SAMSUNG:
                    appStoreType = AppStoreType.SAMSUNG_STORE;
                    break;
            }
            AppStoreMode appStoreMode = AppStoreMode.LIVE;
            if (AppConstants.DEV_MODE)
                appStoreMode = AppStoreMode.TEST_SUCCESS;


            String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            // All store callbacks, starting with OnIabSetupFinished, arrive on a new IAPHandler
            // bound to this screen.
            iapManager.initStore(this, appStoreType, base64EncodedPublicKey, appStoreMode, new IAPHandler());
            iapManager.setDebugMode(AppConstants.DEV_MODE);
        }
    }

    public void showBannerAd() {
        try {
            // Purchased or paid builds only hide the container. Until initAds has run, which
            // happens after the purchase query finds nothing, the next check makes this a no-op.
            if (AppConstants.isPurchased || AppConstants.IS_PAID_VERSION) {
                removeAdContainer();
                return;
            }
            if (!AdManager.isInitialized()) {
                return;
            }
            // The subclass layout must provide a view with the id ad_container.
            ViewGroup adContainer = findViewById(R.id.ad_container);
            // ad type 0 uses the regular banner, anything else the native banner
            if (AdManager.getAdType(this) == 0) {
                AdManager.showBannerAd(this, adContainer);
            } else {
                AdMobNativeBanner.showNativeBanner(this, adContainer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showIapDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle(R.string.iap_title);
        // set dialog message
        alertDialogBuilder
                .setMessage(R.string.iap_msg)
                .setPositiveButton(R.string.iap_upgrade, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Starts the purchase of the single app SKU, and the outcome returns
                        // through IAPHandler onPurchaseSuccess or onError.
                        iapManager.purchase(AppConstants.SKU, "");
                    }
                })
                .setNegativeButton(R.string.iap_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    public void showInterstitialAd() {
        try {
            // Uses the same purchase and initialization gating as showBannerAd.
            if (AppConstants.isPurchased || AppConstants.IS_PAID_VERSION) {
                removeAdContainer();
                return;
            }
            if (!AdManager.isInitialized()) {
                return;
            }
            AdManager.showInterstitialAdOnReady(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT)
                .show();
    }

    public void startSpeech(String text) {
        // The text and caller are recorded before the engine check, so replaySpeech and the end
        // callback still have them once the engine exists.
        strSpeechText = text;
        speakingActivity = this;
        try {
            if (AppManager.textToSpeech != null) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
                // This id is what lets onDone recognise the utterance and call textSpeechEnd.
                map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "END");
                map.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(getCurrentVolume(this)));
                AppManager.textToSpeech.setSpeechRate(.75f);
                // QUEUE_FLUSH drops anything still queued, and the text is read at 0.75 of normal
                // rate on the music stream at its current relative volume.
                AppManager.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook for subclasses, called through speakingActivity when an utterance ends.
     */
    public void textSpeechEnd() {
    }

    /**
     * Hook for subclasses, called from the engine's onInit callback whatever the status.
     */
    public void textToSpeechInitialized() {
    }

    public void alert(final String message, final String title) {
        try {
            // Posting to the UI thread lets billing callbacks raise dialogs from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AppBaseActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    // An empty title leaves the dialog untitled.
                    if (title.length() > 0) {
                        builder.setTitle(title);
                    }

                    builder.setMessage(message);

                    builder.setNeutralButton("OK", null);
                    builder.create().show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The private constructor means only this activity creates the handler, in setupIAP, and as an
     * inner class it reaches the activity's alert, showAlert and purchase state.
     */
    public class IAPHandler implements CommonIAPListener {

        private IAPHandler() {
        }

        @Override
        public void onError(com.xl.libs.iap.enums.Operation operation, Response response, String message) {
            try {
                switch (operation) {
                    case GET_AVAILABLE_ITEM:
                        if (response == Response.SUCCESSFUL_WITH_UNAVAILABLE_SKUS) {
                            Log.d(TAG, "Success with unaviable Sku");
                        } else {
                            Log.d(TAG, "failed");
                        }
                        break;
                    case GET_PURCHASED_ITEM:
                        Log.d(TAG, "failed ");
                        // Restore failures are alerted only when showAlert is set and the platform
                        // is not Amazon; Amazon failures are only logged.
                        if (showAlert && AppConstants.PLATFORM != Platform.AMAZON) {
                            alert(getResources().getString(R.string.iap_restore_failure_message), getResources().getString(R.string.iap_restore_failure_title));
                        }
                        break;
                    case PURCHASE:
                        // Every purchase failure is logged with its message, and then the user
                        // sees an alert for invalid or other failures except on Amazon.
                        FabricLog.logFabricCustomEvent("IapFailed" + message);
                        if (response == Response.INVALID_SKU) {
                            Log.d(TAG, "invalid sku");
                            if (AppConstants.PLATFORM != Platform.AMAZON)
                                alert("Invalid Item", "Error!");
                        } else {
                            Log.d(TAG, "failed");
                            if (AppConstants.PLATFORM != Platform.AMAZON)
                                alert(getResources().getString(R.string.iap_failure_message),
                                        getResources().getString(R.string.iap_failure_title));
                        }
                        break;
                }
            } catch (Exception e) {
                Log.d("", e.getMessage());
            }
        }

        @Override
        public void OnIabSetupFinished(IabResult result) {
            // Store Setup was not successful
            if (!result.isSuccess()) {
                alert("Problem setting up in-app billing: " + result, "Error");
                return;
            }
            Log.d(TAG, "Setup successful. Querying inventory.");
            showAlert = false;
            // Purchases are queried only until the first list answer has been handled.
            if (!isRestored)
                iapManager.getPurchasedItems();
        }

        @Override
        public void onPurchaseSuccess(Response response, ProductType prodType, PurchaseItem purchaseItem) {
            try {
                String requestedSKU = iapManager.getRequestedSKU();
                // A response counts only for the app's own requested SKU. SUCCESSFUL shows the
                // upgrade alert, ALREADY_PURCHASED shows the restore alert, and any other response
                // is ignored.
                if (response == Response.SUCCESSFUL && AppConstants.SKU.equals(requestedSKU)) {
                    Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
                    AppConstants.isPurchased = true;
                    makeAdFreeVersion();
                    FabricLog.logFabricCustomEvent("AdFree");
                    alert(getResources().getString(R.string.iap_success_message),
                            getResources().getString(R.string.iap_success_title));
                } else if (response == Response.ALREADY_PURCHASED && AppConstants.SKU.equals(requestedSKU)) {
                    Log.d(TAG, "already purchased");
                    AppConstants.isPurchased = true;
                    makeAdFreeVersion();
                    alert(getResources().getString(R.string.iap_restore_success_message),
                            getResources().getString(R.string.iap_restore_success_title));

                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onPurchaseCanceled(String message) {

        }

        @Override
        public void onPurchsedListPresent(Response response, PurchasedItem purchasedItemList) {
            try {
                // The flag is reset first so that the returned list alone decides purchase state;
                // a missing list counts as no purchase.
                AppConstants.isPurchased = false;
                if (purchasedItemList != null && purchasedItemList.hasPurchased(AppConstants.SKU)) {
                    AppConstants.isPurchased = true;
                    makeAdFreeVersion();
                    // Alerts appear only on answers after the first, because isRestored is set
                    // true just below.
                    if (isRestored)
                        alert(getResources().getString(R.string.iap_restore_success_message),
                                getResources().getString(R.string.iap_restore_success_title));
                } else {
                    AppPreferenceManager.putBoolean(AppBaseActivity.this, "app_purchased", false);
                    if (isRestored)
                        alert(getResources().getString(R.string.iap_restore_no_purchase_message),
                                getResources().getString(R.string.iap_restore_no_purchase_title));
                }
                Log.d(TAG, "Initial inventory query finished; enabling main UI.");
                isRestored = true;
                if (AppConstants.isPurchased)
                    makeAdFreeVersion();
                else {
                    // initAds must come before showBannerAd, since showBannerAd returns early
                    // while the ad manager is uninitialized.
                    initAds();
                    showBannerAd();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onIAPListPresent(Response response, AvailableItem availableItem) {
            try {
                if (AppConstants.PLATFORM != Platform.AMAZON) {

                }
            } catch (Exception e) {
            }
        }


        @Override
        public void onUserDataResponse(UserDataResponse response) {
            // An Amazon user-data answer also triggers the purchase query, but only before the
            // first list answer.
            if (!isRestored)
                iapManager.getPurchasedItems();
        }

    }

}
