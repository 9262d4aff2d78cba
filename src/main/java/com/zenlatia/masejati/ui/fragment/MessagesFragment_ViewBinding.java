/*
 * Connects MessagesFragment's two view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.zenlatia.masejati.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  public MessagesFragment target;

  @UiThread
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or the view is of another type,
    // naming the field in its message.
    target.recyclerMessages = Utils.findRequiredViewAsType(source, R.id.recycler_view_categories, "field 'recyclerMessages'", RecyclerView.class);
    target.tvEmptyMessages = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmptyMessages'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMessages = null;
    target.tvEmptyMessages = null;
  }
}
