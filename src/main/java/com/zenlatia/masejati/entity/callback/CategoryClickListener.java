package com.zenlatia.masejati.entity.callback;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.view.View;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.ui.activity.CategoriesTabsActivity;

/**
 * Finds the clicked category's row position in the shared categories cursor and opens the tabs
 * screen at that position.
 */
public class CategoryClickListener implements OnItemClickListener {
    /**
     * Counts rows across the loop; it is reset to zero only after a match.
     */
    public int   index   = 0;
    public Context context;

    public CategoryClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(View view) {
        // If it is running in CategoriesTabsActivity just exit the method
        if (context instanceof CategoriesTabsActivity) return;

        // The view needs an Integer tag under item_id, or this cast throws.
        int categoryId = (int) view.getTag(R.string.item_id);

        // Get the initialized static members to retrieve data
        Cursor categoryCursor = Init.categoriesCursor;

        // If it has data
        if (categoryCursor != null && categoryCursor.getCount() > 0) {
            // Rewinds first because the cursor is shared and may be left anywhere.
            categoryCursor.moveToFirst();

            // Iterate the Cursor
            while (!categoryCursor.isAfterLast()) {
                // Get the value of the current position
                int id = categoryCursor.getInt(categoryCursor.getColumnIndexOrThrow(BaseColumns._ID));

                // If the current category ID is the same that clicked category
                if (categoryId == id) {
                    // Open the 'CategoriesTabsActivity' from the current position
                    CategoriesTabsActivity.start(context, index);
                    // Reset the index
                    index = 0;
                    return;
                }

                // If the current category ID is NOT the same that clicked category,
                // it means we need to increase the value position
                index++;

                // Move to next position
                categoryCursor.moveToNext();
            }
        }
    }
}
