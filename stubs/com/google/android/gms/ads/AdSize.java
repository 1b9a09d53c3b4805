// Stand-in for the Google Mobile Ads class of this name: there is no ad network here.
package com.google.android.gms.ads;

/**
 * The size of a banner, in dp; -1 is the full width, -2 a height that fits the screen.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
