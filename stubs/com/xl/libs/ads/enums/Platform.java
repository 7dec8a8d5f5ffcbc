// Stand-in for the xl ads library's Platform: the app stores a build can target.
package com.xl.libs.ads.enums;

/**
 * Target store of a build.
 */
public enum Platform {
    GOOGLE_PLAY("google_play"),
    AMAZON("amazon"),
    SAMSUNG("samsung"),
    BLACKBERRY("blackberry");

    private final String platform;

    Platform(String platform) {
        this.platform = platform;
    }

    /**
     * The platform name AdManager.init takes.
     */
    public String getPlatform() {
        return platform;
    }
}
