package com.zenlatia.masejati;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlatia.masejati.database.DataBaseHandler;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Shared set-up of the message-list tests: the packaged database after the first-run new/top sets. */
public abstract class MessageTestSupport extends TestSupport {

    public DataBaseHandler db;

    @Before
    public void firstRunDone() {
        firstRunSets();
        db = DataBaseHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Texts of the rows where column = value, read straight from the table. */
    public List<String> messages(String column, int value) {
        List<String> texts = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT MESSAGE FROM MESSAGES WHERE " + column + " = ? ORDER BY ID",
                new String[]{String.valueOf(value)})) {
            while (c.moveToNext()) texts.add(c.getString(0));
        }
        return texts;
    }

    /** Waits until the list shows the given number of rows on screen. */
    public static RecyclerView awaitRows(Supplier<RecyclerView> list, int rows) {
        await(() -> list.get() != null && list.get().getAdapter() != null
                && list.get().getAdapter().getItemCount() == rows && list.get().getChildCount() == rows);
        return list.get();
    }

    public static List<String> shownMessages(RecyclerView rv) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView message = rv.getChildAt(i).findViewById(R.id.card_message);
            // ad rows have no message
            if (message != null) texts.add(message.getText().toString());
        }
        return texts;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
