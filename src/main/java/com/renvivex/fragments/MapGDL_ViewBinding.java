/*
 * Attaches MapGDL's eight icon fields to views from its inflated layout and detaches them on
 * unbind. The constructor resolves each id within the source view, verifies that it is an
 * ImageView and writes it into the target's field. unbind sets every field back to null and may
 * run only once.
 */
package com.renvivex.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;

public class MapGDL_ViewBinding implements Unbinder {
  private MapGDL target;

  @UiThread
  public MapGDL_ViewBinding(MapGDL target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, naming the field
    // given in the quoted text.
    target.salud = Utils.findRequiredViewAsType(source, R.id.iconSalud, "field 'salud'", ImageView.class);
    target.estudiantil = Utils.findRequiredViewAsType(source, R.id.iconEstudiantil, "field 'estudiantil'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.iconCard, "field 'card'", ImageView.class);
    // The arq field is bound to the iconArqYDise view, whose id differs from the field name.
    target.arq = Utils.findRequiredViewAsType(source, R.id.iconArqYDise, "field 'arq'", ImageView.class);
    target.eiad = Utils.findRequiredViewAsType(source, R.id.iconEIAD, "field 'eiad'", ImageView.class);
    target.congreso = Utils.findRequiredViewAsType(source, R.id.iconCongreso, "field 'congreso'", ImageView.class);
    target.residencia = Utils.findRequiredViewAsType(source, R.id.iconResidencias, "field 'residencia'", ImageView.class);
    target.biblioteca = Utils.findRequiredViewAsType(source, R.id.iconBibliotecaGDL, "field 'biblioteca'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapGDL target = this.target;
    // Calling unbind twice reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salud = null;
    target.estudiantil = null;
    target.card = null;
    target.arq = null;
    target.eiad = null;
    target.congreso = null;
    target.residencia = null;
    target.biblioteca = null;
  }
}
