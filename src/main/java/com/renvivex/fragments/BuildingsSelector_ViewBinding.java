/*
 * Fills the fragment's refresh layout, progress bar and recycler fields from the given root view,
 * and sets them back to null on unbind. The target is cleared first, so a second unbind throws.
 */
package com.renvivex.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;
import com.renvivex.utilities.EmptyRecyclerView;

public class BuildingsSelector_ViewBinding implements Unbinder {
  private BuildingsSelector target;

  @UiThread
  public BuildingsSelector_ViewBinding(BuildingsSelector target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, when the id is absent or the view has another type,
    // so the layout must contain all three views.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshingLayoutBuildings, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarBuildings, "field 'progressBar'", ProgressBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.buildingsRecycler, "field 'list'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingsSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.list = null;
  }
}
