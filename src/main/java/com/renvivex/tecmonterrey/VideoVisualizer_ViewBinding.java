/*
 * Ties VideoVisualizer's visualizer and volume fields to the Player with id videoTecView and the
 * ImageView with id volumeVideoIcon, and clears them on unbind.
 */
package com.renvivex.tecmonterrey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.views.Player;

public class VideoVisualizer_ViewBinding implements Unbinder {
    private VideoVisualizer target;

    @UiThread
    public VideoVisualizer_ViewBinding(VideoVisualizer target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoVisualizer_ViewBinding(VideoVisualizer target, View source) {
        this.target = target;

        // Each lookup throws if its view is missing or has the wrong type, so both fields are
        // non-null once construction succeeds.
        target.visualizer = Utils.findRequiredViewAsType(source, R.id.videoTecView, "field 'visualizer'", Player.class);
        target.volume = Utils.findRequiredViewAsType(source, R.id.volumeVideoIcon, "field 'volume'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoVisualizer target = this.target;
        // A second unbind throws, because the first one nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.visualizer = null;
        target.volume = null;
    }
}
