/*
 * Rotates which messages count as top by driving IS_TOP through the TopStatus ordinals: 0 not top,
 * 1 ready to top, 2 top. set first moves the messages currently ready to top to top. It then picks
 * up to two not-top messages from each category and marks them ready, which is what getTopMessages
 * returns. Each update runs in one transaction with a single compiled statement reused per row,
 * and exceptions inside them are printed and swallowed.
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

public class SettingTopMessages {
    public DataBaseHandler dataBaseHandler;

    public SettingTopMessages(Context context) {
        this.dataBaseHandler = DataBaseHandler.getInstance(context);
    }

    /**
     * The transaction begins only if at least one READY_TO_TOP row exists. try-with-resources
     * closes the reading cursor once the transaction has ended. Any exception is printed, and the
     * remaining rows keep their status.
     */
    public final void markReadyAsTop() {
        try {
            SQLiteDatabase db = dataBaseHandler.getReadableDatabase();
            String sql = "Select " + Messages.ID + " from " + TableNames.Messages
                    + " where " + Messages.IS_TOP + " = " + SettingTopMessages.TopStatus.READY_TO_TOP.ordinal();
            try (Cursor cursor = db.rawQuery(sql, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    db.beginTransaction();
                    String updateSql = "UPDATE " + TableNames.Messages + " SET "
                            + Messages.IS_TOP + " =?  WHERE " + Messages.ID + " =? ";
                    try (SQLiteStatement stmt = db.compileStatement(updateSql)) {
                        do {
                            int mId = cursor.getInt(cursor.getColumnIndex(Messages.ID));
                            stmt.bindLong(1, TopStatus.TOP.ordinal());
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
     * Retiring the old picks first means that afterwards only this run's picks are READY_TO_TOP.
     * Example: a category with NOT_TOP messages 4, 5 and 6 gets two of them, say 4 and 5, marked
     * ready; the next run moves those to TOP and picks 6. At least one category must exist, since
     * the do-while reads the first row unchecked.
     */
    public void set() {
        SQLiteDatabase db = dataBaseHandler.getReadableDatabase();
        markReadyAsTop();
        List<Integer> ids = new ArrayList<>();
        Cursor catIds = this.dataBaseHandler.getCategoriesIds();
        catIds.moveToFirst();
        do {
            // Each category contributes at most two rows, and none once all its messages are TOP.
            // Without ORDER BY, which two rows come back is not fixed.
            String sql = "Select " + Messages.ID + " from " + TableNames.Messages
                    + " where " + Messages.MSG_CAT + " = " + catIds.getInt(catIds.getColumnIndex(MessagesCategories.ID))
                    + " and " + Messages.IS_TOP + " = " + TopStatus.NOT_TOP.ordinal() + " limit 2";
            Cursor cursor = db.rawQuery(sql, null);
            collectIds(cursor, ids);
        } while (catIds.moveToNext());
        CursorUtil.close(catIds);
        markReadyToTop(ids);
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
     * An empty list commits an empty transaction. Any exception rolls back the whole batch and is
     * only printed.
     */
    public final void markReadyToTop(List<Integer> ids) {
        try {
            SQLiteDatabase db = dataBaseHandler.getReadableDatabase();
            db.beginTransaction();
            String updateSql = "UPDATE " + TableNames.Messages + " SET "
                    + Messages.IS_TOP + " =?  WHERE " + Messages.ID + " =? ";
            try (SQLiteStatement stmt = db.compileStatement(updateSql)) {
                for (int messageId : ids) {
                    stmt.bindLong(1, TopStatus.READY_TO_TOP.ordinal());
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
     * IS_TOP stores these ordinals, and DataBaseHandler.getTopMessages filters on READY_TO_TOP's
     * ordinal, so the constants must keep this order.
     */
    public enum TopStatus {
        NOT_TOP, READY_TO_TOP, TOP
    }
}
