/*
 * Opens the app's bundled SQLite database through SQLiteAssetHelper as a process-wide singleton
 * and builds the queries on its two tables, messages and their categories. Read methods assemble
 * SQL from column lists joined by joinColumns and return open cursors that the caller must close.
 * insertArrayData and toggleFavorite write to the messages table. The nested interfaces hold the
 * table and column names used here and by the two status classes that drive IS_NEW and IS_TOP.
 */
package com.zenlatia.masejati.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.utils.CursorUtil;
import com.zenlatia.masejati.utils.Utils;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.List;

import timber.log.Timber;

public class DataBaseHandler extends SQLiteAssetHelper {
    public static final String TAG = "DataBaseHandler";
    /**
     * Both values are read from string resources when the class is initialised. If the version
     * resource is not an integer, parseInt throws and the class fails to initialise.
     */
    public static final String DATABASE_NAME = Utils.getString(R.string.VDN);
    public static final int DATABASE_VERSION = Integer.parseInt(Utils.getString(R.string.VADV));
    public static DataBaseHandler instance;

    public DataBaseHandler(Context context) {
        // The database file lives in the databases directory beside the app's files directory.
        // setForcedUpgrade makes a raised DATABASE_VERSION replace the installed database with the
        // bundled copy, so rows written on the device, such as favorites, are replaced too.
        super(context, DATABASE_NAME, context.getFilesDir().getParent() + "/databases/", null, DATABASE_VERSION);
        setForcedUpgrade();
    }

    /**
     * Synchronized so the UI thread and loader background threads cannot create two helpers. The
     * first context passed in is used, and context arguments on later calls are ignored.
     */
    public static synchronized DataBaseHandler getInstance(Context context) {
        if (instance == null) instance = new DataBaseHandler(context);
        return instance;
    }

    @NonNull
    public final String joinColumns(@NonNull String[] columns) {
        StringBuilder s = new StringBuilder();
        int i = 0;
        while (i < columns.length - 1) {
            s.append(columns[i]).append(",");
            i++;
        }
        return s.append(columns[columns.length - 1]).toString();
    }

    public Cursor getCategories() {
        // ID is aliased to _id, the column name Android cursor adapters expect, and _count is the
        // number of messages in each category. The INNER JOIN drops categories that have no
        // messages. Grouping by NAME merges categories that share a name into one row.
        String[] columns = new String[]{
                TableNames.MessagesCategories + "." + MessagesCategories.ID + " as " + BaseColumns._ID,
                TableNames.MessagesCategories + "." + MessagesCategories.NAME,
                TableNames.MessagesCategories + "." + MessagesCategories.IS_NEW,
                TableNames.MessagesCategories + "." + MessagesCategories.IS_SHOW,
                "COUNT(" + TableNames.Messages + "." + Messages.MSG_CAT + ") as _count"};
        String sql = "Select " + joinColumns(columns) +
                " from " + TableNames.MessagesCategories +
                " INNER JOIN " + TableNames.Messages +
                " ON " + TableNames.MessagesCategories + "." + MessagesCategories.ID +
                " = " + TableNames.Messages + "." + Messages.MSG_CAT +
                " GROUP BY " + TableNames.MessagesCategories + "." + MessagesCategories.NAME;
        return this.getWritableDatabase().rawQuery(sql, null);
    }

    public long getCategoriesCount() {
        // Counts every category row, including categories that getCategories leaves out because
        // they have no messages.
        return DatabaseUtils.queryNumEntries(this.getReadableDatabase(), TableNames.MessagesCategories);
    }

    public Cursor getCategoriesIds() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns the raw ID column without the _id alias, which SettingNewMessages and
        // SettingTopMessages read by MessagesCategories.ID.
        String query = "SELECT " + MessagesCategories.ID + " FROM " + TableNames.MessagesCategories;
        return db.rawQuery(query, null);
    }

    public Cursor getFavoriteMessages() {
        // FAV is left unqualified in the filter because only the messages table has it. IS_NEW
        // exists in both tables, so the queries below must qualify it.
        String[] columns = new String[]{
                TableNames.Messages + "." + Messages.ID + " as " + BaseColumns._ID,
                TableNames.Messages + "." + Messages.MSG_CAT,
                TableNames.Messages + "." + Messages.MESSAGE,
                TableNames.Messages + "." + Messages.FAV,
                TableNames.Messages + "." + Messages.IS_NEW,
                TableNames.Messages + "." + Messages.IS_SEEN,
                TableNames.Messages + "." + Messages.IS_TOP,
                TableNames.MessagesCategories + "." + MessagesCategories.NAME};
        String sql = "Select " + joinColumns(columns) +
                " from " + TableNames.Messages +
                " INNER JOIN " + TableNames.MessagesCategories +
                " ON " + TableNames.MessagesCategories + "." + MessagesCategories.ID +
                " = " + TableNames.Messages + "." + Messages.MSG_CAT +
                " where " + Messages.FAV + " = 1";
        return this.getReadableDatabase().rawQuery(sql, null);
    }

    public Cursor getMessages(int id) {
        // The category id is an int concatenated into the SQL, so it needs no quoting. An id with
        // no messages gives a cursor with no rows.
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columns = new String[]{
                TableNames.Messages + "." + Messages.ID + " as " + BaseColumns._ID,
                TableNames.Messages + "." + Messages.MSG_CAT,
                TableNames.Messages + "." + Messages.MESSAGE,
                TableNames.Messages + "." + Messages.FAV,
                TableNames.Messages + "." + Messages.IS_NEW,
                TableNames.Messages + "." + Messages.IS_SEEN,
                TableNames.Messages + "." + Messages.IS_TOP,
                TableNames.MessagesCategories + "." + MessagesCategories.NAME};
        String sql = "Select " + joinColumns(columns) +
                " from " + TableNames.Messages +
                " INNER JOIN " + TableNames.MessagesCategories +
                " ON " + TableNames.MessagesCategories + "." + MessagesCategories.ID +
                " = " + TableNames.Messages + "." + Messages.MSG_CAT +
                " where " + TableNames.Messages + "." + Messages.MSG_CAT + " = " + id;
        return db.rawQuery(sql, null);
    }

    public long getMessagesCount() {
        return DatabaseUtils.queryNumEntries(this.getReadableDatabase(), TableNames.Messages);
    }

    public Cursor getNewMessages() {
        // Matches IS_NEW against the ordinal of READY_TO_SHOW, which is 1, so these are the
        // messages SettingNewMessages.set last picked. Reordering that enum would change which
        // stored value this query reads.
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columns = new String[]{
                TableNames.Messages + "." + Messages.ID + " as " + BaseColumns._ID,
                TableNames.Messages + "." + Messages.MSG_CAT,
                TableNames.Messages + "." + Messages.MESSAGE,
                TableNames.Messages + "." + Messages.FAV,
                TableNames.Messages + "." + Messages.IS_NEW,
                TableNames.Messages + "." + Messages.IS_SEEN,
                TableNames.Messages + "." + Messages.IS_TOP,
                TableNames.MessagesCategories + "." + MessagesCategories.NAME};
        String sql = "Select " + joinColumns(columns) +
                " from " + TableNames.Messages +
                " INNER JOIN " + TableNames.MessagesCategories +
                " ON " + TableNames.MessagesCategories + "." + MessagesCategories.ID +
                " = " + TableNames.Messages + "." + Messages.MSG_CAT +
                " where " + TableNames.Messages + "." + Messages.IS_NEW + " = " + SettingNewMessages.NewStatus.READY_TO_SHOW.ordinal();
        return db.rawQuery(sql, null);
    }

    public String getTitleOfCategory(int id) {
        // Returns the first NAME for the id. It returns an empty string when the query finds no
        // row or when CursorUtil.isEmpty treats the cursor as empty. The cursor is closed on both
        // paths.
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columns = new String[]{MessagesCategories.NAME};
        String sql = "Select " + joinColumns(columns) + " from " + TableNames.MessagesCategories + " where " + MessagesCategories.ID + " = " + String.valueOf(id);
        Cursor cursor = db.rawQuery(sql, null);
        if (!CursorUtil.isEmpty(cursor) && cursor.moveToFirst()) {
            String result = cursor.getString(0);
            CursorUtil.close(cursor);
            return result;
        }
        CursorUtil.close(cursor);
        return "";
    }

    public Cursor getTopMessages() {
        // Same shape as getNewMessages, but filters IS_TOP on the ordinal of READY_TO_TOP, which
        // is 1: the messages SettingTopMessages.set last picked.
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columns = new String[]{
                TableNames.Messages + "." + Messages.ID + " as " + BaseColumns._ID,
                TableNames.Messages + "." + Messages.MSG_CAT,
                TableNames.Messages + "." + Messages.MESSAGE,
                TableNames.Messages + "." + Messages.FAV,
                TableNames.Messages + "." + Messages.IS_NEW,
                TableNames.Messages + "." + Messages.IS_SEEN,
                TableNames.Messages + "." + Messages.IS_TOP,
                TableNames.MessagesCategories + "." + MessagesCategories.NAME};
        String sql = "Select " + joinColumns(columns) +
                " from " + TableNames.Messages +
                " INNER JOIN " + TableNames.MessagesCategories +
                " ON " + TableNames.MessagesCategories + "." + MessagesCategories.ID +
                " = " + TableNames.Messages + "." + Messages.MSG_CAT +
                " where " + TableNames.Messages + "." + Messages.IS_TOP + " = " + SettingTopMessages.TopStatus.READY_TO_TOP.ordinal();
        return db.rawQuery(sql, null);
    }

    public void insertArrayData(List<String> array, int id) {
        // All rows go into one transaction. If any insertOrThrow fails, setTransactionSuccessful
        // is skipped, endTransaction rolls back every row of this call, and the SQLException is
        // only printed. Each row starts with FAV, IS_NEW, IS_SEEN and IS_TOP at 0, which is
        // NOT_SHOW and NOT_TOP by ordinal, so the status classes can pick it later.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            try {
                for (int i = 0; i < array.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put(Messages.MESSAGE, array.get(i));
                    values.put(Messages.MSG_CAT, id);
                    values.put(Messages.FAV, 0);
                    values.put(Messages.IS_NEW, 0);
                    values.put(Messages.IS_SEEN, 0);
                    values.put(Messages.IS_TOP, 0);
                    db.insertOrThrow(TableNames.Messages, null, values);
                    Timber.d("%s", values);
                }

                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } finally {
            db.endTransaction();
        }
        // The database is shared by the whole process, so it stays open for the other screens.
    }

    public Cursor searchMessage(String message) {
        Timber.tag(TAG).w(message);
        SQLiteDatabase db = this.getReadableDatabase();
        String columns[] = new String[]{
                TableNames.Messages + "." + Messages.ID + " as " + BaseColumns._ID,
                TableNames.Messages + "." + Messages.MSG_CAT,
                TableNames.Messages + "." + Messages.MESSAGE,
                TableNames.Messages + "." + Messages.FAV,
                TableNames.MessagesCategories + "." + MessagesCategories.NAME};
        // The search text is bound as a parameter wrapped in %, so "cat" becomes "%cat%" and
        // matches anywhere in MESSAGE. A % or _ inside the text still acts as a wildcard. SQLite's
        // LIKE ignores case only for ASCII letters.
        String sql = "SELECT " + joinColumns(columns) +
                " FROM " + TableNames.Messages +
                " INNER JOIN " + TableNames.MessagesCategories +
                " ON " + TableNames.MessagesCategories + "." + MessagesCategories.ID +
                " = " + TableNames.Messages + "." + Messages.MSG_CAT +
                " WHERE " + Messages.MESSAGE + " LIKE ?";
        Log.w(TAG, sql);
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + message + "%"});
        // The cursor comes back already on its first row, so a caller that starts with moveToNext
        // lands on the second row.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public boolean toggleFavorite(int msgId, boolean isFavorite) {
        // isFavorite is the current state, and the stored value is its opposite: true writes 0,
        // false writes 1. Returns true when at least one row had the given ID.
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(Messages.FAV, isFavorite ? 0 : 1);
        return db.update(TableNames.Messages, values, Messages.ID + " = ?", new String[]{String.valueOf(msgId)}) >= 1;
    }

    /**
     * The categories table shares the name MSG_CAT with the messages column that points to it.
     * Both tables also have ID and IS_NEW, so joined queries qualify columns with these table
     * names.
     */
    public interface TableNames {
        String MessagesCategories = "MSG_CAT";
        String Messages = "MESSAGES";
    }

    /**
     * The key column is ID. The _ID inherited from BaseColumns appears only as the alias name in
     * the selects.
     */
    public interface Messages extends BaseColumns {
        String ID = "ID";
        String MSG_CAT = "MSG_CAT";
        String MESSAGE = "MESSAGE";
        String FAV = "FAV";
        String IS_NEW = "IS_NEW";
        String IS_SEEN = "IS_SEEN";
        String IS_TOP = "IS_TOP";
    }

    public interface MessagesCategories extends BaseColumns {
        String ID = "ID";
        String NAME = "NAME";
        String IS_NEW = "IS_NEW";
        String IS_SHOW = "IS_SHOW";
    }

}
