/*
 * Ties the Map activity's image field to the view with id imageMap and clears it again on unbind.
 */
package com.renvivex.tecmonterrey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Map_ViewBinding implements Unbinder {
    private Map target;

    @UiThread
    public Map_ViewBinding(Map target) {
        // With no source view given, the search runs from the activity window's decor view, so it
        // covers the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Map_ViewBinding(Map target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no imageMap view exists or if it is not an ImageView.
        target.image = Utils.findRequiredViewAsType(source, R.id.imageMap, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Map target = this.target;
        // Unbinding twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
    }
}
