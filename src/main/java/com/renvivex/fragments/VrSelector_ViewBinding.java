/*
 * Fills VrSelector's refresh layout, progress bar and list fields from the inflated layout by id,
 * and empties them on unbind. Each lookup is required and typed, so a missing id or a wrong view
 * type fails during construction; unbind clears the target first, so a second call throws.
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

public class VrSelector_ViewBinding implements Unbinder {
  private VrSelector target;

  @UiThread
  public VrSelector_ViewBinding(VrSelector target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshingLayoutBuildings, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarBuildings, "field 'progressBar'", ProgressBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.buildingsRecycler, "field 'list'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VrSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the fragment holds.
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.list = null;
  }
}
