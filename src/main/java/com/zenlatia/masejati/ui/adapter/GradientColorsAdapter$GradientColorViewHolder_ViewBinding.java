/*
 * Connects a GradientColorViewHolder to its color text view: the constructor finds the view by id,
 * throwing if it is absent or not a TextView, and stores it in the holder. unbind clears that
 * field and throws if called a second time, since the first call drops the target.
 */
package com.zenlatia.masejati.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;

public class GradientColorsAdapter$GradientColorViewHolder_ViewBinding implements Unbinder {
  public GradientColorsAdapter.GradientColorViewHolder target;

  @UiThread
  public GradientColorsAdapter$GradientColorViewHolder_ViewBinding(
      GradientColorsAdapter.GradientColorViewHolder target, View source) {
    this.target = target;

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_adapter_gradient_color, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradientColorsAdapter.GradientColorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
  }
}
