/*
 * Looks up the dialog's OK and cancel buttons by id and stores them in the dialog's fields, then
 * sets those fields back to null on unbind. The target reference is dropped first, so a second
 * unbind throws instead of clearing twice.
 */
package com.renvivex.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  @UiThread
  public SimpleDialog_ViewBinding(SimpleDialog target) {
    // With no root view given, the dialog window's decor view is the root that the buttons are
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleDialog_ViewBinding(SimpleDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view there is
    // not a Button.
    target.okButton = Utils.findRequiredViewAsType(source, R.id.okDialog, "field 'okButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelDialog, "field 'cancelButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
    target.cancelButton = null;
  }
}
