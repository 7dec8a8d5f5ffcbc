// Stand-in for the xl ads library's AdMobKey: holds the AdMob app id and ad unit keys.
package com.xl.libs.ads.admob;

/**
 * AdMob app id and ad unit keys.
 */
public class AdMobKey {

    private String adMobAppId;
    private String adMobBannerKey;
    private String adMobInterstitialKey;

    public void setAdMobAppId(String adMobAppId) {
        this.adMobAppId = adMobAppId;
    }

    public String getAdMobBannerKey() {
        return adMobBannerKey;
    }

    public void setAdMobBannerKey(String adMobBannerKey) {
        this.adMobBannerKey = adMobBannerKey;
    }

    public String getAdMobInterstitialKey() {
        return adMobInterstitialKey;
    }

    public void setAdMobInterstitialKey(String adMobInterstitialKey) {
        this.adMobInterstitialKey = adMobInterstitialKey;
    }
}
