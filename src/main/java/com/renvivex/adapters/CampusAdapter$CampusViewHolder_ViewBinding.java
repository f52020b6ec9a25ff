/*
 * Fills the image, name, cover, title and parent fields of CampusAdapter.CampusViewHolder from a
 * campus row by resource id, and clears them again on unbind. parent is looked up as a plain View,
 * without a type check.
 */
package com.renvivex.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;

public class CampusAdapter$CampusViewHolder_ViewBinding implements Unbinder {
  private CampusAdapter.CampusViewHolder target;

  @UiThread
  public CampusAdapter$CampusViewHolder_ViewBinding(CampusAdapter.CampusViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.imageCampus, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.nameCampus, "field 'name'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTecItemCampus, "field 'title'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.parentContainer, "field 'parent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusAdapter.CampusViewHolder target = this.target;
    // Only the first unbind succeeds; any later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.cover = null;
    target.title = null;
    target.parent = null;
  }
}
