/*
 * Drives the search screen end to end: the main screen's search menu item yields an intent that is
 * opened as a real SearchActivity, a query typed into the search view's text field is run and its
 * cursor shown in the list, a row's favourite button writes to the database, and the close button
 * clears the query. A second test pins down which values Utils.isNullOrEmpty treats as empty.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlatia.masejati.database.DataBaseHandler;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.SearchActivity;
import com.zenlatia.masejati.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.TreeMap;

/** Search, and the Utils.isNullOrEmpty rule. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ScreenTest {

    /**
     * Reads the message text of the list child at that index; only rows that are laid out are
     * children, so the index counts shown rows, and a highlighted row gives back a Spanned.
     */
    private static CharSequence messageOfRow(SearchActivity search, int row) {
        return ((TextView) search.recyclerMessages.getChildAt(row).findViewById(R.id.card_message)).getText();
    }

    @Test
    public void searchListsHighlightedMatchesTogglesFavouriteAndClears() {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = open(MainActivity.class, null).get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.item_search));
        // Robolectric only records started activities, so the intent is taken from the shadow and
        // opened by hand as a SearchActivity.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity search = open(SearchActivity.class, started).get();
        EditText query = search.searchView.findViewById(R.id.search_src_text);

        query.setText("xyz");
        idle();
        assertEquals(View.VISIBLE, search.tvSearchNoResults.getVisibility());
        assertEquals(app.getString(R.string.search_no_results), search.tvSearchNoResults.getText().toString());

        // The cursor of the empty search is kept so the next query can be shown to close the
        // cursor it replaces.
        Cursor noResults = search.searchResults;
        query.setText("صديق");
        idle();
        assertTrue(noResults.isClosed());
        assertEquals(View.GONE, search.tvSearchNoResults.getVisibility());
        assertEquals(2, search.recyclerMessages.getChildCount());
        Spanned first = (Spanned) messageOfRow(search, 0);
        assertEquals("الصديق الوفي كنز لا يفنى", first.toString());
        // The match is coloured red: the query's four characters follow the first two characters
        // of the message, so the span runs from 2 to 6.
        ForegroundColorSpan span = first.getSpans(0, first.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, span.getForegroundColor());
        assertEquals(2, first.getSpanStart(span));
        assertEquals(6, first.getSpanEnd(span));

        Cursor beforeToggle = search.searchResults;
        search.recyclerMessages.getChildAt(0).findViewById(R.id.card_favorite_or_delete).performClick();
        idle();
        assertTrue(beforeToggle.isClosed());
        assertEquals(app.getString(R.string.added_to_fav), snackbar(search));
        // After the tap exactly one message, ID 13, is a favourite, and the list keeps both rows,
        // so toggling re-runs the query instead of dropping the row.
        Cursor favorites = DataBaseHandler.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT ID FROM MESSAGES WHERE FAV = 1", null);
        assertTrue(favorites.moveToFirst());
        assertEquals(13, favorites.getInt(0));
        assertEquals(1, favorites.getCount());
        assertEquals(2, search.recyclerMessages.getChildCount());

        // Closing the search empties the query while the list still holds two rows, now with no
        // red span on the first.
        search.searchView.findViewById(R.id.search_close_btn).performClick();
        idle();
        assertEquals("", search.searchView.getQuery().toString());
        assertEquals(2, search.recyclerMessages.getChildCount());
        assertFalse(messageOfRow(search, 0) instanceof Spanned
                && ((Spanned) messageOfRow(search, 0)).getSpans(0, 1, ForegroundColorSpan.class).length > 0);
    }

    @Test
    public void isNullOrEmptyCountsBlankTextAndEmptyListsAndHashMapsOnly() {
        // Blank text counts as empty after trimming, and among maps only an empty HashMap does: an
        // empty TreeMap, like any other object, is not empty.
        assertTrue(Utils.isNullOrEmpty(null));
        assertTrue(Utils.isNullOrEmpty(" \t"));
        assertTrue(Utils.isNullOrEmpty(new ArrayList<>()));
        assertTrue(Utils.isNullOrEmpty(new HashMap<>()));
        assertFalse(Utils.isNullOrEmpty(" a "));
        assertFalse(Utils.isNullOrEmpty(Collections.singletonList(1)));
        assertFalse(Utils.isNullOrEmpty(new TreeMap<>()));
        assertFalse(Utils.isNullOrEmpty(new Object()));
    }
}
