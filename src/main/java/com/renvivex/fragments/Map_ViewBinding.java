/*
 * Connects a Map fragment's image field to the imageZoom view and its noData field to the noMap
 * text view, then clears both on unbind, which may be called only once.
 */
package com.renvivex.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;

public class Map_ViewBinding implements Unbinder {
  private Map target;

  @UiThread
  public Map_ViewBinding(Map target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or holds another view type.
    target.image = Utils.findRequiredViewAsType(source, R.id.imageZoom, "field 'image'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noMap, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Map target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.noData = null;
  }
}
