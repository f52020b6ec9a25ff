/*
 * Binds the image and description fields of ToursAdapter.TourHolder from a tour row by id, and
 * clears them on unbind. The holder's parent field is not touched here.
 */
package com.renvivex.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;

public class ToursAdapter$TourHolder_ViewBinding implements Unbinder {
  private ToursAdapter.TourHolder target;

  @UiThread
  public ToursAdapter$TourHolder_ViewBinding(ToursAdapter.TourHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.tourImage, "field 'image'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tourDescription, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToursAdapter.TourHolder target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.description = null;
  }
}
