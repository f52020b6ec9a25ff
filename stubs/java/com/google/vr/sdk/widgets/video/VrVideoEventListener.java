/*
 * Stand-in for the Google VR SDK video widget (sdk-videowidget), which no registry here serves and
 * whose real view is a 360° renderer: this one plays the video flat through MediaPlayer. Written
 * from the app's calls.
 */
package com.google.vr.sdk.widgets.video;

public class VrVideoEventListener {
    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onNewFrame() {
    }

    public void onCompletion() {
    }

    public void onDisplayModeChanged(int newDisplayMode) {
    }
}
