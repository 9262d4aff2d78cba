/*
 * Runs a database search on the text in the toolbar's search view and lists the results through
 * MessagesAdapter. Each change of the query replaces the held result cursor and rebuilds the
 * adapter. The old cursor is closed first, and the last one is closed in onDestroy. Scroll state
 * of the list is saved with the instance state and applied in onResume. Toggling a favorite from a
 * row reruns the current query so the list reflects the change.
 */
package com.zenlatia.masejati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.entity.callback.CategoryClickListener;
import com.zenlatia.masejati.entity.callback.OnItemClickListener;
import com.zenlatia.masejati.event.AppThemeChangeEvent;
import com.zenlatia.masejati.ui.adapter.MessagesAdapter;
import com.zenlatia.masejati.ui.customView.FontableTextView;
import com.zenlatia.masejati.utils.AnimationUtils;
import com.zenlatia.masejati.utils.CursorUtil;
import com.zenlatia.masejati.utils.ToastUtil;
import com.zenlatia.masejati.utils.UIUtils;
import com.zenlatia.masejati.utils.Utils;
import com.zenlatia.masejati.utils.VersionUtils;
import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.NotNull;

public class SearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener, SearchView.OnFocusChangeListener {

    private static final String PARCELABLE_KEY_LAYOUT = "SearchActivity.recycler.layout";
    @BindView(R.id.toolbar_searchView)
    public SearchView searchView;
    @BindView(R.id.recycler_messages)
    public RecyclerView recyclerMessages;
    @BindView(R.id.tv_activity_message_empty)
    public FontableTextView tvSearchNoResults;
    public MessagesAdapter adapter;
    /**
     * Saved layout-manager state, applied in onResume when present.
     */
    public Parcelable layoutState;
    /**
     * Cursor owned by this activity: closed before being replaced and in onDestroy. It stays null
     * until the first search.
     */
    public Cursor searchResults;
    /**
     * Last focus state reported by the search view; set false on empty text and on submit.
     */
    public boolean hasFocus;

    public static void start(@NotNull Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * The circular reveal runs only on Lollipop or later. It is posted to the toolbar's queue
     * instead of running inside onCreate. The search view is expanded on every version.
     */
    public final void revealSearchView() {
        if (VersionUtils.isLollipopOrGreater()) toolbar.post(() -> AnimationUtils.circleReveal(SearchActivity.this, toolbar, 1, true, true));
        searchView.onActionViewExpanded();
    }

    /**
     * Rebuilds the layout manager and adapter on every call, from whatever searchResults holds,
     * which may be null. The current query goes to the adapter and the empty label shows when it
     * has no items.
     */
    public final void setUpRecycler() {
        recyclerMessages.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessagesAdapter(context, searchResults);
        adapter.setOnItemClickListener(null);
        adapter.setOnCategoryClickListener(new CategoryClickListener(context));
        adapter.setOnFavoriteClickListener(new FavoriteClickListener());
        adapter.setQueryWordSearch(searchView.getQuery().toString());
        recyclerMessages.setAdapter(adapter);
        tvSearchNoResults.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public final void configureSearchView() {
        // A threshold of 0 lets suggestions appear without a minimum number of typed characters.
        for (AutoCompleteTextView actv : UIUtils.findChildrenByClass(searchView, AutoCompleteTextView.class)) {
            actv.setThreshold(0);
        }
        searchView.setVisibility(View.VISIBLE);
        searchView.setOnQueryTextListener(this);
        searchView.setOnQueryTextFocusChangeListener(this);
        // Hint and colours go to every TextView inside the search view, not just its input field.
        for (TextView searchTextView : UIUtils.findChildrenByClass(searchView, TextView.class)) {
            searchTextView.setHint(getString(R.string.searchView_textview_hint));
            searchTextView.setTextColor(Color.WHITE);
            searchTextView.setHintTextColor(Color.argb(128, 255, 255, 255));
        }
        final ImageView searchCloseIcon = searchView.findViewById(R.id.search_close_btn);
        // Clearing the text, the query and the expanded state together returns the view to its
        // collapsed look before the list is rebuilt.
        searchCloseIcon.setOnClickListener(v -> {
            ((EditText) searchView.findViewById(R.id.search_src_text)).setText("");
            searchView.setQuery("", false);
            searchView.onActionViewCollapsed();
            setUpRecycler();
        });
    }

    @Subscribe
    public void onAppThemeChanged(AppThemeChangeEvent themeChangeEvent) {
        recreate();
    }

    @Override
    public boolean onClose() {
        searchView.setQuery("", false);
        setUpRecycler();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        handleBusProviderRegistration(true);
        // Read here and again in onRestoreInstanceState; onResume applies it.
        if (savedInstanceState != null) {
            layoutState = savedInstanceState.getParcelable(PARCELABLE_KEY_LAYOUT);
        }
        setUpToolBar();
        setToolbarTitle(R.string.title_activity_search);
        setToolBarBack();
        revealSearchView();
        configureSearchView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handleBusProviderRegistration(false);
        CursorUtil.close(searchResults);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (!TextUtils.isEmpty(searchView.getQuery())) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else if (!this.hasFocus){
            searchView.onActionViewCollapsed();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!TextUtils.isEmpty(newText)) {
            tvSearchNoResults.setVisibility(View.GONE);
            search(newText);
            tvSearchNoResults.setVisibility(adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        } else {
            // Empty text rebuilds the list without a new query.
            hasFocus = false;
            setUpRecycler();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        hasFocus = false;
        if (!TextUtils.isEmpty(query)) {
            tvSearchNoResults.setVisibility(View.GONE);
            search(query);
        } else {
            tvSearchNoResults.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            layoutState = savedInstanceState.getParcelable(PARCELABLE_KEY_LAYOUT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied only when both a saved state and a layout manager exist.
        if (!Utils.isNullOrEmpty(layoutState) && !Utils.isNullOrEmpty(recyclerMessages.getLayoutManager())) {
            recyclerMessages.getLayoutManager().onRestoreInstanceState(layoutState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Captures the list's scroll state so onCreate or onRestoreInstanceState can hand it back.
        if (recyclerMessages != null && recyclerMessages.getLayoutManager() != null) {
            layoutState = recyclerMessages.getLayoutManager().onSaveInstanceState();
            outState.putParcelable(PARCELABLE_KEY_LAYOUT, layoutState);
        }
    }

    public final void search(String query) {
        // The new results replace the old ones, which are closed.
        CursorUtil.close(searchResults);
        searchResults = mDbHandler.searchMessage(query);
        setUpRecycler();
    }

    /**
     * Toggles a favorite from a row's tags and reruns the current query. Rows must carry a boolean
     * tag under is_favorite and an int tag under item_id, or the casts fail.
     */
    class FavoriteClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view) {
            AnimationUtils.applyClickAnimation(view);
            showInterstitialAd();
            boolean isFavorite = (boolean) view.getTag(R.string.is_favorite);
            int messageId = (int) view.getTag(R.string.item_id);
            mDbHandler.toggleFavorite(messageId, isFavorite);
            // The message follows the state before the toggle: a row that was not a favorite
            // reports it was added.
            ToastUtil.showSnackBar(context, !isFavorite ? R.string.added_to_fav : R.string.fav_removed);
            // Posted so the list is rebuilt after this click finishes. The cursor is closed and
            // nulled first, so search then gets null for the old cursor.
            searchView.post(() -> {
                CursorUtil.close(searchResults);
                searchResults = null;
                search(searchView.getQuery().toString());
            });
        }
    }
}
