/*
 * Connects MapChih's seven icon fields to the views of its inflated layout and clears them again.
 * The constructor looks each id up in the source view, checks that it is an ImageView and assigns
 * it directly to the field on the target. unbind sets them all back to null and may run only once.
 */
package com.renvivex.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;

public class MapChih_ViewBinding implements Unbinder {
  private MapChih target;

  @UiThread
  public MapChih_ViewBinding(MapChih target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.pit3 = Utils.findRequiredViewAsType(source, R.id.iconPit3, "field 'pit3'", ImageView.class);
    target.labsIngenieria = Utils.findRequiredViewAsType(source, R.id.iconLabsIngenieria, "field 'labsIngenieria'", ImageView.class);
    target.ctib = Utils.findRequiredViewAsType(source, R.id.iconCTIB, "field 'ctib'", ImageView.class);
    target.learning = Utils.findRequiredViewAsType(source, R.id.iconLearning, "field 'learning'", ImageView.class);
    target.negocios = Utils.findRequiredViewAsType(source, R.id.iconEdificiosNegocios, "field 'negocios'", ImageView.class);
    target.arq = Utils.findRequiredViewAsType(source, R.id.iconARQ, "field 'arq'", ImageView.class);
    target.gym = Utils.findRequiredViewAsType(source, R.id.iconGym, "field 'gym'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapChih target = this.target;
    // A second unbind finds target already null and fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pit3 = null;
    target.labsIngenieria = null;
    target.ctib = null;
    target.learning = null;
    target.negocios = null;
    target.arq = null;
    target.gym = null;
  }
}
