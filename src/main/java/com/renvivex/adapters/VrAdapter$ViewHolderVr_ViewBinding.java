/*
 * Fills the image, name and parent fields of VrAdapter.ViewHolderVr from the row view by resource
 * id, and clears them on unbind. parent is found as a plain View; the other two are found with a
 * type check.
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

public class VrAdapter$ViewHolderVr_ViewBinding implements Unbinder {
  private VrAdapter.ViewHolderVr target;

  @UiThread
  public VrAdapter$ViewHolderVr_ViewBinding(VrAdapter.ViewHolderVr target, View source) {
    this.target = target;

    // The lookup throws when the row lacks the id, and the message names the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.imageIconVr, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.vrDescription, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.container_vr, "field 'parent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VrAdapter.ViewHolderVr target = this.target;
    // Only the first unbind runs; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.parent = null;
  }
}
