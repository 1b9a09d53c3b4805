/*
 * Creates and loads Google Mobile Ads banner and interstitial ads for one host context. The
 * constructor uses a mode code to decide which ads to build. It attaches the banner to a
 * caller-supplied container and starts the first loads right away. Interstitial events go to the
 * host through OnAdsListener. Each close, and each show request that finds no loaded ad, starts
 * another interstitial load. The host forwards its pause, resume and destroy calls, which act only
 * on the banner.
 */
package com.mivedor.ttm.helper;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdHelper {
    private OnAdsListener onAdsListener;
    private Context context;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private String unitBannerAd, unitInterstitialAd;

    public AdHelper(Context context, ViewGroup view, String unitBannerAd, String unitInterstitialAd, int type) {
        this.context = context;
        this.unitBannerAd = unitBannerAd;
        this.unitInterstitialAd = unitInterstitialAd;
        // The context itself must implement OnAdsListener; otherwise this cast throws
        // ClassCastException before any ad is built.
        this.onAdsListener = (OnAdsListener) context;

        // Mode codes come from ConstantValue.IntegerValue; any other value builds neither ad, and
        // every public method then does nothing.
        if (type == ConstantValue.IntegerValue.AD_SHOW_BANNER) {
            adView = newAdView(view);
            loadBanner();
        } else if (type == ConstantValue.IntegerValue.AD_SHOW_INTERSTITIAL) {
            interstitialAd = newInterstitialAd();
            loadInterstitial();
        } else if (type == ConstantValue.IntegerValue.AD_SHOW_BOTH) {
            adView = newAdView(view);
            interstitialAd = newInterstitialAd();
            loadBanner();
            loadInterstitial();
        }
    }

    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    private AdView newAdView(ViewGroup view) {
        final AdView bannerView = new AdView(context);
        bannerView.setAdUnitId(unitBannerAd);
        bannerView.setPadding(0, 0, 0, 0);

        // The banner's listener only resizes the container; banner events never reach
        // OnAdsListener.
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Switching the container to WRAP_CONTENT after a successful load lets it grow to
                // the banner's height; the container must already carry layout params at that
                // point.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });

        // The banner is added to the container before any load starts, so it is present, though
        // empty, until onAdLoaded fires.
        view.addView(bannerView);
        return bannerView;
    }

    private InterstitialAd newInterstitialAd() {
        final InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(unitInterstitialAd);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onAdsListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onAdsListener.onAdFailedToLoad(errorCode);
            }

            // Each close requests a fresh ad so that a later showInterstitial call can find one
            // loaded.
            @Override
            public void onAdClosed() {
                onAdsListener.onAdClose();
                goToNextInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                onAdsListener.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                onAdsListener.onAdClicked();
            }
        });

        return interstitial;
    }

    /**
     * Shows the interstitial only when it has finished loading; otherwise the call just requests a
     * load and nothing appears, so callers cannot rely on an ad being shown.
     */
    public void showInterstitial() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                goToNextInterstitial(); // if there's no ads
            }
        } else {
            goToNextInterstitial(); // if there's no ads
        }
    }

    private void loadInterstitial() {
        // A banner-only helper has no interstitial to load.
        if (interstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void loadBanner() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(adRequest);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks the host context receives, for interstitial events only; onAdClose runs before the
     * next interstitial load is requested.
     */
    public interface OnAdsListener {
        void onAdClicked();

        void onAdClose();

        void onAdLoaded();

        void onAdFailedToLoad(int code);

        void onAdOpened();
    }

    private void goToNextInterstitial() {
        loadInterstitial();
    }
}
