/*
 * Binds one UnifiedNativeAd into an inflated ad row that carries two alternative layouts.
 * populateNativeAd stores the ad in the nativeAd field. It picks the app-install layout when the
 * ad has a store and the content layout otherwise, runs the matching bind methods, and finally
 * hands the ad to the UnifiedNativeAdView. Each bind method first registers its child view with
 * adView, then fills it from the stored ad, hiding it when that asset is missing. show and hide
 * switch the whole row between wrap-content height and zero height.
 */
package com.zenlatia.masejati.ui.ads.nativeAd.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.ads.nativeAd.helper.NativeAdHelper;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by populateNativeAd and read by every bind method, so those methods must run after it.
     */
    public UnifiedNativeAd nativeAd;
    public UnifiedNativeAdView adView;
    public ConstraintLayout appInstallContainer;
    public ConstraintLayout contentContainer;
    public View rootView;

    public UnifiedNativeAdViewHolder(View rootView) {
        super(rootView);

        this.rootView = rootView;

        // Looked up once in the constructor; all three ids must exist in the inflated row layout.
        adView = this.rootView.findViewById(R.id.nav_ad_view);
        appInstallContainer = this.rootView.findViewById(R.id.cl_na_app_install_container);
        contentContainer = this.rootView.findViewById(R.id.cl_na_content_container);
    }

    public final void showInstallLayout(boolean showInstallLayout) {
        // Exactly one of the two containers is visible at any time.
        appInstallContainer.setVisibility(showInstallLayout ? View.VISIBLE : View.GONE);
        contentContainer.setVisibility(showInstallLayout ? View.GONE : View.VISIBLE);
    }

    public final void bindCallToAction(View callToActionView) {
        adView.setCallToActionView(callToActionView);

        // When the ad has no call to action, the button keeps the text it already had.
        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
    }

    public final void bindHeadline(View headlineView) {
        adView.setHeadlineView(headlineView);

        if (nativeAd.getHeadline() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
    }

    public final void bindIcon(View iconView) {
        adView.setIconView(iconView);
        // The icon view is hidden rather than left showing a previous drawable.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
    }

    public final void bindImage(View imageView) {
        adView.setImageView(imageView);

        List<NativeAd.Image> images = nativeAd.getImages();

        // Only the first image is shown; a null or empty list hides the view.
        if (images != null && !images.isEmpty()) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            adView.getImageView().setVisibility(View.VISIBLE);
        } else {
            adView.getImageView().setVisibility(View.GONE);
        }
    }

    public final void bindMediaView(View mediaView) {
        adView.setMediaView((MediaView) mediaView);
        // The listener acts on image children that the media view adds after this call.
        adView.getMediaView().setOnHierarchyChangeListener(new ImageScaleListener());
    }

    public final void bindPrice(View priceView) {
        adView.setPriceView(priceView);

        // Text goes through formatAdPrice: "3" shows as "$3", "2.5" as "$2.50", and "$3.99" fails
        // to parse and shows unchanged.
        if (nativeAd.getPrice() != null) {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(NativeAdHelper.formatAdPrice(nativeAd.getPrice()));
        } else {
            adView.getPriceView().setVisibility(View.GONE);
        }
    }

    public final void bindStarRating(View starRatingView) {
        adView.setStarRatingView(starRatingView);

        // getStarRating returns a Double that may be null, so it is unboxed only when present.
        if (nativeAd.getStarRating() != null) {
            adView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        } else {
            adView.getStarRatingView().setVisibility(View.GONE);
        }
    }

    public void hide() {
        // Zeroing the height as well as setting GONE keeps the row from taking space; show
        // restores the height.
        itemView.getLayoutParams().height = 0;
        itemView.setVisibility(View.GONE);
    }

    public final void bindStore(View storeView) {
        adView.setStoreView(storeView);

        if (nativeAd.getStore() != null) {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        } else {
            adView.getStoreView().setVisibility(View.GONE);
        }
    }

    public void populateNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;

        // A non-null store marks the ad as app install; any other ad uses the content layout.
        boolean isAppInstall = nativeAd.getStore() != null;

        if (isAppInstall) {
            bindAppInstallViews();
            showInstallLayout(true);
        } else {
            bindContentViews();
            showInstallLayout(false);
        }

        // Comes last, so the ad is attached only after all its asset views are registered.
        adView.setNativeAd(nativeAd);
    }

    public void show() {
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setVisibility(View.VISIBLE);
    }

    public final void bindAppInstallViews() {
        // The install layout binds seven assets, including the rating, store, price and media
        // views.
        bindCallToAction(rootView.findViewById(R.id.btn_na_app_install_call_to_action));
        bindHeadline(rootView.findViewById(R.id.tv_na_app_install_headline));
        bindStarRating(rootView.findViewById(R.id.rb_na_app_install_star_rating));
        bindIcon(rootView.findViewById(R.id.iv_na_app_install_image));
        bindStore(rootView.findViewById(R.id.tv_na_app_install_store));
        bindPrice(rootView.findViewById(R.id.tv_na_app_install_price));
        bindMediaView(rootView.findViewById(R.id.mv_na_app_install_media));
    }

    public final void bindContentViews() {
        // The content layout binds only the call to action, headline, first image and body.
        bindCallToAction(rootView.findViewById(R.id.btn_na_content_ad_call_to_action));
        bindHeadline(rootView.findViewById(R.id.tv_na_content_headline));
        bindImage(rootView.findViewById(R.id.iv_na_content_image));
        bindBody(rootView.findViewById(R.id.tv_na_content_body));
    }

    public final void bindBody(View bodyView) {
        adView.setBodyView(bodyView);

        if (nativeAd.getBody() != null) {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }
    }

    private class ImageScaleListener implements ViewGroup.OnHierarchyChangeListener {
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only ImageView children are changed; FIT_XY stretches the image to fill the media
            // view's bounds.
            if (child instanceof ImageView) {
                ((ImageView) child).setAdjustViewBounds(true);
                ((ImageView) child).setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {

        }
    }
}
