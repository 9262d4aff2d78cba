/*
 * Connects the pager and tab layout fields of CategoriesTabsActivity to the views with their ids
 * and clears them on unbind; the one-argument constructor looks the views up under the window's
 * decor view.
 */
package com.zenlatia.masejati.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;
import com.google.android.material.tabs.TabLayout;

public class CategoriesTabsActivity_ViewBinding implements Unbinder {
  public CategoriesTabsActivity target;

  @UiThread
  public CategoriesTabsActivity_ViewBinding(CategoriesTabsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesTabsActivity_ViewBinding(CategoriesTabsActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_categories, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_categories, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesTabsActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
