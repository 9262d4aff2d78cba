package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.adapter.CategoriesAdapter;

/**
 * Cursor side of CategoriesAdapter: inflates the category row and binds a row through the holder
 * that the adapter stored for it.
 */
public class CategoryCursorAdapter extends CursorAdapter {

    public CategoriesAdapter adapter;

    public CategoryCursorAdapter(CategoriesAdapter adapter, Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.adapter = adapter;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.adapter_category_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        adapter.getViewHolder().bindCursor(cursor);
    }
}
