/*
 * Shows category rows from a database cursor in a RecyclerView, each with a name and a message
 * count. Row views are created and filled through a wrapped cursor adapter. Before each fill, the
 * cursor is moved to the position being bound. A click passes the row view to a single
 * OnItemClickListener, and the row's cursor position is kept in the view's tag under
 * R.string.position.
 */
package com.zenlatia.masejati.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.entity.callback.OnItemClickListener;
import com.zenlatia.masejati.ui.customView.FontableTextView;
import com.zenlatia.masejati.ui.customView.adapter.RecyclerViewCursorAdapter;
import com.zenlatia.masejati.ui.customView.adapter.RecyclerViewCursorViewHolder;
import com.zenlatia.masejati.utils.PrefManager;
import com.zenlatia.masejati.utils.UIUtils;

import unnamed.CategoryCursorAdapter;

public class CategoriesAdapter extends RecyclerViewCursorAdapter<CategoriesAdapter.CategoryViewHolder> {
    public OnItemClickListener itemClickListener;
    public int textColor;

    public CategoriesAdapter(Context context, Cursor cursor) {
        super(context);

        this.cursorAdapter = new CategoryCursorAdapter(this, context, cursor, 0);

        boolean isNightModeActivated = PrefManager.getInstance(context).getPreferences("activate_night_mode", false);
        // Unlike a stored resource id, this is resolved to a color int once: white when night mode
        // is on, black otherwise.
        textColor = UIUtils.getContextCompatColor(isNightModeActivated ? R.color.white : R.color.black);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation is left to the wrapped adapter's newView, using its current cursor.
        return new CategoryViewHolder(cursorAdapter.newView(context, cursorAdapter.getCursor(), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.tvCategoryName.setTextColor(textColor);
        holder.tvCategoryCount.setTextColor(textColor);

        // The cursor must point at this position before the fill, because bindView receives the
        // cursor as it stands. setViewHolder runs between the move and the fill.
        cursorAdapter.getCursor().moveToPosition(position);
        setViewHolder(holder);
        cursorAdapter.bindView(holder.itemView, context, cursorAdapter.getCursor());
    }

    public class CategoryViewHolder extends RecyclerViewCursorViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_adapter_category_row_name)
        public FontableTextView tvCategoryName;
        @BindView(R.id.tv_adapter_category_row_count)
        public FontableTextView tvCategoryCount;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindCursor(Cursor cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // the cursor must provide both NAME and _count.
            String title = cursor.getString(cursor.getColumnIndexOrThrow("NAME"));
            int countMessages = cursor.getInt(cursor.getColumnIndexOrThrow("_count"));

            tvCategoryName.setText(title);
            tvCategoryCount.setText(String.valueOf(countMessages));
            // The string resource id serves only as a unique tag key. The stored value is the
            // cursor row index, for example 2 for the third category.
            itemView.setTag(R.string.position , cursor.getPosition());
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must have been called before any row is clicked, since the
            // view is passed straight to that field.
            itemClickListener.onItemClick(v);
        }
    }
}
