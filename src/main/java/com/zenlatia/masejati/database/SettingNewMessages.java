/*
 * Rotates which messages count as new by driving IS_NEW through the NewStatus ordinals: 0 not
 * shown, 1 ready to show, 2 shown. set first moves the messages currently ready to show to shown.
 * It then takes up to two not-yet-shown messages from each category and marks them ready, which is
 * the set getNewMessages returns. Both updates run in a transaction that reuses one compiled
 * statement per row, and exceptions inside them are printed rather than thrown.
 */
package com.zenlatia.masejati.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenlatia.masejati.database.DataBaseHandler.Messages;
import com.zenlatia.masejati.database.DataBaseHandler.MessagesCategories;
import com.zenlatia.masejati.database.DataBaseHandler.TableNames;
import com.zenlatia.masejati.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingNewMessages {
    public DataBaseHandler dataBaseHandler;

    public SettingNewMessages(Context context) {
        this.dataBaseHandler = DataBaseHandler.getInstance(context);
    }

    /**
     * The transaction begins only when at least one READY_TO_SHOW row exists. try-with-resources
     * closes the reading cursor after the transaction has ended. Any exception is printed, and the
     * remaining rows are left unchanged.
     */
    public final void markReadyAsShown() {
        try {
            SQLiteDatabase db = dataBaseHandler.getReadableDatabase();
            String sql = "Select " + Messages.ID + " from " + TableNames.Messages
                    + " where " + Messages.IS_NEW + " = " + NewStatus.READY_TO_SHOW.ordinal();
            try (Cursor cursor = db.rawQuery(sql, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    db.beginTransaction();
                    String updateSql = "UPDATE " + TableNames.Messages + " SET "
                            + Messages.IS_NEW + " =?  WHERE " + Messages.ID + " =? ";
                    try (SQLiteStatement stmt = db.compileStatement(updateSql)) {
                        do {
                            int mId = cursor.getInt(cursor.getColumnIndex(Messages.ID));
                            stmt.bindLong(1, NewStatus.SHOWN.ordinal());
                            stmt.bindLong(2, mId);
                            stmt.execute();
                            stmt.clearBindings();
                        } while (cursor.moveToNext());
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the previous picks are retired first, so afterwards only this run's picks are
     * READY_TO_SHOW. Example: a category with NOT_SHOW messages 7, 8 and 9 has two of them, say 7
     * and 8, marked ready; the next run marks those SHOWN and picks 9. At least one category must
     * exist, because the do-while reads the first row without checking moveToFirst.
     */
    public void set() {
        SQLiteDatabase db = dataBaseHandler.getReadableDatabase();
        markReadyAsShown();
        List<Integer> ids = new ArrayList<>();
        Cursor catIds = this.dataBaseHandler.getCategoriesIds();
        catIds.moveToFirst();
        do {
            // The limit caps each category at two picks, and a category whose messages are all
            // SHOWN contributes none. With no ORDER BY, which two rows SQLite returns is not
            // fixed.
            String sql = "Select " + Messages.ID + " from " + TableNames.Messages
                    + " where " + Messages.MSG_CAT + " = " + catIds.getInt(catIds.getColumnIndex(MessagesCategories.ID))
                    + " and " + Messages.IS_NEW + " = " + NewStatus.NOT_SHOW.ordinal() + " limit 2";
            Cursor cursor = db.rawQuery(sql, null);
            collectIds(cursor, ids);
        } while (catIds.moveToNext());
        CursorUtil.close(catIds);
        markReadyToShow(ids);
    }

    /**
     * Appends every ID in the cursor, then closes it.
     */
    public final void collectIds(Cursor cursor, List<Integer> ids) {
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex(Messages.ID));
                ids.add(id);
            } while (cursor.moveToNext());
        }
        CursorUtil.close(cursor);
    }

    /**
     * An empty list commits an empty transaction. An exception rolls back every update of the call
     * and is only printed.
     */
    public final void markReadyToShow(List<Integer> ids) {
        try {
            SQLiteDatabase db = dataBaseHandler.getReadableDatabase();
            db.beginTransaction();
            String updateSql = "UPDATE " + TableNames.Messages + " SET "
                    + Messages.IS_NEW + " =?  WHERE " + Messages.ID + " =? ";
            try (SQLiteStatement stmt = db.compileStatement(updateSql)) {
                for (int messageId : ids) {
                    stmt.bindLong(1, NewStatus.READY_TO_SHOW.ordinal());
                    stmt.bindLong(2, messageId);
                    stmt.execute();
                    stmt.clearBindings();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * IS_NEW stores the ordinal, and DataBaseHandler.getNewMessages filters on it, so the
     * constants must keep this order.
     */
    public enum NewStatus {
        NOT_SHOW,
        READY_TO_SHOW,
        SHOWN
    }
}
