/*
 * Shows the categories in a two-column grid fed by a database cursor. Stub inflation binds the
 * views and sets up the grid. refresh() creates the cursor loader on first use, with this fragment
 * as callback, and starts it on every call. A successful load publishes the cursor on Init and
 * either creates the adapter or swaps the new cursor into it. A failed load shows the empty text.
 * Tapping an item reads its position tag and opens the tabbed categories screen at that position.
 * The load callbacks use the bound views, so they must arrive after the stub has been inflated.
 */
package com.zenlatia.masejati.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.database.CustomCursorLoader;
import com.zenlatia.masejati.entity.callback.OnItemClickListener;
import com.zenlatia.masejati.ui.activity.CategoriesTabsActivity;
import com.zenlatia.masejati.ui.adapter.CategoriesAdapter;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class CategoriesFragment extends BaseViewStubFragment implements CustomCursorLoader.CursorLoaderCallBak, OnItemClickListener {

    @BindView(R.id.recycler_view_categories)
    public RecyclerView recyclerCategories;
    @BindView(R.id.tvEmpty)
    public TextView tvEmptyCategories;

    public CategoriesAdapter categoriesAdapter;

    public CustomCursorLoader cursorLoader;

    public CategoriesFragment() {
    }

    @NotNull
    @Contract(" -> new")
    public static CategoriesFragment getInstance() {
        return new CategoriesFragment();
    }

    @Override
    public int getViewStubLayoutResource() {
        return R.layout.fragment_categories;
    }

    @Override
    public void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // A span count of 2 lays the items out in two columns.
        recyclerCategories.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The empty text starts hidden and is shown only after a failed load.
        tvEmptyCategories.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The loader is built once and reused; each later refresh only calls start() again.
        if (cursorLoader == null) {
            cursorLoader = CustomCursorLoader.newInstance(getContext())
                    .setCallBack(this)
                    .setCursorType(CustomCursorLoader.CursorType.CATEGORIES);
        }
        cursorLoader.start();
    }

    @Override
    public void onCursorLoaderSuccess(Cursor data) {
        // The cursor is also stored in a static field on Init, so code outside this fragment can
        // read it.
        Init.categoriesCursor = data;
        tvEmptyCategories.setVisibility(View.GONE);
        // The first success creates the adapter and attaches the click listener; later successes
        // keep that adapter and only swap in the new cursor.
        if (categoriesAdapter == null) {
            categoriesAdapter = new CategoriesAdapter(getContext(), data);
            categoriesAdapter.setOnItemClickListener(this);
            recyclerCategories.setAdapter(categoriesAdapter);
        } else {
            categoriesAdapter.swapCursor(data);
        }
    }

    @Override
    public void onCursorLoaderFailure() {
        // A failed load only reveals the empty text, until a load succeeds. Rows already in the
        // adapter remain.
        tvEmptyCategories.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view) {
        Context context = getContext();
        // Without a context, for example once detached, the tap is ignored.
        if (context == null) {
            return;
        }
        // The item view must carry an Integer tag under this key; if the tag is missing, unboxing
        // it throws NullPointerException.
        int pos = (int) view.getTag(R.string.position);
        CategoriesTabsActivity.start(context, pos);
    }

}
