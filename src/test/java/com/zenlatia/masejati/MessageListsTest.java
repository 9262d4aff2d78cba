/*
 * Robolectric tests of the New, Top and Favourites tabs of MainActivity and of the actions on each
 * message row. The tall h3000dp screen lets every row be laid out, so awaitRows can require the
 * child count to equal the item count. Each test edits the packaged database through db, builds
 * MainActivity, switches tabs with tab() and waits for rows. It then compares the texts on screen
 * with texts read straight from the MESSAGES table in ID order. sharedIntent and assertStarted
 * each pop the next started intent, so their calls must follow the clicks in the same order.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.ui.activity.CategoriesTabsActivity;
import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.fragment.MessagesFragment;
import com.zenlatia.masejati.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** New / Top / Favourites tabs, message row actions, delete all favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MessageListsTest extends MessageTestSupport {

    @Test
    public void newTopAndFavouriteTabsListTheirRowsOrTheEmptyText() {
        // make the new and top sets differ: one new message already shown, one more top message
        db.getWritableDatabase().execSQL("UPDATE MESSAGES SET IS_NEW = ? WHERE ID = ?", new Object[]{2, 1});
        // Message 1 gets IS_NEW 2, which the query for value 1 no longer matches, and message 16
        // joins the top set. The two tabs then list different rows.
        db.getWritableDatabase().execSQL("UPDATE MESSAGES SET IS_TOP = ? WHERE ID = ?", new Object[]{1, 16});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        List<String> fresh = messages("IS_NEW", 1);
        // The new tab's rows must match the query for IS_NEW = 1 in both content and order.
        assertEquals(fresh, shownMessages(awaitRows(() -> tab(main, 1).recyclerMessages, fresh.size())));
        List<String> top = messages("IS_TOP", 1);
        assertEquals(top, shownMessages(awaitRows(() -> tab(main, 2).recyclerMessages, top.size())));
        // This test marks no favourite, so the favourites tab must show its empty text instead of
        // rows.
        MessagesFragment favourites = tab(main, 3);
        await(() -> favourites.tvEmptyMessages != null
                && favourites.tvEmptyMessages.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.fragment_messages_empty_fav), favourites.tvEmptyMessages.getText().toString());
    }

    @Test
    public void everyMessageIsListedAroundTheAdRow() {
        // Every message becomes new, so the list holds all 16 messages plus the ad row, 17
        // children in total.
        db.getWritableDatabase().execSQL("UPDATE MESSAGES SET IS_NEW = ?", new Object[]{1});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessagesFragment list = tab(main, 1);
        // 16 messages and the ad row after the tenth
        RecyclerView rv = awaitRows(() -> list.recyclerMessages, 17);
        // Child 10 is the ad row, recognised by having no card_message view.
        assertNull(rv.getChildAt(10).findViewById(R.id.card_message));
        assertEquals(messages("IS_NEW", 1), shownMessages(rv));

        // Child 11 is the eleventh message. The position extra of 10 shows that the ad row before
        // it is not counted: 11 minus 1.
        rv.getChildAt(11).findViewById(R.id.cl_message_container).performClick();
        // A row tap opens the pager for a result, so the intent is read from the for-result list.
        assertEquals(10, shadowOf(main).getNextStartedActivityForResult().intent.getIntExtra("position", -1));
    }

    @Test
    public void rowActionsCopyShareResizeFavourDecorateAndOpenTheCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessagesFragment list = tab(main, 1);
        // Eight rows are the messages that carry IS_NEW = 1 after the first-run sets.
        RecyclerView rv = awaitRows(() -> list.recyclerMessages, 8);
        View row = rv.getChildAt(0);
        String message = messages("IS_NEW", 1).get(0);

        row.findViewById(R.id.card_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(message, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.message_coppied), snackbar(main));

        row.findViewById(R.id.card_share).performClick();
        Intent shared = sharedIntent(main);
        assertEquals(message, shared.getStringExtra(Intent.EXTRA_TEXT));
        // The plain share leaves the package unset so the chooser can offer every app, while the
        // second share button targets one fixed package.
        assertNull(shared.getPackage());
        row.findViewById(R.id.card_share_whatsapp).performClick();
        assertEquals("com.whatsapp", sharedIntent(main).getPackage());

        row.findViewById(R.id.card_decorate).performClick();
        assertStarted(main, DecorationActivity.class, message);
        row.findViewById(R.id.card_text_to_image).performClick();
        assertStarted(main, TextToImageActivity.class, message);

        row.findViewById(R.id.card_font_size).performClick();
        MaterialDialog sizes = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) ((LinearLayout) sizes.getCustomView()).getChildAt(1)).setProgress(20);
        sizes.getActionButton(DialogAction.POSITIVE).performClick();
        // The default 14 is returned only when the key is missing, so 30 proves the dialog wrote
        // it.
        assertEquals(30, PrefManager.getInstance(main).getPreferences("font_size", 14));
        // At Robolectric's default density of 1, a size of 30 reads back as 30 px. This shows the
        // visible row was re-sized in place without a reload.
        assertEquals(30f, ((TextView) row.findViewById(R.id.card_message)).getTextSize(), 0f);

        // the copy snackbar has had its time: one waiting behind it is held only weakly
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        row.findViewById(R.id.card_favorite_or_delete).performClick();
        assertEquals(main.getString(R.string.added_to_fav), snackbar(main));
        // Exactly one row is favoured, and it is the message on the tapped row.
        assertEquals(List.of(message), messages("FAV", 1));
        // The row keeps its favourite state in a Boolean tag that is set once the list reloads, so
        // the test waits for it rather than reading it at once.
        await(() -> (boolean) rv.getChildAt(0).findViewById(R.id.card_favorite_or_delete).getTag(R.string.is_favorite));

        // the first new message is of category 1, second in the grid (العيد, تهاني, حب, صداقة)
        await(() -> Init.categoriesCursor != null);
        rv.getChildAt(0).findViewById(R.id.card_title).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoriesTabsActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(1, category.getIntExtra("position", -1));
    }

    @Test
    public void deleteAllFavouritesAfterConfirmLeavesTheEmptyText() {
        // Messages 3 and 9 become favourites, so the favourites tab must show two rows.
        db.toggleFavorite(3, false);
        db.toggleFavorite(9, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessagesFragment favourites = tab(main, 3);
        awaitRows(() -> favourites.recyclerMessages, 2);

        // in the toolbar on the first visit, once the favourites show
        await(() -> main.toolbar.getMenu().findItem(R.id.item_deleteAllFavourites) != null);
        assertTrue(main.toolbar.getMenu().findItem(R.id.item_deleteAllFavourites).isVisible());
        main.toolbar.getMenu().performIdentifierAction(R.id.item_deleteAllFavourites, 0);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.do_you_want_to_delete_fav), confirm.getContentView().getText().toString());
        // Only the positive button confirms; the snackbar and the emptied table below show that
        // the deletion ran.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(main.getString(R.string.all_fav_removed), snackbar(main));
        assertTrue(messages("FAV", 1).isEmpty());
        await(() -> favourites.tvEmptyMessages.getVisibility() == View.VISIBLE);
        // An empty favourites list hides the RecyclerView as well as showing the empty text.
        assertEquals(View.GONE, favourites.recyclerMessages.getVisibility());
    }

    /**
     * Selects the tab only when it is not current, then idles so its fragment attaches. The
     * fragment comes from the adapter's getItem, and the cast assumes positions 1 to 3, the
     * message tabs.
     */
    public static MessagesFragment tab(MainActivity main, int position) {
        if (main.viewPager.getCurrentItem() != position) {
            main.selectTabAt(position);
            idle();
        }
        return (MessagesFragment) main.mainPagerAdapter.getItem(position);
    }

    /** The text intent inside the share chooser that was started last. */
    public static Intent sharedIntent(MainActivity main) {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share buttons wrap their text intent in a chooser, and the wrapped intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    public static void assertStarted(MainActivity main, Class<?> screen, String message) {
        // Checks both the screen class and the message extra that the row passed to it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(message, intent.getStringExtra("message"));
    }
}
