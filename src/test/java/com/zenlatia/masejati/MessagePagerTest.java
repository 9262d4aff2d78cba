/*
 * Robolectric tests of MessagesPagerActivity, built from the same intent a list row would start,
 * or from favouritesPager for the Favourites cursor. awaitPage waits until the pager's index, the
 * toolbar subtitle and the visible page all agree, so reads after it see the settled page. The
 * subtitle pairs the page number with the count: index 2 of 8 shows "3 من 8". page finds the
 * current fragment, and tap idles before each click. The tests cover the toolbar tools,
 * unfavouring inside the favourites pager, the result that reloads the list, and restoring from
 * saved state.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlatia.masejati.database.CustomCursorLoader;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.fragment.MessagePagerFragment;
import com.zenlatia.masejati.ui.fragment.MessagesFragment;
import com.zenlatia.masejati.utils.DecorationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Message pager, and its favourite rules in the favourites list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MessagePagerTest extends MessageTestSupport {

    @Test
    public void pagerOpensAtTappedRowSwipesActsAndAFavouriteReloadsTheList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessagesFragment list = MessageListsTest.tab(main, 1);
        RecyclerView rv = awaitRows(() -> list.recyclerMessages, 8);
        List<String> fresh = messages("IS_NEW", 1);

        rv.getChildAt(2).findViewById(R.id.cl_message_container).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        // Clearing main's started intents means later reads return only intents that the pager
        // starts.
        shadowOf(main).clearNextStartedActivities();
        // Building the pager with the row's own intent opens it on the same cursor at the tapped
        // position, index 2.
        MessagesPagerActivity pager = Robolectric.buildActivity(MessagesPagerActivity.class, open).setup().get();
        awaitPage(pager, 2, "3 من 8");
        assertEquals(fresh.get(2), page(pager).tvMessage.getText().toString());

        pager.viewPager.setCurrentItem(3);
        awaitPage(pager, 3, "4 من 8");
        String message = fresh.get(3);
        assertEquals(message, page(pager).tvMessage.getText().toString());

        tap(pager.imgCopy);
        ClipboardManager clipboard = (ClipboardManager) pager.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(message, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(pager.imgShare);
        assertEquals(message, shared(pager).getStringExtra(Intent.EXTRA_TEXT));
        tap(pager.imgShareWhatsApp);
        assertEquals("com.whatsapp", shared(pager).getPackage());
        tap(pager.imgTextToImage);
        Intent image = shadowOf(pager).getNextStartedActivity();
        assertEquals(TextToImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(message, image.getStringExtra("message"));

        tap(pager.imgTextDecoration);
        MaterialDialog styles = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((ListView) styles.getCustomView()).performItemClick(null, 1, 1);
        idle();
        String decorated = DecorationHelper.decorate(1, message);
        assertNotEquals(message, decorated);
        assertEquals(decorated, page(pager).tvMessage.getText().toString());

        tap(pager.imgFavorite);
        assertEquals(List.of(message), messages("FAV", 1));
        pager.onBackPressed();
        // Back after a favourite change returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        // Feeding that result back to main makes the list reload, so row 3 then shows its
        // favourite tag.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, new Intent());
        await(() -> (boolean) rv.getChildAt(3).findViewById(R.id.card_favorite_or_delete).getTag(R.string.is_favorite));
    }

    @Test
    public void unfavouringInTheFavouritesPagerStepsBackAndTheLastOneClosesIt() {
        // Favourites 3 and 9 opened at index 1 show "2 من 2". Unfavouring that last page steps
        // back to index 0, which holds message 3, with one page left.
        MessagesPagerActivity pager = favouritesPager(1, 3, 9);
        awaitPage(pager, 1, "2 من 2");

        tap(pager.imgFavorite);
        awaitPage(pager, 0, "1 من 1");
        assertEquals(messages("ID", 3), List.of(page(pager).tvMessage.getText().toString()));

        // Unfavouring the only page left closes the pager with RESULT_OK and leaves no favourite
        // in the table.
        tap(pager.imgFavorite);
        assertTrue(pager.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        assertTrue(messages("FAV", 1).isEmpty());
    }

    @Test
    public void unfavouringTheFirstFavouritePageShowsTheNextOne() {
        // With favourites 3, 5, 9 and 12, removing the first page keeps index 0, which now shows
        // message 5, while message 9 moves to index 1.
        MessagesPagerActivity pager = favouritesPager(0, 3, 5, 9, 12);
        awaitPage(pager, 0, "1 من 4");

        tap(pager.imgFavorite);
        awaitPage(pager, 0, "1 من 3");
        assertEquals(messages("ID", 5), List.of(page(pager).tvMessage.getText().toString()));
        pager.viewPager.setCurrentItem(1);
        awaitPage(pager, 1, "2 من 3");
        assertEquals(messages("ID", 9), List.of(page(pager).tvMessage.getText().toString()));
    }

    @Test
    public void aRecreatedPagerStaysOnItsPageAndTheToolsWaitForPages() {
        // no favourites: nothing to copy, share, decorate or draw
        MessagesPagerActivity empty = favouritesPager(0);
        idle();
        for (View tool : new View[]{empty.imgCopy, empty.imgShare, empty.imgShareWhatsApp, empty.imgTextDecoration, empty.imgTextToImage}) {
            tap(tool);
        }
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        Intent open = MessagesPagerActivity.getIntent(RuntimeEnvironment.getApplication(), CustomCursorLoader.CursorType.NEW, 0, 2);
        ActivityController<MessagesPagerActivity> pager = Robolectric.buildActivity(MessagesPagerActivity.class, open).setup();
        awaitPage(pager.get(), 2, "3 من 8");
        pager.get().viewPager.setCurrentItem(5);
        awaitPage(pager.get(), 5, "6 من 8");
        // the process was let go while away: a new screen from the saved state
        Bundle saved = new Bundle();
        // The bundle then holds the pager's state at page 5. A new activity set up from it must
        // open at page 5, not at the intent's position 2.
        pager.saveInstanceState(saved);
        awaitPage(Robolectric.buildActivity(MessagesPagerActivity.class, open).setup(saved).get(), 5, "6 من 8");
    }

    /** The pager on the Favourites list with these messages favoured, opened at the position. */
    private MessagesPagerActivity favouritesPager(int position, int... favourites) {
        // Each listed message is favoured before the pager loads, so the pager's count equals the
        // number of ids passed.
        for (int id : favourites) db.toggleFavorite(id, false);
        Intent open = MessagesPagerActivity.getIntent(RuntimeEnvironment.getApplication(),
                CustomCursorLoader.CursorType.FAVORITES, 0, position);
        return Robolectric.buildActivity(MessagesPagerActivity.class, open).setup().get();
    }

    public static void awaitPage(MessagesPagerActivity pager, int index, String subtitle) {
        // String.valueOf turns a missing subtitle into "null" rather than throwing, so the wait
        // simply keeps going.
        await(() -> pager.viewPager.getCurrentItem() == index && subtitle.equals(String.valueOf(pager.toolbar.getSubtitle()))
                && page(pager) != null && page(pager).tvMessage != null);
    }

    /** The page on screen. */
    public static MessagePagerFragment page(MessagesPagerActivity pager) {
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            // Off-screen neighbour pages are also kept in the fragment manager; the user-visible
            // hint tells the current page apart, and null means no page is showing yet.
            if (f instanceof MessagePagerFragment && f.getUserVisibleHint()) return (MessagePagerFragment) f;
        }
        return null;
    }

    /** A click as the user makes it: ButterKnife drops a second click before the looper runs. */
    public static void tap(View view) {
        idle();
        view.performClick();
    }

    public static Intent shared(Activity activity) {
        // This assumes the last started intent is a chooser; if nothing was started, it throws
        // instead of returning null.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
