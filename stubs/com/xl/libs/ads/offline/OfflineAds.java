// Stand-in for the xl ads library's OfflineAds: the bundled house-ad images shown instead of
// network ads.
package com.xl.libs.ads.offline;

/**
 * Four drawable ids, in the order 320x50, 600x90, 1024x50, 300x250.
 */
public final class OfflineAds {

    private final int[] images;

    private OfflineAds(int[] images) {
        this.images = images;
    }

    public static OfflineAds createOfflineImages(int... drawableIds) {
        return new OfflineAds(drawableIds.clone());
    }

    /**
     * The first image, the 320x50 banner, or 0 when none was given. Used by AdManager.
     */
    public int getBannerImage() {
        return images.length > 0 ? images[0] : 0;
    }
}
