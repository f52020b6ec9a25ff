/*
 * Links the Spaces fragment's two 360 buttons to views of its layout and sets them back to null on
 * unbind, which may run only once.
 */
package com.renvivex.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;

public class Spaces_ViewBinding implements Unbinder {
  private Spaces target;

  @UiThread
  public Spaces_ViewBinding(Spaces target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not an ImageView.
    target.photo360 = Utils.findRequiredViewAsType(source, R.id.photo360Spaces, "field 'photo360'", ImageView.class);
    target.video360 = Utils.findRequiredViewAsType(source, R.id.video360Spaces, "field 'video360'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Spaces target = this.target;
    // A second unbind reaches this point with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo360 = null;
    target.video360 = null;
  }
}
