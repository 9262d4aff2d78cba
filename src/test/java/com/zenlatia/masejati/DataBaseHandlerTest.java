/*
 * Tests the message database handler through the shared db field. It covers category merging and
 * counting, per-category messages and titles, LIKE search, inserts, favorite toggling, and
 * CustomCursorLoader's success and failure callbacks. The seeded data has 16 messages, four in
 * each of four categories, and the expected counts below rest on that.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenlatia.masejati.database.CustomCursorLoader;
import com.zenlatia.masejati.ui.activity.CategoriesTabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Rules of the message database queries and of CustomCursorLoader. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerTest extends MessageTestSupport {

    @Test
    public void categoriesMergeSameNamesDropEmptyOnesAndTitlesComeById() {
        // Adds a second category row named حب (id 5) holding one message, plus an id 6 with no
        // messages.
        SQLiteDatabase w = db.getWritableDatabase();
        w.execSQL("INSERT INTO MSG_CAT (ID, NAME, IS_NEW, IS_SHOW) VALUES (?, ?, 0, 0)", new Object[]{5, "حب"});
        w.execSQL("INSERT INTO MSG_CAT (ID, NAME, IS_NEW, IS_SHOW) VALUES (?, ?, 0, 0)", new Object[]{6, "فارغ"});
        w.execSQL("INSERT INTO MESSAGES (MSG_CAT, MESSAGE, FAV, IS_NEW, IS_SEEN, IS_TOP) VALUES (?, ?, 0, 0, 0, 0)",
                new Object[]{5, "رسالة"});

        Map<String, Integer> counts = new HashMap<>();
        try (Cursor c = db.getCategories()) {
            while (c.moveToNext()) counts.put(c.getString(c.getColumnIndexOrThrow("NAME")), c.getInt(c.getColumnIndexOrThrow("_count")));
        }
        // Rows that share a name merge into one count, 4 + 1 = 5. Id 6 is absent because it has no
        // messages.
        assertEquals(Map.of("العيد", 4, "تهاني", 4, "حب", 5, "صداقة", 4), counts);
        try (Cursor c = db.getMessages(5)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getCount());
            assertEquals("رسالة", c.getString(c.getColumnIndexOrThrow("MESSAGE")));
            // Each message row also carries its category's NAME.
            assertEquals("حب", c.getString(c.getColumnIndexOrThrow("NAME")));
        }
        assertEquals("فارغ", db.getTitleOfCategory(6));
        // An unknown id gives an empty string rather than null.
        assertEquals("", db.getTitleOfCategory(99));
    }

    @Test
    public void searchMatchesInsideTextTakesWildcardsAndMayFindNothing() {
        // The term is matched anywhere inside the text, and four messages contain it.
        try (Cursor c = db.searchMessage("عيد")) {
            assertEquals(4, c.getCount());
            // already on the first row
            assertEquals(messages("ID", 4).get(0), c.getString(c.getColumnIndexOrThrow("MESSAGE")));
        }
        // _ stands for any one letter: also "وسعادة"
        try (Cursor c = db.searchMessage("ع_د")) {
            assertEquals(5, c.getCount());
        }
        try (Cursor c = db.searchMessage("%")) {
            // % matches every message: all 16 seeded ones.
            assertEquals(16, c.getCount());
        }
        try (Cursor c = db.searchMessage("zzz")) {
            // No match gives an empty cursor rather than null.
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void insertedMessagesJoinTheCategoryAndTheSharedDatabaseStaysOpen() {
        // This handle is held across the insert to show that insertArrayData leaves the shared
        // connection open.
        SQLiteDatabase open = db.getReadableDatabase();
        db.insertArrayData(List.of("رسالة جديدة", "رسالة أخرى"), 2);
        assertTrue(open.isOpen());
        try (Cursor c = db.getMessages(2)) {
            // Four seeded messages plus the two inserted into category 2.
            assertEquals(6, c.getCount());
        }
    }

    @Test
    public void toggleFavoriteWritesTheOppositeStateAndReportsUnknownIds() {
        // The flag passed is the current state: false writes FAV 1 and true writes FAV 0. The
        // result reports whether the id matched a row, as the 999 case shows.
        assertTrue(db.toggleFavorite(4, false));
        assertEquals(messages("ID", 4), messages("FAV", 1));
        assertTrue(db.toggleFavorite(4, true));
        assertTrue(messages("FAV", 1).isEmpty());
        assertFalse(db.toggleFavorite(999, false));
    }

    @Test
    public void loaderPassesRowsOnAndReportsNoRowsAsFailure() {
        // An activity is needed to create the loaders.
        CategoriesTabsActivity activity = Robolectric.buildActivity(CategoriesTabsActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        for (CustomCursorLoader.CursorType type : new CustomCursorLoader.CursorType[]{
                CustomCursorLoader.CursorType.FAVORITES, CustomCursorLoader.CursorType.TOP50}) {
            CustomCursorLoader.newInstance(activity).setCursorType(type).setCallBack(new CustomCursorLoader.CursorLoaderCallBak() {
                @Override
                public void onCursorLoaderSuccess(Cursor data) {
                    results.add(type + " " + data.getCount());
                }

                @Override
                public void onCursorLoaderFailure() {
                    results.add(type + " failure");
                }
            }).start();
        }
        // The two loaders may call back in either order, so the results are compared as a set.
        await(() -> results.size() == 2);
        // With no favorites, the empty cursor is reported as a failure. TOP50 returns the eight
        // messages that have IS_TOP set.
        assertEquals(Set.of("FAVORITES failure", "TOP50 8"), new HashSet<>(results));
    }
}
