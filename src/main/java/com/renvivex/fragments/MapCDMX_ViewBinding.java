/*
 * Assigns MapCDMX's eight icon fields from an inflated layout and clears them again on unbind,
 * following the same pattern as the building detail binding. Each lookup fails at once if an id is
 * absent or its view is not an ImageView.
 */
package com.renvivex.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;

public class MapCDMX_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, which makes a repeated unbind throw.
   */
  private MapCDMX target;

  @UiThread
  public MapCDMX_ViewBinding(MapCDMX target, View source) {
    this.target = target;

    // These ids must exist in the layout inflated in MapCDMX.onCreateView, or construction throws
    // before any click listener is set.
    target.aulas1 = Utils.findRequiredViewAsType(source, R.id.iconAulas1, "field 'aulas1'", ImageView.class);
    target.aulas2 = Utils.findRequiredViewAsType(source, R.id.iconAulas2, "field 'aulas2'", ImageView.class);
    target.aulas3 = Utils.findRequiredViewAsType(source, R.id.iconAulas3, "field 'aulas3'", ImageView.class);
    target.oficinas4 = Utils.findRequiredViewAsType(source, R.id.iconOficinas4, "field 'oficinas4'", ImageView.class);
    target.oficinas5 = Utils.findRequiredViewAsType(source, R.id.iconOficinas5, "field 'oficinas5'", ImageView.class);
    target.ciee = Utils.findRequiredViewAsType(source, R.id.iconCIEE, "field 'ciee'", ImageView.class);
    target.cedec = Utils.findRequiredViewAsType(source, R.id.iconCedec, "field 'cedec'", ImageView.class);
    target.biblioteca = Utils.findRequiredViewAsType(source, R.id.iconBiblioteca, "field 'biblioteca'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapCDMX target = this.target;
    // A second unbind finds no target and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the fragment's references to the bound views.
    target.aulas1 = null;
    target.aulas2 = null;
    target.aulas3 = null;
    target.oficinas4 = null;
    target.oficinas5 = null;
    target.ciee = null;
    target.cedec = null;
    target.biblioteca = null;
  }
}
