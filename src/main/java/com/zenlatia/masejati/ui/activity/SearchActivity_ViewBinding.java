/*
 * Binds three views of the search screen's layout into SearchActivity's fields and clears them
 * again on unbind. Each view is looked up by resource id in a source view, and the lookup fails if
 * the view is missing or has the wrong type. The one-argument constructor uses the activity
 * window's decor view as that source.
 */
package com.zenlatia.masejati.ui.activity;

import android.view.View;
import androidx.appcompat.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.customView.FontableTextView;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the window's root, so every view from the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.recyclerMessages = Utils.findRequiredViewAsType(source, R.id.recycler_messages, "field 'recyclerMessages'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.toolbar_searchView, "field 'searchView'", SearchView.class);
    target.tvSearchNoResults = Utils.findRequiredViewAsType(source, R.id.tv_activity_message_empty, "field 'tvSearchNoResults'", FontableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The target is cleared before the fields are nulled, so unbind works once and any second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMessages = null;
    target.searchView = null;
    target.tvSearchNoResults = null;
  }
}
