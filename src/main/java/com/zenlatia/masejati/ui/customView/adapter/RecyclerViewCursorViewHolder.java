package com.zenlatia.masejati.ui.customView.adapter;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewHolder that fills its views from the row the cursor sits on.
 */
public abstract class RecyclerViewCursorViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewCursorViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindCursor(Cursor cursor);
}
