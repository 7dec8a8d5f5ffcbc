/*
 * Shared, mostly final settings for the app: logging switches, ad display counts, Wikipedia
 * endpoints, in-app purchase state, ad network keys and notification timing. Other classes read
 * them directly, such as MainProxy building opensearch requests from WIKI_URL.
 */
package com.xl.dictionary.app;

import com.xl.libs.ads.enums.Platform;
import com.xl.libs.iap.sku.IAPItem;

public class AppConstants {

  public static final boolean LOG_ENABLED = false;
  public static final boolean LOG_FILE_ENABLED = false;

  public static final String APP_NAME = "DictionaryFree";
  public static final String APP_VERSION = "v1.0.3";


  // 2. When to show ads
  public static final int FIRST_SHOW_AD_COUNT = 5;
  public static final int NEXT_SHOW_AD_COUNT = 5;
  public static final int PROMO_SHOW_AD_COUNT = 10;



  /**
   * MainProxy adds "?action=opensearch&search=<word>&format=json" or "&format=xml" to this
   * endpoint.
   */
  public static final String WIKI_URL = "http://en.wikipedia.org/w/api.php";
  public static final String WIKI_WEB = "http://en.wikipedia.org/wiki/";

  // 3.In-app purchases (IAP)
  public static final Boolean DEV_MODE = false;

  public static final Platform PLATFORM = Platform.GOOGLE_PLAY;

  /**
   * Takes its value from DEV_MODE, so both are false here.
   */
  public static final Boolean IS_PAID_VERSION = DEV_MODE;
  public static final IAPItem SKU = new IAPItem("com.xl.apps.offline.dictionary.adfree");
  /**
   * The only field not marked final. It starts equal to IS_PAID_VERSION (false) and can be
   * reassigned while the app runs.
   */
  public static Boolean isPurchased = IS_PAID_VERSION;


  // 4. Platform
  public static final String BASE64_ENCODED_PUBLICKEY = "YOUR_BASE64_ENCODED_PUBLICKEY";


  public static final String AMAZON_AD_APP_KEY = "YOUR_AMAZON_AD_APP_KEY";

  // 5. Admob
  public static final String AD_MOB_APP_ID= "YOUR_ADMOB_APP_ID";
  public static final String AD_MOB_BANNER_KEY = "YOUR_ADMOB_BANNER_KEY";
  public static final String AD_MOB_INTERSTITIAL_KEY = "YOUR_ADMOB_INTERSTITIAL_KEY";
  public static final String AD_MOB_NATIVE_KEY = "YOUR_ADMOB_NATIVE_KEY";

  // 6. MoPub
  public static final String MOPUB_MOBILE_BANNER_KEY = "YOUR_MOPUB_MOBILE_BANNER_KEY";
  public static final String MOPUB_TABLET_BANNER_KEY = "YOUR_MOPUB_TABLET_BANNER_KEY";
  public static final String MOPUB_MOBILE_INTERSTITIAL_KEY = "YOUR_MOPUB_INTERSTITIAL_KEY";
  public static final String MOPUB_TABLET_INTERSTITIAL_KEY = "YOUR_MOPUB_INTERSTITIAL_KEY";

  public static final String GROUP_ID = "";


  // 10. Notification
  // Interval 1 day = 86400000 milli seconds
  public static final long NOTIFICATION_INTERVAL = 86400000L;
  public static final int NOTIFICATION_HOUR = 7;
  public static final int NOTIFICATION_MINUTE = 0;

}
