/*
 * Connects a CampusMain screen to eleven views found in an inflated layout, writing each view into
 * a field of that screen, and later sets those fields back to null. The constructor must run on
 * the UI thread after a layout holding all these ids exists. Utils.findRequiredViewAsType fails
 * when an id is absent or the view has another type, and its message names the quoted field.
 * unbind works once per binding.
 */
package com.renvivex.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;
import com.renvivex.utilities.EmptyRecyclerView;
import com.renvivex.views.AutoCompleteSearchEditText;

public class CampusMain_ViewBinding implements Unbinder {
  /**
   * Held so that unbind knows whose fields to clear; it is null once unbind has run.
   */
  private CampusMain target;

  @UiThread
  public CampusMain_ViewBinding(CampusMain target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.searchViewMain, "field 'search'", AutoCompleteSearchEditText.class);
    target.buildingsOption = Utils.findRequiredViewAsType(source, R.id.buildingsMain, "field 'buildingsOption'", TextView.class);
    target.scheduleVisit = Utils.findRequiredViewAsType(source, R.id.scheduleAppointmentMain, "field 'scheduleVisit'", TextView.class);
    target.tourGuided = Utils.findRequiredViewAsType(source, R.id.buttonTourMain, "field 'tourGuided'", RelativeLayout.class);
    target.vrButton = Utils.findRequiredViewAsType(source, R.id.vrButtonMain, "field 'vrButton'", ImageView.class);
    target.goButton = Utils.findRequiredViewAsType(source, R.id.buttonGo, "field 'goButton'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.containerMap, "field 'container'", FrameLayout.class);
    target.mapIcon = Utils.findRequiredViewAsType(source, R.id.mapIcon, "field 'mapIcon'", ImageView.class);
    target.mapIcon2 = Utils.findRequiredViewAsType(source, R.id.imageIconMap2, "field 'mapIcon2'", ImageView.class);
    target.recyclerTours = Utils.findRequiredViewAsType(source, R.id.recyclerTours, "field 'recyclerTours'", EmptyRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.emptyTours, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind call hits the check above and throws,
    // rather than nulling the fields again.
    this.target = null;

    // Every field set in the constructor is nulled here, so the screen holds no views after its
    // layout is gone.
    target.search = null;
    target.buildingsOption = null;
    target.scheduleVisit = null;
    target.tourGuided = null;
    target.vrButton = null;
    target.goButton = null;
    target.container = null;
    target.mapIcon = null;
    target.mapIcon2 = null;
    target.recyclerTours = null;
    target.empty = null;
  }
}
