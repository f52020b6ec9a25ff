/*
 * Stand-in for Google Maps (play-services-maps), which no registry here serves and which needs
 * Google Play services and its renderer: no map is drawn. Written from the app's calls.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
