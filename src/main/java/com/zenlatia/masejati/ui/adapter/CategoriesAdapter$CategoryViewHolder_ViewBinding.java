/*
 * Assigns the name and count labels of a CategoriesAdapter.CategoryViewHolder from its item view,
 * and clears them on unbind. A missing id, or a view that is not a FontableTextView, throws with
 * the field name in the message. A second unbind throws because the first one nulled target.
 */
package com.zenlatia.masejati.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.customView.FontableTextView;

public class CategoriesAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  public CategoriesAdapter.CategoryViewHolder target;

  @UiThread
  public CategoriesAdapter$CategoryViewHolder_ViewBinding(
      CategoriesAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_adapter_category_row_name, "field 'tvCategoryName'", FontableTextView.class);
    target.tvCategoryCount = Utils.findRequiredViewAsType(source, R.id.tv_adapter_category_row_count, "field 'tvCategoryCount'", FontableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.tvCategoryCount = null;
  }
}
