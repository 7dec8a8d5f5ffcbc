// Stand-in for the xl ads library's AdsKey: holds the MoPub and Amazon ad keys; no ad network
// is ever reached with them.
package com.xl.libs.ads;

/**
 * MoPub and Amazon ad unit keys.
 */
public class AdsKey {

    private String moPubMobileBannerKey;
    private String moPubMobileInterstitialKey;
    private String moPubTabletBannerKey;
    private String moPubTabletInterstitialKey;
    private String amazonAdKey;

    public void setMoPubMobileBannerKey(String key) {
        this.moPubMobileBannerKey = key;
    }

    public void setMoPubMobileInterstitialKey(String key) {
        this.moPubMobileInterstitialKey = key;
    }

    public void setMoPubTabletBannerKey(String key) {
        this.moPubTabletBannerKey = key;
    }

    public void setMoPubTabletInterstitialKey(String key) {
        this.moPubTabletInterstitialKey = key;
    }

    public void setAmazonAdKey(String key) {
        this.amazonAdKey = key;
    }
}
