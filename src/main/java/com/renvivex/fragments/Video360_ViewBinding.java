/*
 * Connects Video360's four view fields to views in the inflated layout by id, and clears them
 * again on unbind. The constructor looks up each required view and casts it to the field's type.
 * unbind drops the target and nulls those fields, and it can run only once.
 */
package com.renvivex.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivex.tecmonterrey.R;
import com.google.vr.sdk.widgets.video.VrVideoView;

public class Video360_ViewBinding implements Unbinder {
  private Video360 target;

  @UiThread
  public Video360_ViewBinding(Video360 target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is missing or the view has
    // another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressVideoBar, "field 'progressBar'", SeekBar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.vrVideoView, "field 'videoView'", VrVideoView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Video360 target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.videoView = null;
    target.currentTime = null;
    target.totalDuration = null;
  }
}
