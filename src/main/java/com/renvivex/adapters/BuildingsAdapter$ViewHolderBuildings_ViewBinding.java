/*
 * Wires the eight views of a buildings list row into the fields of
 * BuildingsAdapter.ViewHolderBuildings, and later releases them. The constructor runs when
 * ButterKnife.bind is called from the holder's constructor and looks each view up by id in the
 * row. unbind nulls the same fields and may be called only once.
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

public class BuildingsAdapter$ViewHolderBuildings_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks the binding as cleared.
   */
  private BuildingsAdapter.ViewHolderBuildings target;

  @UiThread
  public BuildingsAdapter$ViewHolderBuildings_ViewBinding(BuildingsAdapter.ViewHolderBuildings target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing from source
    // or the view has another type. The row layout must therefore contain all eight ids with
    // matching view types.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageBuildingItem, "field 'imageIcon'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.textDescriptionBuildingItem, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textTitleBuilding, "field 'title'", TextView.class);
    target.photo360 = Utils.findRequiredViewAsType(source, R.id.photo360Buildings, "field 'photo360'", ImageView.class);
    target.video360 = Utils.findRequiredViewAsType(source, R.id.video360Buildings, "field 'video360'", ImageView.class);
    target.gps = Utils.findRequiredViewAsType(source, R.id.gpsBuildings, "field 'gps'", ImageView.class);
    target.building3d = Utils.findRequiredViewAsType(source, R.id.buildings3d, "field 'building3d'", ImageView.class);
    target.vr = Utils.findRequiredViewAsType(source, R.id.vrBuildings, "field 'vr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingsAdapter.ViewHolderBuildings target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.description = null;
    target.title = null;
    target.photo360 = null;
    target.video360 = null;
    target.gps = null;
    target.building3d = null;
    target.vr = null;
  }
}
