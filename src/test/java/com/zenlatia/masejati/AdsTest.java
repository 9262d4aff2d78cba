/*
 * Robolectric tests that drive real activities and rely on the inherited idle and await helpers.
 * The first counts copy clicks on the decoration screen and expects interstitials on the sixth and
 * twelfth, with the shared counter back at zero. The others check the native ad row in search
 * results, the price text rules, and that closing one screen keeps another screen's banner until
 * the last screen ends and the helper is emptied.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.SearchActivity;
import com.zenlatia.masejati.ui.ads.nativeAd.helper.NativeAdHelper;
import com.zenlatia.masejati.ui.ads.nativeAd.manager.NativeAdManager;
import com.zenlatia.masejati.ui.ads.nativeAd.viewholder.UnifiedNativeAdViewHolder;
import com.zenlatia.masejati.utils.AdHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Ads: banner, interstitial on every sixth counted action, native ad rows in message lists. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends TestSupport {

    @Test
    public void bannerShownAndInterstitialOnEverySixthAction() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecorationActivity.class).putExtra("message", "مرحبا");
        // setup() takes the activity through create, start and resume, so the banner is attached
        // before it is checked.
        DecorationActivity screen = Robolectric.buildActivity(DecorationActivity.class, intent).setup().get();
        idle();
        // The banner must be the first child of adLayout, otherwise the cast throws
        // ClassCastException.
        AdView banner = (AdView) ((ViewGroup) screen.findViewById(R.id.adLayout)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        // each copy click is counted; a click that finds the loaded interstitial used up showed it
        List<Integer> shownAt = new ArrayList<>();
        for (int click = 1; click <= 12; click++) {
            // The ad is captured before the click, so the check after the click looks at the same
            // object even if the helper's field changes during it.
            InterstitialAd loaded = AdHelper.getInstance().interstitialAd;
            screen.findViewById(R.id.img_copy).performClick();
            idle();
            // A click counts as a show only when an ad was loaded before it and reports not loaded
            // after it. For example, clicks 1 to 5 leave it loaded and click 6 uses it up.
            if (loaded != null && !loaded.isLoaded()) shownAt.add(click);
        }
        assertEquals(Arrays.asList(6, 12), shownAt);
        // The counter reads 0 right after the twelfth click, which was itself a show.
        assertEquals(0, Init.interstitialAdCounter);
    }

    @Test
    public void searchResultsShowANativeAdRowAtTheTenthPosition() {
        // Waits until the shared pool holds an ad before the screen is built, so the row checked
        // below has an ad to display.
        await(() -> !NativeAdManager.getInstance().loadedAds.isEmpty());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.searchView.findViewById(R.id.search_src_text)).setText("ا");
        // Lets the query typed into the search field run before the rows are counted.
        idle();
        // 15 matches and the ad row
        assertEquals(16, search.adapter.getItemCount());
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled there first.
        search.recyclerMessages.scrollToPosition(10);
        idle();

        // Position 10 is the eleventh row: ten matches come before the ad and the other five come
        // after it.
        UnifiedNativeAdViewHolder ad = (UnifiedNativeAdViewHolder) search.recyclerMessages.findViewHolderForAdapterPosition(10);
        assertEquals(View.VISIBLE, ad.itemView.getVisibility());
        assertEquals("Ad", ((TextView) ad.itemView.findViewById(R.id.tv_na_content_headline)).getText().toString());
    }

    @Test
    public void adPriceFormatting() {
        // Null or empty input yields empty text, and a non-numeric value such as Free stays as it
        // is. A bare number gains a dollar sign, with whole amounts left bare (3 gives $3) and
        // fractions padded to two places (2.5 gives $2.50). Text that already starts with a dollar
        // sign is kept.
        assertEquals("", NativeAdHelper.formatAdPrice(null));
        assertEquals("", NativeAdHelper.formatAdPrice(""));
        assertEquals("Free", NativeAdHelper.formatAdPrice("Free"));
        assertEquals("$3", NativeAdHelper.formatAdPrice("3"));
        assertEquals("$2.50", NativeAdHelper.formatAdPrice("2.5"));
        assertEquals("$3.99", NativeAdHelper.formatAdPrice("$3.99"));
    }

    @Test
    public void aClosedScreenEndsOnlyItsOwnBannerAndTheLastOneLeavesTheHelperEmpty() {
        // The main screen is built and resumed first, so its banner exists before a second screen
        // comes and goes.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AdView banner = (AdView) ((ViewGroup) main.get().findViewById(R.id.adLayout)).getChildAt(0);
        // search has no banner of its own
        main.pause();
        // The search screen runs its whole lifecycle while main is paused. Since it owns no
        // banner, ending it must leave main's banner alone.
        Robolectric.buildActivity(SearchActivity.class).setup().pause().stop().destroy();
        main.resume();
        // One remaining child shows that the search screen's destroy did not tear down main's ad
        // view.
        assertEquals(1, banner.getChildCount());
        assertEquals(main.get(), AdHelper.getInstance().context);

        // Destroying the last screen is expected to empty the banner and clear both references the
        // shared helper held.
        main.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
        assertNull(AdHelper.getInstance().context);
        assertNull(AdHelper.getInstance().adView);
    }
}
