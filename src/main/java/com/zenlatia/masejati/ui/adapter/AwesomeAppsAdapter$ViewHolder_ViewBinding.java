/*
 * Fills the five view fields of an AwesomeAppsAdapter.ViewHolder from a row view and clears them
 * on unbind. Each lookup goes by id and expected class. A missing view or a wrong class throws
 * with a message naming the field. A second unbind throws because target is already null.
 */
package com.zenlatia.masejati.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.customView.FontableTextView;

public class AwesomeAppsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AwesomeAppsAdapter.ViewHolder target;

  /**
   * source is the row view handed to the holder, so all five ids must exist in that row layout.
   */
  @UiThread
  public AwesomeAppsAdapter$ViewHolder_ViewBinding(AwesomeAppsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.card_awesome_apps_title, "field 'tvAppTitle'", FontableTextView.class);
    target.tvAppShortDescription = Utils.findRequiredViewAsType(source, R.id.card_awesome_apps_desc, "field 'tvAppShortDescription'", FontableTextView.class);
    target.tvAppDownload = Utils.findRequiredViewAsType(source, R.id.card_awesome_apps_action_download, "field 'tvAppDownload'", FontableTextView.class);
    target.tvAppShare = Utils.findRequiredViewAsType(source, R.id.card_awesome_apps_action_share, "field 'tvAppShare'", FontableTextView.class);
    target.imgApp = Utils.findRequiredViewAsType(source, R.id.card_awesome_apps_image, "field 'imgApp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwesomeAppsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind is detected by the
    // check above.
    this.target = null;

    target.tvAppTitle = null;
    target.tvAppShortDescription = null;
    target.tvAppDownload = null;
    target.tvAppShare = null;
    target.imgApp = null;
  }
}
