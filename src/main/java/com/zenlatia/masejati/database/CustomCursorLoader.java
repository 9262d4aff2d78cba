/*
 * Runs a database query for one screen type in the background and hands the resulting Cursor to a
 * callback. Callers set the cursor type, category id and callback through the chained setters,
 * then call start. start derives a loader id from the type and then initialises and force-loads an
 * AndroidX loader. The nested loader runs the DataBaseHandler query that matches the type.
 * onLoadFinished drops results from other loader ids and turns empty results into a failure
 * callback. The enum also maps each type to an analytics screen name and a title string resource.
 */
package com.zenlatia.masejati.database;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.activity.BaseActivity;
import com.zenlatia.masejati.utils.CursorUtil;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class CustomCursorLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    public CursorType cursorType;
    public CursorLoaderCallBak callBack;
    /**
     * Set by resolveLoaderId; onLoadFinished delivers only results from a loader with this id.
     */
    public int loaderId;
    public Context context;
    public BaseActivity activity;
    public int categoryId;
    public androidx.loader.app.LoaderManager loaderManager;

    /**
     * The context must be a BaseActivity, because only then is activity set, and the loader
     * manager is obtained from that activity.
     */
    public CustomCursorLoader(Context context) {
        this.context = context;
        if (this.context instanceof BaseActivity)
            activity = (BaseActivity) this.context;
        this.loaderManager = LoaderManager.getInstance(activity);
    }

    @Contract("_ -> new")
    @NotNull
    public static CustomCursorLoader newInstance(Context context) {
        return new CustomCursorLoader(context);
    }

    // Each cursor type (and each category) gets its own loader id
    public final void resolveLoaderId() {
        // MESSAGES ids are offset by the category, so category 5 gets 105 and each category's
        // cursor has its own loader. TOP50 matches no case and leaves loaderId at its previous
        // value, which is 0 on a fresh instance. cursorType must be set before this runs, since
        // switching on null throws.
        switch (cursorType) {
            case CATEGORIES:
                loaderId = 10;
                break;
            case MESSAGES:
                loaderId = categoryId + 100;
                break;
            case NEW:
                loaderId = 1000;
                break;
            case FAVORITES:
                loaderId = 10000;
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The LoaderManager calls this only when no loader exists yet for the id. The new loader
        // captures the current cursorType and categoryId, so setter calls made later do not reach
        // a loader that already exists.
        return new CursorTypeLoader(context, cursorType, categoryId);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Ignores results from any loader whose id differs from the one last resolved by this
        // instance.
        if (loader.getId() != loaderId) return;
        // Whatever CursorUtil.isEmpty treats as empty is closed and reported as a failure, not
        // passed on.
        if (CursorUtil.isEmpty(data)) {
            CursorUtil.close(data);
            callBack.onCursorLoaderFailure();
        } else {
            try {
                // The cursor is passed on open, and from here the callback is responsible for it.
                // An exception thrown by the callback is printed and does not reach the
                // LoaderManager.
                callBack.onCursorLoaderSuccess(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public CustomCursorLoader setCallBack(CursorLoaderCallBak callBak) {
        this.callBack = callBak;
        return this;
    }

    public CustomCursorLoader setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CustomCursorLoader setCursorType(CursorType cursorType) {
        this.cursorType = cursorType;
        return this;
    }

    public CustomCursorLoader start() {
        this.resolveLoaderId();
        // initLoader returns the existing loader for this id if there is one. forceLoad is needed
        // because CursorTypeLoader does not override onStartLoading, so nothing else would start
        // the background query.
        this.loaderManager.initLoader(loaderId, null, this)
                .forceLoad();
        return this;
    }


    /**
     * Screen types the loader can serve. The same value selects the query, the loader id, the
     * analytics name and the tab title.
     */
    public enum CursorType {
        CATEGORIES, MESSAGES, NEW, FAVORITES, TOP50;

        @Contract(pure = true)
        public String getAnalyticScreenName() {
            switch (this) {
                case CATEGORIES:
                    return "Categories Screen";
                case MESSAGES:
                    return "Message Screen";
                case NEW:
                    return "New Screen";
                case FAVORITES:
                    return "Favorite Screen";
                case TOP50:
                    return "Top50 Screen";
                default:
                    return "";
            }
        }

        @Contract(pure = true)
        public int getTitle() {
            switch (this) {

                case NEW:
                    return R.string.main_tab_name_new;
                case FAVORITES:
                    return R.string.main_tab_name_favorite;
                case TOP50:
                    return R.string.main_tab_name_top50;
                default:
                    return R.string.main_tab_name_categories;
            }
        }
    }

    public interface CursorLoaderCallBak {
        void onCursorLoaderSuccess(Cursor data);

        void onCursorLoaderFailure();

    }

    /**
     * Runs the query for one cursor type off the main thread, using the shared DataBaseHandler
     * singleton.
     */
    private static class CursorTypeLoader extends AsyncTaskLoader<Cursor> {

        public CursorType cursorType;
        public DataBaseHandler dataBaseHandler;
        public int categoryId;

        public CursorTypeLoader(Context context, CursorType cursorType, int id) {
            super(context);
            this.cursorType = cursorType;
            dataBaseHandler = DataBaseHandler.getInstance(context);
            this.categoryId = id;

        }

        @Override
        public Cursor loadInBackground() {
            Cursor data = null;
            switch (cursorType) {

                case CATEGORIES:
                    data = dataBaseHandler.getCategories();
                    break;
                case MESSAGES:
                    data = dataBaseHandler.getMessages(categoryId);
                    break;
                case NEW:
                    data = dataBaseHandler.getNewMessages();
                    break;
                case FAVORITES:
                    data = dataBaseHandler.getFavoriteMessages();
                    break;
                case TOP50:
                    data = dataBaseHandler.getTopMessages();
                    break;
            }
            return data;
        }
    }
}
