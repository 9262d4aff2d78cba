/*
 * Turns a cursor-backed RecyclerView adapter into one where every Nth row is a native ad row.
 * getItemViewType marks those positions, and onCreateViewHolder inflates the ad row for them.
 * onBindViewHolder fills the row from a per-position cache, taking a fresh ad from the
 * NativeAdManager pool the first time a position is bound. A row whose position gets no ad is
 * collapsed instead of shown.
 */
package com.zenlatia.masejati.ui.ads.nativeAd.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.ads.nativeAd.manager.NativeAdManager;
import com.zenlatia.masejati.ui.ads.nativeAd.viewholder.UnifiedNativeAdViewHolder;
import com.zenlatia.masejati.ui.customView.adapter.RecyclerViewCursorAdapter;
import com.zenlatia.masejati.utils.AdHelper;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class NativeAdEnabledAdapter extends RecyclerViewCursorAdapter {

    /**
     * Held as a double, so the modulus in getItemViewType is a floating-point remainder; the
     * default of 10 puts ads at positions 10, 20, 30 and so on.
     */
    public double mNativeAdFrequencyIndex = 10;

    /**
     * Keyed by adapter position, so a row scrolled back into view shows the same ad instead of
     * taking another one out of the manager's pool.
     */
    public SparseArray<UnifiedNativeAd> nativeAds = new SparseArray<>();

    public AdHelper adHelper = AdHelper.getInstance();

    public NativeAdEnabledAdapter(Context context) {
        super(context);
        // Takes one ad out of the shared pool at construction and stores it under key 0.
        nativeAds.put(0, NativeAdManager.getInstance().getNativeAd());
    }

    public void clearAds() {
        // After clearing, each ad position fetches a new ad from the manager on its next bind.
        nativeAds.clear();
    }

    // Every position that is a non-zero multiple of the frequency index shows a native ad (view type 100)
    @Override
    public int getItemViewType(int position) {
        // With the default 10.0, position 20 gives 20 % 10.0 = 0.0 and is an ad row, while 25
        // gives 5.0 and is not.
        if (position != 0 && position % mNativeAdFrequencyIndex == 0) {
            return 100;
        } else {
            return -1;
        }
    }

    public boolean isNativeAdPosition(int position) {
        return getItemViewType(position) == 100;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 100) {
            UnifiedNativeAdViewHolder nativeAdHolder = (UnifiedNativeAdViewHolder) holder;
            UnifiedNativeAd nativeAd = nativeAds.get(position);
            // getNativeAd removes the ad from the pool, so it is cached here only when one was
            // returned; a null leaves the position empty, and it asks again on the next bind.
            if (nativeAd == null) {
                nativeAd = NativeAdManager.getInstance().getNativeAd();
                if (nativeAd != null) {
                    nativeAds.put(position, nativeAd);
                }
            } else {
                Log.i("TAG_DEBUG", "Loading pre-fetched ad from SparseArray for position " + position);
            }
            if (nativeAd != null) {
                nativeAdHolder.populateNativeAd(nativeAd);
                nativeAdHolder.show();
            } else {
                // hide collapses the row to zero height, so an empty pool leaves no blank gap in
                // the list.
                nativeAdHolder.hide();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only the ad type is inflated here; any other view type leaves viewHolder null.
        if (viewType == 100) {
            viewHolder = new UnifiedNativeAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_native_ad_row, parent, false));
        }
        return viewHolder;
    }

    public void setNativeAdFrequencyIndex(int frequencyIndex) {
        // A frequency of 0 makes every remainder NaN, which never equals 0, so no row becomes an
        // ad.
        this.mNativeAdFrequencyIndex = frequencyIndex;
    }

    public boolean isNativeAdViewType(int type) {
        return type == 100;
    }

    public void showInterstitialAd() {
        adHelper.showInterstitial();
    }
}
