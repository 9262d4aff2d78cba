/*
 * Pages through the messages of a cursor, one MessagePagerFragment per row. The caller sets a
 * current position, and the getters for message text, id and favorite flag each move the shared
 * cursor there before reading. swapCursor replaces the cursor and resolves the column indexes
 * those reads use. getItemPosition then makes the pager rebuild every page.
 */
package com.zenlatia.masejati.ui.adapter;

import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlatia.masejati.ui.fragment.MessagePagerFragment;
import com.zenlatia.masejati.utils.CursorUtil;

import org.jetbrains.annotations.NotNull;

public class MessagesPagerAdapter extends FragmentStatePagerAdapter {

    public Cursor cursor;

    /**
     * These column indexes are cached by swapCursor and are valid only for the cursor set along
     * with them.
     */
    public int idColumn;
    public int currentPosition;
    public int messageColumn;
    public int favoriteColumn;

    public MessagesPagerAdapter(FragmentManager fm, Cursor cursor) {
        super(fm);

        swapCursor(cursor);
    }

    public void setCurrentPosition(int currentPosition) {

        this.currentPosition = currentPosition;
        // The getters repeat this move before reading, because getItem moves the same cursor to
        // other rows.
        cursor.moveToPosition(this.currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public Fragment getItem(int position) {

        if (cursor.moveToPosition(position)) {

            return MessagePagerFragment.newInstance(cursor.getString(messageColumn));
        }

        return null;
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // A swapped cursor can hold other rows at the same positions, so every page is rebuilt.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    public void swapCursor(Cursor cursor) {

        this.cursor = cursor;

        // Throws IllegalArgumentException if the new cursor lacks _id, MESSAGE or FAV.
        idColumn = this.cursor.getColumnIndexOrThrow("_id");
        messageColumn = this.cursor.getColumnIndexOrThrow("MESSAGE");
        favoriteColumn = this.cursor.getColumnIndexOrThrow("FAV");
    }

    public String getMessage() {

        cursor.moveToPosition(currentPosition);

        return cursor.getString(messageColumn);
    }

    public int getMessageId() {

        cursor.moveToPosition(currentPosition);

        return cursor.getInt(idColumn);
    }

    public boolean isEmpty() {

        return CursorUtil.isEmpty(cursor);
    }

    public boolean isFavorite() {

        int count = cursor.getCount();
        // An empty cursor reports not favorite without moving. Otherwise FAV is parsed as an
        // integer string, with "1" meaning favorite.
        if (count == 0) {

            return false;
        }

        cursor.moveToPosition(currentPosition);
        return Integer.parseInt(cursor.getString(favoriteColumn)) == 1;
    }
}
