/*
 * Binds CategoriesFragment's two view fields to views found in the inflated stub content, and
 * clears them again in unbind.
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

public class CategoriesFragment_ViewBinding implements Unbinder {
    public CategoriesFragment target;

    @UiThread
    public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with this description, if the id is
        // missing or the view has the wrong type.
        target.recyclerCategories = Utils.findRequiredViewAsType(source, R.id.recycler_view_categories, "field 'recyclerCategories'", RecyclerView.class);
        target.tvEmptyCategories = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmptyCategories'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoriesFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerCategories = null;
        target.tvEmptyCategories = null;
    }
}
