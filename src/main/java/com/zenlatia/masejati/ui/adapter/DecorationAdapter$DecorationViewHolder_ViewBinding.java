/*
 * Connects a DecorationViewHolder to the views inside a decoration row: the constructor looks up
 * the container and the image by id and stores them in the holder, and unbind clears those fields
 * again. Lookup throws if a view is absent or not of the expected type, and a second unbind throws
 * because the first one drops the target.
 */
package com.zenlatia.masejati.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;

public class DecorationAdapter$DecorationViewHolder_ViewBinding implements Unbinder {
  public DecorationAdapter.DecorationViewHolder target;

  @UiThread
  public DecorationAdapter$DecorationViewHolder_ViewBinding(
      DecorationAdapter.DecorationViewHolder target, View source) {
    this.target = target;

    target.flDecorationItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_decoration_item_container, "field 'flDecorationItemContainer'", FrameLayout.class);
    target.imgDecoration = Utils.findRequiredViewAsType(source, R.id.img_decoration_item, "field 'imgDecoration'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationAdapter.DecorationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDecorationItemContainer = null;
    target.imgDecoration = null;
  }
}
