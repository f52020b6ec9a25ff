/*
 * Attaches MapGeneric's map image and marker container to views of its inflated layout and sets
 * them back to null on unbind, which may run only once.
 */
package com.renvivex.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;

public class MapGeneric_ViewBinding implements Unbinder {
  private MapGeneric target;

  @UiThread
  public MapGeneric_ViewBinding(MapGeneric target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class.
    target.imageMap = Utils.findRequiredViewAsType(source, R.id.imageMap, "field 'imageMap'", ImageView.class);
    target.containerMarkers = Utils.findRequiredViewAsType(source, R.id.containerMarkers, "field 'containerMarkers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapGeneric target = this.target;
    // A repeated unbind arrives here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMap = null;
    target.containerMarkers = null;
  }
}
