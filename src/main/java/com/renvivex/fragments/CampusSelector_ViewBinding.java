/*
 * Finds the swipe layout, progress bar and campus grid of a CampusSelector in its inflated layout
 * and stores them in its fields. Utils.findRequiredViewAsType fails if an id is missing or the
 * view has the wrong type. unbind nulls the fields again and throws if it is called a second time.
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

public class CampusSelector_ViewBinding implements Unbinder {
  private CampusSelector target;

  @UiThread
  public CampusSelector_ViewBinding(CampusSelector target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshingLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.campusRecycler, "field 'list'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.list = null;
  }
}
