/*
 * Links DetailBuilding's view fields to the views of an inflated layout and later clears them. The
 * constructor looks up each id in source and assigns the typed view to the matching field, and
 * unbind sets those fields back to null. One instance binds one target, and unbind may run only
 * once.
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

public class DetailBuilding_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DetailBuilding target;

  @UiThread
  public DetailBuilding_ViewBinding(DetailBuilding target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.imageBuilding = Utils.findRequiredViewAsType(source, R.id.imageDetailBuilding, "field 'imageBuilding'", ImageView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageBuildingItem, "field 'imageIcon'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.textDescriptionBuildingItem, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleBuildingDetail, "field 'title'", TextView.class);
    target.spaces = Utils.findRequiredViewAsType(source, R.id.spacesDetailBuilding, "field 'spaces'", TextView.class);
    target.scheduleVisit = Utils.findRequiredViewAsType(source, R.id.scheduleVisitDetail, "field 'scheduleVisit'", TextView.class);
    target.photo360 = Utils.findRequiredViewAsType(source, R.id.photo360Buildings, "field 'photo360'", ImageView.class);
    target.video360 = Utils.findRequiredViewAsType(source, R.id.video360Buildings, "field 'video360'", ImageView.class);
    target.gps = Utils.findRequiredViewAsType(source, R.id.gpsBuildings, "field 'gps'", ImageView.class);
    target.buildingsOption = Utils.findRequiredViewAsType(source, R.id.buildingsDetailButton, "field 'buildingsOption'", TextView.class);
    target.vr = Utils.findRequiredViewAsType(source, R.id.vrBuildings, "field 'vr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailBuilding target = this.target;
    // A second call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this instance no longer refers to the fragment.
    this.target = null;

    target.imageBuilding = null;
    target.imageIcon = null;
    target.description = null;
    target.title = null;
    target.spaces = null;
    target.scheduleVisit = null;
    target.photo360 = null;
    target.video360 = null;
    target.gps = null;
    target.buildingsOption = null;
    target.vr = null;
  }
}
