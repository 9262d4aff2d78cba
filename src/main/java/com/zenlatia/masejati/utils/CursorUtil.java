package com.zenlatia.masejati.utils;

import android.database.Cursor;

/**
 * Null-safe cursor checks. Neither method moves the cursor.
 */
public final class CursorUtil {

    /**
     * True for a null or closed cursor, or one without rows.
     */
    public static boolean isEmpty(Cursor cursor) {
        return cursor == null || cursor.isClosed() || cursor.getCount() == 0;
    }

    public static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
