/*
 * Connects the three view fields of AwesomeAppsActivity to the views with their ids, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Each lookup throws if the view is missing or has
 * another type.
 */
package com.zenlatia.masejati.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;

public class AwesomeAppsActivity_ViewBinding implements Unbinder {
  public AwesomeAppsActivity target;

  @UiThread
  public AwesomeAppsActivity_ViewBinding(AwesomeAppsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwesomeAppsActivity_ViewBinding(AwesomeAppsActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_activity_awesome_apps, "field 'listView'", ListView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty_awesome_apps, "field 'layoutEmpty'", ConstraintLayout.class);
    target.layoutProgressWait = Utils.findRequiredViewAsType(source, R.id.layout_progress_wait, "field 'layoutProgressWait'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwesomeAppsActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.listView = null;
    target.layoutEmpty = null;
    target.layoutProgressWait = null;
  }
}
