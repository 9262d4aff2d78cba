/*
 * Shows one list of messages or categories, picked by a cursor type and an optional category id
 * that newInstance stores in the arguments and onCreate reads back. Once the view stub is
 * inflated, refresh starts a CustomCursorLoader whose callbacks either build a MessagesAdapter or
 * swap its cursor, and toggle between the list and a per-type empty text. Taps open
 * MessagesPagerActivity for a result, and a successful result reloads the list. For favorites
 * only, an options menu item clears every favorite after a confirmation dialog. The list's scroll
 * position is saved in the instance state and applied again on resume and after each cursor swap.
 */
package com.zenlatia.masejati.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlatia.masejati.R;
import com.zenlatia.masejati.database.CustomCursorLoader;
import com.zenlatia.masejati.entity.callback.CategoryClickListener;
import com.zenlatia.masejati.entity.callback.OnItemClickListener;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity;
import com.zenlatia.masejati.ui.adapter.MessagesAdapter;
import com.zenlatia.masejati.utils.AnimationUtils;
import com.zenlatia.masejati.utils.ToastUtil;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class MessagesFragment extends BaseViewStubFragment implements
        CustomCursorLoader.CursorLoaderCallBak, OnItemClickListener {

    @BindView(R.id.recycler_view_categories)
    public RecyclerView recyclerMessages;
    @BindView(R.id.tvEmpty)
    public TextView tvEmptyMessages;

    /**
     * Request code for the pager; onActivityResult matches it before reloading.
     */
    public static final int MESSAGE_POSITION_REQUEST_CODE = 1108;

    /**
     * Saved LinearLayoutManager state, filled from the instance state bundle or on save, and
     * applied by restoreLayoutState.
     */
    public Parcelable layoutState;
    public CustomCursorLoader.CursorType cursorType;
    /**
     * Created on the first refresh and reused on later ones; deleting all favorites sets it back
     * to null so the next refresh builds a new one.
     */
    public CustomCursorLoader cursorLoader;
    /**
     * Null until the first successful load, which creates it; later loads only swap its cursor.
     */
    public MessagesAdapter adapter;
    public int categoryId;
    /**
     * Kept by onCreateOptionsMenu so setDeleteAllVisible can reach the menu item; null until the
     * favorites menu is inflated.
     */
    public Menu menu;

    /**
     * Category id 0 is passed for lists that are not tied to one category.
     */
    public static MessagesFragment newInstance(CustomCursorLoader.CursorType cursorType) {
        return newInstance(cursorType, 0);
    }

    public static MessagesFragment newInstance(@NotNull CustomCursorLoader.CursorType cursorType,
                                               int categoryId) {
        MessagesFragment fragment = new MessagesFragment();
        Bundle bundle = new Bundle();
        // The enum is stored as its ordinal, so a type with ordinal 3 is read back in onCreate as
        // values()[3]; reordering the enum changes what saved arguments mean.
        bundle.putInt("extra_cursor_type", cursorType.ordinal());
        bundle.putInt("extra_category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewStubLayoutResource() {
        return R.layout.fragment_categories;
    }

    @Override
    public void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Binds recyclerMessages and tvEmptyMessages; every method that touches them needs this to
        // have run.
        ButterKnife.bind(this, view);

        recyclerMessages.setLayoutManager(new LinearLayoutManager(getContext()));
        tvEmptyMessages.setVisibility(View.GONE);

        String text = "";
        // cursorType is set in onCreate, which runs first; a type without a case here leaves the
        // empty text as "".
        switch (cursorType) {
            case CATEGORIES:
                text = getString(R.string.fragment_categories_empty_data);
                break;
            case MESSAGES:
                text = getString(R.string.fragment_messages_empty_messages);
                break;
            case NEW:
                text = getString(R.string.fragment_messages_empty_new_messages);
                break;
            case FAVORITES:
                text = getString(R.string.fragment_messages_empty_fav);
                break;
            case TOP50:
                text = getString(R.string.fragment_messages_empty_top_messages);
                break;
        }
        tvEmptyMessages.setText(text);

        // The first load starts here, since a refresh made before the stub is inflated finds
        // recyclerMessages null and does nothing.
        refresh();
    }

    @Override
    public void onCursorLoaderSuccess(Cursor cursor) {
        setListVisible(true);
        // The item stays hidden while menu is still null, because setDeleteAllVisible only acts on
        // an inflated menu.
        if (isFavorites()) setDeleteAllVisible(true);

        if (adapter == null) {
            adapter = new MessagesAdapter(getContext(), cursor);
            adapter.setOnItemClickListener(this);
            adapter.setOnCategoryClickListener(new CategoryClickListener(getActivity()));
            adapter.setOnFavoriteClickListener(new FavoriteClickListener());
            recyclerMessages.setAdapter(adapter);
            // The favorites menu waits for the adapter, so it is built again now.
            if (isFavorites()) activity.invalidateOptionsMenu();
        } else {
            adapter.swapCursor(cursor);
            // The delay lets the RecyclerView lay out the new cursor before the saved scroll
            // position is applied over it.
            recyclerMessages.postDelayed(this::restoreLayoutState, 100);
        }
    }

    @Override
    public void onCursorLoaderFailure() {
        setListVisible(false);
        setDeleteAllVisible(false);
    }

    @Override
    public void refresh() {
        // Runs the base refresh before starting this fragment's own load.
        super.refresh();

        // Before the stub is inflated, or while activity is null, nothing is loaded;
        // onCreateViewAfterViewStubInflated calls refresh again.
        if (recyclerMessages != null && activity != null) {
            // The load starts 100 ms later on the view's message queue, so repeated refreshes each
            // start the same loader again.
            recyclerMessages.postDelayed(() -> {
                if (cursorLoader == null) {
                    cursorLoader = CustomCursorLoader.newInstance(activity)
                            .setCallBack(this)
                            .setCursorType(cursorType)
                            .setCategoryId(categoryId);
                }
                cursorLoader.start();
            }, 100);
        }
    }

    @Override
    public void onItemClick(View view) {
        if (view.getId() == R.id.cl_message_container) {
            // The adapter stores each row's position as a tag under R.string.position; the pager
            // opens at that position.
            int position = (int) view.getTag(R.string.position);
            Intent intent = MessagesPagerActivity.getIntent(getContext(), cursorType,
                    categoryId, position);
            startActivityForResult(intent, MESSAGE_POSITION_REQUEST_CODE);
        }
    }

    @Contract(pure = true)
    public final boolean isFavorites() {
        // Null-safe, so it can be used before the arguments have been read.
        return cursorType != null && cursorType == CustomCursorLoader.CursorType.FAVORITES;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MESSAGE_POSITION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the scroll state saved under the same key by onSaveInstanceState.
        if (savedInstanceState != null) {
            layoutState = savedInstanceState.getParcelable(
                    "MessagesFragment.recycler.layout");
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            cursorType =
                    CustomCursorLoader.CursorType.values()[bundle.getInt("extra_cursor_type")];
            categoryId = bundle.getInt("extra_category_id");
        }
        // Only the favorites list contributes an options menu.
        setHasOptionsMenu(isFavorites());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            layoutState = savedInstanceState.getParcelable(
                    "MessagesFragment.recycler.layout");
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (recyclerMessages != null && recyclerMessages.getLayoutManager() != null) {
            // Takes a fresh snapshot of the current scroll so it survives a rebuild of the
            // fragment.
            layoutState = recyclerMessages.getLayoutManager().onSaveInstanceState();
            outState.putParcelable("MessagesFragment.recycler.layout", layoutState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored scroll state whenever the fragment comes back to the foreground.
        restoreLayoutState();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (isFavorites()) {
            // The menu is inflated only once a load has built the adapter, and that load asks for
            // it again. It is kept so setDeleteAllVisible can toggle the item later.
            if (adapter != null) {
                this.menu = menu;
                inflater.inflate(R.menu.menu_fragment_favorites, menu);
                setDeleteAllVisible(true);
            }
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Without an adapter there are no rows to clear, so the item falls through to the default
        // handling.
        if (activity != null && adapter != null) {

            if (item.getItemId() == R.id.item_deleteAllFavourites) {

                new MaterialDialog.Builder(activity)
                        .title(R.string.favorites)
                        .content(R.string.do_you_want_to_delete_fav)
                        .positiveText(R.string.yes)
                        .negativeText(R.string.no)
                        .onPositive((dialog, which) -> {
                            // Toggles each row that the adapter holds at this moment with true,
                            // the same flag the star click passes for an item that is already a
                            // favorite.
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                activity.mDbHandler.toggleFavorite(
                                        adapter.getMessageId(i), true);
                            }
                            adapter.notifyDataSetChanged();
                            // Dropping both the adapter and the loader makes the following refresh
                            // build them anew, and that first load again asks for the menu to be
                            // rebuilt.
                            adapter = null;
                            cursorLoader = null;
                            // Shows the empty text until the new load reports back.
                            setListVisible(false);
                            setDeleteAllVisible(false);
                            refresh();
                            ToastUtil.showSnackBar(activity, R.string.all_fav_removed);
                            dialog.dismiss();
                        })
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list and the empty text are shown as exact opposites: one is VISIBLE while the other is
     * GONE.
     */
    public final void setListVisible(boolean listVisible) {
        if (listVisible) {
            tvEmptyMessages.setVisibility(View.GONE);
            recyclerMessages.setVisibility(View.VISIBLE);
        } else {
            tvEmptyMessages.setVisibility(View.VISIBLE);
            recyclerMessages.setVisibility(View.GONE);
        }
    }

    public final void restoreLayoutState() {
        // Does nothing until both a view and a saved state exist.
        if (recyclerMessages != null && layoutState != null) {
            if (recyclerMessages.getLayoutManager() != null) {
                recyclerMessages.getLayoutManager().onRestoreInstanceState(layoutState);
            }
        }
    }

    public final void setDeleteAllVisible(boolean visible) {
        if (menu != null && getDeleteAllMenuItem() != null) {
            getDeleteAllMenuItem().setVisible(visible);
        }
    }

    /**
     * menu must be non-null before this is called; setDeleteAllVisible checks it first.
     */
    public final MenuItem getDeleteAllMenuItem() {
        return menu.findItem(R.id.item_deleteAllFavourites);
    }

    /**
     * Handles taps on a row's favorite control, reading the item id and its current favorite flag
     * from the view's tags.
     */
    private class FavoriteClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(View view) {
            AnimationUtils.applyClickAnimation(view);

            activity.showInterstitialAd();

            final boolean isFavorite = (boolean) view.getTag(R.string.is_favorite);
            int id = (int) view.getTag(R.string.item_id);

            // Passes the current flag, so a favorite is removed and a non-favorite added; the
            // snackbar text follows the same flag.
            activity.mDbHandler.toggleFavorite(id, isFavorite);
            ToastUtil.showSnackBar(getContext(), !isFavorite
                    ? R.string.added_to_fav
                    : R.string.fav_removed);
            // Reloads so the row shows the new favorite state.
            MessagesFragment.this.refresh();
        }
    }

}
