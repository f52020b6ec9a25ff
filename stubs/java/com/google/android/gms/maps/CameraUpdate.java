/*
 * Stand-in for Google Maps (play-services-maps), which no registry here serves and which needs
 * Google Play services and its renderer: no map is drawn. Written from the app's calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
