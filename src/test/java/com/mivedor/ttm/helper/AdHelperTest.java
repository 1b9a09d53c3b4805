/*
 * Checks that AdHelper builds only the ads its show type asks for, and that it reports
 * interstitial events to its context. That context must implement AdHelper.OnAdsListener.
 * Listening counts onAdFailedToLoad calls; in this test environment each interstitial load fails,
 * so the count tracks load attempts. The banner shows up as an AdView child of the container.
 */
package com.mivedor.ttm.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    /** A context that hears the interstitial's events, as the helper requires. */
    static class Listening extends ContextWrapper implements AdHelper.OnAdsListener {
        /**
         * Number of onAdFailedToLoad calls received.
         */
        int failed;

        Listening(Context base) {
            super(base);
        }

        public void onAdClicked() {
        }

        public void onAdClose() {
        }

        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int code) {
            failed++;
        }

        public void onAdOpened() {
        }
    }

    private final Listening context = new Listening(RuntimeEnvironment.getApplication());
    /**
     * The container is shared by every AdHelper built in one test, so its child count adds up
     * across them.
     */
    private final LinearLayout container = new LinearLayout(context);

    @Test
    public void bothPutsBannerInContainerAndRelaysInterstitialEvents() {
        AdHelper ads = new AdHelper(context, container, "banner", "interstitial",
                ConstantValue.IntegerValue.AD_SHOW_BOTH);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // Building with both types loads the interstitial once, which brings one failure report.
        assertEquals(1, context.failed);
        ads.showInterstitial();
        // showInterstitial brings one more failure report.
        assertEquals(2, context.failed);
    }

    @Test
    public void eachTypeMakesOnlyItsOwnAds() {
        new AdHelper(context, container, "banner", "interstitial", ConstantValue.IntegerValue.AD_SHOW_BANNER)
                .showInterstitial();
        // Trace: the banner type adds one AdView child and no failure, and showInterstitial on it
        // reports nothing.
        assertEquals(1, container.getChildCount());
        assertEquals(0, context.failed);
        new AdHelper(context, container, "banner", "interstitial", ConstantValue.IntegerValue.AD_SHOW_INTERSTITIAL);
        assertEquals(1, container.getChildCount());
        // The interstitial type adds no child, and its load brings one failure.
        assertEquals(1, context.failed);
        new AdHelper(context, container, "banner", "interstitial", 9);
        assertEquals(1, container.getChildCount());
        // An unknown type, 9, adds no child and loads nothing.
        assertEquals(1, context.failed);
    }

    /**
     * The application context does not implement OnAdsListener, so the helper's cast to the
     * listener throws.
     */
    @Test(expected = ClassCastException.class)
    public void contextThatDoesNotListenIsRefused() {
        new AdHelper(RuntimeEnvironment.getApplication(), container, "banner", "interstitial",
                ConstantValue.IntegerValue.AD_SHOW_BANNER);
    }
}
