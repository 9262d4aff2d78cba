package com.zenlatia.masejati.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Admob ad helper to load and show Banner and Interstitial ads in whole app
 */
public class AdHelper extends AdListener {
    /**
     * Holds the context withContext was given until that activity is destroyed, which is why the
     * static-field lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static AdHelper instance = null;
    public Context context;
    public InterstitialAd interstitialAd;
    public AdView adView;

    /**
     * Return an singleton instance
     *
     * @return admob ad instance
     */
    public static synchronized AdHelper getInstance() {
        // Synchronized so concurrent first calls create only one helper; the new helper has no
        // context until withContext is called.
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    /**
     * Setup an interstitial ad
     */
    public final void setupInterstitialAd() {
        // Each call builds a new interstitial and replaces the previous one; the context must
        // already be set through withContext.
        this.interstitialAd = new InterstitialAd(context);
        // Its own listener, so its loads and failures leave the banner alone.
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                AdHelper.this.onAdOpened();
            }
        });
        this.interstitialAd.setAdUnitId(Utils.getString(R.string.II));
    }

    /**
     * Request an interstitial ad
     */
    @SuppressLint("LongLogTag")
    public final void requestInterstitial() {
        Log.i("requestInterstitial: Start ", "");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("03D76C65C360B5F19E38B4B0939C8051").build();
        this.interstitialAd.loadAd(adRequest);
    }

    /**
     * Set and prepare banner ab and add it to adLayout which you pass to activity
     */
    public final void setupAdView() {
        this.adView = new AdView(context);
        this.adView.setAdUnitId(Utils.getString(R.string.SBI));
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdListener(this);
        // The context is cast to Activity, so this needs an activity context; if the layout has no
        // adLayout view, the banner is built but never attached.
        RelativeLayout adLayout = ((Activity) this.context).findViewById(R.id.adLayout);
        if (adLayout != null)
            adLayout.addView(adView);
    }

    /**
     * request a banner ad
     */
    public final void requestAdView() {
        Log.i("showAdView : Start ", "");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("03D76C65C360B5F19E38B4B0939C8051").build();
        this.adView.loadAd(adRequest);
        this.adView.bringToFront();
    }

    public void destroy() {
        if (this.adView != null)
            this.adView.destroy();
        // a destroyed banner is kept no longer, nor the activity it was built in
        this.adView = null;
    }

    /**
     * Load banner
     */
    public void loadAdView() {
        setupAdView();
        requestAdView();
    }

    /**
     * Load interstitial
     */
    public void loadInterstitialAd() {
        setupInterstitialAd();
        requestInterstitial();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (this.adView != null)
            this.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (this.adView != null)
            this.adView.setVisibility(View.VISIBLE);
    }

    /**
     * Opening an interstitial resets the show counter and starts loading the next interstitial
     * right away.
     */
    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Init.interstitialAdCounter = 0;
        loadInterstitialAd();
    }

    public void pause() {
        if (this.adView != null)
            this.adView.pause();
    }


    public void resume() {
        if (this.adView != null)
            this.adView.resume();
    }


    /**
     * Show an interstitial ad on every sixth call, counted in Init class
     */
    public void showInterstitial() {
        // The counter advances on every call, whether or not an ad is loaded. With a loaded ad, it
        // shows at counts 6, 12 and so on, counted from the last reset in onAdOpened.
        Init.interstitialAdCounter++;
        // If nothing is loaded yet, a fresh interstitial is set up and requested instead of being
        // shown.
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            if (Init.interstitialAdCounter % 6 == 0)
                interstitialAd.show();
        } else
            this.loadInterstitialAd();
    }

    /**
     * pass an AdHelper a context
     *
     * @param context activity context
     */
    public AdHelper withContext(Context context) {
        // Must be called before any setup or load method, since they build their ads from this
        // context; it returns this for chaining.
        this.context = context;
        return this;
    }

}
