package com.zenlatia.masejati.ui.customView.adapter;

import android.content.Context;
import android.database.Cursor;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter backed by a CursorAdapter set by the subclass. A subclass moves the cursor
 * to the row, stores the holder with setViewHolder and calls cursorAdapter.bindView, whose
 * bindView hands the cursor to getViewHolder().bindCursor.
 */
public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Context context;
    public CursorAdapter cursorAdapter;
    public RecyclerViewCursorViewHolder viewHolder;

    public RecyclerViewCursorAdapter(Context context) {
        this.context = context;
    }

    public void setViewHolder(RecyclerViewCursorViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public RecyclerViewCursorViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * The old cursor is not closed: it belongs to the loader that delivered it.
     */
    public void swapCursor(Cursor cursor) {
        cursorAdapter.swapCursor(cursor);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // CursorAdapter counts 0 while it has no cursor.
        return cursorAdapter.getCount();
    }
}
